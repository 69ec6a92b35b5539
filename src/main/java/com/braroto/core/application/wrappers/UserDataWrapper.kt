/*
 * Carries the client name and the date, year and time of the last access, any of which may be
 * null.
 */
package com.braroto.core.application.wrappers

data class UserDataWrapper(val clientName: String?, val lastAccessDate: String?, val lastAccessYear: String?, val lastAccessTime: String?)
