/*
 * A vehicle capture result that holds an Action and its opted-in flag, mirroring ActionEvent.
 */
package com.instacart.shopper.vehicle.capture

import instacart.fulfillment.public_apis.onboarding.shared.v1.Action

public data class ActionResult(public val action: Action, public val optedIn: Boolean) :
    VehicleCaptureResult()
