/*
 * Holds composable item lambdas for the account list as singletons: a section divider and an error
 * row. The error row uses a RowBuilder to build a DsRow whose leading label shows the
 * problem-loading text next to an issue icon.
 */
package com.instacart.shopper.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.icon.R as DesignIconR
import com.instacart.shopper.account.impl.R
import com.instacart.shopper.ids.shopper.iconslot.TintedResourceIconSlot

internal object ComposableSingletonsAccountScaffold {
    @JvmField
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        SectionDivider()
    }

    @JvmField
    val errorItem: @Composable LazyItemScope.() -> Unit = {
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
        with(builder) {
            // The label color and the icon tint both use SystemDetrimentalRegular, so the text and
            // the icon match.
            val rowLabel = label(text = ResourceText(R.string.problem_loading_the_page), color = ColorSpec.SystemDetrimentalRegular)
            leading(
                rowLabel,
                option = DsRowSpec.LeadingOption.Icon(
                    icon = TintedResourceIconSlot(
                        resId = DesignIconR.drawable.ds_status_issue,
                        tint = ColorSpec.SystemDetrimentalRegular
                    )
                )
            )
        }
        DsRow(spec = builder.build(""))
    }
}
