/*
 * Signals that the flow data for a compliance flow type is null.
 */
package com.instacart.shopper.dao.picking

class ComplianceFlowException(val flowType: ComplianceFlowType, cause: Throwable? = null): RuntimeException("UnfoundFlow - $flowType's corresponding flow data is null", cause)
