package com.instacart.telvaren.inbox.task

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

// Renders a section title with the default styling.
internal val SectionTitleContent: @Composable (SectionTitleSpec) -> Unit = { spec -> SectionTitle(spec) }

// Spacer that reserves room for the system navigation bar.
internal val NavigationBarsSpacer: @Composable (Unit) -> Unit = { Spacer(Modifier.navigationBarsPadding()) }
