/*
 * The sealed base of modality picker effects, so a when over them can be exhaustive.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import com.instacart.shopper.mvi.MviEffect

sealed class ModalityPickerEffect: MviEffect()
