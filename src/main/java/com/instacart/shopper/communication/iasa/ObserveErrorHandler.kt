package com.instacart.shopper.communication.iasa

import androidx.fragment.app.FragmentActivity
import com.instacart.shopper.communication.showError

/**
 * Shows a failed alert stream to the user on the observing activity (and logs it).
 */
internal class ObserveErrorHandler(
    private val activity: FragmentActivity,
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        showError(activity, e)
    }
}
