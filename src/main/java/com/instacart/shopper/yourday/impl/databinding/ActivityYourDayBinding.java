/*
 * Binds the your-day screen's layout to typed fields for its toolbar, bottom button and recycler
 * view. inflate creates the view tree from the layout resource, optionally adds it to a parent,
 * and passes the root to bind. bind resolves the three children and builds the binding around the
 * root, which getRoot returns.
 */
package com.instacart.shopper.yourday.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.yourday.impl.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

public final class ActivityYourDayBinding implements ViewBinding {
    public final Button yourdayBottomButtons;
    public final SingleContextPoolEpoxyRecyclerView yourdayRecyclerView;
    public final ConstraintLayout rootView;
    public final Toolbar tmToolbar;

    public ActivityYourDayBinding(ConstraintLayout rootView, Toolbar tmToolbar, Button yourdayBottomButtons, SingleContextPoolEpoxyRecyclerView yourdayRecyclerView) {
        this.rootView = rootView;
        this.tmToolbar = tmToolbar;
        this.yourdayBottomButtons = yourdayBottomButtons;
        this.yourdayRecyclerView = yourdayRecyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityYourDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityYourDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated layout, not the parent, is what bind receives; a
        // true attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_your_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityYourDayBinding bind(View rootView) {
        int id = 0;
        // A failed lookup breaks out here with id still set to the view just searched. The thrown
        // message therefore names the toolbar, the bottom button or the recycler view, whichever
        // is missing first in this order.
        missingId: {
            id = R.id.tm_toolbar;
            Toolbar tmToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tmToolbar == null) {
                break missingId;
            }
            id = R.id.yourday_bottom_buttons;
            Button yourdayBottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (yourdayBottomButtons == null) {
                break missingId;
            }
            id = R.id.yourday_recycler_view;
            SingleContextPoolEpoxyRecyclerView yourdayRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (yourdayRecyclerView == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException even when all three children are found.
            return new ActivityYourDayBinding((ConstraintLayout) rootView, tmToolbar, yourdayBottomButtons, yourdayRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
