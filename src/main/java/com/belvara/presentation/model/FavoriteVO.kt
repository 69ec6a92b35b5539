/*
 * Every field defaults to null, so an empty favorite can be built. Mapper copies these fields to
 * and from Favorite in this order.
 */
package com.belvara.presentation.model

import com.elroro.vo.BolsilloVO
import java.io.Serializable

data class FavoriteVO(
    var id:String? = null,
    var description:String? = null,
    var URL:String? = null,
    var notificationHashId: String? = null,
    var commandName:String? = null,
    var sourcePocketVO: BolsilloVO? = null,
    var destinyPocketVO: BolsilloVO? = null,
    var monthsInstalmentSource: Int? = null
): Serializable
