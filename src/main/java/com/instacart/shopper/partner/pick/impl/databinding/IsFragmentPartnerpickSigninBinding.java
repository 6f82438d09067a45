/*
 * Binds the PIN sign-in fragment: a ConstraintLayout root holding a forgot-PIN text view, a
 * PinAnimationView and a plain RecyclerView. bind runs the three lookups in nested order and
 * builds the holder only when every one succeeds; otherwise it reports the first id that was not
 * found.
 */
package com.instacart.shopper.partner.pick.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.partner.pick.impl.R;
import com.instacart.shopper.partner_pick.signin.PinAnimationView;

public final class IsFragmentPartnerpickSigninBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final DesignTextView isPartnerPickSignInForgotPin;

    public final PinAnimationView isPartnerPickSignInPin;

    public final RecyclerView isPartnerPickSignInRecycler;

    public IsFragmentPartnerpickSigninBinding(ConstraintLayout rootView,
            DesignTextView isPartnerPickSignInForgotPin,
            PinAnimationView isPartnerPickSignInPin,
            RecyclerView isPartnerPickSignInRecycler) {
        this.rootView = rootView;
        this.isPartnerPickSignInForgotPin = isPartnerPickSignInForgotPin;
        this.isPartnerPickSignInPin = isPartnerPickSignInPin;
        this.isPartnerPickSignInRecycler = isPartnerPickSignInRecycler;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static IsFragmentPartnerpickSigninBinding bind(View rootView) {
        // Each nested check sets id before its lookup; e.g. with forgotPin and pin present but the
        // recycler absent, id ends as is_partnerPickSignIn_recycler and falls through to the
        // throw.
        int id = R.id.is_partnerPickSignIn_forgotPin;
        DesignTextView isPartnerPickSignInForgotPin = ViewBindings.findChildViewById(rootView, id);
        if (isPartnerPickSignInForgotPin != null) {
            id = R.id.is_partnerPickSignIn_pin;
            PinAnimationView isPartnerPickSignInPin = ViewBindings.findChildViewById(rootView, id);
            if (isPartnerPickSignInPin != null) {
                id = R.id.is_partnerPickSignIn_recycler;
                RecyclerView isPartnerPickSignInRecycler = ViewBindings.findChildViewById(rootView, id);
                if (isPartnerPickSignInRecycler != null) {
                    // The cast assumes the layout's top element is a ConstraintLayout; any other
                    // type throws ClassCastException here.
                    return new IsFragmentPartnerpickSigninBinding((ConstraintLayout) rootView,
                            isPartnerPickSignInForgotPin, isPartnerPickSignInPin, isPartnerPickSignInRecycler);
                }
            }
        }
        // Reached only when a lookup returned null, since the success path returns inside the
        // innermost check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
