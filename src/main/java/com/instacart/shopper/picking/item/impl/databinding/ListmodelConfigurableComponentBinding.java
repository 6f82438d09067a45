/*
 * Wraps a list-item layout that holds one DesignTextView under a ConstraintLayout root. It offers
 * only bind, so the caller supplies a view that is already inflated. Bind looks up the text view
 * by id and either builds the binding or throws NullPointerException naming that id.
 */
package com.instacart.shopper.picking.item.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

public final class ListmodelConfigurableComponentBinding implements ViewBinding {
    /**
     * Root passed to bind, and the view that getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final DesignTextView isItemConfigurationComponentListText;

    public ListmodelConfigurableComponentBinding(ConstraintLayout rootView,
            DesignTextView isItemConfigurationComponentListText) {
        this.rootView = rootView;
        this.isItemConfigurationComponentListText = isItemConfigurationComponentListText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ListmodelConfigurableComponentBinding bind(View rootView) {
        // Set to the text view's id before the lookup, so the throw can report it.
        int id = 0;
        missingId: {
            id = R.id.is_item_configuration_component_list_text;
            DesignTextView isItemConfigurationComponentListText = ViewBindings.findChildViewById(rootView, id);
            if (isItemConfigurationComponentListText == null) {
                break missingId;
            }
            // Throws ClassCastException if the view passed in is not a ConstraintLayout.
            return new ListmodelConfigurableComponentBinding((ConstraintLayout) rootView, isItemConfigurationComponentListText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
