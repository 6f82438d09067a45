/*
 * Records an OCR weight scan step while picking an order item, pairing the batch and item IDs with
 * a required action and optional scan data. toProtobuf turns the action into its proto enum with
 * toProtoEnum. It builds the nested proto scan data inline, field by field, instead of delegating
 * to the nested type. equals, hashCode and toString all cover the same five fields, so they must
 * be updated together when a field is added.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * @param orderItemId Order item ID.
 * @param shopperOrderItemId Shopper order item ID.
 */
public class EventBatchPickingOcrWeightScanV1(
    public val batchId: Long,
    public val orderItemId: Long,
    public val shopperOrderItemId: Long,
    public val ocrWeightScanAction: PropOcrWeightScanAction,
    public val ocrWeightScanData: PropOcrWeightScanData?,
) : BaseEvent() {
    public override val eventId: String
        get() = "fulfillment.batch_picking.ocr_weight_scan.v1"

    public override fun toProtobuf(): Message<*, *> =
            com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingOcrWeightScanV1(
        batch_id=batchId,
        order_item_id=orderItemId,
        shopper_order_item_id=shopperOrderItemId,
        ocr_weight_scan_data=ocrWeightScanData?.let {
            // This only runs when ocrWeightScanData is non-null; otherwise the proto field is left
            // null. Only the three copied fields are sent, so a field added to the scan data type
            // is not transmitted unless it is also copied here.
            com.instacart.shopper.analytics.rise.generated.protos.PropOcrWeightScanData(
                ocr_weight_scan_barcode=it.ocrWeightScanBarcode,
                ocr_weight_scan_weight=it.ocrWeightScanWeight,
                barcode_encoding_string=it.barcodeEncodingString
            )
        },
        ocr_weight_scan_action=ocrWeightScanAction.toProtoEnum()
    )

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventBatchPickingOcrWeightScanV1) return false

        if (batchId != other.batchId) return false
        if (orderItemId != other.orderItemId) return false
        if (shopperOrderItemId != other.shopperOrderItemId) return false
        if (ocrWeightScanAction != other.ocrWeightScanAction) return false
        if (ocrWeightScanData != other.ocrWeightScanData) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = 31 * result + orderItemId.hashCode()
        result = 31 * result + shopperOrderItemId.hashCode()
        result = 31 * result + ocrWeightScanAction.hashCode()
        result = 31 * result + (ocrWeightScanData?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "EventBatchPickingOcrWeightScanV1(" + 
        "batchId=" + batchId + ", " +
        "orderItemId=" + orderItemId + ", " +
        "shopperOrderItemId=" + shopperOrderItemId + ", " +
        "ocrWeightScanAction=" + ocrWeightScanAction + ", " +
        "ocrWeightScanData=" + ocrWeightScanData + 
        ")"
    }
}
