/*
 * Renders the change-zone map screen in Compose: a pinned top bar, a full-screen zone map hosted
 * in an Android view, and a selected-zone row laid over the top of the map. ChangeZoneMapScaffold
 * chooses what to draw from state.content, which is Loading, Error or Content; only Content draws
 * the map and the header. User actions leave the UI as ChangeZoneMapEvent values through
 * eventConsumer: back press, zone selection and map readiness. The map signals readiness with
 * MapInitializedEvent, and zone data is bound to the view only while the content it receives has
 * mapInitialized set to true.
 */
package com.instacart.shopper.earnings.peak.pay.change_zone_map.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapEvent
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapState
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.map.layers.ZoneMapPresenter
import com.instacart.shopper.map.layers.ZoneMapView
import com.instacart.shopper.maps.utilities.compose.toPadding
import com.instacart.shopper.maps.utilities.models.ISMapOptions
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun ChangeZoneMapScaffold(
    state: ChangeZoneMapState,
    topNavIcons: List<ClickableIconSpec>,
    lifecycle: Lifecycle,
    client: LocationClient,
    factory: ZoneMapPresenter.Factory,
    eventConsumer: (ChangeZoneMapEvent) -> Unit
) {
    // This one pinned behaviour is passed as the top bar's scrim, and its nestedScrollConnection
    // is attached to the scaffold modifier, so both must use the same instance.
    val topNavScrollBehaviour = TopNavigationScrollBehavior.pinned()
    // Loading is shown through the scaffold's loading spec, built from whether content is Loading,
    // and the modal sheet is read from state.content for every variant.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = state.content.title,
                navigationIcon = NavigationIconSpec.up(
                    NavigationIconSpec.ClickOption.OnClick(remember(eventConsumer) {
                        { eventConsumer(ChangeZoneMapEvent.BackPressedEvent()) }
                    })
                ),
                customScrim = topNavScrollBehaviour,
                actions = topNavIcons.toTrailingActionSpec()
            )
        },
        modifier = Modifier.nestedScroll(topNavScrollBehaviour.nestedScrollConnection),
        loadingSpec = (state.content is RenderModel.Loading).toLoadingSpec(),
        modalSheetDelegate = state.content.sheet,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // Error draws an empty placeholder, and Content draws the map with the header on top.
        // Loading draws nothing here because the scaffold's loading spec already covers it.
        when (val content = state.content) {
            is RenderModel.Error -> ChangeZoneError()
            is RenderModel.Content -> ChangeZoneContent(
                content = content,
                lifecycle = lifecycle,
                client = client,
                factory = factory,
                eventConsumer = eventConsumer
            )
            is RenderModel.Loading -> Unit
        }
    }
}

@Composable
fun SelectedZone(
    data: RenderModel.Content.SelectedZoneData,
    eventConsumer: (ChangeZoneMapEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes before background in the chain. This insets the rounded gray card 16dp
    // horizontally and 12dp vertically from its parent, rather than padding the space inside it.
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .background(
                ColorSpec.SystemGrayscale00.value(),
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Builds a row with the zone name as the leading text and the CTA as a trailing action.
        // The four text styles are passed to RowBuilder by position, so their order matters.
        val rowSpec = RowBuilder(
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            ActionLabelStyle,
        )
            .apply { leading(data.name.stringValue()) }
            .apply { action(
                data.cta.stringValue(),
                {
                    // Clicking the CTA only emits SelectZoneEvent; any change of zone is left to
                    // whoever consumes the event.
                    eventConsumer(ChangeZoneMapEvent.SelectZoneEvent())
                },
                data.ctaContentDescription
            ) }
            .build("")
        DsRow(rowSpec)
    }
}

@Composable
fun SelectionHeader(
    data: RenderModel.Content.SelectedZoneData,
    eventConsumer: (ChangeZoneMapEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        val selectedZone = data
        SelectedZone(selectedZone, eventConsumer = eventConsumer)
        // The Detriment-styled message appears under the row only when selectedZoneMapDataError is
        // non-null; otherwise the header holds just the row.
        selectedZone.selectedZoneMapDataError?.also { mapDataError ->
            ServiceMessage(
                spec = ServiceMessageSpec(
                    title = mapDataError.title.stringValue(),
                    message = mapDataError.message.stringValue(),
                    colorStyle = ServiceMessageSpec.ColorStyle.Detriment
                )
            )
        }
    }
}

@Composable
fun ZoneMap(
    content: RenderModel.Content,
    lifecycle: Lifecycle,
    client: LocationClient,
    factory: ZoneMapPresenter.Factory,
    eventConsumer: (ChangeZoneMapEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Navigation bar insets are converted into map padding and applied in update below, keeping
    // map content clear of the system navigation bar.
    val navBarPadding = WindowInsets.navigationBars.asPaddingValues()
    val padding = navBarPadding.toPadding()

    // AndroidView calls factory only when it first creates the view. Because of this, initZoneMap
    // runs once per created view, even if the remembered lambda is later rebuilt with new keys.
    AndroidView(
        factory = remember(lifecycle, client, factory, eventConsumer) {
            { context ->
                ZoneMapView(context).apply {
                    // onMapInit turns the map's initialization callback into MapInitializedEvent.
                    // This lets the state later report mapInitialized.
                    initZoneMap(
                        lifecycle = lifecycle,
                        locationClient = client,
                        presenterFactory = factory,
                        onMapInit = {
                            eventConsumer(ChangeZoneMapEvent.MapInitializedEvent())
                        },
                        mapOptions = ISMapOptions()
                    )
                }
            }
        },
        update = remember(content, padding) {
            { view: ZoneMapView ->
                // Zone data can only be bound once the map has finished initializing
                if (content.mapInitialized) {
                    // The update lambda is remembered against content and padding, so a change to
                    // either yields a new lambda and the view is bound again.
                    val mapData = content.mapZoneData
                    view.bind(mapData)
                    // Padding is set after bind and together with it, so padding changes are also
                    // skipped until the map is initialized.
                    view.setMapPadding(padding)
                }
            }
        },
        modifier = modifier
            .then(Modifier.fillMaxSize())
    )
}

/**
 * Lays out the loaded screen. The map is placed first and the header second in the Box, so the
 * header draws over the map's top edge.
 */
@Composable
private fun ChangeZoneContent(
    content: RenderModel.Content,
    lifecycle: Lifecycle,
    client: LocationClient,
    factory: ZoneMapPresenter.Factory,
    eventConsumer: (ChangeZoneMapEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        ZoneMap(
            content = content,
            lifecycle = lifecycle,
            client = client,
            factory = factory,
            eventConsumer = eventConsumer
        )

        SelectionHeader(
            data = content.selectedZoneData,
            eventConsumer = eventConsumer
        )
    }
}

@Composable
private fun ChangeZoneError() {
    // Error shows an empty full-size box padded below the status bar, with no message of its own.
    Box(modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding()
    )
}
