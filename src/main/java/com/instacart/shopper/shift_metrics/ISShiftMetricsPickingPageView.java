/*
 * Holds typed references to the picking results page's children: header, metric and average text
 * views, the stopwatch view and the footer view. The fields are filled in onFinishInflate and stay
 * null before then. The class has no update method, so callers fill each child through these
 * public fields.
 */
package com.instacart.shopper.shift_metrics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instacart.shopper.shift.metrics.impl.R;

/*
    Picking Results screen implementation
 */

public class ISShiftMetricsPickingPageView extends LinearLayout {

    public TextView mHeaderTextView;
    public TextView mMetricTextView;
    public TextView mAverageTextView;
    public ISShiftMetricsStopwatchView mStopWatchView;
    public ISShiftMetricsPickingFooterView mFooterView;

    public ISShiftMetricsPickingPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Init
        this.mHeaderTextView = findViewById(R.id.page_shift_metrics_picking_header_textview);
        this.mMetricTextView = findViewById(R.id.page_shift_metrics_picking_metric_textview);
        this.mAverageTextView = findViewById(R.id.page_shift_metrics_picking_average_textview);
        // The stopwatch and footer are custom views from this package; findViewById's generic
        // return is cast to the field type, so a layout id bound to another view class fails here.
        this.mStopWatchView = findViewById(R.id.page_shift_metrics_picking_stopwatch_view);
        this.mFooterView = findViewById(R.id.page_shift_metrics_picking_footer_view);
    }
}
