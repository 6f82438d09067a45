/*
 * Models a screen as a sealed hierarchy of section states, each carrying a string key fixed at
 * construction. Most variants pass a constant key from their companion object. The chart, chart
 * title and daily chart variants build their keys from a suffix or an index, so several of them
 * can exist side by side. Tab and daily variants nest further section states in string-keyed maps,
 * so one section can hold a whole sub-layout.
 */
package com.instacart.shopper.earnings.peak.pay.ui

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.charts.bar.horizontal.data.HorizontalBarChartSpec
import com.instacart.shopper.ids.compose.single_item_selector.SingleItemSelectorSpec
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText

/**
 * Every variant shares key. It stays out of data class equality and copy because it sits in the
 * superclass, not in any subclass's primary constructor.
 */
sealed class SectionState(val key: String) {

    data class HeaderState(
        val title: ValueText,
        val zone: String,
        val action: HeaderActionRender,
        val withSpacer: Boolean
    ) : SectionState(KEY) {
        companion object {
            const val KEY = "header"
        }

        data class HeaderActionRender(
            val text: String,
            val zoneId: Long
        )
    }

    data class BannerState(
        val title: String,
        val subtitle: String?,
        val type: BannerType,
        val withSpacer: Boolean
    ) : SectionState(KEY) {
        companion object {
            const val KEY = "banner"
        }

        enum class BannerType {
            Informational,
            Critical
        }
    }

    data class UpdateTimeState(
        val icon: IconSlot,
        val iconTint: ColorSpec,
        val text: StyledText.ComposeStyledText
    ) : SectionState(KEY) {
        companion object {
            const val KEY = "update_time"
        }
    }

    data class SubtitleSectionState(
        val text: ValueText
    ) : SectionState(KEY) {
        companion object {
            const val KEY = "subtitle"
        }
    }

    data class TabBarState(
        val tabs: List<TextSpec>,
        val selectedIndex: Int
    ) : SectionState(KEY) {
        companion object {
            const val KEY = "tabs"
        }
    }

    data class TabSectionsState(
        val selectedIndex: Int,
        val tabsContentStates: List<TabContentState>
    ) : SectionState(KEY) {
        companion object {
            const val KEY = "tabs_sections"
        }

        data class TabContentState(
            val sections: Map<String, SectionState>
        )
    }

    /**
     * With keySuffix "weekly" the key becomes "chart_section_weekly", so distinct suffixes give
     * distinct keys.
     */
    data class ChartSectionState(
        val keySuffix: String,
        val chart: HorizontalBarChartSpec
    ) : SectionState("chart_section_$keySuffix")

    data class LegacyChartSectionState(
        val chart: HorizontalBarChartSpec
    ) : SectionState("legacy_daily_chat")

    /**
     * The prefix differs from ChartSectionState's, so a chart and its title with the same suffix
     * still get different keys.
     */
    data class ChartTitleSectionState(
        val keySuffix: String,
        val text: ValueText
    ) : SectionState("chart_subtitle_$keySuffix")

    data class DailySectionState(
        val daySelector: DaySelectorState,
        val dayCharts: List<DailyChartsState>
    ) : SectionState(KEY) {
        companion object {
            const val KEY = "daily_section"
        }

        data class DaySelectorState(
            val selector: SingleItemSelectorSpec
        )

        /**
         * KEY resolves to the enclosing companion's "daily_section", so index 2 gives
         * "daily_section_chart_2". The LinkedHashMap keeps its sections in insertion order.
         */
        data class DailyChartsState(
            val index: Int,
            val sections: LinkedHashMap<String, SectionState>
        ) : SectionState("${KEY}_chart_$index")
    }
}
