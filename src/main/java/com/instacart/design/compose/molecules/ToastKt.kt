/*
 * Renders a ToastSpec as a rounded card holding one row: an optional icon, a message column, and
 * either a tappable action label or a trailing spacer. Toast builds the row inside ToastCard,
 * which adds the outer padding, the optional navigation-bar inset, the colour and the elevation.
 * Message and Action are RowScope extensions, so they can use weight and align within that row.
 * Every colour and spacing value comes from the constants at the top and from the design-system
 * composition locals.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.LocalElevationsConfig
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.foundation.ToastSpec

val ToastShape = RoundedCornerShape(8.dp)
private val HorizontalPadding = Keyline
private val VerticalPadding = 12.dp
/**
 * Each internal padding is derived from the one before, so both internal paddings resolve to 12.dp
 * and changing VerticalPadding changes all three.
 */
private val InternalVerticalPadding = VerticalPadding
private val InternalHorizontalPadding = InternalVerticalPadding

@Composable
fun Toast(
    spec: ToastSpec,
    modifier: Modifier = Modifier,
    applyInsetPadding: Boolean = true
) {

    ToastCard(
        navBarPadding = applyInsetPadding,
        modifier = modifier
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The leading spacer and the trailing spacer (or the action's horizontal padding) both
            // use InternalHorizontalPadding, so the content always sits 12.dp from each side of
            // the card.
            Spacer(Modifier.width(InternalHorizontalPadding))

            val icon = spec.icon
            if (icon != null) {
                IconBox(icon = icon, size = IconSize.Medium, color = SystemGrayscale00)
                // The 8.dp gap is added only when there is an icon, so a toast without one starts
                // its text right after the 12.dp spacer.
                Spacer(Modifier.width(8.dp))
            }

            // Message takes weight 1f. The Row measures unweighted children first, so the action
            // label keeps its full width and long text wraps instead of pushing the label out.
            Message(spec)

            val actionLabel = spec.actionLabel
            if (actionLabel != null) {
                Action(actionLabel, spec)
            } else {
                // Action carries its own horizontal padding, so this spacer supplies the matching
                // 12.dp only when there is no action.
                Spacer(Modifier.width(InternalHorizontalPadding))
            }
        }
    }
}

@Composable
private fun ToastCard(
    navBarPadding: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The inset padding follows the fixed padding in the chain, so the two add together rather
    // than the inset replacing the vertical 12.dp.
    Card(
        modifier = modifier
            .padding(horizontal = HorizontalPadding, vertical = VerticalPadding)
            .let { if (navBarPadding) it.then(Modifier.navigationBarsPadding()) else it },
        shape = ToastShape,
        color = LocalCustomerColors.current.defaultColor,
        elevation = LocalElevationsConfig.current.layer3,
        content = content
    )
}

@Composable
private fun RowScope.Message(spec: ToastSpec) {
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(vertical = InternalVerticalPadding),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = spec.message,
            style = TextStyleSpec.BodyEmphasized,
            color = SystemGrayscale00
        )

        val subMessage = spec.subMessage
        // A null subMessage leaves a single line, and Action reads the same check to choose its
        // alignment.
        if (subMessage != null) {
            Text(
                text = subMessage,
                style = TextStyleSpec.BodyRegular,
                color = SystemGrayscale00
            )
        }
    }
}

/**
 * Toast calls this only with a non-null actionLabel. The spec is passed as well for its subMessage
 * and its two callbacks.
 */
@Composable
private fun RowScope.Action(
    label: String, spec: ToastSpec
) {
    // Clickable comes before padding, so the padded area is part of the tap target. A tap performs the
    // action and then always dismisses. With no sub-message the label is centred beside
    // the one line. With a sub-message it sits at the top, level with the first line.
    Text(
        text = label,
        modifier = Modifier
            .clickable(
                interactionSource = null,
                indication = ripple(),
                role = Role.Button,
                onClick = {
                    spec.performAction()
                    spec.dismiss()
                }
            )
            .align(if (spec.subMessage == null) Alignment.CenterVertically else Alignment.Top)
            .padding(horizontal = InternalHorizontalPadding, vertical = InternalVerticalPadding),
        style = TextStyleSpec.BodyLink,
        color = SystemGrayscale00
    )
}
