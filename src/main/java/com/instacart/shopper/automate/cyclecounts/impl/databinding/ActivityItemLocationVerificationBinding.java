/*
 * Binds the views of an item location verification screen, all inside a ConstraintLayout root: a
 * divider, a footer button, an info row, a loading view, a location text view, a product view, two
 * timeline steps for scanning the location and the item, and a top navigation bar. The inflate
 * overloads inflate activity_item_location_verification and hand the root to bind. bind resolves
 * the nine children by id in declaration order and constructs the binding only when all nine are
 * found, so callers can use every field without null checks.
 */
package com.instacart.shopper.automate.cyclecounts.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.automate.cyclecounts.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.DividerView;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.organisms.progress.TimelineStepView;
import com.instacart.design.row.RowView;
import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView;
import com.instacart.shopper.ids.shopper.loading.legacy.FullScreenLoading;

public final class ActivityItemLocationVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final FooterButton footer;

  @NonNull
  public final RowView infoRow;

  @NonNull
  public final FullScreenLoading loading;

  @NonNull
  public final DesignTextView location;

  @NonNull
  public final FulfillmentItemView product;

  /**
   * scanItemStep and scanLocationStep share the TimelineStepView type; bind tells them apart only
   * by their ids, R.id.scan_item_step and R.id.scan_location_step.
   */
  @NonNull
  public final TimelineStepView scanItemStep;

  @NonNull
  public final TimelineStepView scanLocationStep;

  @NonNull
  public final TopNavigationLayout topNavBar;

  public ActivityItemLocationVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView divider, @NonNull FooterButton footer, @NonNull RowView infoRow,
      @NonNull FullScreenLoading loading, @NonNull DesignTextView location,
      @NonNull FulfillmentItemView product, @NonNull TimelineStepView scanItemStep,
      @NonNull TimelineStepView scanLocationStep, @NonNull TopNavigationLayout topNavBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.footer = footer;
    this.infoRow = infoRow;
    this.loading = loading;
    this.location = location;
    this.product = product;
    this.scanItemStep = scanItemStep;
    this.scanLocationStep = scanLocationStep;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates detached from any parent; adding getRoot() to a hierarchy is left to the caller.
     */
    public static ActivityItemLocationVerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityItemLocationVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false for attach so the inflater returns the layout root itself rather than the
        // parent, then attaches manually when asked. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_item_location_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityItemLocationVerificationBinding bind(View rootView) {
        // Tracks the id being looked up; each break happens right after it is set, so the message
        // names the missing view.
        int id = 0;
        // Lookups run in a fixed order and stop at the first null. If divider and footer exist but
        // info_row does not, the remaining six views are never searched and the error names
        // info_row.
        missingId: {
            id = R.id.divider;
            DividerView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.footer;
            FooterButton footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.info_row;
            RowView infoRow = ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null) {
                break missingId;
            }
            id = R.id.loading;
            FullScreenLoading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.location;
            DesignTextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }
            id = R.id.product;
            FulfillmentItemView product = ViewBindings.findChildViewById(rootView, id);
            if (product == null) {
                break missingId;
            }
            id = R.id.scan_item_step;
            TimelineStepView scanItemStep = ViewBindings.findChildViewById(rootView, id);
            if (scanItemStep == null) {
                break missingId;
            }
            id = R.id.scan_location_step;
            TimelineStepView scanLocationStep = ViewBindings.findChildViewById(rootView, id);
            if (scanLocationStep == null) {
                break missingId;
            }
            id = R.id.top_nav_bar;
            TopNavigationLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
            if (topNavBar == null) {
                break missingId;
            }
            // Casting the root to ConstraintLayout throws ClassCastException if the layout's top
            // view has a different type.
            return new ActivityItemLocationVerificationBinding((ConstraintLayout) rootView, divider, footer, infoRow, loading, location, product, scanItemStep, scanLocationStep, topNavBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
