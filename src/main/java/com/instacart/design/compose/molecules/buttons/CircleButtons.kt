package com.instacart.design.compose.molecules.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonSize
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonsSpec
import com.instacart.design.compose.utils.into

@Composable
internal fun CircleButtonWithCoachmark(
    action: CircleButtonsSpec.Action,
    modifier: Modifier,
    size: CircleButtonSize?,
) {
    CircleButton(action.button, modifier, size)
}

internal val MinGap = 8.sp

// Spaces buttons evenly; when not all of them fit the available width, the last visible slot
// becomes an overflow button that carries the keys of the hidden actions.
@Composable
fun CircleButtons(
    spec: CircleButtonsSpec,
    modifier: Modifier = Modifier,
    size: CircleButtonSize = CircleButtonSize.Default,
) {
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // Both sizes are in sp, so gaps and button width grow with the font scale.
        val minGap = with(LocalDensity.current) { MinGap.toDp() }
        val circleWidth = with(LocalDensity.current) { ButtonWidth.toDp() }
        // The extra gap is added because n buttons need only n-1 gaps. For example, a 360dp width
        // with 8dp gaps and 85dp buttons gives 368 / 93 = 3.95, truncated to 3.
        val maxButtons = ((maxWidth + minGap) / (minGap + circleWidth)).toInt()
        val actionsCount = spec.actions.size
        val useOverflow = actionsCount > maxButtons
        // The overflow button takes one slot. With 5 actions and room for 3, only 2 actions are
        // shown.
        val shownActions = if (useOverflow) maxButtons - 1 else maxButtons
        // Keeps take() from getting -1 when nothing fits and overflow is on, which would throw.
        val shownActionsCount = shownActions.coerceIn(0, actionsCount)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top,
        ) {
            val actions = spec.actions.take(shownActionsCount)
            actions.forEach { action ->
                CircleButtonWithCoachmark(
                    action = action,
                    modifier = Modifier.width(circleWidth),
                    size = size,
                )
            }

            if (useOverflow) {
                // These are the hidden actions, so with 5 actions and 2 shown, 3 keys go to
                // onOverFlowClick.
                val overflowSpec = spec.actions.takeLast(actionsCount - shownActionsCount)
                val overflowButtonKeys = overflowSpec.map { it.button.key }
                CircleButton(
                    buttonSpec = CircleButtonSpec(
                        text = ResourceText(R.string.cp_circle_actions_more_options),
                        icons = Icons.Options,
                        onClick = overflowButtonKeys into spec.onOverFlowClick,
                    ),
                    modifier = Modifier.width(circleWidth),
                    size = size,
                )
            }
        }
    }
}

private val ButtonWidth = 85.sp
