/*
 * Opens the phone dialer with the USA Rx support number from string resources. The number is read
 * from the given context each time, so it follows that context's resources.
 */
package com.instacart.shopper.agent_support

import android.content.Context
import com.instacart.shopper.agent.support.impl.R
import com.instacart.shopper.core.utils.android.intent.launchPhoneDialer

class PhoneAgentSupportHandlerImpl() : PhoneAgentSupportHandler {

    override fun callRxLiveAgentSupport(context: Context) {
        val rxSupportNumber = context.getString(R.string.rx_support_number_usa)
        context.launchPhoneDialer(rxSupportNumber)
    }
}
