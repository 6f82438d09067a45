/*
 * Binds the store info window layout to typed fields so callers reach its views without repeated
 * lookups. The inflate methods inflate the layout, optionally add it to a parent, and hand the
 * root to bind. bind looks up each child by id in a fixed order, wraps the parking and promo rows
 * in their own IconWithTextBinding, and builds the instance through the private constructor. The
 * root view also serves as the storeInfoWindowConstraintLayout field. If any expected view is
 * absent, bind throws instead of returning a partial binding.
 */
package com.instacart.shopper.store_busyness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.store_busyness.R;
import com.telvaren.coreui.databinding.IconWithTextBinding;

/**
 * The store info window shown over a store marker: name, address, service hours, demand (legacy
 * and redesigned), promo label pills, promo and parking rows, and the navigate button.
 */
public final class StoreBusynessInfoWindowLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, which getRoot returns; it is the same object as
   * storeInfoWindowConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout demandContainer;

  @NonNull
  public final LinearLayout demandRedesignContainer;

  @NonNull
  public final TextView demandText;

  @NonNull
  public final TextView demandWaitTimeLayout;

  @NonNull
  public final ImageView navButton;

  @NonNull
  public final Flow promoLabels;

  @NonNull
  public final ConstraintLayout promoLabelsContainer;

  @NonNull
  public final TextView serviceHours;

  @NonNull
  public final ConstraintLayout storeInfoWindowConstraintLayout;

  @NonNull
  public final TextView storeName;

  /**
   * Holds the binding of the included icon-with-text row, not the raw view; storePromo below does
   * the same.
   */
  @NonNull
  public final IconWithTextBinding storeParkingInfo;

  @NonNull
  public final IconWithTextBinding storePromo;

  /**
   * Private, so instances come only from bind, which has already null-checked every lookup.
   */
  private StoreBusynessInfoWindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout demandContainer,
      @NonNull LinearLayout demandRedesignContainer, @NonNull TextView demandText,
      @NonNull TextView demandWaitTimeLayout, @NonNull ImageView navButton, @NonNull Flow promoLabels,
      @NonNull ConstraintLayout promoLabelsContainer, @NonNull TextView serviceHours,
      @NonNull ConstraintLayout storeInfoWindowConstraintLayout, @NonNull TextView storeName,
      @NonNull IconWithTextBinding storeParkingInfo, @NonNull IconWithTextBinding storePromo) {
    this.rootView = rootView;
    this.address = address;
    this.demandContainer = demandContainer;
    this.demandRedesignContainer = demandRedesignContainer;
    this.demandText = demandText;
    this.demandWaitTimeLayout = demandWaitTimeLayout;
    this.navButton = navButton;
    this.promoLabels = promoLabels;
    this.promoLabelsContainer = promoLabelsContainer;
    this.serviceHours = serviceHours;
    this.storeInfoWindowConstraintLayout = storeInfoWindowConstraintLayout;
    this.storeName = storeName;
    this.storeParkingInfo = storeParkingInfo;
    this.storePromo = storePromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBusynessInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBusynessInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.store_busyness_info_window_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each bound view by its id; a missing one throws NullPointerException naming its id. */
  @NonNull
  public static StoreBusynessInfoWindowLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the labelled block can name the
    // view that was missing.
    int id;
    // Any break jumps past the return to the throw; only a run in which every lookup succeeds
    // returns a binding.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      id = R.id.demand_container;
      LinearLayout demandContainer = ViewBindings.findChildViewById(rootView, id);
      if (demandContainer == null) {
        break missingId;
      }
      id = R.id.demand_redesign_container;
      LinearLayout demandRedesignContainer = ViewBindings.findChildViewById(rootView, id);
      if (demandRedesignContainer == null) {
        break missingId;
      }
      id = R.id.demand_text;
      TextView demandText = ViewBindings.findChildViewById(rootView, id);
      if (demandText == null) {
        break missingId;
      }
      id = R.id.demand_wait_time_layout;
      TextView demandWaitTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandWaitTimeLayout == null) {
        break missingId;
      }
      id = R.id.nav_button;
      ImageView navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }
      id = R.id.promo_labels;
      Flow promoLabels = ViewBindings.findChildViewById(rootView, id);
      if (promoLabels == null) {
        break missingId;
      }
      id = R.id.promo_labels_container;
      ConstraintLayout promoLabelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoLabelsContainer == null) {
        break missingId;
      }
      id = R.id.service_hours;
      TextView serviceHours = ViewBindings.findChildViewById(rootView, id);
      if (serviceHours == null) {
        break missingId;
      }
      // Taken from the root itself, so there is no lookup or null check here; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout storeInfoWindowConstraintLayout = (ConstraintLayout) rootView;
      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }
      id = R.id.store_parking_info;
      View storeParkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeParkingInfo == null) {
        break missingId;
      }
      // The found row is wrapped in its own binding before the next lookup, so a failure inside
      // that bind happens before store_promo is looked up.
      IconWithTextBinding binding_storeParkingInfo = IconWithTextBinding.bind(storeParkingInfo);
      id = R.id.store_promo;
      View storePromo = ViewBindings.findChildViewById(rootView, id);
      if (storePromo == null) {
        break missingId;
      }
      IconWithTextBinding binding_storePromo = IconWithTextBinding.bind(storePromo);
      // rootView is cast again here, so rootView and storeInfoWindowConstraintLayout refer to the
      // same view.
      return new StoreBusynessInfoWindowLayoutBinding((ConstraintLayout) rootView, address,
          demandContainer, demandRedesignContainer, demandText, demandWaitTimeLayout, navButton,
          promoLabels, promoLabelsContainer, serviceHours, storeInfoWindowConstraintLayout,
          storeName, binding_storeParkingInfo, binding_storePromo);
    }
    // getResourceName turns the numeric id into its resource name. For example, if store_name is
    // missing, the message names that resource rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
