/*
 * Renders an interactive preview of the expandable FAB in the shopper preview theme, right-aligned
 * in a full-width row. The given spec supplies the starting state and every visual field. A fresh
 * spec is rebuilt on each recomposition with the current local state and a click handler that
 * toggles it. Any onCardClick in the given spec is ignored.
 */
package com.instacart.shopper.ids.compose.fab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
fun ExpandableFabButtonPreview(spec: ExpandableFabButtonSpec) {
    PreviewThemeShopper {
        // Seeded once from spec.state; a later spec with another state does not reset it, since
        // remember has no key.
        val state = remember { mutableStateOf(spec.state) }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            ExpandableFabButton(
                ExpandableFabButtonSpec(
                    state = state.value,
                    iconDecorationSpec = spec.iconDecorationSpec,
                    text = spec.text,
                    textStyleSpec = spec.textStyleSpec,
                    rightTextMargin = spec.rightTextMargin,
                    action = spec.action,
                    // Tapping the card toggles between expanded and collapsed.
                    onCardClick = remember {
                        {
                            when {
                                // Any state other than Expanded counts as collapsed, so the next
                                // tap expands.
                                state.value == FabState.Expanded -> state.value = FabState.Collapsed
                                else -> state.value = FabState.Expanded
                            }
                        }
                    }
                )
            )
        }
    }
}
