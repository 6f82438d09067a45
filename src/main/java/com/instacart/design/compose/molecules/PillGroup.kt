/*
 * Renders a list of pill specs either as one horizontally scrolling lazy row or as a flow layout
 * that wraps pills onto further lines. The public groups mark their container as a selectable
 * group and hand each spec to Pill, while the base functions only forward spacing, alignment,
 * padding and scroll state to LazyRow or FlowRow. The file-wide opt-in is needed because FlowRow
 * is part of the experimental layout API.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.PillSpec

/**
 * Pads only left and right by one keyline, so the first and last pills sit inset from the row
 * edges, with no vertical padding.
 */
val PillContentPadding = PaddingValues(horizontal = Keyline)

@Composable
fun BaseMultilinePillGroup(
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(PillGap),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(PillGap),
    pillContent: @Composable FlowRowScope.() -> Unit
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement
    ) {
        pillContent()
    }
}

/**
 * Callers must pass contentPadding and state because they have no defaults, and pillContent is a
 * plain LazyListScope builder that adds items which are composed lazily.
 */
@Composable
fun BasePillGroup(
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(PillGap),
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    contentPadding: PaddingValues,
    state: LazyListState,
    pillContent: LazyListScope.() -> Unit
) {
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        pillContent()
    }
}

@Composable
fun PillGroup(
    list: List<PillSpec>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PillContentPadding
) {
    BasePillGroup(
        modifier = modifier.selectableGroup(),
        contentPadding = contentPadding,
        state = state
    ) {
        // Items get no key, so their scroll position follows list index; inserting at the front
        // shifts which pill stays in view.
        items(list) {
            Pill(it)
        }
    }
}

@Composable
fun MultilinePillGroup(
    pills: List<PillSpec>,
    modifier: Modifier
) {
    // Every pill is composed at once rather than lazily, and modifier has no default here.
    BaseMultilinePillGroup(modifier = modifier.selectableGroup()) {
        pills.forEach {
            Pill(it)
        }
    }
}

/**
 * Used as the default gap on both axes.
 */
val PillGap = 4.dp

/**
 * Twelve identical specs, each with a click handler that does nothing.
 */
val Pills = listOf(
    PillSpec(label = "Label".toTextSpec(), onClick = {}),
    PillSpec(label = "Label".toTextSpec(), onClick = {}),
    PillSpec(label = "Label".toTextSpec(), onClick = {}),
    PillSpec(label = "Label".toTextSpec(), onClick = {}),
    PillSpec(label = "Label".toTextSpec(), onClick = {}),
    PillSpec(label = "Label".toTextSpec(), onClick = {}),
    PillSpec(label = "Label".toTextSpec(), onClick = {}),
    PillSpec(label = "Label".toTextSpec(), onClick = {}),
    PillSpec(label = "Label".toTextSpec(), onClick = {}),
    PillSpec(label = "Label".toTextSpec(), onClick = {}),
    PillSpec(label = "Label".toTextSpec(), onClick = {}),
    PillSpec(label = "Label".toTextSpec(), onClick = {})
)
