/*
 * Pairs an alias with a PIN; both are required and read-only.
 */
package com.braroto.provision.presentation.models

class ProvisionInitVO(val alias: String,
                      val PIN: String)
