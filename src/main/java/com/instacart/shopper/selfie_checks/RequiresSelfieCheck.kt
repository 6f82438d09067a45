package com.instacart.shopper.selfie_checks

/**
 * Activity must implement this interface to receive a callback onSelfieCompleted
 */
interface RequiresSelfieCheck {

    /**
     * Called once the selfie check status is known if selfie checks are not required.
     * Otherwise, called when selfie check flow is completed.
     */
    fun onSelfieCompleted() = Unit
}
