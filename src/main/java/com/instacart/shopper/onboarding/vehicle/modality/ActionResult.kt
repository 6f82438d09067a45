/*
 * A modality picker result that passes an API Action onward.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import instacart.fulfillment.public_apis.onboarding.shared.v1.Action

internal data class ActionResult(val action: Action): ModalityPickerResult()
