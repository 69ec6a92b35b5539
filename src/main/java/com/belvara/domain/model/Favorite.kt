/*
 * Bundles a favorite's identifiers, URL, command name, source and destination BolsilloVO and
 * instalment months; every field is nullable and defaults to null.
 */
package com.belvara.domain.model

import com.elroro.vo.BolsilloVO

data class Favorite(
    var id: String? = null,
    var description: String? = null,
    var URL: String? = null,
    var notificationHashId: String? = null,
    var commandName: String? = null,
    var sourcePocketVO: BolsilloVO? = null,
    var destinyPocketVO: BolsilloVO? = null,
    var monthsInstalmentSource: Int? = null
)
