/*
 * Draws all sub-option pills as a single lazy-list item rather than one item per pill. A Column
 * stacks them top to bottom with 12dp between pills, inset 16dp horizontally and 12dp vertically,
 * and each pill is stretched to the full available width.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.Pill
import com.instacart.design.compose.molecules.specs.PillSpec

internal class SubOptionsContent(
        private val spec: List<PillSpec>
): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Pills appear in list order. An empty list still emits the padded Column, with no
            // children.
            spec.forEach { Pill(spec = it, modifier = Modifier.fillMaxWidth()) }
        }
    }
}
