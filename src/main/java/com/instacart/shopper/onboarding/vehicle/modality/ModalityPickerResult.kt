package com.instacart.shopper.onboarding.vehicle.modality

import com.instacart.shopper.mvi.MviResult

/**
 * Open base type for this screen's MVI results.
 */
abstract class ModalityPickerResult : MviResult()
