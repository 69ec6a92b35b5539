package com.elroro.coreui.base

import java.io.Serializable

data class PopupModel(val popupTitle: String? = null, val popupText: String? = null) : Serializable
