/*
 * Turns a single Work value into the HeadToStoreOverview screen model in one pass, reading the
 * shopper's last location once to size the map viewport. The Work supplies every section: title,
 * map markers, store address with copy-to-clipboard, store texts, navigation, membership card,
 * batch timeline, item rows and buttons. Timeline rows that have an information sheet get click
 * lambdas that send events through the injected callback. The model is rebuilt on each call, and
 * those lambdas only fire later, when the UI invokes them.
 */
package com.instacart.shopper.head.to.store.usecase.headtostoreoverview

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.head.to.store.impl.R
import com.instacart.shopper.head.to.store.models.BatchSummaryOverview
import com.instacart.shopper.head.to.store.models.ClipboardConfig
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreOverview
import com.instacart.shopper.head.to.store.models.ItemSummaryOverview
import com.instacart.shopper.head.to.store.models.MapContent
import com.instacart.shopper.head.to.store.models.MembershipCard
import com.instacart.shopper.head.to.store.models.Navigate
import com.instacart.shopper.head.to.store.models.OnClick
import com.instacart.shopper.head.to.store.models.PrimaryButton
import com.instacart.shopper.head.to.store.models.SecondaryButton
import com.instacart.shopper.head.to.store.models.StoreText
import com.instacart.shopper.head.to.store.models.ToastConfig
import com.instacart.shopper.head.to.store.models.WarehouseLocationAddress
import com.instacart.shopper.head.to.store.models.Work
import com.instacart.shopper.ids.compose.timeline.TimelineSpec
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.LocationApiInterface
import com.instacart.shopper.log.Codeowner_sharedshopper_head_to_storeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.head.to.store.ui.composables.BatchSummaryNodeContent
import com.instacart.shopper.head.to.store.ui.composables.BatchSummaryRowContent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Holds one Work and one event callback per instance, so each distinct Work needs its own instance
 * built through Factory. LocationApiInterface comes from the dependency graph.
 */
class RpcHeadToStoreOverviewTransformer @AssistedInject constructor(
    @Assisted private val work: Work,
    @Assisted private val events: (HeadToStoreEvent) -> Unit,
    private val locationApi: LocationApiInterface,
) {

    /**
     * Dagger assisted factory: callers pass the Work and the event sink, and Dagger supplies
     * locationApi.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            work: Work,
            events: (HeadToStoreEvent) -> Unit
        ): RpcHeadToStoreOverviewTransformer
    }

    /**
     * Builds a fresh overview on every call and reads locationApi.lastLocation at that moment, so
     * repeated calls can give different map bounds. Sections whose source is missing come back
     * null (membership card, batch summary, item summary, secondary button), while the primary
     * button is always built and its text falls back to an empty string.
     */
    fun toHeadToStoreOverview(): HeadToStoreOverview {
        // hasParkingContent is true only when the Work carries an initialSheet.
        return HeadToStoreOverview(
            title = work.title.toTextSpec(),
            mapContent = MapContent(
                mapMarkers = work.mapMarkers,
                viewport = ISMapViewInitViewport(
                    bounds = LatLngBounds.Builder().apply {
                        // marker positions plus the shopper's last known location, if any
                        points.addAll(
                            (work.mapMarkers.map { it.latLng } + locationApi.lastLocation?.let {
                                // The Location is converted to LatLng and appended as one element,
                                // which may be null. filterNotNull then removes a missing last
                                // location and any null marker position, so two markers and no
                                // known location give a two-point bounds.
                                LatLng(
                                    it.latitude,
                                    it.longitude
                                )
                            }).filterNotNull(),
                        )
                    }.build()
                )
            ),
            warehouseLocationAddress = WarehouseLocationAddress(
                name = RowBuilder.Label(work.destinations.destination.name.toTextSpec()),
                address = RowBuilder.Label(work.destinations.destination.displayAddress.toTextSpec()),
                trailingIcon = Icons.Copy.customize(tint = ColorSpec.SystemGrayscale80),
                onClick = ClipboardConfig(
                    text = work.destinations.destination.navigationAddress.toTextSpec(),
                    label =  ResourceText(R.string.store_address_label),
                    toastConfig = ToastConfig(
                        text = ResourceText(R.string.copied_to_clipboard_announcement),
                    ),
                ),
            ),
            storeTexts = work.storeTexts.map { text ->
                StoreText(
                    label = RowBuilder.Label(text.text),
                    leadingIcon = text.icon,
                )
            },
            navigate = Navigate(
                text = ResourceText(com.instacart.shopper.core.utils.android.R.string.navigate),
                buttonType = ButtonType.Secondary,
                mapAppAddress = work.destinations.destination.navigationAddress,
            ),
            membershipCard = work.clubMembershipRoute?.let { membershipRoute ->
                MembershipCard(
                    text = ResourceText(R.string.scan_membership_and_id),
                    buttonType = ButtonType.Secondary,
                    route = membershipRoute,
                )
            },
            batchSummaryOverview = work.workStep.workTimeline?.let { timeline ->
                BatchSummaryOverview(
                    title = timeline.title,
                    spec = TimelineSpec(
                        timeline.steps.map { step ->
                            TimelineSpec.Step(
                                timelineTrackNodeContent = BatchSummaryNodeContent(
                                    icon = step.icon ?: Icons.Cart,
                                ),
                                trailingContent = BatchSummaryRowContent(
                                    title = step.title.toTextSpec(),
                                    subtitle = step.subtitle?.toTextSpec(),
                                    badges = step.badges,
                                    onClick = step.informationSheet?.let { informationSheet ->
                                        {
                                            // Built only for steps that have an informationSheet;
                                            // steps without one get a null onClick. The event goes
                                            // out when the row is tapped, not while the model is
                                            // being built.
                                            events(
                                                HeadToStoreEvent.OnBasicOnClickEvent(
                                                    onClick = OnClick(
                                                        informationSheet = informationSheet
                                                    )
                                                )
                                            )
                                        }
                                    },
                                )
                            )
                        }
                    ),
                )
            },
            itemSummaryOverview = work.workStep.workItems?.let { workItems ->
                ItemSummaryOverview(
                    title = workItems.title.toTextSpec(),
                    rows = workItems.items.mapTo(ArrayList()) { item ->
                        ItemSummaryOverview.Row(
                            batchId = work.batchId,
                            orderDeliveryId = item.orderDeliveryId,
                            title = item.title.toTextSpec(),
                            subtitle = item.subtitle.toTextSpec(),
                            leadingBadge = item.identifier,
                            trailingIcon = Icons.ChevronRight.customize(
                                tint = ColorSpec.SystemGrayscale30,
                            ),
                            markerSpecs = if (work.hasMpiHackingExp) {
                                // The elvis operator applies to the whole if expression, so
                                // markerSpecs is never null. When hasMpiHackingExp is on and the
                                // item has specs, they pass through; when specs are null it
                                // becomes an empty list.
                                item.markerSpecs
                            } else {
                                // With the flag off, markers are always an empty list. The same
                                // flag also sets isCondensedMode on the row's OrderItemsRoute, so
                                // marker display and condensed mode switch together.
                                null
                            } ?: listOf(),
                            route = OrderItemsRoute(
                                batchId = work.batchId,
                                deliveryId = item.orderDeliveryId,
                                customerName = item.title,
                                isCondensedMode = work.hasMpiHackingExp,
                            )
                        )
                    }
                )
            },
            primaryButton = PrimaryButton(
                text = work.workStep.primaryButton?.text.orEmpty().toTextSpec(),
                buttonType = ButtonType.Primary,
            ),
            secondaryButton = work.workStep.secondaryButton.let { button ->
                val text = button?.text
                // Both values are read through a safe call, so an absent button leaves text and
                // deepLink null and falls through to the else branch.
                val deepLink = button?.deepLink
                // only show button if it has both text and deep link
                if (text != null && deepLink != null) {
                    // The deep link string is wrapped in Route.DeepLink, and the UI receives it as
                    // the button's navigation target.
                    SecondaryButton(
                        text = text.toTextSpec(),
                        buttonType = ButtonType.Secondary,
                        route = Route.DeepLink(deepLink),
                    )
                } else {
                    // A missing button yields null without logging. Only a button that exists but
                    // lacks text or a deep link is logged as an error.
                    if (button != null) {
                        // The codeowner team decides which logger records the error.
                        val team: Team? = Codeowner_sharedshopper_head_to_storeimpl.CODEOWNER
                        // Uses the team-specific logger from teamTimberLoggers when a codeowner
                        // team is set, and the shared TimberLogger otherwise.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.e("Secondary button provided but one of the following is null: [text: $text, deepLinkUrl: $deepLink]")
                    }
                    // Returning null here hides the secondary button, whether the button was
                    // absent or incomplete.
                    null
                }
            },
            hasParkingContent = work.initialSheet != null,
        )
    }
}
