package com.instacart.shopper.picking.bagstaging.restage

/**
 * bagCountStr is held as text; bagLabels is out-projected, so it is read-only here.
 */
data class BagItems(val name: String, val bagCountStr: String, val bagLabels: ArrayList<out Any>)
