/*
 * Builds the active-delivery screen in Compose from three inputs: the delivery state, the derived
 * UI state and the top-navigation state. User actions leave the screen only through eventConsumer.
 * One collapsing scroll behaviour is shared by the top bar and the scaffold's nested-scroll
 * modifier, so scrolling the list collapses the bar. The bottom bar is chosen by the kind of
 * BottomBarSpec. The body is a lazy list of rows, most of them optional, followed by an alert that
 * prefers the UI state's spec over the top-nav one.
 */
package com.instacart.shopper.delivering.activedelivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import com.instacart.design.compose.molecules.SectionDivider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.NavigationRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryState.BottomBarSpec
import com.instacart.shopper.delivering.activedelivery.compose.AddressActionsRow
import com.instacart.shopper.delivering.activedelivery.compose.AddressMeta
import com.instacart.shopper.delivering.activedelivery.compose.DeliveryStepRows
import com.instacart.shopper.delivering.activedelivery.compose.MapRow
import com.instacart.shopper.delivery.translation.TranslatedText
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.order.ImageBadge
import com.instacart.shopper.maps.utilities.compose.LocationPermissionRow
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Used as the vertical padding of the location-permission, gift and navigation-button rows, and as
 * the top padding of the address actions row, so changing it shifts all of them together.
 */
val VerticalPadding = 6.dp

/**
 * Blank space between list rows, height in dp.
 */
@Composable
internal fun VerticalSpacer(height: Float = 12f) {
    // The Float is converted with .dp, so the default of 12f gives a 12dp gap; the list ends with
    // a 24dp one.
    Spacer(modifier = Modifier.height(height.dp))
}

/**
 * Composes nothing of the list while state reports empty, though the top bar, bottom bar and alert
 * still render. Row click handlers, including the map's, receive eventConsumer directly.
 */
@Composable
fun ActiveDeliveryScaffold(
    state: ActiveDeliveryState,
    uiState: ActiveDeliveryState.UiState,
    topNavViewState: TopNavViewState,
    eventConsumer: (Event) -> Unit
) {

    // The same instance must reach both ShopperTopNavigationBase and the nestedScroll modifier; if
    // the two were separate instances, scrolling the list would not collapse the bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()

    val modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    // Loading comes from state.isLoading, while error content, modal sheets and toasts all come
    // from uiState.
    ShopperScaffold(
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = uiState.errorSpec,
        modalSheetDelegate = uiState.sheetDelegate,
        toastEffectSpec = uiState.toastEffectSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            ShopperTopNavigationBase(
                title = uiState.title,
                actions = topNavViewState.clickableIconSpec.toActions(),
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.up()
            )
        },
        modifier = modifier,
        bottomBar = {
            // Keyed by the kind of bar: attachUIState rebuilds the spec (with new click handlers)
            // on every delivery, chat or certified update, and only a change of kind should slide.
            // The outgoing content keeps its own spec while it slides away.
            SlideUpAnimatedContent(
                targetState = uiState.bottomBarSpec,
                contentKey = { it::class },
            ) { bottomBarSpec ->
                when (bottomBarSpec) {
                    // Renders nothing, so no footer takes space at the bottom.
                    BottomBarSpec.Empty -> Unit
                    is BottomBarSpec.Slider -> {
                        // The slider is the only bar kind wrapped in Footer with extra padding;
                        // the other kinds use ButtonFooter with their button spec.
                        Footer(Modifier) {
                            Slider(
                                bottomBarSpec.spec,
                                modifier = Modifier.padding(vertical = 12.dp)
                            )
                        }
                    }
                    is BottomBarSpec.ConfirmArrival -> ButtonFooter(bottomBarSpec.buttonSpec)
                    is BottomBarSpec.Undeliverable -> ButtonFooter(bottomBarSpec.buttonSpec)
                }
            }
        },
        content = {
            val scrollState = rememberLazyListState()
            if (state.isNotEmpty()) {
                // The list-building lambda is remembered against uiState, eventConsumer and state,
                // so the row list is rebuilt only when one of them changes identity or equality.
                // The string keys let rows keep their item state when optional rows before them
                // appear or vanish.
                LazyColumn(
                    state = scrollState,
                    content = remember(uiState, eventConsumer, state) {
                        {
                            if (uiState.isMissingLocationPermission) {
                                item {
                                    // Remembered per eventConsumer so the row gets a stable lambda
                                    // across recompositions; each click still creates a fresh
                                    // MissingLocationClicked event.
                                    val onClick = remember(eventConsumer) { { eventConsumer(Event.MissingLocationClicked()) } }
                                    LocationPermissionRow(onClick, modifier = Modifier.padding(vertical = VerticalPadding))
                                }
                            }
                            // Each optional row is added only when its spec is non-null; a null
                            // spec simply leaves the row out.
                            uiState.giftRow?.let {
                                item(key = "gift-row") { DsRow(spec = it, modifier = Modifier.padding(vertical = VerticalPadding)) }
                            }
                            // The map row is always present, whichever other specs are set.
                            item(key = "map-compose") {
                                MapRow(state.mapState, eventConsumer, Modifier, uiState.mapOverlayState)
                            }
                            uiState.navButtonSpec?.let {
                                item(key = "nav-btn") { Button(it, modifier = Modifier.padding(vertical = VerticalPadding)) }
                            }
                            uiState.addressActionSpec?.let {
                                item(key = "address-action-row") { AddressActionsRow(spec = it, modifier = Modifier.padding(top = VerticalPadding)) }
                            }
                            // Location metadata takes precedence over the meta info row
                            uiState.addressLocationMetadataSpec?.let {
                                // The let returns the Unit produced by item(), which is non-null,
                                // so the meta-info fallback after the elvis runs only when the
                                // metadata spec itself is null.
                                item(key = "address-location-metadata") { DsRow(spec = it) }
                            } ?: uiState.metaInfoSpec?.let { item(key = "meta-info") { AddressMeta(it) } }
                            uiState.shopperSafetyRow?.let { item( key = "shopper-safety-row") { DsRow(spec = it ) } }
                            // Works the same way as the address rows: when both translated and
                            // plain instructions are set, only the translated row is shown.
                            uiState.instructionsWithTranslation?.let {
                                item(key = "instructions_with_translation_row") {
                                    TranslatedText(it, Modifier)
                                }
                            } ?: uiState.deliveryInstructions?.let { instructions ->
                                item(key = "instructions_row") {
                                    // Plain instructions are turned into a row with a leading chat
                                    // icon inside the item lambda, so the spec is rebuilt whenever
                                    // that item recomposes.
                                    DsRow(spec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).run {
                                        label(text = instructions).leading(
                                            option = DsRowSpec.LeadingOption.Icon(
                                                icon = Icons.Chat
                                            )
                                        )
                                        build("")
                                    }, modifier = Modifier)
                                }
                            }

                            // Rendered as a navigation row rather than a plain DsRow.
                            uiState.warehouseBagsRow?.let {
                                item(key = "mwb-bags") {
                                    NavigationRow(spec = it)
                                }
                            }

                            // Added even when itemImages is empty, in which case the horizontal
                            // row has no children. Its content lambda is remembered only against
                            // uiState.
                            item(key = "items-row") {
                                LazyRow(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = Keyline).wrapContentHeight(),
                                    horizontalArrangement = Arrangement.Start,
                                    content = remember(uiState) {
                                        {
                                            // Image keys must be unique within the row, because
                                            // Compose lazy lists reject a key that is used twice.
                                            items(uiState.itemImages, key = { it.key }) { image ->
                                                ImageBadge(image, Modifier)
                                            }
                                        }
                                    }
                                )
                            }

                            // Due-by information shows only when its spec is set.
                            uiState.dueBy?.let {
                                item(key = "mwb-drop-off") {
                                    DsRow(spec = it, modifier = Modifier)
                                }
                            }

                            // The spacer and then the divider separate the address section from
                            // the delivery steps; their order sets the visual layout.
                            item(key = "divider-address-section") { VerticalSpacer() }

                            item(key = "section-delivery_instruction") { SectionDivider() }

                            // Step items carry no key, so they are identified by position, and
                            // inserting a step shifts the state of the steps after it.
                            uiState.deliveryStepSpec?.forEach { rowSpec ->
                                item {
                                    DeliveryStepRows(rowSpec)
                                }
                            }
                            // Trailing 24dp gap after the last step, which is also the item the
                            // scroll-to-bottom effect lands on.
                            item { VerticalSpacer(24f) }
                        }
                    }
                )
                // Scrolls to the last row whenever scrollToBottom changes to a positive value
                LaunchedEffect(uiState.scrollToBottom) {
                    // scrollToBottom acts as a counter: the effect restarts only when its value
                    // changes, and zero or negative values do nothing. Going from 1 to 2 scrolls
                    // again, but recomposing with the same value does not.
                    if(uiState.scrollToBottom > 0) {
                        // Clamped at zero so an empty layout cannot produce index -1: with 12
                        // items the target is 11, with 0 items it is 0.
                        val lastIndex  = (scrollState.layoutInfo.totalItemsCount  - 1).let {
                            when {
                                it < 0 -> 0
                                else -> it
                            }
                        }
                        // Offset 0 animates the target row's top edge to the top of the viewport,
                        // or as far as the list can scroll.
                        scrollState.animateScrollToItem(lastIndex,0)
                    }
                }
            }

            (uiState.alertSpec ?: topNavViewState.alertSpec)?.let { alertSpec ->
                Alert(alertSpec)
            }
        },
    )
}
