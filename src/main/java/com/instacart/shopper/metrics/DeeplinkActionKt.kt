/*
 * Converts the API DeeplinkAction into the app's DeeplinkAction, using an empty name when the API
 * name is null.
 */
@file:JvmName("DeeplinkActionKt")

package com.instacart.shopper.metrics

import instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction as ApiDeeplinkAction

fun ApiDeeplinkAction.toDeeplinkAction(): DeeplinkAction {
    return  DeeplinkAction(
        name = this.name ?: "",
        deepLink = this.deep_link
    )
}
