package com.instacart.shopper.earnings.peak.pay.repository

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText

/**
 * The peak pay opportunities of one zone, as the repository reads them from the overview
 * response: a single chart, or day and week sections that the screen shows as tabs.
 */
data class Overview(
    val title: String,
    val subtitle: String,
    val zoneId: Long,
    val chart: Chart?,
    val daySection: DaySection?,
    val weekSection: WeekSection?,
    val header: Header?,
    val banner: Banner?,
) {
    data class Header(val title: String, val subtitle: String, val actionText: String)

    data class Banner(val title: String, val subtitle: String?, val type: Type) {
        enum class Type { Informational, Critical }
    }

    data class UpdateTime(val text: StyledText.ComposeStyledText, val icon: IconSlot, val iconTint: ColorSpec)

    data class Chart(val values: List<ChartValue>, val updateTime: UpdateTime?) {
        data class ChartValue(val label: ChartLabel, val bar: ChartBar, val tag: ChartTag?) {
            data class ChartLabel(val text: String, val color: ColorSpec)

            /** [value] is the bar's length scaled by the server. */
            data class ChartBar(val value: Double, val color: ColorSpec)

            data class ChartTag(val text: String, val textColor: ColorSpec, val backgroundColor: ColorSpec)
        }
    }

    data class ChartSection(val title: String?, val banner: Banner?, val chart: Chart?, val updateTime: UpdateTime?)

    /** One chart section per selector; [defaultSelectorIndex] selects the day shown first. */
    data class DaySection(
        val chartSections: List<ChartSection>,
        val selectors: List<Selector>,
        val defaultSelectorIndex: Int,
    ) {
        data class Selector(val text: String, val color: ColorSpec)
    }

    data class WeekSection(val chartSection: ChartSection)
}
