/*
 * Holds private composable lambdas that each draw one design-system element, turning a spec, or
 * Unit where none is needed, into a spacer, row, divider or section title.
 */
package com.instacart.shopper.survey.sentiment_drivers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

/**
 * Ignores its Unit argument and adds a full-width 24 dp vertical gap.
 */
private val spacerLambda: @Composable (Unit) -> Unit = { Spacer(Modifier.fillMaxWidth().height(24.dp)) }

/**
 * Passes the given spec straight to DsRow.
 */
private val dsRowLambda: @Composable (DsRowSpec) -> Unit = { DsRow(it) }

private val subSectionDividerLambda: @Composable (Unit) -> Unit = { SubSectionDivider() }

private val sectionTitleLambda: @Composable (SectionTitleSpec) -> Unit = { SectionTitle(it) }

/**
 * Has the same body as dsRowLambda.
 */
private val dsRowSpecLambda: @Composable (DsRowSpec) -> Unit = { DsRow(it) }
