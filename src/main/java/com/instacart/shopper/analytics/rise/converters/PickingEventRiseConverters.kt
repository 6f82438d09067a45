/*
 * Turns a picking analytics event into an external Rise event. The structured event's concrete
 * type picks one of three versioned Rise events. Ids and flow name are copied unchanged, and enums
 * are mapped value by value to Prop enums with the same names. Nested lists are rebuilt as new
 * ArrayLists of Prop objects. Every branch ends at one envelope call, which attaches the converted
 * common properties, and nothing is stored between calls.
 */
package com.instacart.shopper.analytics.rise.converters

import com.instacart.shopper.analytics.rise.generated.events.BaseEvent
import com.instacart.shopper.analytics.rise.generated.events.EventCorePickingMultiScanQuantifyTrackV1
import com.instacart.shopper.analytics.rise.generated.events.EventCorePickingMultiScanTrackV1
import com.instacart.shopper.analytics.rise.generated.events.EventCorePickingOrderItemScannerTrackV1
import com.instacart.shopper.analytics.rise.generated.events.EventExternal
import com.instacart.shopper.analytics.rise.generated.events.PropMultiScanPackage
import com.instacart.shopper.analytics.rise.generated.events.PropMultiScanQuantifyAction
import com.instacart.shopper.analytics.rise.generated.events.PropPickingScannerAction
import com.instacart.shopper.analytics.rise.generated.events.PropPickingScannerIntent
import com.instacart.shopper.analytics.rise.generated.events.PropPickingValidationIssue
import com.instacart.shopper.analytics.rise.toRiseType
import com.instacart.shopper.analytics.structured.PickingEvent
import com.instacart.shopper.analytics.structured.StructuredCommonProperties
import com.instacart.shopper.analytics.structured.StructuredEventCorePickingMultiScanQuantifyTrack
import com.instacart.shopper.analytics.structured.StructuredEventCorePickingMultiScanTrack
import com.instacart.shopper.analytics.structured.StructuredEventCorePickingOrderItemScannerTrack
import com.instacart.shopper.analytics.structured.StructuredMultiScanQuantifyAction
import com.instacart.shopper.analytics.structured.StructuredPickingScannerAction
import com.instacart.shopper.analytics.structured.StructuredPickingScannerIntent

/**
 * Takes one of the three picking event types and returns it wrapped as EventExternal. The work is
 * plain copying and enum translation, with no default filled in for any field.
 */
fun toPickingRiseEvent(event: PickingEvent, properties: StructuredCommonProperties): EventExternal {
    // This when is an expression with no else branch, so every PickingEvent subtype needs a
    // branch; adding a subtype breaks compilation here until one is written. The result is typed
    // as BaseEvent so that the single envelope call below serves all branches.
    val riseEvent: BaseEvent =
        when (event) {
            is StructuredEventCorePickingMultiScanTrack -> {
                // The nested packages and validation issues are copied field by field into their
                // Prop types, keeping list order. Empty lists stay empty. numberOfPackages comes from
                // numberOfPackages as given and is not counted from multiScanPackages.
                EventCorePickingMultiScanTrackV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    orderItemId = event.orderItemId,
                    pickingFlowName = event.pickingFlowName,
                    multiScanAction = event.multiScanAction,
                    multiScanPackages = event.multiScanPackages.mapTo(ArrayList()) { smsp ->
                        PropMultiScanPackage(
                            weightInput = smsp.weightInput,
                            scannedBarcodeString = smsp.scannedBarcodeString
                        )
                    },
                    numberOfPackages = event.numberOfPackages,
                    pickingValidationIssues = event.pickingValidationIssues.mapTo(ArrayList()) { spvi ->
                        PropPickingValidationIssue(
                            validationIssueMessage = spvi.validationIssueMessage,
                            quantifyValidationType = spvi.quantifyValidationType,
                        )
                    }
                )
            }
            is StructuredEventCorePickingOrderItemScannerTrack -> {
                // Action and intent are the only fields translated here. Batch, delivery and item
                // ids, flow name and both barcode strings are copied as given. For example, a
                // SCANNED_BARCODE action with a FOUND intent is sent as
                // PropPickingScannerAction.SCANNED_BARCODE and PropPickingScannerIntent.FOUND.
                EventCorePickingOrderItemScannerTrackV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    orderItemId = event.orderItemId,
                    pickingFlowName = event.pickingFlowName,
                    pickingScannerAction = when (event.pickingScannerAction) {
                        // Each of the nine actions, UNKNOWN included, maps to the Prop action with
                        // the same name. With no else branch, a new StructuredPickingScannerAction
                        // value will not compile until it gets its own line.
                        StructuredPickingScannerAction.UNKNOWN -> PropPickingScannerAction.UNKNOWN
                        StructuredPickingScannerAction.SCANNED_BARCODE -> PropPickingScannerAction.SCANNED_BARCODE
                        StructuredPickingScannerAction.MATCH -> PropPickingScannerAction.MATCH
                        StructuredPickingScannerAction.FORCEMARK -> PropPickingScannerAction.FORCEMARK
                        StructuredPickingScannerAction.BARCODE_NOT_FOUND -> PropPickingScannerAction.BARCODE_NOT_FOUND
                        StructuredPickingScannerAction.WRONG_ITEM -> PropPickingScannerAction.WRONG_ITEM
                        StructuredPickingScannerAction.NETWORK_ERROR -> PropPickingScannerAction.NETWORK_ERROR
                        StructuredPickingScannerAction.PRODUCT_VERIFICATION -> PropPickingScannerAction.PRODUCT_VERIFICATION
                        StructuredPickingScannerAction.TOOK_FORCE_MARK_PICTURE -> PropPickingScannerAction.TOOK_FORCE_MARK_PICTURE
                    },
                    barcodeEncodingString = event.barcodeEncodingString,
                    pickingScannerIntent = when (event.pickingScannerIntent) {
                        // The seven intents map name for name in the same way, so a new intent
                        // value also needs a matching PropPickingScannerIntent before this builds.
                        StructuredPickingScannerIntent.UNKNOWN -> PropPickingScannerIntent.UNKNOWN
                        StructuredPickingScannerIntent.FOUND -> PropPickingScannerIntent.FOUND
                        StructuredPickingScannerIntent.FOUND_ANOTHER_PACKAGE -> PropPickingScannerIntent.FOUND_ANOTHER_PACKAGE
                        StructuredPickingScannerIntent.REPLACE -> PropPickingScannerIntent.REPLACE
                        StructuredPickingScannerIntent.ADD -> PropPickingScannerIntent.ADD
                        StructuredPickingScannerIntent.FOUND_PRESCRIPTION -> PropPickingScannerIntent.FOUND_PRESCRIPTION
                        StructuredPickingScannerIntent.DIGITAL_SCALE -> PropPickingScannerIntent.DIGITAL_SCALE
                    },
                    scannedBarcodeString = event.scannedBarcodeString,
                )
            }
            is StructuredEventCorePickingMultiScanQuantifyTrack -> {
                // weightInput, autofilledWeight and isCtaEnabled are copied as given, and only the
                // quantify action enum is translated. The validation issues are rebuilt the same
                // way as in the multi-scan branch, so a change to PropPickingValidationIssue needs
                // both branches updated.
                EventCorePickingMultiScanQuantifyTrackV1(
                    batchId = event.batchId,
                    orderDeliveryId = event.orderDeliveryId,
                    shopperOrderItemId = event.shopperOrderItemId,
                    orderItemId = event.orderItemId,
                    pickingFlowName = event.pickingFlowName,
                    multiScanQuantifyAction = when (event.multiScanQuantifyAction) {
                        // The three quantify actions map name for name; for example,
                        // BLOCKING_VALIDATION_ISSUE becomes
                        // PropMultiScanQuantifyAction.BLOCKING_VALIDATION_ISSUE.
                        StructuredMultiScanQuantifyAction.UNKNOWN -> PropMultiScanQuantifyAction.UNKNOWN
                        StructuredMultiScanQuantifyAction.CONFIRM_BUTTON_TAPPED -> PropMultiScanQuantifyAction.CONFIRM_BUTTON_TAPPED
                        StructuredMultiScanQuantifyAction.BLOCKING_VALIDATION_ISSUE -> PropMultiScanQuantifyAction.BLOCKING_VALIDATION_ISSUE
                    },
                    weightInput = event.weightInput,
                    autofilledWeight = event.autofilledWeight,
                    pickingValidationIssues = event.pickingValidationIssues.mapTo(ArrayList()) { spvi ->
                        PropPickingValidationIssue(
                            validationIssueMessage = spvi.validationIssueMessage,
                            quantifyValidationType = spvi.quantifyValidationType
                        )
                    },
                    isCtaEnabled = event.isCtaEnabled
                )
            }
        }
    // properties is converted to its Rise form once, here, after the branch has built the event,
    // and envelope combines the two into the returned EventExternal.
    return riseEvent.envelope(properties.toRiseType())
}
