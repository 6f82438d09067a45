/*
 * Renders the peak pay screen in Jetpack Compose from a ScreenState. A scaffold with a pinned top
 * bar shows a loading indicator, an empty error box or a lazy list of sections. renderItems walks
 * an ordered map of SectionState values and turns each one into lazy list items. It recurses into
 * the selected tab's sections and the selected day's charts, so nested sections end up flattened
 * into one list. User actions leave only through eventConsumer as PeakPayEvent values, and nothing
 * here changes the state.
 */
package com.instacart.shopper.earnings.peak.pay.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.Tabs
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.molecules.specs.TabsSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.charts.bar.horizontal.HorizontalBarChartFactory
import com.instacart.shopper.earnings.peak.pay.PeakPayEvent
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.single_item_selector.SingleItemSelector
import com.instacart.shopper.ids.compose.single_item_selector.SingleItemSelectorVerticalPadding
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

/**
 * Entry composable: wraps the body in the scaffold and picks what to draw from the concrete
 * ScreenState subtype.
 */
@Composable
internal fun PeakPayScreen(
    state: ScreenState,
    topNavIcons: List<ClickableIconSpec>,
    chartFactory: HorizontalBarChartFactory,
    eventConsumer: (PeakPayEvent) -> Unit
) {
    // The same behavior object feeds both the top bar scrim and the scaffold's nestedScroll
    // modifier, so the bar can react to list scrolling while staying pinned.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = state.title,
                navigationIcon = NavigationIconSpec.up(),
                customScrim = scrollBehavior,
                actions = topNavIcons.toTrailingActionSpec()
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = (state is ScreenState.LoadingState).toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // LoadingState draws nothing in the body, because the loadingSpec passed above is true
        // only for that state and the scaffold shows the loading indicator.
        when (state) {
            is ScreenState.LoadingState -> {}
            is ScreenState.ErrorState -> OverviewError()
            is ScreenState.ContentState ->
                OverviewContent(state = state, eventConsumer = eventConsumer, chartFactory = chartFactory)
        }
    }
}

@Composable
private fun OverviewError() {
    // The error state is just an empty box that fills the screen inside the system bar insets.
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding())
}

@Composable
private fun OverviewContent(
    state: ScreenState.ContentState,
    eventConsumer: (PeakPayEvent) -> Unit,
    chartFactory: HorizontalBarChartFactory
) {
    // Every section, including nested tab and day sections, becomes an item of this single
    // LazyColumn.
    LazyColumn(modifier = Modifier) {
        renderItems(
            scope = this,
            map = state.sections,
            factory = chartFactory,
            eventConsumer = eventConsumer
        )
        // The last item has a fixed key and no content; lazy list keys must be unique, so no
        // section may use this key.
        item(key = "navigation_bars_padding") {
        }
    }
}

/**
 * Adds items to the given scope in the map's iteration order, calling itself for container
 * sections so their children join the same flat list.
 */
fun renderItems(
    scope: LazyListScope,
    map: Map<String, SectionState>,
    eventConsumer: (PeakPayEvent) -> Unit,
    factory: HorizontalBarChartFactory
): Unit = with(scope) {
    // Map keys are ignored and each item is keyed by its state's own key. A when takes the first
    // matching branch, so DailyChartsState must stay checked ahead of DailySectionState if it is
    // also one. The two chart branches let the factory's peakPayChart extension add its own items
    // to the scope.
    map.entries.forEach { (_, state) ->
        when (state) {
            is SectionState.SubtitleSectionState -> item(key = state.key) {
                OverviewSubtitle(subtitle = state.text)
            }

            is SectionState.HeaderState -> item(key = state.key) {
                OverviewHeader(
                    header = state,
                    eventConsumer = eventConsumer
                )
            }

            is SectionState.BannerState -> item(key = state.key) {
                OverviewBanner(banner = state)
            }

            is SectionState.TabBarState -> item(key = state.key) {
                // Resolves to the private Tabs overload below, which takes the TabBarState and the
                // event callback.
                Tabs(state, eventConsumer)
            }

            // Only the sections of the selected tab are shown
            is SectionState.TabSectionsState ->
                renderItems(
                    scope = this,
                    map = state.tabsContentStates[state.selectedIndex].sections,
                    factory = factory,
                    eventConsumer = eventConsumer
                )

            is SectionState.ChartTitleSectionState -> item(key = state.key) {
                ChartTitle(subtitle = state.text)
            }

            is SectionState.DailySectionState.DailyChartsState ->
                renderItems(
                    scope = this,
                    map = state.sections,
                    factory = factory,
                    eventConsumer = eventConsumer
                )

            // Day selector followed by the charts of the selected day
            is SectionState.DailySectionState -> {
                // A fixed key means at most one DailySectionState can appear in the list; a second
                // one would produce a duplicate key.
                item(key = "day_selector") {
                    SingleItemSelector(
                        spec = state.daySelector.selector,
                        paddingValues = PaddingValues(vertical = SingleItemSelectorVerticalPadding),
                    )
                }
                // Only the chart sections at the selector's selectedItemIndex are rendered, and
                // that index must be within dayCharts or the list lookup throws; selectedIndex for
                // tabs above follows the same rule.
                renderItems(
                    scope = this,
                    map = state.dayCharts[state.daySelector.selector.selectedItemIndex].sections,
                    factory = factory,
                    eventConsumer = eventConsumer
                )
            }

            is SectionState.ChartSectionState ->
                with(factory) { scope.peakPayChart(
                    spec = state.chart,
                    modifier = Modifier.padding(horizontal = Keyline)
                ) }

            is SectionState.LegacyChartSectionState ->
                with(factory) { scope.peakPayChart(
                    spec = state.chart,
                    modifier = Modifier.padding(horizontal = Keyline)
                ) }

            is SectionState.UpdateTimeState ->
                item(key = state.key) {
                    // The spacer and the update time row share one item, so they always scroll
                    // together.
                    KeyLineSpacer()
                    UpdateTime(updateTime = state)
                }
        }
    }
}

/**
 * A vertical gap one Keyline high, placed before the update time row and after banners whose
 * withSpacer is set.
 */
@Composable
fun KeyLineSpacer() {
    Spacer(modifier = Modifier.height(Keyline))
}

@Composable
private fun UpdateTime(updateTime: SectionState.UpdateTimeState) {
    // Icon and text sit left-aligned and vertically centred, inset by Keyline on both sides and
    // 16dp at the bottom.
    Row(
        modifier = Modifier
            .padding(horizontal = Keyline)
            .padding(bottom = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size is applied before padding, so the icon gets a 20dp box and its content area is 20 −
        // 4 = 16dp wide and 20dp tall.
        IconBox(
            icon = updateTime.icon,
            color = updateTime.iconTint,
            modifier = Modifier
                .size(20.dp)
                .padding(end = 4.dp)
        )
        // The raw string is wrapped in ValueText, and the colour comes from resolving the spec's
        // colorSpec.
        Text(
            text = ValueText(updateTime.text.text),
            style = updateTime.text.styleSpec,
            color = updateTime.text.colorSpec.value()
        )
    }
}

@Composable
private fun Tabs(
    spec: SectionState.TabBarState,
    eventConsumer: (PeakPayEvent) -> Unit
) {
    // Tab selection is read from spec.selectedIndex, so a click only moves the highlight once a
    // new state with that index arrives.
    Tabs(
        tabs = TabsSpec.TextTabs(
            tabs = spec.tabs,
            onTabClick = remember(eventConsumer) {
                fun(tabIndex: Int) {
                    // The tapped position is forwarded unchanged as a ClickTabEvent.
                    eventConsumer(PeakPayEvent.ClickTabEvent(tabIndex))
                }
            },
            selectedTabIndex = spec.selectedIndex
        ),
        modifier = Modifier.fillMaxSize(),
        horizontalPadding = 0.dp
    )
}

@Composable
fun OverviewSubtitle(subtitle: TextSpec) {
    // A single row whose first spec argument is the text's string value, with a leading
    // BodyRegular label in grayscale 60 and no trailing part.
    DsRow(
        spec = DsRowSpec(
            subtitle.stringValue(),
            DsRowSpec.Leading(
                DsRowSpec.Label(subtitle, TextStyleSpec.BodyRegular, ColorSpec.SystemGrayscale60)
            ),
            null
        )
    )
}

@Composable
fun OverviewHeader(
    header: SectionState.HeaderState,
    eventConsumer: (PeakPayEvent) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The three styles passed to RowBuilder set the text styles the builder uses for the row.
        val spec = RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular
        ).apply {
            // The leading part shows the zone name beside a map icon.
            leading(label(header.zone), option = DsRowSpec.LeadingOption.Icon(Icons.Map))
            // Tapping the trailing chevron sends a ChangeZoneEvent that carries the header's
            // action zoneId and its displayed zone name.
            trailing(
                trailingOption = DsRowSpec.TrailingOption.Icon(
                    icon = Icons.ChevronRight,
                    onClick = {
                        eventConsumer(
                            PeakPayEvent.ChangeZoneEvent(
                                zoneId = header.action.zoneId,
                                zoneName = header.zone
                            )
                        )
                    }
                )
            )
        }.build("")
        DsRow(spec = spec)
        // A divider always follows the zone row, and the 8dp spacer below it is added only when
        // withSpacer is true.
        SubSectionDivider()
        if (header.withSpacer) {
            Spacer(
                modifier = Modifier.height(8.dp)
            )
        }
    }
}

@Composable
fun OverviewBanner(banner: SectionState.BannerState) {
    // Copying the subtitle into a local val lets the null check below smart-cast it, so it can be
    // passed as a non-null message.
    val subtitle = banner.subtitle
    // The banner type picks the colour style, with Critical using Detriment and Informational
    // using the default. The subtitle's presence decides whether a message is passed. For example,
    // a Critical banner with a subtitle gets a title, a message and the Detriment style.
    when (banner.type) {
        SectionState.BannerState.BannerType.Informational ->
            if (subtitle == null) {
                ServiceMessage(
                    spec = ServiceMessageSpec(
                        title = banner.title
                    )
                )
            } else {
                ServiceMessage(
                    spec = ServiceMessageSpec(
                        title = banner.title,
                        message = subtitle
                    )
                )
            }

        SectionState.BannerState.BannerType.Critical ->
            if (subtitle == null) {
                ServiceMessage(
                    spec = ServiceMessageSpec(
                        title = banner.title,
                        colorStyle = ServiceMessageSpec.ColorStyle.Detriment
                    )
                )
            } else {
                ServiceMessage(
                    spec = ServiceMessageSpec(
                        title = banner.title,
                        message = subtitle,
                        colorStyle = ServiceMessageSpec.ColorStyle.Detriment
                    )
                )
            }
    }
    // The spacer is drawn after the banner, outside the when, so it applies to all four banner
    // variants.
    if (banner.withSpacer) {
        KeyLineSpacer()
    }
}

@Composable
fun ChartTitle(subtitle: TextSpec) {
    // Built the same way as OverviewSubtitle, but with BodyEmphasized text in the darker grayscale
    // 80.
    DsRow(
        spec = DsRowSpec(
            subtitle.stringValue(),
            DsRowSpec.Leading(
                DsRowSpec.Label(subtitle, TextStyleSpec.BodyEmphasized, ColorSpec.SystemGrayscale80)
            ),
            null
        )
    )
}
