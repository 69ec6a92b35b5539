/*
 * Holds one contact as a serializable value for passing between components.
 */
package com.teldelix.widgets.components.activities.searchable.model

import java.io.Serializable

/**
 * isSavedContact defaults to false when omitted, and equality compares every field.
 */
data class ContactVO(val id: String, val name: String, val data: List<String>, val profileImage: String, val isSavedContact: Boolean = false) : Serializable
