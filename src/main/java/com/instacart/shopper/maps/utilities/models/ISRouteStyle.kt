/*
 * Two line styles, solid or dotted; the empty companion allows companion extension functions.
 */
package com.instacart.shopper.maps.utilities.models

enum class ISRouteStyle {
    SOLID, DOTTED;

    companion object
}
