package com.instacart.telvaren.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The root is typed only as ViewGroup, so callers cannot rely on a specific layout class.
 */
public final class ActivityScheduleBinding implements ViewBinding {
    public final FrameLayout scheduleFrameLayout;
    public final SwipeRefreshLayout scheduleSwiperefreshlayout;
    public final TabLayout scheduleTablayout;
    public final ViewPager scheduleViewpager;
    public final ViewGroup rootView;

    /**
     * The root comes first, then the fields in declaration order. Nulls are stored unchecked.
     */
    public ActivityScheduleBinding(ViewGroup rootView, FrameLayout scheduleFrameLayout, SwipeRefreshLayout scheduleSwiperefreshlayout, TabLayout scheduleTablayout, ViewPager scheduleViewpager) {
        this.rootView = rootView;
        this.scheduleFrameLayout = scheduleFrameLayout;
        this.scheduleSwiperefreshlayout = scheduleSwiperefreshlayout;
        this.scheduleTablayout = scheduleTablayout;
        this.scheduleViewpager = scheduleViewpager;
    }

    /**
     * Returns the ViewGroup root unchanged.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
