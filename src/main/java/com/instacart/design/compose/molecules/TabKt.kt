/*
 * Draws a selectable tab whose label color animates between a selected theme color and a grayscale
 * color. Tab is the public entry point and forwards to TabInternal, which also accepts an image
 * slot, a badge and an interaction source. TabInternal gets an animated color State from
 * TabTransition, builds a clipped, selectable column, and hands that color to BadgedLabel. When
 * the tab is selected, a one-shot effect launches a coroutine that scrolls the tab into view
 * through a BringIntoViewRequester shared with the column's modifier.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.instacart.design.compose.molecules

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.RippleNodeFactory
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.design.compose.utils.OneShotEffect

import kotlinx.coroutines.launch

/**
 * Text-only tabs get this fixed 40dp column height, so selecting or deselecting one does not
 * change its touch target.
 */
internal val TabTextHeight = 40.dp
internal val TabInternalPadding = 12.dp
private val TabRadius = 8.dp
/**
 * Selected tabs round only their top two corners by 8dp, while unselected tabs use RippleShape,
 * which rounds all four.
 */
private val RippleShapeSelected = RoundedCornerShape(topStart = TabRadius, topEnd = TabRadius)

/**
 * Tabs are designed to avoid any touch target resizing when switching between selected and
 * non-selected states.
 */
@Composable
fun Tab(
    label: TextSpec,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The public variant never shows an image or badge and passes no interaction source of its
    // own.
    TabInternal(
        label = label,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = null
    )
}

@Composable
internal fun TabInternal(
    label: TextSpec?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    image: ContentSlot? = null,
    badge: BadgeSpec? = null,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?
) {
    val rippleConfig: RippleNodeFactory = ripple()
    // The requester is remembered so that the instance attached to the column below is the same
    // one the effect calls.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // bringIntoView suspends, so it needs a coroutine scope; this one is tied to the tab's place
    // in the composition.
    val coroutineScope = rememberCoroutineScope()
    //when user changes tab, bring it to view
    if (selected) {
        OneShotEffect(Unit) {
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }

    // This shape is used for the clip, so it also bounds where the ripple draws.
    val contourShape = if (selected) RippleShapeSelected else RippleShape

    TabTransition(
        isSelected = selected
    ) { tabColor ->
        val tabModifier = modifier
            .clip(contourShape)
            .selectable(
                selected = selected,
                onClick = onClick,
                enabled = enabled,
                indication = rippleConfig,
                role = Role.Tab,
                interactionSource = interactionSource
            )
            .padding(horizontal = TabInternalPadding)

        Column(
            modifier = tabModifier
                .then(
                    if (image != null) {
                        // With an image, the height comes from the content plus 12dp of bottom
                        // padding instead of the fixed text height.
                        Modifier.padding(bottom = 12.dp)
                    } else {
                        Modifier.height(TabTextHeight)
                    }
                )
                .bringIntoViewRequester(bringIntoViewRequester),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (image != null) {
                ContentBox(
                    contentSlot = image,
                    modifier = Modifier.sizeIn(maxWidth = TabImageSize, maxHeight = TabImageSize),
                    alignment = Alignment.Center
                )
                // The 2dp gap appears only when an image and a label are both present.
                if (label != null) {
                    Spacer(Modifier.height(2.dp))
                }
            }
            label?.let {
                // The State's value is passed as a method reference. Text therefore reads the
                // animated color each time it calls the producer, instead of using a color
                // captured when this code ran.
                BadgedLabel(
                    label = it,
                    textColor = tabColor::value,
                    badge = badge
                )
            }
        }
    }
}

@Composable
fun BadgedLabel(
    label: TextSpec,
    textColor: ColorProducer,
    badge: BadgeSpec?
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = textColor,
            style = TabTextStyle.copy(textAlign = TextAlign.Center)
        )
        // The badge sits 8dp after the label and is centered vertically in the row.
        badge?.let {
            Badge(
                spec = it,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}

/**
 * sizeIn caps the image at 55dp in each direction; smaller images keep their own size and are
 * centered.
 */
internal val TabImageSize = 55.dp

@Composable
private fun TabTransition(
    isSelected: Boolean,
    content: @Composable (State<Color>) -> Unit
) {
    // Every change of isSelected starts a new color animation toward the matching target.
    val transition = updateTransition(isSelected, "tab text color transition")
    // Both colors are read from the current customer color scheme on each composition.
    val greenColor = LocalCustomerColors.current.defaultColor
    val grayColor = LocalCustomerColors.current.systemGrayscale60
    content(
        transition
            .animateColor(
                transitionSpec = {
                    // becoming selected fades in after a short delay
                    if (false isTransitioningTo true) {
                        tween(durationMillis = 150, delayMillis = 100, easing = LinearEasing)
                    } else {
                        tween(durationMillis = 100, easing = LinearEasing)
                    }
                },
                label = "tab text color animation"
            ) { selected ->
                if (selected) {
                    greenColor
                } else {
                    grayColor
                }
            }
    )
}

/**
 * Unselected shape: all four corners are rounded by TabRadius (8dp).
 */
private val RippleShape = RoundedCornerShape(TabRadius)

/**
 * BadgedLabel copies this style with centered text alignment.
 */
val TabTextStyle: TextStyleSpec = TextStyleSpec.BodyEmphasized
