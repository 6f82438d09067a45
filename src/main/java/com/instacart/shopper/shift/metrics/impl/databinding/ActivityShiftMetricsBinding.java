/*
 * Binds the shift metrics layout: inflate builds the tree and hands it to bind, which finds the
 * page dot indicator and the view pager by id and keeps them with the LinearLayout root. Lookups
 * run in order, dot view first, so when both views are absent the error names the dot view.
 */
package com.instacart.shopper.shift.metrics.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.shift.metrics.impl.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.instacart.shopper.ids.shopper.legacy.ISViewPagerDotView;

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

    public static ActivityShiftMetricsBinding inflate(LayoutInflater inflater) {
        // Inflates detached, so the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityShiftMetricsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes root the layout's own root, which bind casts to
        // LinearLayout, while parent still supplies layout params. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_shift_metrics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityShiftMetricsBinding bind(View rootView) {
        // id is reassigned before each lookup so that, after a break, it names the view that was
        // not found.
        int id = 0;
        missingId: {
            id = R.id.shift_metrics_dotview;
            ISViewPagerDotView shiftMetricsDotview = ViewBindings.findChildViewById(rootView, id);
            if (shiftMetricsDotview == null) {
                break missingId;
            }
            id = R.id.shift_metrics_pager;
            ViewPager shiftMetricsPager = ViewBindings.findChildViewById(rootView, id);
            if (shiftMetricsPager == null) {
                break missingId;
            }
            return new ActivityShiftMetricsBinding((LinearLayout) rootView, shiftMetricsDotview, shiftMetricsPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
