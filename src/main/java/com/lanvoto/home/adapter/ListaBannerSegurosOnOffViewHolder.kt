/*
 * Holds a banner row's root layout and the ViewPager2 inside it, both found once when the holder
 * is constructed.
 */
package com.lanvoto.home.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.lanvoto.R

class ListaBannerSegurosOnOffViewHolder(view: View) : SegurosYTarifaPlanaViewHolder(view) {

    var rootView: ConstraintLayout = view.findViewById(R.id.cl_banner_list)
    var bannerList: ViewPager2 = view.findViewById(R.id.rv_banner_list)

}
