/*
 * Holds three shared composable lambdas that render a full-screen loading view, a section title or
 * a design-system row from the spec passed in; the loading lambda ignores its Unit argument.
 */
package com.instacart.shopper.health.vaccine_stipend.letter

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.ids.compose.custom.FullScreenLoading

val fullScreenLoadingLambda: @Composable (Unit) -> Unit = {
    FullScreenLoading()
}

val sectionTitleLambda: @Composable (SectionTitleSpec) -> Unit = {
  SectionTitle(spec = it)
}

val dsRowLambda: @Composable (DsRowSpec) -> Unit = {
  DsRow(spec = it)
}
