package com.instacart.shopper.shift.metrics.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.instacart.shopper.ids.shopper.legacy.ISViewPagerDotView;

/**
 * View binding for the metrics activity: a LinearLayout root holding the ViewPager and its
 * ISViewPagerDotView. getRoot returns the LinearLayout itself.
 */
public final class ActivityShiftMetricsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ISViewPagerDotView shiftMetricsDotview;

    public final ViewPager shiftMetricsPager;

    public ActivityShiftMetricsBinding(LinearLayout rootView,
                                        ISViewPagerDotView shiftMetricsDotview, ViewPager shiftMetricsPager) {
        this.rootView = rootView;
        this.shiftMetricsDotview = shiftMetricsDotview;
        this.shiftMetricsPager = shiftMetricsPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
