/*
 * Holds the title and message of an error alert as a ChatEffect.
 */
package com.instacart.shopper.communication.chat

data class ErrorAlertEffect(
    val title: String,
    val message: String
) : ChatEffect()
