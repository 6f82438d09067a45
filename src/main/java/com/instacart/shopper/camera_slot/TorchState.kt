/*
 * Holds whether the torch should be on, with callbacks for changes in torch support and in its on
 * or off state.
 */
package com.instacart.shopper.camera_slot

public data class TorchState(
  val shouldTorchBeOn: Boolean,
  val onSupportedStateChange: (Boolean) -> Unit,
  val onChange: (Boolean) -> Unit,
)
