package com.talratia.otrf.strings;

/**
 * Stands in for the string table of the SDK's device collectors, which is not in the tree. Each constant is
 * the key of a string that the SDK keeps hidden from a reader (names of libraries, classes, fields, settings,
 * files and messages). The table that held their values is missing and is not recreated here, so
 * no key has a value: text() (and get()) gives an empty string, which every caller meets as a name that does not
 * resolve (a library that does not load, a class or field that is not found, a setting that is
 * absent) and answers with its own path for that case.
 */
public enum StringTable {
    advertising_get_id, advertising_get_id_failed, android_os_systemproperties,
    attempt_request_without_proxy, battery_level, battery_manager, battery_plugged, battery_scale,
    battery_status, battery_temperature, battery_voltage, build_get_serial_permission,
    call_in_progress_no_telephony_manager, call_in_progress_returned, call_state_idle,
    call_state_offhook, call_state_running, call_state_shutdown_succeeded, call_state_thread,
    call_state_unknown, camera_permisson_not_defined, class_activity_manager_native,
    class_activity_thread, class_advertising_id_client, class_lock_pattern_utils,
    class_package_manager, class_process_cpu_tracker, client_appliction_version_code,
    client_appliction_version_name, com_google_android_webview, device_drm_id, device_id,
    device_id_failed, device_name, device_serial_number, display_name, empty_xml_title,
    err_activity_thread_num_packages, err_apk_cert, err_apk_fingerprint, err_apk_sigs,
    err_get_cpu_before26, err_get_cpu_since26, err_get_cpu_since26_close,
    err_get_screen_brightness, err_get_sigs, err_get_xml_value_android,
    err_get_xml_value_file_creation, err_get_xml_value_io, err_get_xml_value_xmlparse,
    err_network_interfaces, err_os_update_pending, err_package_arsc_from_input_stream_problem,
    err_package_general_arsc_from_input_stream_problem, err_permission_location_area_code,
    err_user_agent, error, error_code, error_msg, execute_request_exception,
    failure_to_get_uri_host, getId, get_active_password_quality, get_camera_idlist_cameraaccess,
    get_camera_idlist_illegal_argument, get_camera_mega_pixel_size_err,
    get_camera_mega_pixel_size_returned, get_camera_pxlsize_returned,
    get_camera_resolution_returned, get_total_cpu_percent, hardware_address, host, http_agent,
    http_get, http_post, http_put, index, info_no_access_background_location_granted, init_str,
    intent_action_battery_changed, ip_address, ip_counter, is_lockscreen_disabled,
    is_os_update_exist, is_point_to_point, is_up, is_virtual, issuer, key_prefix, last_error_text,
    location_area_id, mPM, mPackages, method_current_activity_thread,
    method_get_advertising_idinfo, method_get_default, method_get_package_manager, mtu,
    network_interfaces_success, network_request_aborted, no, no_fingerprint_manager_found,
    no_keyguard_manager_found, no_power_manager_found, no_subscriber_manager, no_sys_update_info,
    no_telephony_manager, os_version, os_version_str, parent, password_quality_face_unlock,
    password_quality_password, password_quality_pattern, password_quality_pin,
    permission_access_background_location, permission_bluetooth, permission_coarse_location,
    permission_fine_location, permission_not_granted, permission_use_fingerprint,
    pin_pattern_password, pkcs12, proxy_authorization, proxy_verify_failed, proxy_verify_unable,
    registered_as_profile_owner, res_values_xml_serializable, ril_ecclist, ringing, ro_ril_ecclist,
    rsa, sha_1, sha_256, shell_cmd, shell_cmd_skip_summary, slider, slider_none,
    ssl_cert_password_wrong, ssl_failed_to_load_cert, ssl_open_cert_with_password,
    ssl_pining_validation_failed, ssl_pining_validation_success, ssl_public_key, str_false,
    str_none, str_true, subject, tlsv12, tlsv13, using_default_tls, utf_8,
    webview_code_version_IntStr, webview_not_found, wrong_password, x509, xml_tag_name, yes;

    public String text() {
        return "";
    }

    public String get() {
        return text();
    }
}
