package com.alnezo

import com.alnezo.presentation.model.PermissionVO
import java.io.Serializable

/**
 * Result of a permission request: the permissions granted and the ones denied.
 */
data class MultiplePermissionResponse(
    val grantedList: List<PermissionVO>,
    val deniedList: List<PermissionVO>
) : Serializable
