/*
 * The sealed root of modality picker events, such as LoadEvent and ActionEvent.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import com.instacart.shopper.mvi.MviEvent

sealed class ModalityPickerEvent : MviEvent()
