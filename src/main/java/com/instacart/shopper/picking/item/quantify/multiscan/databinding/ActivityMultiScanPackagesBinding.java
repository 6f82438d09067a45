/*
 * Holds typed references to the views of the multi-scan packages layout: the root
 * ConstraintLayout, two buttons, a footer, a recycler and a top navigation bar. Both inflate
 * overloads inflate the layout and pass its root to bind, and bind can also be called on an
 * already inflated view. Bind resolves every child by id before it runs the constructor, so each
 * field of a returned binding is set and non-null.
 */
package com.instacart.shopper.picking.item.quantify.multiscan.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.item.quantify.multiscan.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.Footer;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.EpoxyWorkaroundRecyclerView;

public final class ActivityMultiScanPackagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addPackage;

  @NonNull
  public final Footer footer;

  @NonNull
  public final EpoxyWorkaroundRecyclerView recycler;

  @NonNull
  public final Button submit;

  @NonNull
  public final TopNavigationLayout toolbar;

  public ActivityMultiScanPackagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPackage, @NonNull Footer footer,
      @NonNull EpoxyWorkaroundRecyclerView recycler, @NonNull Button submit,
      @NonNull TopNavigationLayout toolbar) {
    this.rootView = rootView;
    this.addPackage = addPackage;
    this.footer = footer;
    this.recycler = recycler;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere.
     */
    public static ActivityMultiScanPackagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMultiScanPackagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching, when asked, happens in the next step through addView. A null parent with
        // attachToParent true fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.activity_multi_scan_packages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityMultiScanPackagesBinding bind(View rootView) {
        // Holds the id being looked up, so after a break the message names the first missing view;
        // for example, if addPackage is found but footer is not, the message names the footer id.
        int id = 0;
        missingId: {
            id = R.id.addPackage;
            Button addPackage = ViewBindings.findChildViewById(rootView, id);
            if (addPackage == null) {
                break missingId;
            }
            id = R.id.footer;
            Footer footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.recycler;
            EpoxyWorkaroundRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.submit;
            Button submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }
            id = R.id.toolbar;
            TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new ActivityMultiScanPackagesBinding((ConstraintLayout) rootView, addPackage, footer, recycler, submit, toolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
