/*
 * Holds typed references to the root ConstraintLayout and eight child views of the batch accept
 * runner screen. Instances are built by passing each view to the public constructor, which stores
 * them unchanged in final fields. getRoot exposes the stored root as a plain View.
 */
package com.instacart.shopper.batch.accept.iss.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.row.RowView;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.batch_accept_iss.runner.RunnerTimerView;

/**
 * Binding class for the batch accept runner screen
 */
public final class IsActivityBatchAcceptRunnerBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot.
     */
    public final ConstraintLayout rootView;

    /**
     * Interruption footer row
     */
    public final RowView isBatchAcceptRunnerFooterInterruption;

    /**
     * Icon
     */
    public final ImageView isBatchAcceptRunnerIcon;

    /**
     * Order details
     */
    public final DesignTextView isBatchAcceptRunnerOrderDetails;

    /**
     * Primary CTA button
     */
    public final Button isBatchAcceptRunnerPrimaryBtn;

    /**
     * Secondary CTA button
     */
    public final Button isBatchAcceptRunnerSecondaryBtn;

    /**
     * Batch service message
     */
    public final DesignTextView isBatchAcceptRunnerServiceMessage;

    /**
     * Timer
     */
    public final RunnerTimerView isBatchAcceptRunnerTimer;

    /**
     * Title
     */
    public final DesignTextView isBatchAcceptRunnerTitle;

    /**
     * Parameters follow the field declaration order. The two Button parameters share a type, as do
     * the three DesignTextView parameters, so swapped arguments still compile; callers must match
     * each argument to its parameter name.
     */
    public IsActivityBatchAcceptRunnerBinding(ConstraintLayout rootView,
                                              RowView isBatchAcceptRunnerFooterInterruption,
                                              ImageView isBatchAcceptRunnerIcon,
                                              DesignTextView isBatchAcceptRunnerOrderDetails,
                                              Button isBatchAcceptRunnerPrimaryBtn,
                                              Button isBatchAcceptRunnerSecondaryBtn,
                                              DesignTextView isBatchAcceptRunnerServiceMessage,
                                              RunnerTimerView isBatchAcceptRunnerTimer,
                                              DesignTextView isBatchAcceptRunnerTitle) {
        this.rootView = rootView;
        this.isBatchAcceptRunnerFooterInterruption = isBatchAcceptRunnerFooterInterruption;
        this.isBatchAcceptRunnerIcon = isBatchAcceptRunnerIcon;
        this.isBatchAcceptRunnerOrderDetails = isBatchAcceptRunnerOrderDetails;
        this.isBatchAcceptRunnerPrimaryBtn = isBatchAcceptRunnerPrimaryBtn;
        this.isBatchAcceptRunnerSecondaryBtn = isBatchAcceptRunnerSecondaryBtn;
        this.isBatchAcceptRunnerServiceMessage = isBatchAcceptRunnerServiceMessage;
        this.isBatchAcceptRunnerTimer = isBatchAcceptRunnerTimer;
        this.isBatchAcceptRunnerTitle = isBatchAcceptRunnerTitle;
    }

    @Override
    public final View getRoot() {
        // Returns the same instance that was passed to the constructor, typed as View to satisfy
        // ViewBinding.
        return rootView;
    }
}
