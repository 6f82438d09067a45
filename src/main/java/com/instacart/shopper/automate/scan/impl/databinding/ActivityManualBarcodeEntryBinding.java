/*
 * Gives typed, final references to the root ConstraintLayout of activity_manual_barcode_entry and
 * its five required children: a footer button, a text input, a top navigation bar, a subtitle text
 * view and a row view. Both inflate overloads end in bind. bind looks up each child in declaration
 * order and either returns a fully populated binding or throws, so no field is null once bind
 * succeeds.
 */
package com.instacart.shopper.automate.scan.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.automate.scan.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;
import com.instacart.design.view.DesignTextView;

public final class ActivityManualBarcodeEntryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FooterButton manualEntryFooter;

  public final Input manualEntryInput;

  public final TopNavigationLayout manualEntryNav;

  public final DesignTextView manualEntrySubTitle;

  public final RowView skipVerification;

  public ActivityManualBarcodeEntryBinding(ConstraintLayout rootView,
      FooterButton manualEntryFooter, Input manualEntryInput,
      TopNavigationLayout manualEntryNav, DesignTextView manualEntrySubTitle,
      RowView skipVerification) {
    this.rootView = rootView;
    this.manualEntryFooter = manualEntryFooter;
    this.manualEntryInput = manualEntryInput;
    this.manualEntryNav = manualEntryNav;
    this.manualEntrySubTitle = manualEntrySubTitle;
    this.skipVerification = skipVerification;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    public static ActivityManualBarcodeEntryBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and attach off, so the result is an unattached root.
        return inflate(inflater, null, false);
    }

    public static ActivityManualBarcodeEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call so that it returns the layout root itself; the
        // root is added to parent by hand when asked, and that step needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_manual_barcode_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityManualBarcodeEntryBinding bind(View rootView) {
        // Starts at 0 but is overwritten before the first possible break, so the message always
        // carries a real resource id.
        int id = 0;
        missingId: {
            id = R.id.manual_entry_footer;
            FooterButton manualEntryFooter = ViewBindings.findChildViewById(rootView, id);
            if (manualEntryFooter == null) {
                break missingId;
            }
            id = R.id.manual_entry_input;
            Input manualEntryInput = ViewBindings.findChildViewById(rootView, id);
            if (manualEntryInput == null) {
                break missingId;
            }
            id = R.id.manual_entry_nav;
            TopNavigationLayout manualEntryNav = ViewBindings.findChildViewById(rootView, id);
            if (manualEntryNav == null) {
                break missingId;
            }
            id = R.id.manual_entry_sub_title;
            DesignTextView manualEntrySubTitle = ViewBindings.findChildViewById(rootView, id);
            if (manualEntrySubTitle == null) {
                break missingId;
            }
            // Last lookup: if only skip_verification is absent, the four earlier lookups succeed,
            // id ends as R.id.skip_verification and the thrown message names that id.
            id = R.id.skip_verification;
            RowView skipVerification = ViewBindings.findChildViewById(rootView, id);
            if (skipVerification == null) {
                break missingId;
            }
            // The unchecked cast requires the layout root to be a ConstraintLayout.
            return new ActivityManualBarcodeEntryBinding((ConstraintLayout) rootView, manualEntryFooter, manualEntryInput, manualEntryNav, manualEntrySubTitle, skipVerification);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
