/*
 * Variant of ApiService whose execute starts with an auto-provision command built from the stored
 * "NACTIVA" form and not with initCommand.
 */
package com.elroro.core

import com.elroro.coreutils.CoreUtils

class ApiServiceAuto<T>(
    private val request: ApiRequest<*>?,
    responseType: Class<T>
) : ApiService<T>(request,responseType) {
    override fun execute() {
        request?.data?.let { requestData: Any ->

            initAutoProvisionCommand(CoreUtils.preferences().getForm("NACTIVA"))
            dataTransform(requestData)
            startCommand()
        }
    }
}
