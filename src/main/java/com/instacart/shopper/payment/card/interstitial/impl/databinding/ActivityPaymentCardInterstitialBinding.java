/*
 * Holds direct references to the four views of the payment card interstitial screen, so callers
 * avoid repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind fetches the action button, the description row, the image and the top navigation in that
 * order, and stops at the first one it cannot find. getRoot returns the ConstraintLayout at the
 * top of the layout.
 */
package com.instacart.shopper.payment.card.interstitial.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.payment.card.interstitial.impl.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;

public final class ActivityPaymentCardInterstitialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final RowView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TopNavigationLayout title;

  public ActivityPaymentCardInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button action, @NonNull RowView description, @NonNull ImageView image,
      @NonNull TopNavigationLayout title) {
    this.rootView = rootView;
    this.action = action;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityPaymentCardInterstitialBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters from XML are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityPaymentCardInterstitialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, and the root is added by hand afterwards. parent
        // must be non-null when attachToParent is true, or addView throws NullPointerException. A
        // non-null parent with false still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_payment_card_interstitial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityPaymentCardInterstitialBinding bind(View rootView) {
        // Each lookup writes its id here before testing the result, so the exception thrown after
        // the block names the first view not found. If both image and title are absent, it reports
        // image.
        int id = 0;
        missingId: {
            id = R.id.action;
            Button action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }
            id = R.id.description;
            RowView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            TopNavigationLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new ActivityPaymentCardInterstitialBinding((ConstraintLayout) rootView, action, description, image, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
