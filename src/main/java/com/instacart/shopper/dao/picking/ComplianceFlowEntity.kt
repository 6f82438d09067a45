/*
 * A Moshi-serializable flattened form of a ComplianceFlow, in which the type enum records which
 * case it came from and the upsert action sets only the matching nullable flow field, leaving the
 * others null.
 */
package com.instacart.shopper.dao.picking

import com.instacart.shopper.data.orderitem.MultipleOptionReplacementFlow
import com.instacart.shopper.data.orderitem.RefundFlow
import com.instacart.shopper.data.orderitem.RefundWithOptionsFlow
import com.instacart.shopper.data.orderitem.SpecificReplacementFlow
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComplianceFlowEntity(
  val originalOrderItemId: Long,
  val complianceFlowType: ComplianceFlowType,
  val refundFlow: RefundFlow? = null,
  val multipleOptionReplacementFlow: MultipleOptionReplacementFlow? = null,
  val specificReplacementFlow: SpecificReplacementFlow? = null,
  val refundWithOptionsFlow: RefundWithOptionsFlow? = null
)
