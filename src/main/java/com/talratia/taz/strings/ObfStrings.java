package com.talratia.taz.strings;

/**
 * Stands in for the string table of the SDK's runtime, which is not in the tree. Each constant is
 * the key of a string that the SDK keeps hidden from a reader (names of libraries, classes, fields, settings,
 * files and messages). The table that held their values is missing and is not recreated here, so
 * no key has a value: get() (and value()) gives an empty string, which every caller meets as a name that does not
 * resolve (a library that does not load, a class or field that is not found, a setting that is
 * absent) and answers with its own path for that case.
 */
public enum ObfStrings {
    acc_act_null, acc_ad_default, acc_ad_less_than_jelly, acc_ad_orig, acc_attach, acc_attach_act,
    acc_attach_failed, acc_exec_null, acc_init_started, acc_ref_fail, acc_scn_disabled,
    acc_scn_enabled, acc_set_ad_failed, acc_trigger, acc_viewgroup_null, acc_wire_ad,
    acc_wire_skip, aes, behave_set_activity_failed, bootstrap_key, class_activity_thread,
    class_gl_client_builder, class_gl_common_api_api, class_gl_connection_callbacks,
    class_gl_connection_failed_listener, class_gl_fused_location_api, class_gl_location_services,
    class_gl_play_service_utils, context_connectivity_service, context_sensor_service,
    enc_key_name, enter, err_in_roaming_check, err_network_connection_check, error,
    failed_get_context, failed_get_sensor, field_activity, field_ad, field_api,
    field_fused_location_api, field_mactivities, field_paused,
    glocation_failed_invode_getlastlocation, glocation_failed_invoke_isconnected,
    glocation_failed_invoke_isconnecting, glocation_failed_retrive, glocation_srv_create,
    glocation_srv_failed_connect, glocation_srv_failed_disconnect, intent_boot_completed,
    method_add_api, method_add_connection_callbacks, method_add_onconnection_failed_listener,
    method_build, method_connect, method_current_activity_thread, method_current_application,
    method_disconnect, method_get_last_location, method_is_connected, method_is_connecting,
    method_isgoogleplay_available, overlay, overlayCheckCalled, overlayCouldnotCheck,
    overlayDetectionData_StrIntInt, overlayHandleFailed, overlayPackageEmpty, overlayWaiting,
    overlayWaitingDone, overlay_pkg, overlay_time, proc_path, process_creation_time,
    settings_install_non_market_apps, tag_taz, tas_path, timeout, using_googleplay_srv,
    using_location_manager, view;

    public String get() {
        return "";
    }

    public String value() {
        return get();
    }
}
