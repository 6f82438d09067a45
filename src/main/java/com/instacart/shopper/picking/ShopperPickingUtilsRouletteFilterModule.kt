/*
 * Declares an empty class with no members, state or behavior.
 */
package com.instacart.shopper.picking

class ShopperPickingUtilsRouletteFilterModule
