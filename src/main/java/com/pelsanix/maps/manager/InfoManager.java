package com.pelsanix.maps.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/** Lays out the office detail; it scrolls only while the detail panel is fully open. */
public class InfoManager extends LinearLayoutManager {

    public SlidingUpPanelLayout slidingLayout;

    public InfoManager(Context context, SlidingUpPanelLayout slidingLayout) {
        super(context);
        this.slidingLayout = slidingLayout;
    }

    @Override
    public boolean canScrollVertically() {
        return slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED && super.canScrollVertically();
    }
}
