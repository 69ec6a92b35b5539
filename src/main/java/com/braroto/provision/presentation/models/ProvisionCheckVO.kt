/*
 * Carries the user, the SMS code and an optional PIN, which is empty by default.
 */
package com.braroto.provision.presentation.models

class ProvisionCheckVO (val user: String,
                        val PIN: String? = "",
                        val smsOTP: String)
