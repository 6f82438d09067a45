/*
 * Pairs a push notification event with an error message that may be null.
 */
package com.instacart.telvaren.v2

import com.instacart.shopper.notification.PushNotificationEvent

data class SubscriberResult(
        val event: PushNotificationEvent,
        val errorMessage: String?)
