/*
 * Holds typed references to the use-Google-Pay interstitial screen: a get-started button, a
 * message row, a compose-based title view and an appcompat Toolbar. Callers inflate the layout or
 * call bind on an existing root. bind finds the four children by id in order and returns an
 * instance only when none is missing; otherwise it throws NullPointerException with the resource
 * name of the first missing id. The root must be a ConstraintLayout.
 */
package com.instacart.shopper.marqeta.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.marqeta.impl.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.row.RowView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class ActivityUseGpayInterstitialBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The screen's only button; callers attach its click handling through this reference.
   */
  public final Button getStartedCta;

  public final RowView useGpayInterstitialMessage;

  /**
   * A ShopperComposeView, so the title content is supplied through that view's API rather than as
   * plain text on a TextView.
   */
  public final ShopperComposeView useGpayInterstitialTitle;

  public final Toolbar useGpayInterstitialToolbar;

  public ActivityUseGpayInterstitialBinding(ConstraintLayout rootView, Button getStartedCta,
      RowView useGpayInterstitialMessage, ShopperComposeView useGpayInterstitialTitle,
      Toolbar useGpayInterstitialToolbar) {
    this.rootView = rootView;
    this.getStartedCta = getStartedCta;
    this.useGpayInterstitialMessage = useGpayInterstitialMessage;
    this.useGpayInterstitialTitle = useGpayInterstitialTitle;
    this.useGpayInterstitialToolbar = useGpayInterstitialToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityUseGpayInterstitialBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the caller owns placement of the
        // returned root.
        return inflate(inflater, null, false);
    }

    public static ActivityUseGpayInterstitialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attachment happens below only on request;
        // attachToParent true with a null parent throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.activity_use_gpay_interstitial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityUseGpayInterstitialBinding bind(View rootView) {
        // Tracks the id being looked up; after a break it is the id of the first missing view.
        int id = 0;
        missingId: {
            id = R.id.get_started_cta;
            Button getStartedCta = ViewBindings.findChildViewById(rootView, id);
            if (getStartedCta == null) {
                break missingId;
            }
            id = R.id.use_gpay_interstitial_message;
            RowView useGpayInterstitialMessage = ViewBindings.findChildViewById(rootView, id);
            if (useGpayInterstitialMessage == null) {
                break missingId;
            }
            id = R.id.use_gpay_interstitial_title;
            ShopperComposeView useGpayInterstitialTitle = ViewBindings.findChildViewById(rootView, id);
            if (useGpayInterstitialTitle == null) {
                break missingId;
            }
            id = R.id.use_gpay_interstitial_toolbar;
            Toolbar useGpayInterstitialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (useGpayInterstitialToolbar == null) {
                break missingId;
            }
            // All four lookups succeeded; the root cast throws ClassCastException if the top
            // element is not a ConstraintLayout.
            return new ActivityUseGpayInterstitialBinding((ConstraintLayout) rootView, getStartedCta, useGpayInterstitialMessage, useGpayInterstitialTitle, useGpayInterstitialToolbar);
        }
        // The message holds the resource name of the failing id, for example package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
