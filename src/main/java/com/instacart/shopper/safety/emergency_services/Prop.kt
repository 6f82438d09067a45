/*
 * Analytics property keys; value is the string written into event property maps.
 */
package com.instacart.shopper.safety.emergency_services

internal enum class Prop(val value: String) {
    VENDOR("vendor")
}
