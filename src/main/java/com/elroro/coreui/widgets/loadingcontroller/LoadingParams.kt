package com.elroro.coreui.widgets.loadingcontroller

/**
 * Look of the loading overlay: 0 provision gauge, 1 start gauge with title, 2 translucent with a
 * progress bar; optional title and text string resources.
 */
class LoadingParams(val loadingType: Int, val title: Int? = null, val text: Int? = null)
