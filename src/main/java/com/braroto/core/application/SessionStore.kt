package com.braroto.core.application

import com.braroto.core.application.wrappers.UserDataWrapper
import com.braroto.features.overview.models.ParamsModel

/* These values live during the full session, in a single point */
class SessionStore() {

    /**
     * The pin that the user uses to login the app
     */
    var pin: String? = null

    var userData: UserDataWrapper? = null

    /**
     * Deeplinks handled during this session
     */
    val handledDeeplinks: MutableList<String> = mutableListOf()

    /**
     * Set only by handleFingerprint and reset only when the whole SessionStore is replaced.
     */
    var fingerprintHandled = false

    var isReadOnlyMode = false

    var params = ParamsModel()
}
