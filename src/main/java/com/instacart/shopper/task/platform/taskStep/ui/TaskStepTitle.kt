/*
 * Renders the task step's title as title-styled text with keyline horizontal padding, and renders
 * nothing when the title is null.
 */
package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.task.platform.taskStep.TaskStepState

internal class TaskStepTitle(
    private val viewState: TaskStepState
)  :  @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A null title emits no composable at all, so no padding or blank space is left in its
        // place.
        viewState.title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = Keyline),
                style = TextStyleSpec.Title,
            )
        }
    }
}
