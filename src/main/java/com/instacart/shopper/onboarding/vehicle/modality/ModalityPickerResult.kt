package com.instacart.shopper.onboarding.vehicle.modality

import com.instacart.shopper.mvi.MviResult

/**
 * Base type for this screen's MVI results; its reducer handles each kind.
 */
sealed class ModalityPickerResult : MviResult()
