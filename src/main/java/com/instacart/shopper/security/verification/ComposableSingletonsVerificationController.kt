/*
 * Keeps three composable lambdas as shared fields that are built once: a full-screen loading view,
 * a row with a details label from resources, and a section title drawn from a caller's spec.
 */
package com.instacart.shopper.security.verification

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.security.impl.R

object ComposableSingletonsVerificationController {

    @JvmField
    val `_lambda$_2010824314`: @Composable (Unit) -> Unit = { FullScreenLoading() }

    @JvmField
    val `_lambda$_1102077729`: @Composable (Unit) -> Unit = {
        DsRow(
            RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
            ).apply {
                // Only the leading slot gets a label, using the text styles passed to RowBuilder
                // above.
                leading(
                    label(ResourceText(R.string.verifyShopper_mediumSelect_details)),
                )
            }.build("")
        )
    }

    @JvmField
    val `lambda$1843529430`: @Composable (SectionTitleSpec) -> Unit = { spec -> SectionTitle(spec) }
}
