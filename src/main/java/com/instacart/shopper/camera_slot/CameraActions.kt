/*
 * Pairs the pending camera actions, keyed by string and kept in insertion order, with a callback
 * that receives an executed action.
 */
package com.instacart.shopper.camera_slot

public data class CameraActions(
  val actions: LinkedHashMap<String, CameraAction>,
  val onActionExecuted: (CameraAction) -> Unit,
)
