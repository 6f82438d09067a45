/*
 * Gives typed, final references to the root ConstraintLayout of activity_automate_scan_location
 * and its four required children: a footer button, a full-screen loader, a RecyclerView and a top
 * navigation bar. Instances come from the public constructor or from bind, which inflate calls
 * after inflating the layout detached. bind resolves the children in a fixed order and stops at
 * the first one it cannot find.
 */
package com.instacart.shopper.automate.scan.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.automate.scan.impl.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.ids.shopper.loading.legacy.FullScreenLoading;

public final class ActivityAutomateScanLocationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FooterButton enterManually;

  public final FullScreenLoading loading;

  public final RecyclerView scanLocationList;

  public final TopNavigationLayout scanLocationNav;

  public ActivityAutomateScanLocationBinding(ConstraintLayout rootView,
      FooterButton enterManually, FullScreenLoading loading,
      RecyclerView scanLocationList, TopNavigationLayout scanLocationNav) {
    this.rootView = rootView;
    this.enterManually = enterManually;
    this.loading = loading;
    this.scanLocationList = scanLocationList;
    this.scanLocationNav = scanLocationNav;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    public static ActivityAutomateScanLocationBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    public static ActivityAutomateScanLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout root; when
        // attachToParent is set, the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_automate_scan_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityAutomateScanLocationBinding bind(View rootView) {
        int id = 0;
        // Lookups run enter_manually, loading, scan_location_list, then scan_location_nav; if both
        // loading and scan_location_list are absent, the break happens at loading and the message
        // names only loading.
        missingId: {
            id = R.id.enter_manually;
            FooterButton enterManually = ViewBindings.findChildViewById(rootView, id);
            if (enterManually == null) {
                break missingId;
            }
            id = R.id.loading;
            FullScreenLoading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.scan_location_list;
            RecyclerView scanLocationList = ViewBindings.findChildViewById(rootView, id);
            if (scanLocationList == null) {
                break missingId;
            }
            id = R.id.scan_location_nav;
            TopNavigationLayout scanLocationNav = ViewBindings.findChildViewById(rootView, id);
            if (scanLocationNav == null) {
                break missingId;
            }
            return new ActivityAutomateScanLocationBinding((ConstraintLayout) rootView, enterManually, loading, scanLocationList, scanLocationNav);
        }
        // Reached only through a break, with id holding the resource id of the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
