/*
 * Binds an alert's inflated layout to typed fields. inflate builds the view tree from
 * ds_internal_alert and hands its root to bind, which looks up the seven child views by id and
 * passes them to the private constructor. The LinearLayout root and its children stay fixed for
 * the life of the binding, so callers read the public fields instead of searching the tree again.
 * bind also works on a tree inflated elsewhere, as long as its root is a LinearLayout that holds
 * every id.
 */
package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.R;
import com.instacart.design.view.DesignTextView;

/**
 * The views of an alert: title, description, the three actions and the dividers above the
 * secondary and tertiary actions.
 */
public final class DsInternalAlertBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DesignTextView descriptionView;

  @NonNull
  public final DesignTextView primaryActionView;

  @NonNull
  public final DesignTextView secondaryActionView;

  @NonNull
  public final View secondaryDivider;

  @NonNull
  public final DesignTextView tertiaryActionView;

  @NonNull
  public final View tertiaryDivider;

  @NonNull
  public final DesignTextView titleView;

  private DsInternalAlertBinding(@NonNull LinearLayout rootView,
      @NonNull DesignTextView descriptionView, @NonNull DesignTextView primaryActionView,
      @NonNull DesignTextView secondaryActionView, @NonNull View secondaryDivider,
      @NonNull DesignTextView tertiaryActionView, @NonNull View tertiaryDivider,
      @NonNull DesignTextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.primaryActionView = primaryActionView;
    this.secondaryActionView = secondaryActionView;
    this.secondaryDivider = secondaryDivider;
    this.tertiaryActionView = tertiaryActionView;
    this.tertiaryDivider = tertiaryDivider;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params,
   * and the root is attached nowhere.
   */
  @NonNull
  public static DsInternalAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsInternalAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ds_internal_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing is named in the NullPointerException.
   */
  @NonNull
  public static DsInternalAlertBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block while id still holds the id just tried, so the error
    // below names that view. Lookups run in alphabetical order, so when several views are missing,
    // the first in that order is reported.
    missingId: {
      id = R.id.description_view;
      DesignTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }
      id = R.id.primary_action_view;
      DesignTextView primaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionView == null) {
        break missingId;
      }
      id = R.id.secondary_action_view;
      DesignTextView secondaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionView == null) {
        break missingId;
      }
      id = R.id.secondary_divider;
      View secondaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDivider == null) {
        break missingId;
      }
      id = R.id.tertiary_action_view;
      DesignTextView tertiaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryActionView == null) {
        break missingId;
      }
      id = R.id.tertiary_divider;
      View tertiaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryDivider == null) {
        break missingId;
      }
      id = R.id.title_view;
      DesignTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Throws ClassCastException when the root is not a LinearLayout.
      return new DsInternalAlertBinding((LinearLayout) rootView, descriptionView,
          primaryActionView, secondaryActionView, secondaryDivider, tertiaryActionView,
          tertiaryDivider, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
