package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;

/**
 * Final references to one layout's rows, progress bar, submit button and top bar, set only in the
 * constructor.
 */
public final class ActivityRxTrainingBinding implements ViewBinding {
    public final RowView rxTrainingAgreement;
    public final RowView rxTrainingHipaa;
    public final RowView rxTrainingIntroBody;
    public final RowView rxTrainingLearnMore;
    public final ProgressBar rxTrainingProgress;
    public final Button rxTrainingSubmitButton;
    public final TopNavigationLayout rxTrainingTopbar;
    public final ConstraintLayout rootView;

    /**
     * Four RowView arguments follow the root. Pass them as rxTrainingAgreement, rxTrainingHipaa,
     * rxTrainingIntroBody, rxTrainingLearnMore, because a swap still compiles.
     */
    public ActivityRxTrainingBinding(ConstraintLayout rootView, RowView rxTrainingAgreement, RowView rxTrainingHipaa, RowView rxTrainingIntroBody, RowView rxTrainingLearnMore, ProgressBar rxTrainingProgress, Button rxTrainingSubmitButton, TopNavigationLayout rxTrainingTopbar) {
        this.rootView = rootView;
        this.rxTrainingAgreement = rxTrainingAgreement;
        this.rxTrainingHipaa = rxTrainingHipaa;
        this.rxTrainingIntroBody = rxTrainingIntroBody;
        this.rxTrainingLearnMore = rxTrainingLearnMore;
        this.rxTrainingProgress = rxTrainingProgress;
        this.rxTrainingSubmitButton = rxTrainingSubmitButton;
        this.rxTrainingTopbar = rxTrainingTopbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
