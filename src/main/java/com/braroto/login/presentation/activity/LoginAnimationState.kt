package com.braroto.login.presentation.activity

/**
 * START: the welcome header is shown; END: the header moved up and the pager is open.
 */
enum class LoginAnimationState {
    START,
    END
}
