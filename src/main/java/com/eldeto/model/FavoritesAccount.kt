package com.eldeto.model

/**
 * Information about the favourites of an Account
 */
class FavoritesAccount(
    val alias: String,
    val accountAlias: String,
    val favoritesList: List<FavouriteModel>
)
