/*
 * Chat effect carrying a communication locale string, compared by value as a data class.
 */
package com.instacart.shopper.communication.chat

data class SetCustomGreetingEffect(val communicationLocale: String): ChatEffect()
