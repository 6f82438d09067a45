/*
 * Wraps a FrameLayout root holding a single ShopperComposeView for the batch acceptance sheet.
 * bind finds the child by id, casts the root, and builds the binding; getRoot returns that root.
 */
package com.instacart.shopper.batch.acceptance.sheet.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.batch.acceptance.sheet.impl.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.ids.compose.ShopperComposeView;

/**
 * Binding class for the batch_acceptance_sheet
 */
public final class BatchAcceptanceSheetBinding implements ViewBinding {
    /**
     * bind casts the view it receives to FrameLayout, so a root of any other type throws
     * ClassCastException.
     */
    public final FrameLayout rootView;

    /**
     * Sheet content
     */
    public final ShopperComposeView sheetContent;

    public BatchAcceptanceSheetBinding(FrameLayout rootView,
                                       ShopperComposeView sheetContent) {
        this.rootView = rootView;
        this.sheetContent = sheetContent;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static BatchAcceptanceSheetBinding bind(View rootView) {
        // Holds the id being looked up, so the exception can name it if the lookup fails.
        int id = 0;
        missingId: {
            id = R.id.sheet_content;
            ShopperComposeView sheetContent = ViewBindings.findChildViewById(rootView, id);
            if (sheetContent == null) {
                break missingId;
            }
            // Reached only when the sheet content view was found.
            return new BatchAcceptanceSheetBinding((FrameLayout) rootView, sheetContent);
        }
        // The message carries the resource name of the missing id, not its number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
