/*
 * Shows a speed tip page in a vertical layout. onFinishInflate caches the views, centres the
 * header, gives it fixed text and makes this view the click listener of the "see more" label.
 * setShiftMetrics fills the message from the metrics' tip text. setEventReceiver injects the
 * receiver that clicks are posted to; it may be set at any time, and while it is null, clicks are
 * ignored.
 */
package com.instacart.shopper.shift_metrics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instacart.shopper.data.driver.ISShiftMetrics;
import com.instacart.shopper.picking.utils.ISEventReceiver;
import com.instacart.shopper.shift.metrics.impl.R;

public class ISShiftMetricsTipPageView extends LinearLayout implements View.OnClickListener {

    public ISShiftMetricsTipPageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(LinearLayout.VERTICAL);
    }

    public TextView mSeeMoreTextView;
    public TextView mMessageTextView;
    public TextView mHeaderTextView;

    /**
     * Stays null until setEventReceiver is called, and is read at click time, so a receiver set
     * after inflation still gets events.
     */
    public ISEventReceiver<ISShiftMetricsBaseEvent> eventReceiver;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Initialization
        mSeeMoreTextView = findViewById(R.id.page_shift_metrics_tip_seemore_textview);
        this.mMessageTextView = findViewById(R.id.page_shift_metrics_tip_message_textview);
        this.mHeaderTextView = findViewById(R.id.page_shift_metrics_tip_header_textview);

        // Set default gravity center for header title textview
        this.mHeaderTextView.setGravity(Gravity.CENTER);
        this.mHeaderTextView.setText(R.string.text_speed_tip);

        // Set single tap listener for the "See more" label
        mSeeMoreTextView.setOnClickListener(this);
    }

    /**
     * Updates the tip view with the latest shift metrics
     *
     * @param shiftMetrics shift metrics
     */
    public void setShiftMetrics(ISShiftMetrics shiftMetrics) {
        this.mMessageTextView.setText(shiftMetrics.getTipMessage());
    }

    /**
     * Inject the shift metrics event receiver
     *
     * @param eventReceiver event receiver
     */
    public void setEventReceiver(ISEventReceiver<ISShiftMetricsBaseEvent> eventReceiver) {
        this.eventReceiver = eventReceiver;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.page_shift_metrics_tip_seemore_textview) {
            // Posts the shared ISSeeMoreTipsEvent.INSTANCE rather than a new event; clicks that
            // arrive with no receiver set are dropped.
            if (this.eventReceiver != null) this.eventReceiver.postEvent(ISShiftMetricsBaseEvent.ISSeeMoreTipsEvent.INSTANCE);
        }
    }
}
