/*
 * Carries one multi-scan picking record as an immutable PickingEvent with ids, flow name, action,
 * packages and issues.
 */
package com.instacart.shopper.analytics.structured

/**
 * numberOfPackages is passed in separately and is not derived from multiScanPackages.
 */
data class StructuredEventCorePickingMultiScanTrack(
    val batchId:Long,
    val orderDeliveryId:Long,
    val shopperOrderItemId:Long,
    val orderItemId:Long,
    val pickingFlowName:String,
    val multiScanAction:String,
    val multiScanPackages:List<StructuredMultiScanPackage>,
    val numberOfPackages:Long,
    val pickingValidationIssues:List<StructuredPickingValidationIssue>
): PickingEvent
