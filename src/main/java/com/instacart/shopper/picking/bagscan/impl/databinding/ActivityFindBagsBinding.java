/*
 * Binds the find bags layout, exposing its root ConstraintLayout, a top navigation bar and a
 * recycler list as public final fields. inflate loads the layout resource and hands the result to
 * bind; bind can also be called directly on an existing view. bind looks up the navigation bar
 * first, then the list, and throws naming the first id it cannot find.
 */
package com.instacart.shopper.picking.bagscan.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.bagscan.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;

/**
 * A view binding class for the layout {@code activity_find_bags}.
 */
public final class ActivityFindBagsBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given view to ConstraintLayout, which throws
     * ClassCastException if the root is another type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view with ID {@code find_bags_recycler_view}.
     */
    @NonNull
    public final SingleContextPoolEpoxyRecyclerView findBagsRecyclerView;

    /**
     * The view with ID {@code find_bags_top_navigation_layout}.
     */
    @NonNull
    public final TopNavigationLayout findBagsTopNavigationLayout;

    /**
     * Takes the navigation bar before the list, the order bind uses, although the fields are
     * declared the other way round.
     */
    public ActivityFindBagsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TopNavigationLayout findBagsTopNavigationLayout,
            @NonNull SingleContextPoolEpoxyRecyclerView findBagsRecyclerView) {
        this.rootView = rootView;
        this.findBagsRecyclerView = findBagsRecyclerView;
        this.findBagsTopNavigationLayout = findBagsTopNavigationLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ActivityFindBagsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is not attached anywhere until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    public static ActivityFindBagsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards keeps the returned root equal to the
        // layout's own root; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_find_bags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityFindBagsBinding bind(View rootView) {
        // Each step stores its id here before searching, so when a lookup returns null, the throw
        // reports exactly that id.
        int id = 0;
        missingId: {
            id = R.id.find_bags_top_navigation_layout;
            TopNavigationLayout findBagsTopNavigationLayout = ViewBindings.findChildViewById(rootView, id);
            if (findBagsTopNavigationLayout == null) {
                break missingId;
            }
            id = R.id.find_bags_recycler_view;
            SingleContextPoolEpoxyRecyclerView findBagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (findBagsRecyclerView == null) {
                break missingId;
            }
            // Only reached when both views were found.
            return new ActivityFindBagsBinding((ConstraintLayout) rootView, findBagsTopNavigationLayout, findBagsRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
