/*
 * Holds typed references to the views of a layout whose root is a FrameLayout. It contains reentry
 * content, a call-to-action button and its container, a loading frame, a map and a top bar. bind
 * searches the root for six ids in turn; if all are found, it casts the root to FrameLayout and
 * builds the binding, otherwise it throws naming the first id not found. No inflate method is
 * offered, so callers supply a root that is already built.
 */
package com.instacart.shopper.batch.evaluation.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.batch.evaluation.impl.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.shopper.batch.evaluation.map.LfwMap;
import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class BatchReentryFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout batchReentryContent;

  /**
   * This Button is the design library's type imported from the molecules package, not
   * android.widget.Button.
   */
  @NonNull
  public final Button batchReentryCta;

  @NonNull
  public final FrameLayout batchReentryLoading;

  @NonNull
  public final FrameLayout ctaContainer;

  @NonNull
  public final LfwMap lfwMap;

  @NonNull
  public final ShopperComposeView mapTopBar;

  public BatchReentryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout batchReentryContent, @NonNull Button batchReentryCta,
      @NonNull FrameLayout batchReentryLoading, @NonNull FrameLayout ctaContainer,
      @NonNull LfwMap lfwMap, @NonNull ShopperComposeView mapTopBar) {
    this.rootView = rootView;
    this.batchReentryContent = batchReentryContent;
    this.batchReentryCta = batchReentryCta;
    this.batchReentryLoading = batchReentryLoading;
    this.ctaContainer = ctaContainer;
    this.lfwMap = lfwMap;
    this.mapTopBar = mapTopBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static BatchReentryFragmentBinding bind(View rootView) {
        // Holds the id being searched, so the error message after the block reports exactly which
        // lookup failed.
        int id = 0;
        missingId: {
            id = R.id.batch_reentry_content;
            ConstraintLayout batchReentryContent = ViewBindings.findChildViewById(rootView, id);
            if (batchReentryContent == null) {
                break missingId;
            }
            id = R.id.batch_reentry_cta;
            Button batchReentryCta = ViewBindings.findChildViewById(rootView, id);
            if (batchReentryCta == null) {
                break missingId;
            }
            id = R.id.batch_reentry_loading;
            FrameLayout batchReentryLoading = ViewBindings.findChildViewById(rootView, id);
            if (batchReentryLoading == null) {
                break missingId;
            }
            id = R.id.cta_container;
            FrameLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
            if (ctaContainer == null) {
                break missingId;
            }
            // lfw_map and map_top_bar use the same id names as in the map fragment binding, but
            // are searched only under this root.
            id = R.id.lfw_map;
            LfwMap lfwMap = ViewBindings.findChildViewById(rootView, id);
            if (lfwMap == null) {
                break missingId;
            }
            id = R.id.map_top_bar;
            ShopperComposeView mapTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mapTopBar == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new BatchReentryFragmentBinding((FrameLayout) rootView, batchReentryContent, batchReentryCta, batchReentryLoading, ctaContainer, lfwMap, mapTopBar);
        }
        // Example: with every view present except cta_container, three lookups succeed, the fourth
        // breaks, and the message names cta_container.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
