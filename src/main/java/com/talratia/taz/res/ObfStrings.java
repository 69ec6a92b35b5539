package com.talratia.taz.res;

/**
 * Stands in for the string table of the SDK's core, which is not in the tree. Each constant is
 * the key of a string that the SDK keeps hidden from a reader (names of libraries, classes, fields, settings,
 * files and messages). The table that held their values is missing and is not recreated here, so
 * no key has a value: text() gives an empty string, which every caller meets as a name that does not
 * resolve (a library that does not load, a class or field that is not found, a setting that is
 * absent) and answers with its own path for that case.
 */
public enum ObfStrings {
    arch_armeabi, arch_mips, arch_mips64, device_arch_not_supported, err_load_native_code_lib,
    err_load_necessary_libraries, lib_use_full, lib_use_native, libname_c_pp_shared, libname_cares,
    libname_crypto, libname_ssl, libname_taz, libname_taz_full, logger_callback_err,
    start_schedule_job, start_service, stop_schedule_job, stop_service, tag_taz,
    taz_id_called_from_tas, taz_id_job_interval, taz_id_run_service, taz_id_suppress_logs,
    taz_init_problem, taz_service_prefs_file, wrong_client_info, wrong_context;

    public String text() {
        return "";
    }
}
