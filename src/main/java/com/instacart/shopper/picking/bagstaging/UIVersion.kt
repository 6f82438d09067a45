/*
 * Three UI versions; ViewState starts with Default unless given another.
 */
package com.instacart.shopper.picking.bagstaging

enum class UIVersion {
    Default, V1, V2,
}
