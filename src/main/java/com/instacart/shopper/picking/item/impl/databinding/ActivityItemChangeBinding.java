package com.instacart.shopper.picking.item.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

/**
 * View references for the item change screen. The root is a ScrollView, so everything under it
 * scrolls as one. Fields are final and stored exactly as given, with no null checks.
 */
public final class ActivityItemChangeBinding implements ViewBinding {
    public final ScrollView rootView;

    public final LinearLayout itemChangeCustomerChangeLayout;

    /**
     * Found-original, refund, scan-another and scan-item are separate Button instances, so each
     * needs its own listener.
     */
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

    /**
     * Returns the ScrollView root, which is the view to pass to setContentView.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
