/*
 * Holds the text, values, style and tooltip data that one receipt row binds.
 */
package com.instacart.shopper.rls

data class EarningsRowSpec(
    val text: String,
    val value: String?,
    val originalValue: String?,
    val style: RlsRowAppearance,
    val tooltipUrl: String?,
    val tooltip: ReceiptRowTooltip?,
)
