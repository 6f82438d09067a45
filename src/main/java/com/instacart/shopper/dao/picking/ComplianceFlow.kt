/*
 * A sealed domain type for the compliance flow recorded for an order item: each case pairs the
 * original item's id with one flow payload of its own kind. Because the class is sealed, when
 * expressions such as the one in the upsert action can cover every case without an else branch.
 */
package com.instacart.shopper.dao.picking

import com.instacart.shopper.data.orderitem.MultipleOptionReplacementFlow
import com.instacart.shopper.data.orderitem.RefundFlow
import com.instacart.shopper.data.orderitem.RefundWithOptionsFlow
import com.instacart.shopper.data.orderitem.SpecificReplacementFlow

sealed class ComplianceFlow {

  data class Refund(
    val originalOrderItemId: Long,
    val refundFlow: RefundFlow
  ) : ComplianceFlow()

  data class MultipleOptionReplacement(
    val originalOrderItemId: Long,
    val multipleOptionReplacementFlow: MultipleOptionReplacementFlow
  ) : ComplianceFlow()

  data class SpecificReplacement(
    val originalOrderItemId: Long,
    val specificReplacementFlow: SpecificReplacementFlow
  ) : ComplianceFlow()

  data class RefundWithOptions(
    val originalOrderItemId: Long,
    val refundWithOptionsFlow: RefundWithOptionsFlow
  ) : ComplianceFlow()
}
