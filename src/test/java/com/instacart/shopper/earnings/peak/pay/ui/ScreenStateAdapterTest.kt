/*
 * Builds an Overview that holds both a week and a day section and turns it into screen state with
 * toScreenState. The call passes a tab index, a day index beyond the selectors, and an onEvent
 * callback that records what it receives. The checks then walk the resulting section map by key,
 * and a selector click at the end shows the event reaching the callback.
 */
package com.instacart.shopper.earnings.peak.pay.ui

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.earnings.peak.pay.PeakPayEvent
import com.instacart.shopper.earnings.peak.pay.repository.Overview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Peak pay's screen state: with both a week and a day section the screen gets a tab bar on the
 * given tab, the header loses its spacer, a day index out of range falls back to the section's
 * default day, and picking a day sends its index.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenStateAdapterTest {

  /**
   * One colour serves every label, bar and selector, since only structure is checked.
   */
  private val color = ColorSpec.SystemGrayscale80

  /**
   * A chart of a single value, labelled with the given text, with a bar of 2.0 and no update time.
   */
  private fun chart(label: String) = Overview.Chart(
    values = listOf(
      Overview.Chart.ChartValue(
        Overview.Chart.ChartValue.ChartLabel(label, color),
        Overview.Chart.ChartValue.ChartBar(2.0, color),
        null
      )
    ),
    updateTime = null
  )

  private fun section(label: String) = Overview.ChartSection(null, null, chart(label), null)

  @Test
  fun bothSectionsGiveTabsAndTheDaySelectorFallsBackToItsDefault() {
    val overview = Overview(
      title = "Peak pay",
      subtitle = "This week",
      zoneId = 42L,
      chart = null,
      daySection = Overview.DaySection(
        chartSections = listOf(section("9a"), section("10a")),
        selectors = listOf(Overview.DaySection.Selector("Mon", color), Overview.DaySection.Selector("Tue", color)),
        defaultSelectorIndex = 1,
      ),
      weekSection = Overview.WeekSection(section("M")),
      header = Overview.Header("Downtown", "Zone 42", "Change"),
      banner = null,
    )
    val events = mutableListOf<PeakPayEvent>()

    // Only two selectors exist, at indices 0 and 1, so day index 5 is out of range and should fall
    // back to defaultSelectorIndex 1.
    val state = overview.toScreenState(tabIndex = 1, selectedDayIndex = 5, onEvent = { events += it })

    // The list comparison is order-sensitive, so the order of the sections is checked as well.
    assertEquals(listOf("subtitle", "header", "tabs", "tabs_sections"), state.sections.keys.toList())
    val header = state.sections["header"] as SectionState.HeaderState
    assertFalse(header.withSpacer)
    assertEquals(42L, header.action.zoneId)
    assertEquals(1, (state.sections["tabs"] as SectionState.TabBarState).selectedIndex)
    val tabs = state.sections["tabs_sections"] as SectionState.TabSectionsState
    // The daily section sits in the content of the second tab, at index 1.
    val daily = tabs.tabsContentStates[1].sections["daily_section"] as SectionState.DailySectionState
    assertEquals(1, daily.daySelector.selector.selectedItemIndex)
    // There is one day chart for each of the day section's two chartSections.
    assertEquals(2, daily.dayCharts.size)

    daily.daySelector.selector.onItemClick(0)
    assertEquals(listOf<PeakPayEvent>(PeakPayEvent.SelectDayEvent(0)), events)
  }
}
