/*
 * Builds an empty-state block from an EmptyStateSpec as a full-width column. From top to bottom it
 * holds an optional illustration, a title that is always shown, an optional description and an
 * optional action, with a fixed 36dp spacer above and below. EmptyState passes the same horizontal
 * padding to every piece so they share one side inset. Each helper checks its own input for null
 * and draws nothing when it gets none.
 */
package com.instacart.design.compose.organisms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.ActionText
import com.instacart.design.compose.organisms.specs.EmptyStateSpec

/**
 * @param enabled not used by the current layout.
 */
@Composable
fun EmptyState(
    spec: EmptyStateSpec,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = Keyline,
    enabled: Boolean = true,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer and the one at the end are drawn even when only the title is shown, so the
        // block is always at least 72dp plus the title's height.
        Spacer(Modifier.height(36.dp))

        Illustration(slot = spec.image, horizontalPadding)

        // The title gets a 12dp top gap only after an illustration; when image is null it sits
        // directly under the top spacer.
        Title(
            spec = spec.title,
            horizontalPadding = horizontalPadding,
            topPadding = if (spec.image != null) 12.dp else 0.dp,
        )

        Description(spec = spec.description, horizontalPadding)

        Action(action = spec.action, horizontalPadding)

        Spacer(Modifier.height(36.dp))
    }
}

@Composable
fun Illustration(slot: ContentSlot?, horizontalPadding: Dp) {
    if (slot != null) {
        // Because the top padding wraps the height limit, the 156dp minimum applies inside the
        // padding, so the illustration takes at least 168dp of height.
        ContentBox(
            contentSlot = slot,
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = horizontalPadding)
                .heightIn(min = 156.dp)
                .fillMaxWidth()
        )
    }
}

@Composable
fun Title(
    spec: TextSpec,
    horizontalPadding: Dp,
    topPadding: Dp,
) {
    Text(
        text = spec,
        modifier = Modifier
            .padding(top = topPadding)
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth(),
        style = TextStyleSpec.BodyEmphasized,
        color = LocalCustomerColors.current.systemGrayscale60,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun Description(spec: RichTextSpec?, horizontalPadding: Dp) {
    if (spec != null) {
        // There is no top padding here, so the description sits directly under the title.
        Text(
            text = spec,
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .fillMaxWidth(),
            style = TextStyleSpec.BodyRegular,
            color = LocalCustomerColors.current.systemGrayscale60,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun Action(action: EmptyStateSpec.Action?, horizontalPadding: Dp) {
    if (action != null) {
        // The 24dp gap is inside the null check, so no space is added when there is no action.
        Spacer(Modifier.height(24.dp))
        ActionText(
            text = action.text,
            onClick = action.onClick,
            horizontalPadding = horizontalPadding,
        )
    }
}
