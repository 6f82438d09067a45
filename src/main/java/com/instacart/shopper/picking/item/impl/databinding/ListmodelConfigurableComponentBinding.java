package com.instacart.shopper.picking.item.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Binding for one configurable component row. It keeps only the root and its single text view,
 * both set once in the constructor.
 */
public final class ListmodelConfigurableComponentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final DesignTextView isItemConfigurationComponentListText;

    public ListmodelConfigurableComponentBinding(ConstraintLayout rootView,
            DesignTextView isItemConfigurationComponentListText) {
        this.rootView = rootView;
        this.isItemConfigurationComponentListText = isItemConfigurationComponentListText;
    }

    /**
     * Returns the row's root ConstraintLayout, which serves as the list item view.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
