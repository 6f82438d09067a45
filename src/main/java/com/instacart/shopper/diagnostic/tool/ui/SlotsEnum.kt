/*
 * Enumerates slot identifiers; Item is the only entry declared.
 */
package com.instacart.shopper.diagnostic.tool.ui

enum class SlotsEnum {
    Item
}
