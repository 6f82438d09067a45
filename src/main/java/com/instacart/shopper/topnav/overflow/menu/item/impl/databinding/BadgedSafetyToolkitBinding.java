/*
 * Holds typed references to a badge layout's ConstraintLayout root and its badge text view. The
 * static bind method creates the holder only after it has confirmed that the badge text child
 * exists under the given root.
 */
package com.instacart.shopper.topnav.overflow.menu.item.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.topnav.overflow.menu.item.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

public final class BadgedSafetyToolkitBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DesignTextView safetyToolkitSheetBadgeText;

  public BadgedSafetyToolkitBinding(ConstraintLayout rootView,
      DesignTextView safetyToolkitSheetBadgeText) {
    this.rootView = rootView;
    this.safetyToolkitSheetBadgeText = safetyToolkitSheetBadgeText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static BadgedSafetyToolkitBinding bind(View rootView) {
        // id records the lookup in progress, so the throw after the block can name the view that
        // was absent.
        int id = 0;
        missingId: {
            id = R.id.safety_toolkit_sheet_badge_text;
            DesignTextView safetyToolkitSheetBadgeText = ViewBindings.findChildViewById(rootView, id);
            if (safetyToolkitSheetBadgeText == null) {
                // Leaving the labeled block skips the return and falls through to the
                // NullPointerException below.
                break missingId;
            }
            // The cast assumes the given root is a ConstraintLayout; any other view type throws
            // ClassCastException here.
            return new BadgedSafetyToolkitBinding((ConstraintLayout) rootView, safetyToolkitSheetBadgeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
