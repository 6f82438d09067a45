package com.instacart.shopper.picking.item.forcemark

import androidx.annotation.StringRes
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import javax.inject.Named

class IncorrectItemTransformer(
    @Named("order_item_id") val orderItemId: Long
) {
    companion object {

        /**
         * Returns null when show is false, so the slot holds nothing instead of a hidden title.
         */
        fun section(@StringRes titleRes: Int, show: Boolean): SectionTitleSpec? {
            return if (show) {
                SectionTitleSpec(
                    key = "section_$titleRes",
                    titleTextStyle = TextStyleSpec.Title,
                    title = ResourceText(titleRes)
                )
            } else {
                null
            }
        }

        fun brandName(
            show: Boolean,
            firstLine: String?,
            secondLineRes: ResourceText,
            firstLineColor: DesignColor
        ): DsRowSpec? {
            // The row is dropped when hidden and also when firstLine is null. No placeholder is
            // built.
            return if (show && firstLine != null) {
                val builder = RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                )
                builder.leading(
                    builder.label(ValueText(firstLine), color = firstLineColor),
                    builder.label(secondLineRes)
                )
                // The key joins firstLine and the string form of secondLineRes, so the same label
                // pair gives the same key.
                builder.build("${firstLine}_${secondLineRes}")
            } else null
        }
    }
}
