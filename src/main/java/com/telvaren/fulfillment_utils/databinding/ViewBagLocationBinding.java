package com.telvaren.fulfillment_utils.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

public final class ViewBagLocationBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Nested binding for the bag cell; its own getRoot gives that cell's text view, not this
     * ConstraintLayout.
     */
    public final IsBagcheckCellBagBinding isViewBagLocationBag;

    public final DesignTextView isViewBagLocationLocationType;

    /**
     * The bag cell arrives already bound, so callers bind it before building this binding.
     */
    public ViewBagLocationBinding(ConstraintLayout rootView, IsBagcheckCellBagBinding isViewBagLocationBag, DesignTextView isViewBagLocationLocationType) {
        this.rootView = rootView;
        this.isViewBagLocationBag = isViewBagLocationBag;
        this.isViewBagLocationLocationType = isViewBagLocationLocationType;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
