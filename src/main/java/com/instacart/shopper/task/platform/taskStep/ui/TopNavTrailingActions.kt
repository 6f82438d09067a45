/*
 * Supplies the trailing actions of a top navigation row: a fixed identification-card icon whose
 * tap sends ShowBadge to the consumer, and a second icon taken from the top nav view state. It is
 * shaped to fill a RowScope content slot, but never uses the scope.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.task.platform.impl.R
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState

internal class TopNavTrailingActions(
    private val eventConsumer: (TaskStepEvent) -> Unit,
    private val topNavViewState: TopNavViewState)
    : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // The design library's TrailingActions composable is called by its fully qualified name.
        com.instacart.design.compose.organisms.navigation.components.TrailingActions(
            spec = TrailingActionsSpec.Icons(
                icon1 = ClickableIconSpec.Clickable(
                    icon = Icons.IdentificationCard,
                    onClick = { eventConsumer(TaskStepEvent.ShowBadge()) },
                    contentDescription = ResourceText(R.string.show_id_badge)
                ),
                icon2 = topNavViewState.clickableIconSpec.getOrNull(0)
            )
        )
    }
}
