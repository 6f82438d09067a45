/*
 * Shows how many items of the selected tab have reached the server out of the total, and animates
 * that line in and out as the pending count changes. AnimatedServerSynchComposeView reads the
 * tab's item state from ShoppingListState, works out the synched count and whether to show
 * anything, and passes both numbers to ServerSynchComposeView. That row holds the message text and
 * IconWithCoachMark, whose remembered flag opens the coachmark when the icon is tapped and closes
 * it when the coachmark asks to be dismissed.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.design.compose.molecules.specs.DismissSource
import com.instacart.shopper.shopping.list.impl.R

val IconSize = 24.dp
val IconInnerPadding = 8.dp
/**
 * The outer end padding plus the inner padding adds up to one Keyline, so the icon itself ends
 * exactly one keyline from the row's edge.
 */
val IconOuterPaddingEnd = Keyline - IconInnerPadding

@Composable
fun AnimatedServerSynchComposeView(shoppingListState: ShoppingListState) {
    val localDensity = LocalDensity.current

    val selectedTab = shoppingListState.selectedTab
    if (selectedTab == PickingListState.TODO) {
        return
    }
    // A tab with no entry in the items map shows nothing.
    val itemState = shoppingListState.pickingItems.items[selectedTab] ?: return
    val pendingServerSynch = itemState.pendingServerSynch
    // For example, 10 items with 4 pending give 6 synched, which is visible because 0 <= 6 < 10; 0
    // pending gives 10 and hides the line, and more pending than items gives a negative count and
    // also hides it.
    val synched = itemState.itemCount - pendingServerSynch
    // Shown only while some of the items are still waiting for the server
    val visible = itemState.itemCount > 0 && synched >= 0 && synched < itemState.itemCount
    AnimatedVisibility(
        modifier = Modifier.layoutId("itemSynchId").wrapContentHeight().fillMaxWidth(),
        visible = visible,
        enter = slideInVertically(
            initialOffsetY = remember(localDensity) {
                { with(localDensity) { -40.dp.roundToPx() } }
            }
        ) + expandVertically(
            expandFrom = Alignment.Bottom
        ) + fadeIn(),
        exit = slideOutVertically() + shrinkVertically() + fadeOut(),
    ) {
        ServerSynchComposeView(synched, itemState.itemCount)
    }
}

@Composable
fun CoachmarkSection(
    coachmarkPosition: CoachmarkPosition,
    isExpanded: Boolean,
    onDismissRequest: (DismissSource) -> Unit,
    anchor: @Composable () -> Unit,
) {
    Coachmark(
        coachmarkSpec = CoachmarkSpec(
            expanded = isExpanded,
            text = ResourceText(R.string.pending_items_coachmark_message),
            preferredPosition = coachmarkPosition,
            onDismissRequest = onDismissRequest
        )
    ) {
        anchor()
    }
}

@Composable
fun IconWithCoachMark() {
    // The flag starts false, so the coachmark shows only after a tap and closes again through
    // onDismissRequest.
    val isExpanded = remember { mutableStateOf(false) }
    CoachmarkSection(
        coachmarkPosition = CoachmarkPosition.AboveAnchor,
        isExpanded = isExpanded.value,
        onDismissRequest = { isExpanded.value = false }
    ) {
        // Both paddings come before the click modifier, so only the 24dp icon area reacts to taps
        // and the padding around it does not.
        Icon(
            icon = Icons.Information,
            contentDescription = ResourceText(R.string.pending_items_learn_more_content_description),
            tint = ColorSpec.SystemGrayscale30.value(),
            modifier = Modifier.padding(end = IconOuterPaddingEnd).padding(IconInnerPadding)
                .clickModifier { isExpanded.value = true }.size(IconSize),
        )
    }
}

@Composable
fun ServerSynchComposeView(serverSynchedItems: Int, totalItems: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Keyline, top = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the icon leaves, keeping the icon at the end of
        // the row; the format arguments go in as synched count, then total.
        Text(
            text = ResourceTextWithFormatArgs(
                R.string.pending_items_synch_message,
                listOf(serverSynchedItems, totalItems)
            ),
            color = ColorSpec.SystemGrayscale60.value(),
            modifier = Modifier.weight(1.0f).padding(end = 12.dp),
            style = TextStyleSpec.BodyEmphasized
        )

        IconWithCoachMark()
    }
}

// Clickable with the design system ripple and its own interaction source
private fun Modifier.clickModifier(
    rippleRadius: Dp = Dp.Unspecified,
    onClick: () -> Unit,
): Modifier = composed {
    // composed lets this modifier call remember, keeping one interaction source, and with it the
    // ripple state, across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = ripple(radius = rippleRadius),
        onClick = onClick,
    )
}
