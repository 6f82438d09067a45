/*
 * Builds the screen for picking replacement options on top of a shared shopper scaffold. The
 * scaffold gets a pinned top bar, a footer button that slides in once loading ends, the chosen
 * modal sheet delegate and a lazy list of sections. Each optional part of the content spec adds a
 * list item only when it is present: network banner, title, scanner, option slots and an item
 * carousel. Private helpers draw the carousel pager, the row of square option slots and the
 * scanner view with its overlay pill.
 */
package com.instacart.shopper.picking.select.replacement.options

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.indicator.HorizontalIndicator
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_flows_navigation_corepublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.connectivity.banner.AnimatedNetworkConnectivityBanner
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityState
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.ui.components.ItemAlternativeCard
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec
import com.instacart.shopper.scan.BarcodeScanView
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun SelectReplacementOptionsScaffold(
    uiState: SelectReplacementOptionsUiState,
    topNavViewState: TopNavViewState,
    navigationViewState: NavigationViewState,
    networkConnectivityState: NetworkConnectivityState,
) {
    // The pinned behavior keeps the top bar fixed. Its nested scroll connection is attached to the
    // whole scaffold, so the list's scrolling reaches the bar's scrim.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    val scrollConnection = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    val loadingSpec = uiState.isLoading.toLoadingSpec()
    // The network state's delegate wins over the UI state's delegate. The result is null only when
    // both are null.
    val modalSheetDelegate = networkConnectivityState.sheetDelegate ?: uiState.modalSheetDelegate
    val sheetDelegate = navigationViewState.sheetDelegate
    // This only logs the clash and does not change the choice made later; the combined delegate is
    // still passed on.
    if (modalSheetDelegate != null && sheetDelegate != null) {
        val team: Team? = Codeowner_sharedshopper_picking_flows_navigation_corepublic.CODEOWNER
        val logger: Logger = if (team != null) {
            // The non-null assertion means a team with no entry in the map throws here rather than
            // falling back to TimberLogger.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.tag("UnfoundFlow").e("Both host screen sheet delegate and unfound flow sheet delegate are non-null, using host screen delegate")
    }
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                null,
                navigationIcon = NavigationIconSpec.close(),
                customScrim = scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        modifier = scrollConnection,
        loadingSpec = loadingSpec,
        errorContentSpec = uiState.errorContentSpec,
        bottomBar = {
            SlideUpAnimatedContent(uiState.isLoading) { isLoading ->
                if (!isLoading) {
                    // Nothing is drawn while loading, or when the content spec or its footer
                    // button is null.
                    uiState.contentSpec?.footerButton?.let { button -> ButtonFooter(button) }
                }
            }
        },
        // The host screen's sheet delegate takes precedence over the navigation one.
        modalSheetDelegate = modalSheetDelegate ?: sheetDelegate,
        shopperBottomSheetDelegate = navigationViewState.bottomSheetDelegate,
        toastEffectSpec = uiState.toastSpec,
        content = {
            val contentBlocks: LazyListScope.() -> Unit = remember(networkConnectivityState, uiState) {
                {
                    // The banner item is always added, whatever the connectivity state, so the
                    // banner decides for itself whether to show.
                    item { AnimatedNetworkConnectivityBanner(networkConnectivityState) }

                    uiState.contentSpec?.pageTitle?.let { pageTitle ->
                        item {
                            Text(
                                modifier = Modifier.padding(horizontal = Keyline),
                                text = pageTitle,
                                style = TextStyleSpec.Title,
                                color = ColorSpec.SystemGrayscale80.value(),
                            )
                        }
                    }

                    uiState.contentSpec?.scannerSection?.let { scannerSection ->
                        item { ScannerSectionContent(scannerSection) }
                    }

                    // An empty slot list adds no item at all, so an empty row never takes up list
                    // spacing.
                    uiState.contentSpec?.replacementOptionSpecs?.takeIf { it.isNotEmpty() }?.let { slots ->
                        item { ReplacementOptionsSlots(slots, Modifier.padding(horizontal = Keyline)) }
                    }

                    // The title is read outside the items block. A title with null carousel items
                    // is dropped, but items with no title still show the carousel.
                    val carouselTitle = uiState.contentSpec?.carouselTitle
                    uiState.contentSpec?.carouselItems?.let { items ->
                        if (carouselTitle != null) {
                            item {
                                Text(
                                    modifier = Modifier.padding(horizontal = Keyline),
                                    text = carouselTitle,
                                    style = TextStyleSpec.Subtitle,
                                    color = ColorSpec.BrandSecondaryDark.value(),
                                )
                            }
                        }
                        // A non-null but empty list still adds this item, and the pager then has
                        // zero pages.
                        item { ItemCarousel(items) }
                    }
                }
            }

            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(Keyline),
                content = contentBlocks
            )

            topNavViewState.alertSpec?.let { Alert(spec = it) }
        }
    )
}

@Composable
private fun ItemCarousel(
    items: List<ItemAlternativeSpec>,
    modifier: Modifier = Modifier,
) {
    // The page count lambda is read by the pager state. A list of a new size changes the count
    // without creating a new state.
    val pagerState = rememberPagerState { items.size }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Keyline),
        horizontalAlignment = Alignment.Start
    ) {
        // The 16dp side padding lets the next and previous pages show at the edges. Cards are
        // spaced one Keyline apart.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = Keyline,
        ) { i ->
            Card(elevation = 4.dp) {
                // The index comes from the pager and is always below the current page count, so it
                // stays within items.
                ItemAlternativeCard(items[i])
            }
        }
        // The indicator gets the page count, the current page and the pager state, and is centered
        // under the pager.
        HorizontalIndicator(items.size, pagerState.currentPage, Modifier.align(Alignment.CenterHorizontally), pagerState)
    }
}

@Composable
private fun ReplacementOptionsSlots(
    replacementOptions: List<ReplacementOptionSpec>,
    modifier: Modifier = Modifier,
) {
    // Slots are laid out in order, 8dp apart, and are not wrapped. A long list can run past the
    // row's width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        for (spec in replacementOptions) {
            // Each slot is a fixed 48dp square clipped to 8dp corners, so the click ripple stays
            // inside the rounded shape.
            ContentBox(
                spec = spec.contentSlot,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .then(spec.onDeleteClick?.let { clickHandler ->
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = clickHandler,
                        )
                    } ?: Modifier)
            )
        }
    }
}

@Composable
private fun ScannerSectionContent(scannerSection: ScannerSection) {
    // The box sets a fixed 220dp height so the list item keeps a stable size while the camera view
    // loads.
    Box(
        Modifier
            .height(220.dp)
            .fillMaxWidth(), contentAlignment = Alignment.TopStart
    ) {
        // The scanner gets the same 220dp by full-width size, so it fills the box and the pill
        // draws over it.
        BarcodeScanView(scannerSection.barcodeScanViewSpec, Modifier.height(220.dp).fillMaxWidth())
        // The spec chooses where in the box the pill sits, through its own alignment.
        scannerSection.scannerOverlaySpec.let { spec ->
            ScannerPill(spec, Modifier.align(spec.alignment))
        }
    }
}

/**
 * Draws a rounded pill holding an optional icon and a one-line label, tinted in the spec's
 * foreground color. It is clickable only when the spec has a click handler.
 */
@Composable
private fun ScannerPill(spec: ScannerOverlaySpec, modifier: Modifier = Modifier) {
    val foregroundColor = spec.foregroundColor
    // The modifier order matters. The bottom padding sits outside the clip as a gap, and the 24dp
    // clip bounds both the ripple and the rectangular background, so the pill looks rounded. The
    // inner padding then spaces the content from the pill's edge.
    Row(
        modifier = modifier
            .padding(bottom = Keyline)
            .clip(RoundedCornerShape(24.dp))
            .then(spec.onClick?.let { onClick ->
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = foregroundColor.value()),
                    onClick = onClick,
                )
            } ?: Modifier)
            .background(color = spec.backgroundColor.value(), shape = RectangleShape)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // With no leading icon, the row holds only the label, so no 4dp gap comes before it.
        spec.leadingIcon?.let { leading ->
            IconBox(leading, Modifier.size(16.dp), color = foregroundColor.value())
        }
        // A single max line keeps the pill's height fixed when the label is long.
        Text(
            text = spec.label,
            style = TextStyleSpec.BodyRegular,
            color = foregroundColor.value(),
            maxLines = 1
        )
    }
}
