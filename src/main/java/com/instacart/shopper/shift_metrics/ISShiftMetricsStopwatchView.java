/*
 * Shows a shift metric as a number that counts up over a background chosen by the shift rating.
 * setShiftMetrics stores the metrics, sets the background drawable and picks the text colour. When
 * the window gains focus, the background is started if it is a frame animation, and the number is
 * animated for one second. setShiftMetrics must run before focus arrives, because the focus
 * handler dereferences the stored metrics.
 */
package com.instacart.shopper.shift_metrics;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.instacart.shopper.data.driver.ISShiftMetrics;
import com.instacart.shopper.shift.metrics.impl.R;

public class ISShiftMetricsStopwatchView extends FrameLayout {

    public ISShiftMetricsStopwatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView mValueTextView;

    /**
     * Shared between setShiftMetrics, which stores it, and onWindowFocusChanged, which reads the
     * metric value from it.
     */
    public ISShiftMetrics mShiftMetrics;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Initialization
        this.mValueTextView = findViewById(R.id.page_shift_metrics_stopwatch_value_textview);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Only frame-animation backgrounds are started; any other drawable set by
            // setShiftMetrics is left as it is.
            if (getBackground() instanceof AnimationDrawable) {
                AnimationDrawable drawable = (AnimationDrawable) getBackground();
                drawable.start();
            }

            // Count the value up from zero to the metric value
            ValueAnimator animator = ValueAnimator.ofInt(mShiftMetrics.getMetricValue());
            // Each frame writes the current integer. For a metric of 120, the text runs from 0 to
            // "120" over the second. Every focus gain starts a new animator, so the count replays
            // each time.
            animator.addUpdateListener(animation -> mValueTextView.setText(String.valueOf(animation.getAnimatedValue())));
            animator.setDuration(1000);
            animator.start();
        }
    }

    /**
     * Updates the view with the latest shift metrics details
     *
     * @param shiftMetrics shift details
     */
    public void setShiftMetrics(ISShiftMetrics shiftMetrics) {
        this.mShiftMetrics = shiftMetrics;

        // Rating speed
        int backgroundRes;

        // GREAT, GOOD and OK each get their own drawable, and any other rating falls to the
        // default. A null rating throws a NullPointerException at the switch.
        switch (shiftMetrics.getShiftRating()) {
            case GREAT:
                backgroundRes = R.drawable.shift_metric_stopwatch_great;
                break;

            case GOOD:
                backgroundRes = R.drawable.shopper_metric_11;
                break;

            case OK:
                backgroundRes = R.drawable.shopper_metric_1;
                break;

            default:
                backgroundRes = R.drawable.stopwatch_red;
                break;
        }
        setBackgroundResource(backgroundRes);

        // Update text color
        int textColor;
        // The same rating picks the text colour: GREAT and GOOD share the primary brand colour, OK
        // uses the secondary one, and everything else uses the detrimental colour.
        switch (mShiftMetrics.getShiftRating()) {
            case GREAT:
                textColor = com.instacart.design.R.color.ds_brand_primary_regular;
                break;

            case GOOD:
                textColor = com.instacart.design.R.color.ds_brand_primary_regular;
                break;

            case OK:
                textColor = com.instacart.design.R.color.ds_brand_secondary_regular;
                break;

            default:
                textColor = com.instacart.design.R.color.ds_system_detrimental_regular;
                break;
        }
        // setTextColor takes a colour value, not a resource id, so the id is first resolved
        // through getResources().getColor.
        this.mValueTextView.setTextColor(getResources().getColor(textColor));
    }
}
