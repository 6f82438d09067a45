/*
 * Holds reusable composable lambdas that render a design-system row or a section title from the
 * spec they are given.
 */
package com.instacart.shopper.automate.cyclecounts.expiry

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

/**
 * The three row lambdas have identical bodies; each just passes its spec to DsRow.
 */
internal val dsRowContent1: @Composable (DsRowSpec) -> Unit = { spec ->
    DsRow(spec)
}

internal val sectionTitleContent: @Composable (SectionTitleSpec) -> Unit = { spec ->
    SectionTitle(spec)
}

internal val dsRowContent2: @Composable (DsRowSpec) -> Unit = { spec ->
    DsRow(spec)
}

internal val dsRowContent3: @Composable (DsRowSpec) -> Unit = { spec ->
    DsRow(spec)
}
