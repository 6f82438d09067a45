/*
 * Holds typed references to the views of the instant cashout landing layout, whose root is a
 * ViewFlipper. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout, optionally attaches it, then hands the root to bind. bind resolves each child id in turn
 * and builds the binding only when every view is present. All fields are final and set once in the
 * constructor, so a binding describes one inflated hierarchy for its whole lifetime.
 */
package com.instacart.shopper.earnings.cashout.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.earnings.cashout.impl.R;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView;
import com.instacart.shopper.ids.compose.ShopperComposeView;

public final class ActivityInstantCashoutLandingBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ShopperComposeView cashoutButtons;

  @NonNull
  public final TopNavigationLayout cashoutNav;

  @NonNull
  public final SingleContextPoolEpoxyRecyclerView cashoutRlsRecyclerview;

  @NonNull
  public final Button transferDoneButton;

  @NonNull
  public final LottieAnimationView transferImage;

  @NonNull
  public final ShopperComposeView transferText;

  /**
   * A second ViewFlipper found by the view_flipper id below the root, kept as its own field apart
   * from rootView even though both share a type.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  public ActivityInstantCashoutLandingBinding(@NonNull ViewFlipper rootView,
      @NonNull ShopperComposeView cashoutButtons, @NonNull TopNavigationLayout cashoutNav,
      @NonNull SingleContextPoolEpoxyRecyclerView cashoutRlsRecyclerview,
      @NonNull Button transferDoneButton, @NonNull LottieAnimationView transferImage,
      @NonNull ShopperComposeView transferText, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.cashoutButtons = cashoutButtons;
    this.cashoutNav = cashoutNav;
    this.cashoutRlsRecyclerview = cashoutRlsRecyclerview;
    this.transferDoneButton = transferDoneButton;
    this.transferImage = transferImage;
    this.transferText = transferText;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Returns the root ViewFlipper that inflate produced or that bind was given.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivityInstantCashoutLandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInstantCashoutLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout params from it, but always with attach
        // set to false, so the inflater returns the layout's own root rather than the parent;
        // attaching by hand below keeps bind working on that root.
        View root = inflater.inflate(R.layout.activity_instant_cashout_landing, parent, false);
        // When attachToParent is true, parent must be non-null; the no-parent overload always
        // passes false and never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityInstantCashoutLandingBinding bind(View rootView) {
        // Holds the id currently being looked up, so the exception after the block names exactly
        // the view that was missing.
        int id = 0;
        // Breaking out of this labeled block skips the constructor call and falls through to the
        // throw.
        missingId: {
            id = R.id.cashout_buttons;
            ShopperComposeView cashoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (cashoutButtons == null) {
                break missingId;
            }
            id = R.id.cashout_nav;
            TopNavigationLayout cashoutNav = ViewBindings.findChildViewById(rootView, id);
            if (cashoutNav == null) {
                break missingId;
            }
            id = R.id.cashout_rls_recyclerview;
            SingleContextPoolEpoxyRecyclerView cashoutRlsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (cashoutRlsRecyclerview == null) {
                break missingId;
            }
            id = R.id.transfer_done_button;
            Button transferDoneButton = ViewBindings.findChildViewById(rootView, id);
            if (transferDoneButton == null) {
                break missingId;
            }
            id = R.id.transfer_image;
            LottieAnimationView transferImage = ViewBindings.findChildViewById(rootView, id);
            if (transferImage == null) {
                break missingId;
            }
            id = R.id.transfer_text;
            ShopperComposeView transferText = ViewBindings.findChildViewById(rootView, id);
            if (transferText == null) {
                break missingId;
            }
            id = R.id.view_flipper;
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ViewFlipper; any other root type fails
            // with ClassCastException instead of the missing-view error.
            return new ActivityInstantCashoutLandingBinding((ViewFlipper) rootView, cashoutButtons, cashoutNav, cashoutRlsRecyclerview, transferDoneButton, transferImage, transferText, viewFlipper);
        }
        // Example: if transfer_image is absent, id still holds R.id.transfer_image,
        // getResourceName yields a package:id/transfer_image name that is appended to the message,
        // and the views found earlier are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
