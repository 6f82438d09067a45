/*
 * Holds one mutable flag for showing demand, on by default.
 */
package com.instacart.shopper.store_busyness

class DemandVisibilityToggle {
    var shouldShowDemand: Boolean = true
}
