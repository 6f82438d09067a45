package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.telvaren.v2.schedule.ISZoneMapLayout;

/**
 * Holds one layout's views plus a nested ToolbarPrimaryBinding rather than a view. Toolbar views
 * are reached through that binding's fields.
 */
public final class ActivityIsshiftHoursZoneMapBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ISZoneMapLayout shiftHoursZoneMapLayout;
    public final RecyclerView shiftHoursZonesList;
    public final ToolbarPrimaryBinding toolbarPrimaryLayout;

    /**
     * The root comes first, and the rest follow field order.
     */
    public ActivityIsshiftHoursZoneMapBinding(LinearLayout rootView, ISZoneMapLayout shiftHoursZoneMapLayout, RecyclerView shiftHoursZonesList, ToolbarPrimaryBinding toolbarPrimaryLayout) {
        this.rootView = rootView;
        this.shiftHoursZoneMapLayout = shiftHoursZoneMapLayout;
        this.shiftHoursZonesList = shiftHoursZonesList;
        this.toolbarPrimaryLayout = toolbarPrimaryLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
