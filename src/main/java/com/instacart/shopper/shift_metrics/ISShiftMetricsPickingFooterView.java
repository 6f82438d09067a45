/*
 * Footer of the picking results page that shows the order count and the items-picked count. The
 * two text views are looked up in onFinishInflate, so setShiftMetrics works only after inflation.
 */
package com.instacart.shopper.shift_metrics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instacart.shopper.data.driver.ISShiftMetrics;
import com.instacart.shopper.shift.metrics.impl.R;

/*
 * Picking results page footer
 *
 */
public class ISShiftMetricsPickingFooterView extends LinearLayout {

    public ISShiftMetricsPickingFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView mOrdersTextView;

    public TextView mItemsTextView;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Initialization

        this.mOrdersTextView = findViewById(R.id.page_shift_metrics_picking_footer_orders_textview);
        this.mItemsTextView = findViewById(R.id.page_shift_metrics_picking_footer_items_textview);
    }

    /**
     * Updates the view with new shift metrics
     *
     * @param shiftMetrics shift metrics
     */
    public void setShiftMetrics(ISShiftMetrics shiftMetrics) {
        // String.valueOf is needed because TextView.setText(int) would treat a bare int as a
        // string resource id rather than as text to display.
        this.mOrdersTextView.setText(String.valueOf(shiftMetrics.getOrderCount()));
        this.mItemsTextView.setText(String.valueOf(shiftMetrics.getItemsPicked()));
    }
}
