package com.instacart.telvaren.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Button here is android.widget.Button, not the design-system Button used by other bindings.
 */
public final class ActivityRedboxBinding implements ViewBinding {
    public final Button dismissButton;
    public final DesignTextView errorMessage;
    public final DesignTextView errorType;
    public final CheckBox ignoreSame;
    public final DesignTextView stacktrace;
    public final ConstraintLayout rootView;

    /**
     * Three DesignTextView arguments follow each other. Their order must match the parameter
     * names, since swaps still compile.
     */
    public ActivityRedboxBinding(ConstraintLayout rootView, Button dismissButton, DesignTextView errorMessage, DesignTextView errorType, CheckBox ignoreSame, DesignTextView stacktrace) {
        this.rootView = rootView;
        this.dismissButton = dismissButton;
        this.errorMessage = errorMessage;
        this.errorType = errorType;
        this.ignoreSame = ignoreSame;
        this.stacktrace = stacktrace;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
