package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.ids.shopper.sheet.expanding.IconSpec

/**
 * The display model for a header in the expanding sheet's display list of batches.
 */
data class SectionHeader(
    val title: RichTextSpec,
    val subtitle: RichTextSpec?,
    val titleIcon: IconSpec?
) {
    // Hash and string forms list titleIcon before subtitle.
    override fun hashCode(): Int {
        // A null icon or subtitle adds 0 to the hash. The generated equals still compares all
        // three fields, so equal headers always hash the same.
        var result = title.hashCode()
        result = 31 * result + (titleIcon?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SectionHeader(title=$title, titleIcon=$titleIcon, subtitle=$subtitle)"
}
