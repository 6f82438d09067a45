/*
 * Renders the low-demand store filter as an expandable floating button whose expanded or collapsed
 * state is kept in remembered local state. Tapping the card, or the spark icon shown when
 * low-demand stores are hidden, expands it and reports the current filter value through
 * onClickAction. A timed effect then collapses it again. When an orientation callback is present,
 * the button starts expanded, shows a confirm action that collapses it, and is exempt from
 * auto-collapse.
 */
package com.instacart.shopper.map.filter.demand.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.ids.compose.fab.ExpandableFabButton
import com.instacart.shopper.ids.compose.fab.ExpandableFabButtonSpec
import com.instacart.shopper.ids.compose.fab.FabState
import com.instacart.shopper.ids.compose.fab.IconDecorationSpec
import com.instacart.shopper.map.R

import kotlinx.coroutines.delay

/**
 * The FAB collapses automatically 3 seconds after [LfwHideLowDemandFilterSpec.hideLowDemandStore]
 * changes, unless an orientation action is set.
 */
@Composable
internal fun LfwHideLowDemandFilterButton(
    spec: LfwHideLowDemandFilterSpec,
    modifier: Modifier = Modifier,
) {
    // Computed on first composition only, since remember has no keys, so later changes to
    // onOrientationClickAction do not reset the state.
    val fabState = remember {
        val isOrientationSet = spec.onOrientationClickAction != null
        val fabState = if (isOrientationSet) FabState.Expanded else FabState.Collapsed
        mutableStateOf(fabState)
    }

    // Passes the current hideLowDemandStore value unchanged, not its negation, so any toggling is
    // left to the caller.
    val onExpandFab = {
        fabState.value = FabState.Expanded // expand onClick.
        spec.onClickAction.invoke(spec.hideLowDemandStore)
    }

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End) {

        // Collapse FAB automatically after a while.
        LaunchedEffect(key1 = spec.hideLowDemandStore) {
            // The effect also runs on first composition, so an expansion made within the first 3
            // seconds is collapsed too.
            delay(3_000)

            // If `onOrientationClickAction` is set, do NOT auto-collapse the FAB!
            if (spec.onOrientationClickAction == null) {
                if (fabState.value != FabState.Collapsed) {
                    fabState.value = FabState.Collapsed
                }
            }
        }

        // Both icons fill the same 36dp box (22 + 2×7 = 36 and 18 + 2×9 = 36), so switching icons
        // keeps the button the same size.
        val iconDecorationSpec = if (spec.hideLowDemandStore) {
            val iconSlot = IconSlot.fromResource(
                id = R.drawable.ic_store_with_spark,
                contentDescription = ResourceText(resource = com.instacart.shopper.ids.R.string.hld_stores_likely_to_have_batch),
            )
            // Only this variant sets an icon onClick; the store icon below has none.
            IconDecorationSpec(
                icon = iconSlot,
                size = 22.dp,
                padding = PaddingValues(7.dp),
                onClick = onExpandFab,
            )
        } else {
            IconDecorationSpec(
                icon = Icons.Store,
                size = 18.dp,
                padding = PaddingValues(9.dp),
            )
        }

        val mainText = if (spec.hideLowDemandStore) {
            // withOrientation only selects the wording while low-demand stores are hidden; the
            // all-stores text ignores it.
            if (spec.withOrientation) {
                ResourceText(resource = com.instacart.shopper.ids.R.string.hld_stores_likely_to_have_batch_orientation)
            } else {
                ResourceText(resource = com.instacart.shopper.ids.R.string.hld_stores_likely_to_have_batch)
            }
        } else {
            ResourceText(com.instacart.shopper.ids.R.string.hld_all_stores)
        }

        // Copied to a local val so the null check smart-casts inside the onClick lambda.
        val onOrientationClickAction = spec.onOrientationClickAction
        val buttonActionSpec = if (onOrientationClickAction == null) {
            null
        } else {
            ExpandableFabButtonSpec.Action(
                text = ResourceText(resource = com.instacart.shopper.ids.R.string.hld_got_it),
                textStyleSpec = TextStyleSpec.BodyEmphasized.copy(ColorSpec.SystemSuccessRegular),
                onClick = {
                    fabState.value = FabState.Collapsed // collapse onClick.
                    onOrientationClickAction.invoke()
                }
            )
        }

        // Reading fabState.value here makes this composable recompose whenever the state flips.
        val expandableFabSpec = ExpandableFabButtonSpec(
            state = fabState.value,
            iconDecorationSpec = iconDecorationSpec,
            text = mainText,
            action = buttonActionSpec,
            onCardClick = onExpandFab,
        )

        ExpandableFabButton(spec = expandableFabSpec)
    }
}
