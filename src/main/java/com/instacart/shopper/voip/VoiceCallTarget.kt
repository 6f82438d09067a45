/*
 * Four call targets, each with a lowercase string id separate from its enum name.
 */
package com.instacart.shopper.voip

enum class VoiceCallTarget(val id: String) {
    CUSTOMER("customer"),
    PICKER("picker"),
    DELIVERY_DRIVER("delivery_driver"),
    SUPPORT("support")
}
