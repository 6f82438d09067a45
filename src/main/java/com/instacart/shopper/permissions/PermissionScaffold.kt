/*
 * Renders a permission request screen from view state: a title and subtitle, a numbered list of
 * instruction steps, an optional illustration, and bottom buttons for location and/or notification
 * permissions. PermissionScaffold reads ISPermissionsViewState to decide what to show and sends
 * every user action to eventConsumer as an ISPermissionsEvent. Apart from the scroll position, it
 * keeps no state of its own. Each of the two private button helpers places a decline button above
 * an accept button. Three of their four events carry the ISPermissionPhoneState that was passed
 * down, unchanged, so the receiver gets the phone's permission state at click time.
 */
package com.instacart.shopper.permissions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.permissions.impl.R
import com.instacart.shopper.core.utils.android.R as CoreR

/**
 * The screen is driven entirely by its three parameters, so it changes only when it is recomposed
 * with a new viewState. The caller handles every event.
 */
@Composable
fun PermissionScaffold(
    viewState: ISPermissionsViewState,
    permissionPhoneState: ISPermissionPhoneState,
    eventConsumer: (ISPermissionsEvent) -> Unit,
) {
    ShopperScaffold(
        {},
        errorContentSpec = viewState.throwable?.toErrorSpec {
            // The safe call leaves errorContentSpec null when there is no throwable. Otherwise,
            // the callback given to toErrorSpec sends a new DismissAlert instance each time it
            // runs.
            eventConsumer(ISPermissionsEvent.DismissAlert())
        },
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(bottom = 20.dp)
            ) {
                // The two flags are checked independently, so both button groups can show at once,
                // with the location buttons first. If both flags are false, the bottom bar is just
                // an empty padded column.
                if (viewState.isLocationButtonsVisible) {
                    LocationButtons(
                        permissionPhoneState = permissionPhoneState,
                        eventConsumer = eventConsumer
                    )
                }
                if (viewState.isNotificationButtonsVisible) {
                    NotificationsButtons(
                        permissionPhoneState = permissionPhoneState,
                        eventConsumer = eventConsumer
                    )
                }
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            val steps: Array<String> = viewState.instructionsTextId?.let {
                // instructionsTextId names a string-array resource. When it is null, steps is
                // empty and no step rows are drawn.
                stringArrayResource(id = it)
            } ?: emptyArray<String>()
            
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                DsRow(
                    with(RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)) {
                        // The header row takes the title as its leading label and the subtitle in
                        // emphasized style, with null as the third argument.
                        leading(
                            label(ResourceText(viewState.titleTextId), style = TextStyleSpec.Title),
                            label(ResourceText(viewState.subTitleTextId), style = TextStyleSpec.BodyEmphasized),
                            null,
                        )
                        build("")
                    }
                )
                // One row per instruction step, numbered from 1 by a badge
                steps.forEachIndexed { index, step ->
                    DsRow(
                        with(RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)) {
                            // Each step's text becomes the row label, and its leading icon is a
                            // grey badge showing index + 1. For example, the entry at index 0
                            // shows "1" and the entry at index 2 shows "3".
                            leading(
                                RowBuilder.Label(step.toTextSpec()),
                                DsRowSpec.LeadingOption.Icon(
                                    BadgeCustomIcon(
                                        (index + 1).toString().toTextSpec(),
                                        ColorSpec.SystemGrayscale80,
                                    ),
                                    null,
                                ),
                            )
                            build("")
                        }
                    )
                }
                // A value of -1 marks that there is no image, so painterResource is only called
                // with another id. The image sits in a fixed 300 by 200 dp box and has no content
                // description.
                if (viewState.imageDrawableResId != -1) {
                    Image(
                        painterResource(viewState.imageDrawableResId),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(20.dp)
                            .size(300.dp, 200.dp)
                    )
                }
            }
        }
    )
}

/**
 * The ColumnScope receiver means these buttons can only be placed inside a Column such as the
 * bottom bar's. They stack top to bottom in call order, so "not now" appears above the enable
 * button.
 */
@Composable
private fun ColumnScope.LocationButtons(
    permissionPhoneState: ISPermissionPhoneState,
    eventConsumer: (ISPermissionsEvent) -> Unit,
) {
    // Declining location still sends permissionPhoneState, just as accepting does, so both
    // outcomes reach the handler with the same context.
    SecondaryButton(
        ResourceText(CoreR.string.not_now),
        onClick = {
            eventConsumer(
                ISPermissionsEvent.LocationPermissionNegativeButtonClickEvent(
                    permissionPhoneState
                )
            )
        },
        modifier = Modifier.padding(bottom = 20.dp),
    )
    PrimaryButton(
        ResourceText(R.string.is_enable_location),
        onClick = {
            eventConsumer(
                ISPermissionsEvent.LocationPermissionPositiveButtonClickEvent(
                    permissionPhoneState
                )
            )
        },
        modifier = Modifier.padding(bottom = 20.dp),
    )
}

@Composable
private fun ColumnScope.NotificationsButtons(
    permissionPhoneState: ISPermissionPhoneState,
    eventConsumer: (ISPermissionsEvent) -> Unit,
) {
    // Unlike the other three button events, the notifications decline event is referenced without
    // parentheses and carries no phone state.
    SecondaryButton(
        ResourceText(CoreR.string.not_now),
        onClick = { eventConsumer(ISPermissionsEvent.NotificationsPermissionNegativeButtonClickEvent) },
        modifier = Modifier.padding(bottom = 20.dp),
    )
    // Accepting notifications forwards permissionPhoneState, so the handler can act on the phone's
    // current permission state.
    PrimaryButton(
        ResourceText(R.string.is_turn_on_notifications),
        onClick = {
            eventConsumer(
                ISPermissionsEvent.NotificationsPermissionPositiveButtonClickEvent(
                    permissionPhoneState
                )
            )
        },
        modifier = Modifier.padding(bottom = 20.dp),
    )
}
