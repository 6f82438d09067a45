/*
 * Turns a peak pay Overview into the ordered, keyed section states a screen renders, along with
 * the chart and banner specs inside them. toScreenState drives the flow. It adds subtitle, header
 * and banner sections, then either a tab bar with weekly and daily tab contents when both day and
 * week sections exist, or a single legacy chart with its update time. Chart sections come from
 * toChartSections, which calls toRenderChart for the bar chart spec and toErrorBanner for any
 * banner. The click callbacks created here only wrap onEvent with PeakPayEvent values, and no
 * state is kept between calls.
 */
package com.instacart.shopper.earnings.peak.pay.ui

import com.instacart.design.compose.foundation.internal.ShopperOnlyLabelEmphasized
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.TextStyles
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.charts.bar.horizontal.data.HorizontalBarChartSpec
import com.instacart.shopper.earnings.peak.pay.PeakPayEvent
import com.instacart.shopper.earnings.peak.pay.impl.R
import com.instacart.shopper.earnings.peak.pay.repository.Overview
import com.instacart.shopper.earnings.peak.pay.ui.SectionState.ChartTitleSectionState
import com.instacart.shopper.earnings.peak.pay.ui.SectionState.DailySectionState
import com.instacart.shopper.earnings.peak.pay.ui.SectionState.HeaderState
import com.instacart.shopper.earnings.peak.pay.ui.SectionState.LegacyChartSectionState
import com.instacart.shopper.earnings.peak.pay.ui.SectionState.SubtitleSectionState
import com.instacart.shopper.ids.color.LegacyColorSpec
import com.instacart.shopper.ids.compose.single_item_selector.IndicatorMode
import com.instacart.shopper.ids.compose.single_item_selector.SelectorMode
import com.instacart.shopper.ids.compose.single_item_selector.SelectorTextItem
import com.instacart.shopper.ids.compose.single_item_selector.SingleItemSelectorSpec

/**
 * Sections are collected in display order into a nullable list, so optional parts such as a
 * missing header, banner or update time can be appended as null and dropped at the end. tabIndex
 * is needed only when both day and week sections are present. selectedDayIndex may be null or out
 * of range and is then replaced by a default.
 */
internal fun Overview.toScreenState(
    tabIndex: Int?,
    selectedDayIndex: Int?,
    onEvent: (PeakPayEvent) -> Unit
): ScreenState.ContentState {
    val stateBuilder = mutableListOf<SectionState?>()
    stateBuilder += SubtitleSectionState(ValueText(subtitle))
    // Picks the layout. The header's spacer is turned off exactly when the tab layout is used, and
    // otherwise the single legacy chart path runs.
    val hasBothSections = daySection != null && weekSection != null
    stateBuilder += header?.let {
        HeaderState(
            title = ValueText(it.title),
            zone = it.subtitle,
            action = HeaderState.HeaderActionRender(
                text = it.actionText,
                zoneId = zoneId
            ),
            withSpacer = !hasBothSections
        )
    }
    // The top-level banner asks for bottom space, while banners inside chart sections pass false.
    // A null banner adds nothing.
    stateBuilder += banner.toErrorBanner(true)

    if (hasBothSections) {
        // tabIndex!! throws if the caller passes null here, so a tab index must be supplied
        // whenever both sections exist.
        stateBuilder += SectionState.TabBarState(
            tabs = listOf(
                ResourceText(R.string.peak_pay_daily),
                ResourceText(R.string.peak_pay_hourly),
            ),
            selectedIndex = tabIndex!!
        )
        // The first tab's content comes from the week section's chart under the key weekly, and
        // each bar click wraps the Int from the chart in a ClickWeeklyChartBarEvent. A missing
        // week section or chart section yields an empty map, which leaves that tab with no
        // sections.
        val hourlyChartSections = weekSection?.chartSection?.toChartSections(
            key = "weekly",
            rowHeight = 16.dp,
            labelWidth = 16.dp,
            chartPadding = 80.dp,
            labelStyle = TextStyleSpec.BodyEmphasized,
            labelMaxLines = 3,
            tagStyle = TextStyleSpec.BodyEmphasized,
            onBarClick = { onEvent(PeakPayEvent.ClickWeeklyChartBarEvent(it)) }
        )?.associateBy { it.key }.orEmpty()
        // The second tab holds a single daily section whose selector and per-day charts come from
        // daySection. Each day's chart uses the key daily_ plus its index, has 68 dp rows and no
        // bar click handling, and gets its own map.
        val tabs = listOf(
            SectionState.TabSectionsState.TabContentState(hourlyChartSections),
            SectionState.TabSectionsState.TabContentState(
                listOf(
                    DailySectionState(
                        daySelector = DailySectionState.DaySelectorState(
                            selector = SingleItemSelectorSpec(
                                items = daySection?.selectors.orEmpty().map {
                                    // Each selector item passes the same color for both of its
                                    // color arguments.
                                    SelectorTextItem(it.text.toTextSpec(), it.color, it.color)
                                },
                                selectedItemIndex = selectedDayIndex?.let {
                                    // A requested day is kept only if it indexes an existing
                                    // selector. For example, with three selectors 2 is kept, while
                                    // 5 falls back to defaultSelectorIndex, or to 0 when the day
                                    // section or its default is absent. A null request takes the
                                    // same fallback.
                                    if (selectedDayIndex in daySection?.selectors.orEmpty().indices) {
                                        selectedDayIndex
                                    } else {
                                        daySection?.defaultSelectorIndex ?: 0
                                    }
                                } ?: (daySection?.defaultSelectorIndex ?: 0),
                                onItemClick = { onEvent(PeakPayEvent.SelectDayEvent(it)) },
                                mode = SelectorMode.Fixed,
                                indicator = IndicatorMode.WrapMax
                            )
                        ),
                        dayCharts = daySection?.chartSections?.mapIndexed { index, chart ->
                            DailySectionState.DailyChartsState(
                                index = index,
                                sections = LinkedHashMap(chart.toChartSections(
                                    key = "daily_$index",
                                    rowHeight = 68.dp,
                                    labelWidth = null,
                                    chartPadding = 80.dp,
                                    labelStyle = TextStyleSpec.BodyEmphasized,
                                    labelMaxLines = 5,
                                    tagStyle = TextStyleSpec.BodyEmphasized,
                                    onBarClick = null
                                ).associateBy { it.key })
                            )
                        } ?: emptyList()
                    )
                ).associateBy { it.key }
            )
        )

        // Tab contents are listed weekly first, then daily, and selectedIndex reuses the same
        // tabIndex as the tab bar.
        stateBuilder += SectionState.TabSectionsState(
            selectedIndex = tabIndex,
            tabsContentStates = tabs
        )
    } else {
        // Without both sections, only the legacy chart and its update time are shown, and nothing
        // is added when the chart is null. Null dimensions are passed straight through to the
        // chart spec.
        chart?.let {
            stateBuilder += LegacyChartSectionState(
                chart = it.toRenderChart(
                    onBarClick = null,
                    rowHeight = null,
                    labelWidth = null,
                    chartPadding = null,
                    labelStyle = ShopperOnlyLabelEmphasized,
                    labelMaxLines = 5,
                    tagStyle = ShopperOnlyLabelEmphasized,
                    tagMaxLines = 3
                )
            )
            // A null update time appends null, which the final filterNotNull removes.
            stateBuilder += it.updateTime?.let { time ->
                SectionState.UpdateTimeState(time.icon, time.iconTint, time.text)
            }
        }
    }

    // associateBy keeps the last section for any repeated key. The linked map keeps insertion
    // order, which is the order the sections were appended above.
    return ScreenState.ContentState(
        title = ValueText(title),
        sections = LinkedHashMap(stateBuilder.filterNotNull().associateBy { it.key }),
        zoneId = zoneId
    )
}

/**
 * Builds one chart row per value, in order, with start-aligned labels, centered tags and bar
 * values converted to Float; a row without a tag gets a null tag. The dimension parameters go into
 * differently named spec fields: rowHeight sets yLabelWidth, labelWidth sets yLabelRightPadding
 * and chartPadding sets tagWidth.
 */
fun Overview.Chart.toRenderChart(
    onBarClick: ((Int) -> Unit)?,
    rowHeight: Dp?,
    labelWidth: Dp?,
    chartPadding: Dp?,
    labelStyle: TextStyleSpec,
    labelMaxLines: Int,
    tagStyle: TextStyleSpec,
    tagMaxLines: Int
): HorizontalBarChartSpec = HorizontalBarChartSpec(
    rows = ArrayList(values.map {
        HorizontalBarChartSpec.ChartRow(
            label = HorizontalBarChartSpec.ChartRow.Label(
                labelText = HorizontalBarChartSpec.ChartRow.ChartText(
                    text = ValueText(it.label.text),
                    textColor = it.label.color,
                    textStyle = labelStyle,
                    maxLines = labelMaxLines,
                    textAlign = TextAlign.Start
                ),
            ),
            bar = HorizontalBarChartSpec.ChartRow.Bar(
                value = it.bar.value.toFloat(),
                barColor = it.bar.color
            ),
            tag = it.tag?.let { tag ->
                HorizontalBarChartSpec.ChartRow.Tag(
                    tagText = HorizontalBarChartSpec.ChartRow.ChartText(
                        text = ValueText(tag.text),
                        textColor = tag.textColor,
                        textStyle = tagStyle,
                        maxLines = tagMaxLines,
                        textAlign = TextAlign.Center
                    ),
                    tagColor = tag.backgroundColor
                )
            }
        )
    }),
    yLabelWidth = rowHeight,
    yLabelRightPadding = labelWidth,
    tagWidth = chartPadding,
    onRowClick = onBarClick
)

/**
 * Returns the parts of one chart section in a fixed order (title, banner, chart, update time),
 * leaving out each part that is null, so the list may be empty. The key is passed to the title and
 * chart states as their keySuffix.
 */
fun Overview.ChartSection.toChartSections(
    key: String,
    rowHeight: Dp?,
    labelWidth: Dp?,
    chartPadding: Dp?,
    labelStyle: DesignTextStyle,
    labelMaxLines: Int,
    tagStyle: DesignTextStyle,
    onBarClick: ((Int) -> Unit)?
): List<SectionState> {
    return listOfNotNull(
        title?.let {
            ChartTitleSectionState(
                keySuffix = key,
                text = it.toTextSpec()
            )
        },
        banner.toErrorBanner(false),
        chart?.let {
            SectionState.ChartSectionState(
                keySuffix = key,
                chart = it.toRenderChart(
                    onBarClick = onBarClick,
                    rowHeight = rowHeight,
                    labelWidth = labelWidth,
                    chartPadding = chartPadding,
                    labelStyle = labelStyle,
                    labelMaxLines = labelMaxLines,
                    tagStyle = tagStyle,
                    // Tags drawn on a non-background color get fewer lines.
                    tagMaxLines = if (it.values.any { value ->
                            value.tag?.let { tag ->
                                tag.backgroundColor != ColorSpec.Background
                                    && tag.backgroundColor != LegacyColorSpec(SemanticColor.BACKGROUND)
                                    && tag.backgroundColor != ColorSpec.SystemGrayscale00
                                    && tag.backgroundColor != LegacyColorSpec(SemanticColor.SYSTEM_GRAYSCALE_00)
                            } == true
                        }) {
                        // For example, if any row's tag has a colored background, every tag in the
                        // chart gets 3 lines. Rows with no tag count as false, so a chart with no
                        // tags, or only background or grayscale-00 tags, gets 6.
                        3
                    } else {
                        6
                    }
                )
            )
        },
        updateTime?.let {
            SectionState.UpdateTimeState(
                icon = it.icon,
                text = it.text,
                iconTint = it.iconTint
            )
        }
    )
}

/**
 * Maps a possibly null banner to a banner section and returns null for a null receiver, so callers
 * can append it or list it directly. Each Overview banner type maps to the section type of the
 * same name, and addBottomSpace becomes withSpacer.
 */
fun Overview.Banner?.toErrorBanner(
    addBottomSpace: Boolean
): SectionState.BannerState? {
    return this?.let {
        SectionState.BannerState(
            title = title,
            subtitle = subtitle,
            type = when (type) {
                Overview.Banner.Type.Informational -> SectionState.BannerState.BannerType.Informational
                Overview.Banner.Type.Critical -> SectionState.BannerState.BannerType.Critical
            },
            withSpacer = addBottomSpace,
        )
    }
}
