package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

/**
 * View holder for one layout. Its fields are final and set only in the constructor.
 */
public final class ActivityBatchResumeBinding implements ViewBinding {
    public final Button batchResumeButtons;
    public final ProgressBar batchResumeProgressbar;
    public final DesignTextView batchResumeSubtitle;
    public final DesignTextView batchResumeTitle;
    public final ConstraintLayout rootView;

    /**
     * rootView comes first here, though it is declared last. The two DesignTextView arguments must
     * stay in subtitle-then-title order, because a swap compiles silently.
     */
    public ActivityBatchResumeBinding(ConstraintLayout rootView, Button batchResumeButtons, ProgressBar batchResumeProgressbar, DesignTextView batchResumeSubtitle, DesignTextView batchResumeTitle) {
        this.rootView = rootView;
        this.batchResumeButtons = batchResumeButtons;
        this.batchResumeProgressbar = batchResumeProgressbar;
        this.batchResumeSubtitle = batchResumeSubtitle;
        this.batchResumeTitle = batchResumeTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
