/*
 * Declares an empty class with no members, constructor parameters or supertype.
 */
package com.instacart.shopper.picking.item.scan

class ItemScanRouletteFilterModule
