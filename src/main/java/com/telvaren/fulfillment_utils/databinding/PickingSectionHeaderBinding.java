package com.telvaren.fulfillment_utils.databinding;

import androidx.viewbinding.ViewBindings;
import com.telvaren.fulfillment_utils.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

/**
 * Header binding whose root is a DesignTextView; getRoot returns rootView, not tvHeader, although
 * both are text views.
 */
public final class PickingSectionHeaderBinding implements ViewBinding {

    public final DesignTextView rootView;

    public final DesignTextView tvHeader;

    public PickingSectionHeaderBinding(DesignTextView rootView, DesignTextView tvHeader) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static PickingSectionHeaderBinding bind(View rootView) {
        int id = 0;
        missingId: {
            DesignTextView tvHeader = (DesignTextView) rootView;
            return new PickingSectionHeaderBinding((DesignTextView) rootView, tvHeader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
