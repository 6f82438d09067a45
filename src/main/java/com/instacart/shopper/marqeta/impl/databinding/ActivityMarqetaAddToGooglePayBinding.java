/*
 * Holds typed references to the views of the add-to-Google-Pay screen: a toolbar, several TMRow
 * rows, a not-now button and a nested binding for the add button. Callers inflate the layout or
 * call bind on an existing root. bind finds children by id in order and, for the add button, wraps
 * the found view in its own AddToGooglepayButtonBinding before going on. Any missing child ends
 * the lookup with a NullPointerException that names its resource. The root is cast to
 * ConstraintLayout.
 */
package com.instacart.shopper.marqeta.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.marqeta.impl.R;
import com.instacart.trailmix.TMRow;

public final class ActivityMarqetaAddToGooglePayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain view; its root is the included button view, reached
   * through addToGpayBtn.getRoot().
   */
  public final AddToGooglepayButtonBinding addToGpayBtn;

  public final TopNavigationLayout addToGpayToolbar;

  public final TMRow defaultGpayRow;

  public final TMRow downloadGpayRow;

  public final Button notNowBtn;

  public final TMRow subtitle;

  public final TMRow title;

  public final TMRow turnNfcRow;

  public ActivityMarqetaAddToGooglePayBinding(ConstraintLayout rootView,
      AddToGooglepayButtonBinding addToGpayBtn, TopNavigationLayout addToGpayToolbar,
      TMRow defaultGpayRow, TMRow downloadGpayRow, Button notNowBtn, TMRow subtitle, TMRow title,
      TMRow turnNfcRow) {
    this.rootView = rootView;
    this.addToGpayBtn = addToGpayBtn;
    this.addToGpayToolbar = addToGpayToolbar;
    this.defaultGpayRow = defaultGpayRow;
    this.downloadGpayRow = downloadGpayRow;
    this.notNowBtn = notNowBtn;
    this.subtitle = subtitle;
    this.title = title;
    this.turnNfcRow = turnNfcRow;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityMarqetaAddToGooglePayBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityMarqetaAddToGooglePayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so parent here only
    // supplies layout params; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_marqeta_add_to_google_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves eight children of rootView by id in a fixed order, building the nested button binding
   * as soon as its view is found, and constructs the binding only when every lookup succeeds. The
   * first missing view ends the labeled block, and the throw at its end names that view's id.
   */
  public static ActivityMarqetaAddToGooglePayBinding bind(View rootView) {
    int id = 0;
    missingId: {
      id = R.id.add_to_gpay_btn;
      // Typed as plain View because it is handed straight to AddToGooglepayButtonBinding.bind,
      // which does its own cast to RelativeLayout.
      View addToGpayBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToGpayBtn == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a button root that is not a RelativeLayout throws
      // ClassCastException even if a later view is missing too.
      AddToGooglepayButtonBinding binding_addToGpayBtn = AddToGooglepayButtonBinding.bind(addToGpayBtn);
      id = R.id.add_to_gpay_toolbar;
      TopNavigationLayout addToGpayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addToGpayToolbar == null) {
        break missingId;
      }
      id = R.id.default_gpay_row;
      TMRow defaultGpayRow = ViewBindings.findChildViewById(rootView, id);
      if (defaultGpayRow == null) {
        break missingId;
      }
      id = R.id.download_gpay_row;
      TMRow downloadGpayRow = ViewBindings.findChildViewById(rootView, id);
      if (downloadGpayRow == null) {
        break missingId;
      }
      id = R.id.not_now_btn;
      Button notNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (notNowBtn == null) {
        break missingId;
      }
      // subtitle and title are TMRow rows, not text views, so callers set their content through
      // the TMRow API.
      id = R.id.subtitle;
      TMRow subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.title;
      TMRow title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.turn_nfc_row;
      TMRow turnNfcRow = ViewBindings.findChildViewById(rootView, id);
      if (turnNfcRow == null) {
        break missingId;
      }
      // Reached only when all eight lookups are non-null; the root cast requires a
      // ConstraintLayout.
      return new ActivityMarqetaAddToGooglePayBinding((ConstraintLayout) rootView,
          binding_addToGpayBtn, addToGpayToolbar, defaultGpayRow, downloadGpayRow, notNowBtn,
          subtitle, title, turnNfcRow);
    }
    // id still holds the id that failed, and getResourceName renders it as package:type/name in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
