/*
 * Renders a screen asking the user to restore location access, with its title, footer button and
 * numbered instruction list chosen from the view state. PreventLocationOffScaffold reads
 * screenState for the top bar and footer and instructionsState for the step list. It does not act
 * on clicks itself; it sends them to eventConsumer as PreventLocationOffEvent values. One
 * collapsing scroll behaviour is shared by the top bar and the scaffold's nested-scroll modifier,
 * so scrolling the list collapses the bar.
 */
package com.instacart.shopper.prevent.location.off

import android.os.Build
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringArrayResource
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.prevent.location.off.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun PreventLocationOffScaffold(
    viewState: PreventLocationOffState,
    topNavViewState: TopNavViewState,
    eventConsumer: (PreventLocationOffEvent) -> Unit
) {
    // The same scrollBehavior instance must reach both the top bar and Modifier.nestedScroll; if
    // either use is dropped, scrolling the content no longer collapses the title bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(
                    when (viewState.screenState) {
                        // Only NO_LOCATION_PERMISSION gets this title; every other screen state,
                        // including LOADING and HAS_PERMISSIONS, falls through to the
                        // precise-location title.
                        PreventLocationOffScreenState.NO_LOCATION_PERMISSION -> R.string.prevent_location_off_no_location_title
                        else -> R.string.prevent_location_off_no_precise_location_title
                    }
                ),
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        bottomBar = {
            ButtonFooter(
                ButtonSpec(
                    text = ResourceText(
                        when (viewState.screenState) {
                            // The same split as the title: only NO_LOCATION_PERMISSION gets the
                            // permission button text. The button shows loading while the state is
                            // LOADING or HAS_PERMISSIONS. A click sends
                            // OnOpenLocationSettingsClicked with a flag that is true only for
                            // NO_LOCATION_PERMISSION.
                            PreventLocationOffScreenState.NO_LOCATION_PERMISSION -> R.string.prevent_location_off_no_location_permission_button
                            else -> R.string.prevent_location_off_no_location_setting_button
                        }
                    ),
                    loading = viewState.screenState == PreventLocationOffScreenState.LOADING ||
                        viewState.screenState == PreventLocationOffScreenState.HAS_PERMISSIONS,
                    type = ButtonType.Primary,
                    onClick = {
                        eventConsumer(
                            PreventLocationOffEvent.OnOpenLocationSettingsClicked(
                                viewState.screenState == PreventLocationOffScreenState.NO_LOCATION_PERMISSION
                            )
                        )
                    },
                )
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // The step list follows instructionsState, not screenState. Any state not listed yields an
        // empty array, which leaves only the description row, the care message row and, when a URL
        // is set, the privacy policy row.
        val instructions = when (viewState.instructionsState) {
            PreventLocationOffInstructionsState.NO_LOCATION_PERMISSION -> stringArrayResource(R.array.prevent_location_off_no_location_permission_instructions)
            PreventLocationOffInstructionsState.NO_BACKGROUND_LOCATION_PERMISSION -> stringArrayResource(R.array.prevent_location_off_no_background_location_permission_instructions)
            PreventLocationOffInstructionsState.NO_GPS_OR_NETWORK_PROVIDER -> {
                // Android 9 (API level 28) and newer get a different GPS step list from older
                // releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    stringArrayResource(R.array.prevent_location_off_no_location_gps_instructions)
                } else {
                    stringArrayResource(R.array.prevent_location_off_no_location_gps_instructions_older_versions)
                }
            }
            else -> emptyArray<String>()
        }
        LazyColumn {

            // The description row always comes first, above any numbered steps.
            item {
                val builder = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                builder.leading(
                    RowBuilder.Label(ResourceText(R.string.prevent_location_off_no_location_description))
                )
                DsRow(builder.build(""))
            }

            // itemsIndexed gives a zero-based index, so the badges start at one: three
            // instructions show badges 1, 2 and 3.
            itemsIndexed(instructions) { index, instruction ->
                val builder = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                builder.leading(
                    RowBuilder.Label(instruction.toTextSpec()),
                    // Numbered badge in front of each instruction step
                    DsRowSpec.LeadingOption.Icon(
                        BadgeCustomIcon((index + 1).toString().toTextSpec(), ColorSpec.SystemGrayscale80)
                    ),
                )
                DsRow(builder.build(""))
            }
            // The care message row always follows the steps, even when the instruction array is
            // empty.
            item {
                val builder = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                builder.leading(
                    RowBuilder.Label(ResourceText(R.string.prevent_location_off_no_location_care_message))
                )
                DsRow(builder.build(""))
            }
            // The privacy policy row is added only when affiliationPrivacyPolicyUrl is non-null.
            // The captured url is passed in OnPrivacyPolicyClicked when the row is tapped.
            viewState.affiliationPrivacyPolicyUrl?.let { url ->
                item {
                    // An emphasized first text style and a brand-coloured label set this clickable
                    // row apart from the plain body rows above it.
                    val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                    builder.leading(
                        RowBuilder.Label(
                            ResourceText(R.string.prevent_location_off_no_location_privacy_policy),
                            color = ColorSpec.BrandPrimaryRegular,
                        ),
                        DsRowSpec.LeadingOption.Clickable {
                            eventConsumer(PreventLocationOffEvent.OnPrivacyPolicyClicked(url))
                        },
                    )
                    DsRow(builder.build(""))
                }
            }
        }
    }
}
