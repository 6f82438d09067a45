package com.instacart.shopper.batch.acceptance.sheet.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Binding class for the batch_acceptance_sheet
 */
public final class BatchAcceptanceSheetBinding implements ViewBinding {
    /**
     * Root returned by getRoot, and the sheet content is the only other view held.
     */
    public final FrameLayout rootView;

    /**
     * Sheet content
     */
    public final ShopperComposeView sheetContent;

    /**
     * Both views are stored as given, and the binding keeps no other state.
     */
    public BatchAcceptanceSheetBinding(FrameLayout rootView,
                                       ShopperComposeView sheetContent) {
        this.rootView = rootView;
        this.sheetContent = sheetContent;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
