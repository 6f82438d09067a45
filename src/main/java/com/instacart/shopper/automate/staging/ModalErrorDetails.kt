/*
 * Content for modal dialogs: the invalid-code and already-scanned errors share the close button
 * text, and the removal confirmation adds a confirm button beside its cancel button.
 * BagScanningError carries ready strings instead of resource ids.
 */
package com.instacart.shopper.automate.staging

import com.instacart.shopper.automate.staging.impl.R

sealed interface ModalErrorDetails {
  object InvalidCode : ModalErrorDetails {
    val titleRes = R.string.is_stage_bags_error_invalid_code_title
    val descriptionRes = R.string.is_stage_bags_error_invalid_code_description
    val buttonTextRes = R.string.is_stage_bags_error_close
  }

  object AlreadyScanned : ModalErrorDetails {
    val titleRes = R.string.is_stage_bags_error_already_scanned_title
    val descriptionRes = R.string.is_stage_bags_error_already_scanned_description
    val buttonTextRes = R.string.is_stage_bags_error_close
  }

  /**
   * The index names the staged location that the confirm button would remove; no bounds are
   * checked here.
   */
  data class RemoveStagedBagConfirmation(
    val yourBagLocationToRemoveIndex: Int
  ) : ModalErrorDetails {
    val titleRes = R.string.is_stage_bags_delete_location_confirmation_title
    val descriptionRes = R.string.is_stage_bags_delete_location_confirmation_description
    val buttonTextRes = R.string.is_stage_bags_delete_location_confirmation_cancel
    val detrimentalButtonTextRes = R.string.is_stage_bags_delete_location_confirmation_confirm
  }

  data class BagScanningError(
    val title: String,
    val description: String,
    val buttonText: String
  ) : ModalErrorDetails
}
