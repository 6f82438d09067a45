/*
 * Hosts identity verification in a Compose view. onViewCreated reads IdentityVerificationData from
 * the arguments, keeps its vendor and builds a PrivacyConsentForIDVSpec whose callbacks call
 * onboardingActivity. nameForAnalytics and the photo callback both read the stored vendor, so
 * before onViewCreated they act as if no vendor were set.
 */
package com.telvaren.onboarding.ui.idVerification

import android.os.Bundle
import android.view.View
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.ids.compose.ShopperComposeView
import com.telvaren.onboarding.R
import com.telvaren.onboarding.model.IdentityVerificationData
import com.telvaren.onboarding.model.Vendor
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

/**
 * Identity verification screen for IDV vendors
 */
class IdentityVerificationFragment : ISBaseOnboardingFragment() {
    /**
     * Stays null when the arguments hold no IdentityVerificationData, which turns the photo action
     * off.
     */
    var vendor: Vendor? = null

    override val layoutResId: Int
        get() = R.layout.identification_verify_fragment

    override val nameForAnalytics: String get() {
        // Only Garsavex gets an analytics name; any other or null vendor reports an empty string.
        return if (vendor == Vendor.GARSAVEX) {
            "garsavex_verification"
        } else {
            ""
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null view throws NullPointerException, and a view of another type throws
        // ClassCastException.
        val composeView = _customView!! as ShopperComposeView
        // requireArguments throws if the fragment has no arguments, but a missing key only gives
        // null data, and the screen still receives it.
        val idvData = BundleExt.getParcelableCompat<IdentityVerificationData>(
            requireArguments(), "identity_verification_data", IdentityVerificationData::class.java)
        vendor = idvData?.vendor

        composeView.setContent {
            IdentityVerificationScreen(
                PrivacyConsentForIDVSpec(
                    identityVerificationData = idvData,
                    onTakePhotoClick = {
                        if (vendor == Vendor.GARSAVEX) {
                            // Photo clicks do nothing for vendors other than Garsavex.
                            onboardingActivity.startGarsavexRequest()
                        }
                    },
                    onPrivacyConsentForIDVGiven = {
                        onboardingActivity.postPrivacyConsentForIDVGiven()
                    }
                )
            )
        }
    }

}
