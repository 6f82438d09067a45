/*
 * Holds a PLU validation result: an optional label and matched item, with the status UNKNOWN
 * unless one is given.
 */
package com.instacart.shopper.picking.plu.verify

import com.instacart.shopper.data.orderitem.ISItem
import instacart.fulfillment.public_apis.picking.plu_validation.v1.PluValidationStatus

data class PluValidationResponse(
    val itemLabel: String? = null,
    val pluItem: ISItem? = null,
    val status: PluValidationStatus = PluValidationStatus.PLU_VALIDATION_STATUS_UNKNOWN
)
