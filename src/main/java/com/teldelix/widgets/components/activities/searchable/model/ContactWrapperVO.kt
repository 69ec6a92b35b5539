/*
 * Bundles a contact list with an optional selected contact, also serializable.
 */
package com.teldelix.widgets.components.activities.searchable.model

import java.io.Serializable

/**
 * contactSelected defaults to null when no contact is chosen.
 */
data class ContactWrapperVO(val data: List<ContactVO>, val contactSelected: ContactVO? = null) : Serializable
