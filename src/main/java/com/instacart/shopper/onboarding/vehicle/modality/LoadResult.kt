package com.instacart.shopper.onboarding.vehicle.modality

import com.telvaren.mvi.ISLce
import instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.GetVehicleModalitySelectionResponse

/**
 * The selection screen's response as it loads: Loading, then Content or Error.
 */
internal data class LoadResult(val data: ISLce<GetVehicleModalitySelectionResponse>) : ModalityPickerResult()
