/*
 * Holds a single composable lambda as a JVM field that draws a design-system row entirely from the
 * DsRowSpec it receives.
 */
@file:JvmName("ComposableSingletons\$AchievementLockedRewardSectionTitleEpoxyModelKt")

package com.instacart.shopper.achievement.landing.screen

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

@JvmField val `lambda$1159168989`: @Composable (DsRowSpec) -> Unit = { dsRowSpec: DsRowSpec -> DsRow(dsRowSpec) }
