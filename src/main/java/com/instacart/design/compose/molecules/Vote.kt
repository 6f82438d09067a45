/*
 * Renders a row of two thumb buttons, dislike then like, that together act as a single vote
 * control. Vote reads the current choice from spec.selection and gives each ThumbButton its own
 * selected flag and a callback that forwards to spec.onSelect. ThumbButton turns those inputs into
 * a selection-style icon button, picking the icon, the style and the value a tap reports.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.buttons.IconButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.VoteSpec
import com.instacart.design.compose.utils.into

/**
 * Vote holds no state of its own, so a tap changes nothing on screen until the caller supplies a
 * spec with the new selection.
 */
@Composable
fun Vote(spec: VoteSpec, modifier: Modifier = Modifier) {
    // selectableGroup marks the two buttons as one group of choices for accessibility services.
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            space = 8.dp,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Top,
        modifier = modifier.selectableGroup()
    ) {
        val selected = spec.selection
        // remember(spec) keeps the same callback across recompositions until a different spec
        // arrives; a null spec.onSelect makes taps do nothing.
        ThumbButton(
            selection = VoteSpec.Selection.Dislike,
            selected = selected == VoteSpec.Selection.Dislike,
            onSelect = remember(spec) { { selection: VoteSpec.Selection -> spec.onSelect?.invoke(selection) } },
            text = spec.dislikeDescription,
            enabled = true
        )
        ThumbButton(
            selection = VoteSpec.Selection.Like,
            selected = selected == VoteSpec.Selection.Like,
            onSelect = remember(spec) { { selection: VoteSpec.Selection -> spec.onSelect?.invoke(selection) } },
            text = spec.likeDescription,
            enabled = true
        )
    }
}

@Composable
fun ThumbButton(
    selection: VoteSpec.Selection,
    selected: Boolean,
    onSelect: (VoteSpec.Selection) -> Unit,
    text: ValueText,
    enabled: Boolean
) {
    IconButton(
        spec = IconButtonSpec.Selection(
            icon = when (selection) {
                // Any selection other than Like, None included, gets the dislike icon.
                VoteSpec.Selection.Like -> Icons.Like
                else -> Icons.Dislike
            },
            selected = selected,
            // Tapping the already selected thumb clears the selection.
            onSelected = if (selected) VoteSpec.Selection.None into onSelect else selection into onSelect,
            contentDescription = text,
            enabled = enabled,
            badge = null
        ),
        config = when {
            // Only the selected thumb is drawn Primary; with selection Like, like is Primary and
            // dislike Tertiary.
            selected -> IconButtonConfig.Primary
            else -> IconButtonConfig.Tertiary
        }
    )
}
