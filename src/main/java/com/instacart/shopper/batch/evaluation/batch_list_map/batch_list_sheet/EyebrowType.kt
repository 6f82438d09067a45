/*
 * Severity tag for an eyebrow; EyebrowData defaults to Success.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

enum class EyebrowType {
    Success,
    Warning,
    Error
}
