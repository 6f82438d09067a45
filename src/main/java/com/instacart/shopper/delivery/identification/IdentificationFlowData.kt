package com.instacart.shopper.delivery.identification

import com.instacart.shopper.data.delivery.OrderDeliveryIdentification

/**
 * Data about the identification flow for a given checkout flow.
 */
data class IdentificationFlowData(
  val deliveryId: Long,
  val needsIdentification: Boolean,
  val needsIdValidation: Boolean,
  val needsAgeCheck: Boolean,
  val needsAlcoholIdentification: Boolean,
  val needsAlcoholIdentificationState: Boolean,
  val isRxDelivery: Boolean,
  // Minimum age requirement for service
  val identificationMinAge: Int,
  // User data provided for identification
  val identification: OrderDeliveryIdentification
)
