/*
 * Function object that, when invoked, opens the phone dialer prefilled with the emergency contact
 * number string resource, using the held activity as its context.
 */
package com.instacart.shopper.safety.emergency_services

import android.content.Context
import com.instacart.shopper.core.utils.android.intent.launchPhoneDialer
import com.instacart.shopper.safety.emergency.services.impl.R

private class DialContactNumber(
    private val activity: EmergencyContactActivity
) : () -> Unit {

    override fun invoke() {
        launchPhoneDialer(
            context = activity,
            phoneNumber = activity.getString(R.string.emergencyContact_number)
        )
    }
}
