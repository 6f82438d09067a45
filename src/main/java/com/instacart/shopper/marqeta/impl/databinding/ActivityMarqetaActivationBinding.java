/*
 * Holds typed references to the card activation screen's views: an app bar, a header section, two
 * input fields and a continue button. Callers either inflate the layout, which leads to bind, or
 * pass an existing root to bind. bind resolves each child by id in order, stops at the first that
 * is missing, and throws with that view's resource name. The root must be a LinearLayout because
 * bind casts it to one. getRoot returns that root for attaching to the screen.
 */
package com.instacart.shopper.marqeta.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.marqeta.impl.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;

public final class ActivityMarqetaActivationBinding implements ViewBinding {
  /**
   * The LinearLayout root that bind was given; the other fields are views found beneath it.
   */
  public final LinearLayout rootView;

  public final TopNavigationLayout activateCardAppBar;

  public final SectionView headerInfo;

  /**
   * Paired with paymentCardSecurityCode below; both are Input widgets resolved by separate ids.
   */
  public final Input paymentCardNumber;

  public final Input paymentCardSecurityCode;

  public final Button paymentContinueButton;

  public ActivityMarqetaActivationBinding(LinearLayout rootView,
      TopNavigationLayout activateCardAppBar, SectionView headerInfo, Input paymentCardNumber,
      Input paymentCardSecurityCode, Button paymentContinueButton) {
    this.rootView = rootView;
    this.activateCardAppBar = activateCardAppBar;
    this.headerInfo = headerInfo;
    this.paymentCardNumber = paymentCardNumber;
    this.paymentCardSecurityCode = paymentCardSecurityCode;
    this.paymentContinueButton = paymentContinueButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ActivityMarqetaActivationBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    public static ActivityMarqetaActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards means the root is attached at most
        // once. A null parent together with attachToParent true fails in addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_marqeta_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityMarqetaActivationBinding bind(View rootView) {
        // Updated before each lookup so the message below names the id that failed; 0 is never
        // shown, since every break happens after id is reassigned.
        int id = 0;
        missingId: {
            id = R.id.activate_card_app_bar;
            TopNavigationLayout activateCardAppBar = ViewBindings.findChildViewById(rootView, id);
            if (activateCardAppBar == null) {
                break missingId;
            }
            id = R.id.header_info;
            SectionView headerInfo = ViewBindings.findChildViewById(rootView, id);
            if (headerInfo == null) {
                break missingId;
            }
            id = R.id.payment_card_number;
            Input paymentCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardNumber == null) {
                break missingId;
            }
            id = R.id.payment_card_security_code;
            Input paymentCardSecurityCode = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardSecurityCode == null) {
                break missingId;
            }
            id = R.id.payment_continue_button;
            Button paymentContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentContinueButton == null) {
                break missingId;
            }
            // The cast makes a root that is not a LinearLayout fail with ClassCastException, even
            // when all five children were found.
            return new ActivityMarqetaActivationBinding((LinearLayout) rootView, activateCardAppBar, headerInfo, paymentCardNumber, paymentCardSecurityCode, paymentContinueButton);
        }
        // Runs only after a break out of missingId; the successful path returns inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
