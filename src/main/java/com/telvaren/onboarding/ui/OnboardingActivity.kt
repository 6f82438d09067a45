/*
 * Declares the contract that onboarding step fragments use to reach their host: its component,
 * logging, step completion and the actions a step can post back. ISBaseOnboardingFragment reads
 * component in onCreate and calls completeCurrentStep and log.
 */
package com.telvaren.onboarding.ui

import android.content.Intent
import android.net.Uri
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingTransitionType
import com.telvaren.onboarding.OnboardingComponent
import com.telvaren.onboarding.ui.roleSelection.RoleType
import java.util.ArrayList

interface OnboardingActivity {
    val component: OnboardingComponent
    /**
     * Takes a lambda so the message is built only if the implementation invokes it.
     */
    fun log(message: () -> String): Unit?
    fun completeCurrentStep(
        guid: String? = null,
        transitionType: OnboardingTransitionType? = null,
        nextStep: Intent? = null
    )

    /**
     * Each method below hands a step's result or user choice to the host for handling.
     */
    fun refresh()
    fun postEligibility(paymentEligibility: Boolean)
    fun postCarAvailability(hasCar: Boolean)
    fun postVerificationCode(verificationCode: String, phoneNumber: String)
    fun postPrivacyConsentForIDVGiven()
    fun startGarsavexRequest()
    fun processWaitlistChangeRole()
    fun postVmProvisioning(marketplaceSwitch: Boolean, sylEnabled: Boolean)
    fun processRoleSelectionAction(type: RoleType, cellType: String)
    fun setConfirmedAddress(confirmed: Boolean)
    fun openExternally(uri: Uri)
    fun submitStoreSelection(stores: List<Int>)
}
