/*
 * Models one earnings section: optional header and footer text, rich-text footers with styled text
 * and a click string, nested line-item lists, and a divider flag.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarningsSection(
    @Json(name = "section_header") val sectionHeader: String? = null,
    @Json(name = "section_footer") val sectionFooter: String? = null,
    @Json(name = "rich_text_section_footers") val richTextSectionFooters: List<RichTextSectionFooter>? = null,
    @Json(name = "receipt_line_items") val lineItems: List<List<ISEarningsLineItem>>? = null,
    @Json(name = "show_group_dividers") val showDividers: Boolean = false
) {
    @JsonClass(generateAdapter = true)
    data class RichTextSectionFooter(
        @Json(name = "text") val text: IDSText? = null,
        @Json(name = "on_click") val onClick: String? = null
    ) {
        /**
         * Neither parameter has a default, unlike the enclosing classes, so a direct construction
         * must pass both; only color may be null.
         */
        @JsonClass(generateAdapter = true)
        data class IDSText(
            @Json(name = "text") val text: String,
            @Json(name = "color") val color: String?
        )
    }
}
