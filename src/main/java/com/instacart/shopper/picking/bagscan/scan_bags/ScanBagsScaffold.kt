/*
 * Draws the bag-scanning screen from a State snapshot and sends user actions back through
 * eventConsumer. A pinned top bar shows a countdown timer, a toolbar title or a fallback title
 * chosen by flow type. A footer slides up only while the state carries a footer spec. The body
 * stacks an optional barcode camera view over a lazy list whose sections depend on flowType, then
 * adds an alert and a haptic pattern. Scrolling to the top and vibrating are driven by counters in
 * the state: each change to a positive value runs the matching effect once.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompat
import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompatBuilder
import com.instacart.design.compose.foundation.vibrator.rememberVibrator
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.DefaultTitle
import com.instacart.design.compose.organisms.navigation.components.NavigationActions
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.timer.Timer
import com.instacart.shopper.ids.shopper.timer.TimerSpec
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.bagscan.scan_bags.compose.alcoholLabel
import com.instacart.shopper.picking.bagscan.scan_bags.compose.cantScanBagLocation
import com.instacart.shopper.picking.bagscan.scan_bags.compose.header
import com.instacart.shopper.picking.bagscan.scan_bags.compose.lmdBagLabels
import com.instacart.shopper.picking.bagscan.scan_bags.compose.pickupBagLabels
import com.instacart.shopper.picking.bagscan.scan_bags.compose.progressBar
import com.instacart.shopper.picking.bagscan.scan_bags.compose.reportMissingBag
import com.instacart.shopper.picking.bagscan.scan_bags.compose.scanOutBagLabels
import com.instacart.shopper.picking.bagscan.scan_bags.compose.unableToScan
import com.instacart.shopper.scan.BarcodeScanView
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * All content comes from viewState and topNavViewState; clicks leave only through eventConsumer,
 * which is passed down to the list sections that can raise events.
 */
@Composable
fun ScanBagsScaffold(
    viewState: State,
    topNavViewState: TopNavViewState,
    eventConsumer: (Event) -> Unit,
) {
    // The same scroll behavior object goes both to the scaffold's nestedScroll modifier and to
    // TopNavigationDefault, so the top bar reacts to the list's nested scroll events.
    val headerScrollBehavior = TopNavigationScrollBehavior.pinned()

    // The timer replaces the title when it is visible and has text
    val timer = viewState.runnerToolbarViewState.timer
    val timerText = timer.text
    // A timer is built only when it is flagged visible and has text. For example, isVisible true
    // with text null yields null, and the title logic below falls through to the toolbar title or
    // the fallback title.
    val timerSpec = if (timer.isVisible && timerText != null) {
        TimerSpec(
            when (timer.timerState) {
                // A missing timer state is shown as on time rather than skipped, so a visible
                // timer with text always renders.
                null, TopNavigationLayout.TimerState.ON_TIME -> TimerSpec.TimerState.OnTime(timerText)
                TopNavigationLayout.TimerState.BECOMING_LATE -> TimerSpec.TimerState.BecomingLate(timerText)
                TopNavigationLayout.TimerState.LATE -> TimerSpec.TimerState.Late(timerText)
            }
        )
    } else {
        null
    }

    // The loading spec, modal sheet delegate and edge-to-edge handling are all given to the shared
    // scaffold; this function only supplies the bars and the content.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(headerScrollBehavior),
        loadingSpec = viewState.loading.toLoadingSpec(),
        modalSheetDelegate = viewState.modelSheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            SlideUpAnimatedContent(viewState.uiState.footerSpec != null) { isVisible ->
                val footerSpec = viewState.uiState.footerSpec
                // isVisible is the animation's target, and the local null check is what lets
                // footerSpec be used as non-null. Both must hold before the footer is drawn.
                if (isVisible && footerSpec != null) {
                    Footer {
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The primary button is always drawn when a footer exists. The
                            // secondary button appears below it, 12dp apart, only when its spec is
                            // set.
                            Button(spec = footerSpec.primaryButtonSpec)
                            footerSpec.secondaryButtonSpec?.let {
                                Button(spec = it)
                            }
                        }
                    }
                }
            }
        },
        topBar = {
            TopNavigationDefault(
                scrollBehavior = headerScrollBehavior,
                titleHorizontalAlignment = if (timerSpec != null) {
                    // A timer title is centred. Text titles stay start-aligned.
                    Alignment.CenterHorizontally
                } else {
                    Alignment.Start
                },
                title = {
                    when {
                        // Precedence is timer, then the toolbar title, then the flow fallback. If
                        // isTitleVisible is true but title is null, no title is drawn and the
                        // fallback is not used.
                        timerSpec != null -> Timer(timerSpec)
                        viewState.runnerToolbarViewState.isTitleVisible -> {
                            viewState.runnerToolbarViewState.title?.let {
                                DefaultTitle(it.toTextSpec())
                            }
                        }

                        else -> {
                            // This when is an expression over the enum, so every BagScanFlowType
                            // needs a title resource here or the code will not compile.
                            val resId = when (viewState.flowType) {
                                BagScanFlowType.PICKUP,
                                BagScanFlowType.SCANOUT,
                                BagScanFlowType.LMD_BAG_SCAN,
                                BagScanFlowType.LMD_BAG_SCANOUT ->
                                    R.string.scan_bags_header
                                BagScanFlowType.SCAN_LOAD_PACKAGE ->
                                    R.string.scan_load_package_title
                                BagScanFlowType.PICKUP_BAG_COLLECTION ->
                                    R.string.scan_bag_collection_header
                            }

                            DefaultTitle(ResourceText(resId))
                        }
                    }
                },
                navigationIcon = {},
                actions = {
                    topNavViewState.clickableIconSpec.toActions().takeIf { it.isNotEmpty() }
                        ?.let { NavigationActions(it) }
                }
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Without a delivery the column stays empty: no scanner and no list. The alert and
                // the vibration below still run because they sit outside this Column.
                val delivery = viewState.delivery ?: return@Column

                // The camera preview takes a fixed 240dp above the list and is omitted when no
                // scan spec is present.
                viewState.barcodeScanViewSpec?.let {
                    BarcodeScanView(
                        spec = it,
                        modifier = Modifier.height(240.dp)
                    )
                }

                // The list state is remembered so the scroll-to-top effect below acts on the same
                // list across recompositions.
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier,
                    state = listState
                ) {
                    when (viewState.flowType) {
                        // Pickup and load-package flows share one layout: progress, header,
                        // optional alcohol label, per-item bag labels, an optional unable-to-scan
                        // row and the report-missing row. flowType is passed on so the label and
                        // report sections can still tell the two apart.
                        BagScanFlowType.PICKUP, BagScanFlowType.SCAN_LOAD_PACKAGE -> {
                            progressBar(
                                foundBags = viewState.foundBags,
                                totalBags = viewState.totalBags,
                                batchRank = delivery.batchRank,
                                showMultiBatchUI = viewState.showMultiBatchUI
                            )
                            header(headerText = viewState.headerText)
                            if (viewState.uiState.showAlcoholLabel) {
                                alcoholLabel()
                            }
                            pickupBagLabels(
                                items = viewState.bagItems,
                                flowType = viewState.flowType
                            )
                            if (!viewState.shouldHideUnableToScan) {
                                unableToScan(
                                    eventConsumer = eventConsumer,
                                    text = viewState.unableToScanText
                                )
                            }
                            reportMissingBag(
                                eventConsumer = eventConsumer,
                                text = viewState.reportMissingBagText,
                                flowType = viewState.flowType
                            )
                        }

                        // Scan-out mirrors the pickup layout but builds its labels from the bag
                        // total alone and never shows the alcohol label.
                        BagScanFlowType.SCANOUT -> {
                            progressBar(
                                foundBags = viewState.foundBags,
                                totalBags = viewState.totalBags,
                                batchRank = delivery.batchRank,
                                showMultiBatchUI = viewState.showMultiBatchUI
                            )
                            header(headerText = viewState.headerText)
                            scanOutBagLabels(totalBags = viewState.totalBags)
                            if (!viewState.shouldHideUnableToScan) {
                                unableToScan(
                                    eventConsumer = eventConsumer,
                                    text = viewState.unableToScanText
                                )
                            }
                            reportMissingBag(
                                eventConsumer = eventConsumer,
                                text = viewState.reportMissingBagText,
                                flowType = viewState.flowType
                            )
                        }

                        // Bag collection has no progress bar and no report-missing row. It offers
                        // the can't-scan-location row instead.
                        BagScanFlowType.PICKUP_BAG_COLLECTION -> {
                            header(headerText = viewState.headerText)
                            if (viewState.uiState.showAlcoholLabel) {
                                alcoholLabel()
                            }
                            pickupBagLabels(
                                items = viewState.bagItems,
                                flowType = viewState.flowType
                            )
                            // The location row appears when any label across all items is unfound.
                            // For example, items with labels [found, found] and [found, unfound]
                            // show it. All labels found, or no labels at all, hides it.
                            if (viewState.bagItems.flatMap { it.bagLabelsSpec }
                                    .any { !it.isFound }) {
                                cantScanBagLocation(eventConsumer = eventConsumer)
                            }
                        }

                        // Both last-mile flows use the pickup-style progress and header, but
                        // lmdBagLabels takes no input from the state.
                        BagScanFlowType.LMD_BAG_SCAN, BagScanFlowType.LMD_BAG_SCANOUT -> {
                            progressBar(
                                foundBags = viewState.foundBags,
                                totalBags = viewState.totalBags,
                                batchRank = delivery.batchRank,
                                showMultiBatchUI = viewState.showMultiBatchUI
                            )
                            header(headerText = viewState.headerText)

                            lmdBagLabels()

                            if (!viewState.shouldHideUnableToScan) {
                                unableToScan(
                                    eventConsumer = eventConsumer,
                                    text = viewState.unableToScanText
                                )
                            }
                            reportMissingBag(
                                eventConsumer = eventConsumer,
                                text = viewState.reportMissingBagText,
                                flowType = viewState.flowType
                            )
                        }
                    }
                }

                // Keyed on a counter, the effect restarts whenever the value changes. The value 0
                // is skipped, so the first composition does not scroll. The jump to item 0 is not
                // animated.
                LaunchedEffect(viewState.scrollToTop) {
                    if (viewState.scrollToTop > 0) {
                        listState.scrollToItem(0)
                    }
                }
            }

            // Screen alerts take precedence over top navigation alerts
            (viewState.alertSpec ?: topNavViewState.alertSpec)?.let {
                Alert(spec = it)
            }

            val vibrator = rememberVibrator()
            LaunchedEffect(viewState.vibrationEffect) {
                // Same counter pattern as scrolling: a change to any positive value plays the
                // pattern once, and 0 plays nothing. Returning to an earlier value still counts as
                // a change.
                if (viewState.vibrationEffect > 0) {
                    // The pattern plays in order: a quick fall, a click, then another quick fall.
                    val vibe = VibrationEffectCompatBuilder().apply {
                        play(VibrationEffectCompat.Composed.EffectType.QuickFall)
                        play(VibrationEffectCompat.Composed.EffectType.Click)
                        play(VibrationEffectCompat.Composed.EffectType.QuickFall)
                    }
                    // The builder's collected effects are wrapped into a single composed effect,
                    // so the three parts play as one vibration.
                    vibrator.vibrate(VibrationEffectCompat.Composed(vibe.effects))
                }
            }
        }
    )
}
