/*
 * Flattens a ComplianceFlow into a ComplianceFlowEntity and upserts it by the original order item
 * id and flow type when Rx runs this Action.
 */
package com.instacart.shopper.dao.picking

import io.reactivex.rxjava3.functions.Action

class ComplianceFlowUpsertAction(
    private val flow: ComplianceFlow,
    private val impl: ComplianceFlowDaoImpl
) : Action {
  override fun run() {
    // The when covers every case of the sealed class, so adding a case stops this from compiling
    // until it is mapped here. Each branch sets the type enum and only its own flow field, so a
    // Refund gives an entity with refundFlow set and the other three flows null.
    val entity = when (flow) {
      is ComplianceFlow.Refund -> ComplianceFlowEntity(
          originalOrderItemId = flow.originalOrderItemId,
          complianceFlowType = ComplianceFlowType.REFUND,
          refundFlow = flow.refundFlow
      )

      is ComplianceFlow.MultipleOptionReplacement -> ComplianceFlowEntity(
          originalOrderItemId = flow.originalOrderItemId,
          complianceFlowType = ComplianceFlowType.MULTIPLE_OPTION_REPLACEMENT,
          multipleOptionReplacementFlow = flow.multipleOptionReplacementFlow
      )

      is ComplianceFlow.SpecificReplacement -> ComplianceFlowEntity(
          originalOrderItemId = flow.originalOrderItemId,
          complianceFlowType = ComplianceFlowType.SPECIFIC_REPLACEMENT,
          specificReplacementFlow = flow.specificReplacementFlow
      )

      is ComplianceFlow.RefundWithOptions -> ComplianceFlowEntity(
          originalOrderItemId = flow.originalOrderItemId,
          complianceFlowType = ComplianceFlowType.REFUND_WITH_OPTIONS,
          refundWithOptionsFlow = flow.refundWithOptionsFlow
      )
    }
    // The id and type go in as separate arguments and also travel inside the entity passed as the
    // stored flow.
    impl.db.complianceFlowDboQueries.upsert(
        originalOrderItemId = entity.originalOrderItemId,
        complianceFlowType = entity.complianceFlowType,
        complianceFlow = entity
    )
  }
}
