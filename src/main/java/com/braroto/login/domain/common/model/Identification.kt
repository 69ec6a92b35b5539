package com.braroto.login.domain.common.model

/**
 * The answer to a login: the result and who logged in.
 */
abstract class Identification {
    abstract val result: String
    abstract val clientId: String
    abstract val userName: String
}
