/*
 * A vehicle capture event that pairs an Action with whether the user opted in.
 */
package com.instacart.shopper.vehicle.capture

import instacart.fulfillment.public_apis.onboarding.shared.v1.Action

public data class ActionEvent(public val action: Action, public val optedIn: Boolean) :
    VehicleCaptureEvent()
