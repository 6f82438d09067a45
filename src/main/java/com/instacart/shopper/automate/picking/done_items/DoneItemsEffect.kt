/*
 * Base type for done-items view effects; no subtypes are declared here.
 */
package com.instacart.shopper.automate.picking.done_items

import com.instacart.shopper.mvi.MviEffect

sealed class DoneItemsEffect : MviEffect() {

}
