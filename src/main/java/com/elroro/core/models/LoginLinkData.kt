package com.elroro.core.models

/** Where the overview goes after login: a campaign deep link or an advertising URL. */
class LoginLinkData {
    var deepLink: String? = null
    var urlAd: String? = null
}
