/*
 * An empty class with no members or constructor parameters.
 */
package com.instacart.shopper.picking.item.details

class ItemDetailRouletteFilterModule
