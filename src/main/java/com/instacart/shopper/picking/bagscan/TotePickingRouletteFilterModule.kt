/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.instacart.shopper.picking.bagscan

class TotePickingRouletteFilterModule
