/*
 * Gson fills this from JSON whose hyphenated key names are set by @SerializedName: nullable brand,
 * prefix, image and color strings plus a chip flag. Keys missing from the JSON leave the field at
 * its initial value.
 */
package com.braroto.features.cards.models

import com.google.gson.annotations.SerializedName

class CardRepresentationVO {

	@SerializedName("prefix")
	var prefix: String? = null

	@SerializedName("brand")
	var brand: String? = null

	@SerializedName("front-image-small")
	var frontImageSmall: String? = null

	@SerializedName("front-image")
	var frontImage: String? = null

	@SerializedName("front-image-big")
	var frontImageBig: String? = null

	@SerializedName("back-image-small")
	var backImageSmall: String? = null

	@SerializedName("back-image")
	var backImage: String? = null

	@SerializedName("back-image-big")
	var backImageBig: String? = null

	@SerializedName("front-text-color")
	var frontTextColor: String? = null

	@SerializedName("back-text-color")
	var backTextColor: String? = null

	@SerializedName("background-color")
	var backgroundColor: String? = null

	/**
	 * Stays false when the JSON has no chip key, because the no-argument constructor runs the
	 * initializer before Gson sets fields.
	 */
	@SerializedName("chip")
	var chip: Boolean = false

	/**
	 * Joins every field into one line, and a null field prints as the text null, for example
	 * prefix [ null ].
	 */
	fun debugString(): String {
		return " prefix [ $prefix ] " +
				" brand [ $brand ] " +
				" frontImageSmall [ $frontImageSmall ] " +
				" frontImage [ $frontImage ] " +
				" frontImageBig [ $frontImageBig ] " +
				" backImageSmall [ $backImageSmall ] " +
				" backImage [ $backImage ] " +
				" backImageBig [ $backImageBig ] " +
				" frontTextColor [ $frontTextColor ] " +
				" backTextColor [ $backTextColor ] " +
				" backgroundColor [ $backgroundColor ] " +
				" chip [ $chip ] "
	}
}
