/*
 * Manual help events; a button click carries a url.
 */
package com.instacart.shopper.login.phone_change

sealed class ManualHelpEvent : PhoneChangeFlowEvent() {
    data class ActionButtonClicked(val url: String) : ManualHelpEvent()
}
