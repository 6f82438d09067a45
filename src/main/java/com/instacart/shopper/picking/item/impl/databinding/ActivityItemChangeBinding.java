/*
 * Binds the item-change layout to typed fields: two LinearLayouts, a header text view and four
 * buttons under a ScrollView root. Both inflate overloads inflate the layout and pass its root to
 * bind. Bind searches for the seven children one by one and builds the binding only if it finds
 * all of them. The constructor assigns its arguments unchanged, so any binding built through bind
 * holds non-null views.
 */
package com.instacart.shopper.picking.item.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.impl.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

public final class ActivityItemChangeBinding implements ViewBinding {
    /**
     * Scroll container at the top of the layout, and the view that getRoot returns.
     */
    public final ScrollView rootView;

    public final LinearLayout itemChangeCustomerChangeLayout;

    public final Button itemChangeFoundOriginalItemButton;

    public final DesignTextView itemChangeHeaderTextview;

    public final Button itemChangeRefundButton;

    public final Button itemChangeScanAnotherReplacementButton;

    public final Button itemChangeScanItemButton;

    public final LinearLayout itemChangeWantedItemLayout;

    public ActivityItemChangeBinding(ScrollView rootView,
            LinearLayout itemChangeCustomerChangeLayout,
            Button itemChangeFoundOriginalItemButton, DesignTextView itemChangeHeaderTextview,
            Button itemChangeRefundButton, Button itemChangeScanAnotherReplacementButton,
            Button itemChangeScanItemButton, LinearLayout itemChangeWantedItemLayout) {
        this.rootView = rootView;
        this.itemChangeCustomerChangeLayout = itemChangeCustomerChangeLayout;
        this.itemChangeFoundOriginalItemButton = itemChangeFoundOriginalItemButton;
        this.itemChangeHeaderTextview = itemChangeHeaderTextview;
        this.itemChangeRefundButton = itemChangeRefundButton;
        this.itemChangeScanAnotherReplacementButton = itemChangeScanAnotherReplacementButton;
        this.itemChangeScanItemButton = itemChangeScanItemButton;
        this.itemChangeWantedItemLayout = itemChangeWantedItemLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Convenience form for callers with no parent; the view is neither attached nor given parent
     * layout params.
     */
    public static ActivityItemChangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityItemChangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself, so the returned root is the layout itself
        // rather than the parent; attaching happens below only on request.
        View root = inflater.inflate(R.layout.activity_item_change, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityItemChangeBinding bind(View rootView) {
        // Holds the most recently requested id; the throw needs it to name whichever of the seven
        // lookups failed.
        int id = 0;
        missingId: {
            id = R.id.item_change_customer_change_layout;
            LinearLayout itemChangeCustomerChangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemChangeCustomerChangeLayout == null) {
                // The first failed lookup ends the search; the views after it are never looked up.
                break missingId;
            }
            id = R.id.item_change_found_original_item_button;
            Button itemChangeFoundOriginalItemButton = ViewBindings.findChildViewById(rootView, id);
            if (itemChangeFoundOriginalItemButton == null) {
                break missingId;
            }
            id = R.id.item_change_header_textview;
            DesignTextView itemChangeHeaderTextview = ViewBindings.findChildViewById(rootView, id);
            if (itemChangeHeaderTextview == null) {
                break missingId;
            }
            id = R.id.item_change_refund_button;
            Button itemChangeRefundButton = ViewBindings.findChildViewById(rootView, id);
            if (itemChangeRefundButton == null) {
                break missingId;
            }
            id = R.id.item_change_scan_another_replacement_button;
            Button itemChangeScanAnotherReplacementButton = ViewBindings.findChildViewById(rootView, id);
            if (itemChangeScanAnotherReplacementButton == null) {
                break missingId;
            }
            id = R.id.item_change_scan_item_button;
            Button itemChangeScanItemButton = ViewBindings.findChildViewById(rootView, id);
            if (itemChangeScanItemButton == null) {
                break missingId;
            }
            id = R.id.item_change_wanted_item_layout;
            LinearLayout itemChangeWantedItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemChangeWantedItemLayout == null) {
                break missingId;
            }
            // The root must be a ScrollView, or the cast throws ClassCastException.
            return new ActivityItemChangeBinding((ScrollView) rootView, itemChangeCustomerChangeLayout, itemChangeFoundOriginalItemButton, itemChangeHeaderTextview, itemChangeRefundButton, itemChangeScanAnotherReplacementButton, itemChangeScanItemButton, itemChangeWantedItemLayout);
        }
        // If only the wanted-item layout is absent, id still holds that view's id here, and the
        // message reports its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
