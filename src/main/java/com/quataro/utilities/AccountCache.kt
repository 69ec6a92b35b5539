/*
 * Holds the string key constant for the account alias cache entry.
 */
package com.quataro.utilities

object AccountCache {

    const val CACHE_ACCOUNT_ALIAS = "CACHE_ACCOUNT_ALIAS"

}
