package com.braroto.login.presentation.model

import com.braroto.login.R

/**
 * Kind of customer the app logs in, with the logo its login screen shows.
 */
sealed class LoginTypeVO {
    abstract fun getLogo(): Int

    object Particular : LoginTypeVO() {
        override fun getLogo(): Int = R.drawable.logo_login_particular
    }

    object Enterprise : LoginTypeVO() {
        override fun getLogo(): Int = R.drawable.logo_login_enterprise
    }
}
