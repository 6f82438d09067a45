/*
 * Binds the item-configuration layout, a RecyclerView for content and a Toolbar under a
 * ConstraintLayout root. Inflate turns the layout into views and passes its root to bind, which
 * looks up both children by id before calling the constructor. If either child is absent, bind
 * throws instead of building a partial binding.
 */
package com.instacart.shopper.picking.item.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.impl.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IsActivityViewItemConfigurationBinding implements ViewBinding {
    /**
     * Root of the layout, and the view that getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final RecyclerView isItemConfigurationContent;

    public final Toolbar isViewItemConfigurationToolbar;

    public IsActivityViewItemConfigurationBinding(ConstraintLayout rootView,
            RecyclerView isItemConfigurationContent, Toolbar isViewItemConfigurationToolbar) {
        this.rootView = rootView;
        this.isItemConfigurationContent = isItemConfigurationContent;
        this.isViewItemConfigurationToolbar = isViewItemConfigurationToolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static IsActivityViewItemConfigurationBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static IsActivityViewItemConfigurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself, so the returned root stays the layout itself;
        // attaching is done below.
        View root = inflater.inflate(R.layout.is_activity_view_item_configuration, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsActivityViewItemConfigurationBinding bind(View rootView) {
        // Holds the id being looked up; if the toolbar lookup fails, id is the toolbar's id at the
        // throw.
        int id = 0;
        missingId: {
            id = R.id.is_item_configuration_content;
            RecyclerView isItemConfigurationContent = ViewBindings.findChildViewById(rootView, id);
            if (isItemConfigurationContent == null) {
                break missingId;
            }
            id = R.id.is_view_item_configuration_toolbar;
            Toolbar isViewItemConfigurationToolbar = ViewBindings.findChildViewById(rootView, id);
            if (isViewItemConfigurationToolbar == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new IsActivityViewItemConfigurationBinding((ConstraintLayout) rootView, isItemConfigurationContent, isViewItemConfigurationToolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
