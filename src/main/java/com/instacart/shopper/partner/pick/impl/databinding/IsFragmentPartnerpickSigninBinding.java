package com.instacart.shopper.partner.pick.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.partner_pick.signin.PinAnimationView;

/**
 * Binding for the sign-in fragment: a ConstraintLayout root with the forgot-PIN text, the
 * PinAnimationView, and a plain RecyclerView rather than the epoxy recycler used elsewhere.
 */
public final class IsFragmentPartnerpickSigninBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final DesignTextView isPartnerPickSignInForgotPin;

    public final PinAnimationView isPartnerPickSignInPin;

    public final RecyclerView isPartnerPickSignInRecycler;

    /**
     * All four views are stored as passed, with no null checks.
     */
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
}
