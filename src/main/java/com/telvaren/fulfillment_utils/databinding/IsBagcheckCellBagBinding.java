package com.telvaren.fulfillment_utils.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Binding whose root is itself a DesignTextView, so getRoot hands back that text view rather than
 * a container.
 */
public final class IsBagcheckCellBagBinding implements ViewBinding {

    public final DesignTextView rootView;

    public final DesignTextView isBagCheckBagLabel;

    public IsBagcheckCellBagBinding(DesignTextView rootView, DesignTextView isBagCheckBagLabel) {
        this.rootView = rootView;
        this.isBagCheckBagLabel = isBagCheckBagLabel;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
