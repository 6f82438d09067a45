/*
 * Contract for sending the user to phone support for Rx help.
 */
package com.instacart.shopper.agent_support

import android.content.Context

interface PhoneAgentSupportHandler {

    fun callRxLiveAgentSupport(context: Context)
}
