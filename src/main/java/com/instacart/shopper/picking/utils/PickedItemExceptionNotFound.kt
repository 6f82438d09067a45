/*
 * An IllegalStateException that always carries the same picking message about a missing picked
 * item.
 */
package com.instacart.shopper.picking.utils

class PickedItemExceptionNotFound : IllegalStateException("Picking: Picked item not found")
