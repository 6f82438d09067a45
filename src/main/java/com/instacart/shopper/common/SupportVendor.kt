/*
 * Live agent support vendor choices, stored by name in preferences.
 */
package com.instacart.shopper.common

enum class SupportVendor {
    UJET, GENESYS, UNKNOWN
}
