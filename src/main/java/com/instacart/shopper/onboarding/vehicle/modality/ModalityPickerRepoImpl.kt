/*
 * Fetches the vehicle modality selection. The suspend call switches to the injected dispatcher,
 * sends an empty request to the service API and returns the response unchanged.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.GetVehicleModalitySelectionRequest
import instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.GetVehicleModalitySelectionResponse
import instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalitySelectionServiceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ModalityPickerRepoImpl(
  val api: VehicleModalitySelectionServiceApi,
  val dispatcher: CoroutineDispatcher
) {
  /**
   * Any exception from the API call propagates to the caller.
   */
  suspend fun getVehicleModalitySelection(): GetVehicleModalitySelectionResponse = withContext(dispatcher) {
    val request = GetVehicleModalitySelectionRequest()
    api.GetVehicleModalitySelection(request)
  }
}
