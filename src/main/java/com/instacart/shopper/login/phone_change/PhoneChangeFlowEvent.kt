/*
 * Declares the flow's one event, Load, which carries no data.
 */
package com.instacart.shopper.login.phone_change

import com.instacart.shopper.mvi.MviEvent

sealed class PhoneChangeFlowEvent : MviEvent() {
    class Load : PhoneChangeFlowEvent()
}
