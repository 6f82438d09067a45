/*
 * Events sent by the permissions screen to its MVI flow. Each screen-load and button event except
 * the notification negative click carries a phone-state snapshot taken when it fires. DismissAlert
 * is a plain class, so two instances are never equal.
 */
package com.instacart.shopper.permissions

import com.instacart.shopper.mvi.MviEvent

sealed class ISPermissionsEvent : MviEvent() {
    data class ScreenLoadEvent(val phoneState: ISPermissionPhoneState) : ISPermissionsEvent()
    data class LocationPermissionPositiveButtonClickEvent(val phoneState: ISPermissionPhoneState) : ISPermissionsEvent()
    data class LocationPermissionNegativeButtonClickEvent(val phoneState: ISPermissionPhoneState) : ISPermissionsEvent()
    data class NotificationsPermissionPositiveButtonClickEvent(val phoneState: ISPermissionPhoneState) : ISPermissionsEvent()
    object NotificationsPermissionNegativeButtonClickEvent : ISPermissionsEvent()
    class DismissAlert : ISPermissionsEvent()
}
