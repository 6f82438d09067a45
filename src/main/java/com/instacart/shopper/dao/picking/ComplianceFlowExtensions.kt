/*
 * Turns a stored ComplianceFlowEntity into the matching ComplianceFlow variant. The
 * complianceFlowType field picks which one of the four nullable flow payloads is read, and that
 * payload is paired with originalOrderItemId.
 */
package com.instacart.shopper.dao.picking

fun ComplianceFlowEntity.toDomainModel(): ComplianceFlow {
    // The when is used as an expression over the enum, so a new constant fails to compile until it
    // has a branch here. A null payload for the chosen type throws ComplianceFlowException rather
    // than falling back to another flow.
    return when (complianceFlowType) {
        ComplianceFlowType.REFUND -> {
            refundFlow?.let { ComplianceFlow.Refund(this.originalOrderItemId, it) } ?: throw ComplianceFlowException(complianceFlowType)
        }
        ComplianceFlowType.MULTIPLE_OPTION_REPLACEMENT -> {
            multipleOptionReplacementFlow?.let { ComplianceFlow.MultipleOptionReplacement(this.originalOrderItemId, it) } ?: throw ComplianceFlowException(complianceFlowType)
        }
        ComplianceFlowType.SPECIFIC_REPLACEMENT -> {
            specificReplacementFlow?.let { ComplianceFlow.SpecificReplacement(this.originalOrderItemId, it) } ?: throw ComplianceFlowException(complianceFlowType)
        }
        ComplianceFlowType.REFUND_WITH_OPTIONS -> {
            refundWithOptionsFlow?.let { ComplianceFlow.RefundWithOptions(this.originalOrderItemId, it) } ?: throw ComplianceFlowException(complianceFlowType)
        }
    }
}
