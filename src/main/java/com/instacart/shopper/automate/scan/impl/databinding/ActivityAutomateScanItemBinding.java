/*
 * Gives typed, final references to the root ScrollView of the activity_automate_scan_item layout
 * and its three required children. inflate builds the view tree and passes its root to bind, and
 * bind also accepts a tree that is already inflated. In both paths bind finds every child before
 * any instance exists, so a binding built by bind never holds a null view.
 */
package com.instacart.shopper.automate.scan.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.automate.scan.impl.R;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

public final class ActivityAutomateScanItemBinding implements ViewBinding {
  public final ScrollView rootView;

  public final TopNavigationLayout contentNav;

  public final FooterButton enterManually;

  public final DesignTextView stowTypeHeader;

  public ActivityAutomateScanItemBinding(ScrollView rootView,
      TopNavigationLayout contentNav, FooterButton enterManually,
      DesignTextView stowTypeHeader) {
    this.rootView = rootView;
    this.contentNav = contentNav;
    this.enterManually = enterManually;
    this.stowTypeHeader = stowTypeHeader;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    public static ActivityAutomateScanItemBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root stays unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityAutomateScanItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the root by hand, because inflating with attach set
        // would return the parent instead of the layout root that bind expects; attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_automate_scan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityAutomateScanItemBinding bind(View rootView) {
        // Tracks the id under lookup so the throw below names the first child that was missing.
        int id = 0;
        missingId: {
            id = R.id.content_nav;
            TopNavigationLayout contentNav = ViewBindings.findChildViewById(rootView, id);
            if (contentNav == null) {
                break missingId;
            }
            id = R.id.enter_manually;
            FooterButton enterManually = ViewBindings.findChildViewById(rootView, id);
            if (enterManually == null) {
                break missingId;
            }
            id = R.id.stow_type_header;
            DesignTextView stowTypeHeader = ViewBindings.findChildViewById(rootView, id);
            if (stowTypeHeader == null) {
                break missingId;
            }
            // The cast is unchecked, so a layout whose root is not a ScrollView throws
            // ClassCastException here.
            return new ActivityAutomateScanItemBinding((ScrollView) rootView, contentNav, enterManually, stowTypeHeader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
