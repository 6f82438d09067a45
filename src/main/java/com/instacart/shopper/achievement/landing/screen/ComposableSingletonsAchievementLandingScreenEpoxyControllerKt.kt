/*
 * Holds reusable composable lambdas as top-level JVM fields, each taking one argument and drawing
 * one design-system element: section dividers with differing padding, section titles built from a
 * SectionTitleSpec, rows built from a DsRowSpec, and a bottom spacer. The dividers take Unit or
 * LockedRewards and ignore that argument. The spacer reads the navigation-bar bottom inset in
 * pixels and converts it to dp with the current density, so 126 px at density 3.0 gives a 42 dp
 * spacer.
 */
@file:JvmName("ComposableSingletons\$AchievementLandingScreenEpoxyControllerKt")

package com.instacart.shopper.achievement.landing.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.achievement.api.data.LockedRewards

/**
 * The LockedRewards value is ignored, and Keyline alone sets the divider's vertical padding, the
 * same above and below.
 */
@JvmField val `_lambda$_932206784`: @Composable (LockedRewards) -> Unit = { _: LockedRewards -> SectionDivider(padding = PaddingValues(vertical = Keyline)) }

/**
 * Passes the spec straight through, so all title text and styling come from the caller's
 * SectionTitleSpec.
 */
@JvmField val `_lambda$_1167164459`: @Composable (SectionTitleSpec) -> Unit = { sectionTitleSpec: SectionTitleSpec -> SectionTitle(sectionTitleSpec) }

@JvmField val `lambda$48862439`: @Composable (Unit) -> Unit = { _: Unit -> SectionDivider() }

@JvmField val `_lambda$_146779289`: @Composable (SectionTitleSpec) -> Unit = { sectionTitleSpec: SectionTitleSpec -> SectionTitle(sectionTitleSpec) }

/**
 * All row content and behavior come from the DsRowSpec passed in.
 */
@JvmField val `lambda$1954004164`: @Composable (DsRowSpec) -> Unit = { dsRowSpec: DsRowSpec -> DsRow(dsRowSpec) }

@JvmField val `lambda$1855373082`: @Composable (Unit) -> Unit = { _: Unit -> SectionDivider() }

@JvmField val `_lambda$_1793458430`: @Composable (SectionTitleSpec) -> Unit = { sectionTitleSpec: SectionTitleSpec -> SectionTitle(sectionTitleSpec) }

/**
 * Sets uneven padding, 24 dp above the divider and 16 dp below, and leaves start and end padding
 * at zero.
 */
@JvmField val `lambda$582476987`: @Composable (Unit) -> Unit = { _: Unit -> SectionDivider(padding = PaddingValues(top = 24.dp, bottom = 16.dp)) }

@JvmField val `lambda$399317495`: @Composable (DsRowSpec) -> Unit = { dsRowSpec: DsRowSpec -> DsRow(dsRowSpec) }

@JvmField val `lambda$476783615`: @Composable (DsRowSpec) -> Unit = { dsRowSpec: DsRowSpec -> DsRow(dsRowSpec) }

@JvmField val `lambda$1881112362`: @Composable (Unit) -> Unit = { _: Unit -> SectionDivider() }

// Spacer as tall as the bottom navigation bar inset
@JvmField val `_lambda$_2032350587`: @Composable (androidx.core.view.WindowInsetsCompat) -> Unit = { windowInsetsCompat: androidx.core.view.WindowInsetsCompat -> val insets = windowInsetsCompat.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars())
            val bottomPadding = insets.bottom
    val density = LocalDensity.current
    with(density) { Spacer(Modifier.height(bottomPadding.toDp())) } }
