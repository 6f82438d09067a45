/*
 * Shows delivery results in a vertical, horizontally centred layout. onFinishInflate caches the
 * two text views, so setShiftMetrics must only be called after inflation; before that the fields
 * are null. setShiftMetrics writes on-time over total deliveries and picks a good or bad header
 * from the share of late orders.
 */
package com.instacart.shopper.shift_metrics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instacart.shopper.data.driver.ISShiftMetrics;
import com.instacart.shopper.shift.metrics.impl.R;

/***
 * Delivery results page implementation
 *
 */
public class ISShiftMetricsDeliveryPageView extends LinearLayout {

    public ISShiftMetricsDeliveryPageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public TextView mOnTimeTextView;

    public TextView mHeaderTextView;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Initialization
        this.mOnTimeTextView = findViewById(R.id.page_shift_metrics_delivery_ontime_textview);
        this.mHeaderTextView = findViewById(R.id.page_shift_metrics_delivery_header_textview);
    }

    /**
     *  Updates the view with the latest shift metrics details
     *
     * @param shiftMetrics shift metric
     */
    public void setShiftMetrics(ISShiftMetrics shiftMetrics) {
        // The on-time count is the total minus the late count; for example, 10 deliveries with 2
        // late show "8/10".
        mOnTimeTextView.setText((shiftMetrics.getDeliveryOrderCount() - shiftMetrics.getLateDeliveryOrderCount()) + "/" + shiftMetrics.getDeliveryOrderCount());
        // The good header is set first so that the late-rate check below only has to override it.
        this.mHeaderTextView.setText(R.string.is_shiftMetrics_deliveriesTitle_good);

        // Rating delivery
        float lateRate = (float)shiftMetrics.getLateDeliveryOrderCount() / (float)shiftMetrics.getDeliveryOrderCount();
        // Float division keeps fractions: 5 late of 10 gives 0.5, which switches to the bad
        // header, while 4 of 10 keeps the good one. With zero deliveries and zero late, 0/0 is
        // NaN, the comparison is false, and the good header stays.
        if (lateRate >= 0.5) this.mHeaderTextView.setText(R.string.is_shiftMetrics_deliveriesTitle_bad);
    }
}
