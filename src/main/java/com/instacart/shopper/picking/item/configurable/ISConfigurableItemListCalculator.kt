/*
 * Declares an empty class with no members or behaviour.
 */
package com.instacart.shopper.picking.item.configurable

class ISConfigurableItemListCalculator
