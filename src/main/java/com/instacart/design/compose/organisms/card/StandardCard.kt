/*
 * Draws a standard card: a clickable frame holding a top-aligned column with a content row, a thin
 * divider and one navigation action row. StandardCard passes the spec's first action handler to
 * both the frame and the action row, so a tap on either runs the same onClick. StandardCardContent
 * lays out the title, the optional description and label, and an optional image decoration. Action
 * renders the action text with a trailing chevron. It takes its press feedback from
 * LocalIndication only when asked to.
 */
package com.instacart.design.compose.organisms.card

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.organisms.internal.CardType
import com.instacart.design.compose.organisms.internal.ImageDecoration
import com.instacart.design.compose.organisms.internal.StandardCardFrame
import com.instacart.design.compose.organisms.specs.card.ActionSpec
import com.instacart.design.compose.organisms.specs.card.CardSpec
import com.instacart.design.compose.organisms.specs.card.DecorationSpec

/**
 * Used as the height of the horizontal divider, so it sets the line's thickness rather than a
 * horizontal width.
 */
private val DividerWidth = 1.dp

/**
 * Only spec.firstAction is read here, for both the frame click and the action row, so any other
 * actions in the spec are not shown.
 */
@Composable
fun StandardCard(
    spec: CardSpec.Standard,
    modifier: Modifier = Modifier,
) {
    // The standard card only carries its first action.
    val singleAction = true
    StandardCardFrame(
        cardType = CardType.Standard,
        modifier = modifier,
        onClick = spec.firstAction.onClick,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            StandardCardContent(
                standard = spec,
            )
            CardDivider()
            // Because singleAction is fixed to true, showIndication is always false here, so the
            // row stays clickable but draws no press indication of its own.
            Action(
                action = spec.firstAction,
                interactionSource = null,
                showIndication = !singleAction,
            )
        }
    }
}

@Composable
private fun StandardCardContent(
    standard: CardSpec.Standard,
) {
    // The text column takes weight 1f, so the decoration keeps its own size at the end and the
    // text wraps into the space that is left.
    Row(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 16.dp,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = standard.title,
                style = TextStyleSpec.BodyEmphasized,
            )
            val description = standard.description
            // The label is only read inside this branch, so a label without a description is never
            // shown.
            if (description != null) {
                val label = standard.label
                Text(
                    text = description,
                    style = TextStyleSpec.BodyRegular,
                    color = if (label == null) {
                        LocalCustomerColors.current.systemGrayscale60
                    } else {
                        Color.Unspecified
                    },
                )
                if (label != null) {
                    Text(
                        text = label,
                        style = TextStyleSpec.BodyRegular,
                        color = LocalCustomerColors.current.systemGrayscale60,
                    )
                }
            }
        }
        val decoration = standard.decoration
        if (decoration != null) {
            // The 12dp spacer separates the decoration from the text and is added only when a
            // decoration exists.
            Spacer(modifier = Modifier.width(12.dp))
            Decoration(decoration = decoration)
        }
    }
}

@Composable
private fun CardDivider(
    modifier: Modifier = Modifier,
) {
    // Fills the card's width at DividerWidth height with grayscale20, which gives a flat rule
    // between the content and the action.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(DividerWidth)
            .background(LocalCustomerColors.current.systemGrayscale20, RectangleShape),
    )
}

@Composable
private fun Decoration(
    decoration: DecorationSpec.Image,
) {
    ImageDecoration(decoration)
}

@Composable
private fun Action(
    action: ActionSpec.Navigation,
    interactionSource: MutableInteractionSource?,
    showIndication: Boolean,
) {
    // When this is null, clickable draws no visual feedback, while the tap and the Button role
    // still work.
    val indication: Indication? = if (showIndication) LocalIndication.current else null
    val textColor = LocalCustomerColors.current.defaultColor
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                role = Role.Button,
                onClick = action.onClick,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f makes the text fill the row, which pushes the chevron to the trailing edge
        // after a 20dp gap.
        Text(
            text = action.text,
            modifier = Modifier.weight(1f),
            style = TextStyleSpec.BodyEmphasized,
            color = textColor,
        )
        Spacer(modifier = Modifier.size(20.dp))
        // The chevron is tinted grayscale30 and drawn at IconSize.Medium.
        Icon(
            Icons.ChevronRight,
            null,
            IconSize.Medium,
            tint = LocalCustomerColors.current.systemGrayscale30,
        )
    }
}
