/*
 * Holds typed references to the views of the batch_list_map_fragment layout. inflate builds the
 * layout and hands its root to bind, which finds six child views by id, casts the root to
 * ConstraintLayout and passes everything to the constructor. Each field is final and set once, so
 * the object is a fixed snapshot of the views found at bind time.
 */
package com.instacart.shopper.batch.evaluation.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.batch.evaluation.impl.R;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetView;
import com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check.SelfieCheckView;
import com.instacart.shopper.batch.evaluation.map.LfwMap;
import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class BatchListMapFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as the stub itself. Once a ViewStub is inflated it removes itself from the hierarchy, so
   * after that this reference no longer points at a view in the layout.
   */
  @NonNull
  public final ViewStub batchAcceptLayoutStub;

  @NonNull
  public final BatchListSheetView batchListSheet;

  @NonNull
  public final ViewStub dynamicTipWeatherAnimationViewstub;

  @NonNull
  public final LfwMap lfwMap;

  @NonNull
  public final ShopperComposeView mapTopBar;

  @NonNull
  public final SelfieCheckView selfieCheckView;

  public BatchListMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub batchAcceptLayoutStub,
      @NonNull BatchListSheetView batchListSheet,
      @NonNull ViewStub dynamicTipWeatherAnimationViewstub, @NonNull LfwMap lfwMap,
      @NonNull ShopperComposeView mapTopBar, @NonNull SelfieCheckView selfieCheckView) {
    this.rootView = rootView;
    this.batchAcceptLayoutStub = batchAcceptLayoutStub;
    this.batchListSheet = batchListSheet;
    this.dynamicTipWeatherAnimationViewstub = dynamicTipWeatherAnimationViewstub;
    this.lfwMap = lfwMap;
    this.mapTopBar = mapTopBar;
    this.selfieCheckView = selfieCheckView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static BatchListMapFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BatchListMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps attachment under this method's
        // control, while the parent still supplies layout params for the root. If attachToParent
        // is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.batch_list_map_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static BatchListMapFragmentBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so the throw after the block names the first
        // view that was not found.
        int id = 0;
        // Any break leaves this block and falls through to the throw; only the return at the end
        // exits normally.
        missingId: {
            // Lookups run in field order. If both stubs were absent, the error would name
            // batch_accept_layout_stub, because it is checked first.
            id = R.id.batch_accept_layout_stub;
            ViewStub batchAcceptLayoutStub = ViewBindings.findChildViewById(rootView, id);
            if (batchAcceptLayoutStub == null) {
                break missingId;
            }
            id = R.id.batch_list_sheet;
            BatchListSheetView batchListSheet = ViewBindings.findChildViewById(rootView, id);
            if (batchListSheet == null) {
                break missingId;
            }
            id = R.id.dynamic_tip_weather_animation_viewstub;
            ViewStub dynamicTipWeatherAnimationViewstub = ViewBindings.findChildViewById(rootView, id);
            if (dynamicTipWeatherAnimationViewstub == null) {
                break missingId;
            }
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
            id = R.id.selfie_check_view;
            SelfieCheckView selfieCheckView = ViewBindings.findChildViewById(rootView, id);
            if (selfieCheckView == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new BatchListMapFragmentBinding((ConstraintLayout) rootView, batchAcceptLayoutStub, batchListSheet, dynamicTipWeatherAnimationViewstub, lfwMap, mapTopBar, selfieCheckView);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
