/*
 * Binds the store card's fourteen child views to typed fields: the views shown once the store has
 * loaded and the loading placeholders. inflate merges ds_internal_store_card straight into the
 * parent card and calls bind on that parent. bind looks up each id beneath the parent and passes
 * all the views to the private constructor in one call. The root is held as a plain View with no
 * cast, so bind accepts any view whose subtree holds every id. Both sets of views are held
 * together in one binding.
 */
package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.instacart.design.view.DesignTextView;

/**
 * Holds the store card's content, its loaded views and its loading placeholders; the layout is a
 * merge, so the card itself is the root.
 */
public final class DsInternalStoreCardBinding implements ViewBinding {
  /**
   * Typed as View instead of a layout class, so getRoot returns the view passed to inflate or bind
   * as it is.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Flow helper, which arranges the views it references rather than holding
   * them as children.
   */
  @NonNull
  public final Flow badgesView;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * Found by id under the root, so this content container is a child of the card, not the card
   * itself.
   */
  @NonNull
  public final ConstraintLayout dsStoreCardContent;

  @NonNull
  public final DesignTextView extraView;

  @NonNull
  public final DesignTextView labelView;

  /**
   * Three of the loading views are plain Views. Only the two logo placeholders are ImageViews,
   * matching the logo and logo background fields.
   */
  @NonNull
  public final View loadingExtraView;

  @NonNull
  public final ImageView loadingLogoBackgroundView;

  @NonNull
  public final ImageView loadingLogoView;

  @NonNull
  public final View loadingNameView;

  @NonNull
  public final View loadingServiceAvailabilityView;

  @NonNull
  public final ImageView logoBackgroundView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final DesignTextView nameView;

  @NonNull
  public final LinearLayout serviceAvailabilitiesView;

  private DsInternalStoreCardBinding(@NonNull View rootView,
      @NonNull Flow badgesView,
      @NonNull ImageView chevronIcon,
      @NonNull ConstraintLayout dsStoreCardContent,
      @NonNull DesignTextView extraView,
      @NonNull DesignTextView labelView,
      @NonNull View loadingExtraView,
      @NonNull ImageView loadingLogoBackgroundView,
      @NonNull ImageView loadingLogoView,
      @NonNull View loadingNameView,
      @NonNull View loadingServiceAvailabilityView,
      @NonNull ImageView logoBackgroundView,
      @NonNull ImageView logoView,
      @NonNull DesignTextView nameView,
      @NonNull LinearLayout serviceAvailabilitiesView) {
    this.rootView = rootView;
    this.badgesView = badgesView;
    this.chevronIcon = chevronIcon;
    this.dsStoreCardContent = dsStoreCardContent;
    this.extraView = extraView;
    this.labelView = labelView;
    this.loadingExtraView = loadingExtraView;
    this.loadingLogoBackgroundView = loadingLogoBackgroundView;
    this.loadingLogoView = loadingLogoView;
    this.loadingNameView = loadingNameView;
    this.loadingServiceAvailabilityView = loadingServiceAvailabilityView;
    this.logoBackgroundView = logoBackgroundView;
    this.logoView = logoView;
    this.nameView = nameView;
    this.serviceAvailabilitiesView = serviceAvailabilitiesView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are inflated straight into parent, which becomes the root.
   */
  @NonNull
  public static DsInternalStoreCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull is not enforced at run time, and a merge layout has nothing
    // to inflate into without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A merge root needs attachToRoot. This two-argument inflate sets it because parent is
    // non-null, so the children go straight into parent and no wrapper view is made.
    inflater.inflate(com.instacart.design.R.layout.ds_internal_store_card, parent);
    return bind(parent);
  }

  /**
   * Looks up each child by id; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static DsInternalStoreCardBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in id-name order. The first id not found leaves this block with id
    // set to it, so only that one is reported even if more are missing. For example, a layout
    // lacking both logo_view and name_view reports logo_view.
    missingId: {
      id = com.instacart.design.R.id.badges_view;
      Flow badgesView = ViewBindings.findChildViewById(rootView, id);
      if (badgesView == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.chevron_icon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.ds_store_card_content;
      ConstraintLayout dsStoreCardContent = ViewBindings.findChildViewById(rootView, id);
      if (dsStoreCardContent == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.extra_view;
      DesignTextView extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.label_view;
      DesignTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.loading_extra_view;
      View loadingExtraView = ViewBindings.findChildViewById(rootView, id);
      if (loadingExtraView == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.loading_logo_background_view;
      ImageView loadingLogoBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogoBackgroundView == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.loading_logo_view;
      ImageView loadingLogoView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogoView == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.loading_name_view;
      View loadingNameView = ViewBindings.findChildViewById(rootView, id);
      if (loadingNameView == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.loading_service_availability_view;
      View loadingServiceAvailabilityView = ViewBindings.findChildViewById(rootView, id);
      if (loadingServiceAvailabilityView == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.logo_background_view;
      ImageView logoBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (logoBackgroundView == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.name_view;
      DesignTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }
      id = com.instacart.design.R.id.service_availabilities_view;
      LinearLayout serviceAvailabilitiesView = ViewBindings.findChildViewById(rootView, id);
      if (serviceAvailabilitiesView == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so no field is ever null.
      return new DsInternalStoreCardBinding(rootView, badgesView, chevronIcon, dsStoreCardContent, extraView, labelView, loadingExtraView, loadingLogoBackgroundView, loadingLogoView, loadingNameView, loadingServiceAvailabilityView, logoBackgroundView, logoView, nameView, serviceAvailabilitiesView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
