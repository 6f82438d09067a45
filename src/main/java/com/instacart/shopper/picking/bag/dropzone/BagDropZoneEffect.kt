/*
 * Base type for one-time effects the bag drop zone view model emits to the activity.
 */
package com.instacart.shopper.picking.bag.dropzone

import com.instacart.shopper.mvi.MviEffect

sealed class BagDropZoneEffect : MviEffect()
