/*
 * Lists the inputs the weekly adjustment screen can send: going back, a load with route arguments
 * and path segments, a tab pick by index and name, and three kinds of link.
 */
package com.instacart.shopper.earnings.weeklyadjustment

sealed class WeeklyAdjustmentEvent {
    class Back : WeeklyAdjustmentEvent()
    data class ScreenLoad(
        val args: Map<String, Any?>,
        val pathSegments: List<String>
    ) : WeeklyAdjustmentEvent()
    data class SelectTab(
        val selectedTab: Int,
        val selectedTabName: String
    ) : WeeklyAdjustmentEvent()
    data class LearnMore(val url: String) : WeeklyAdjustmentEvent()
    data class HelpCenter(val jurisdiction: String?) : WeeklyAdjustmentEvent()
    data class DeepLink(val url: String) : WeeklyAdjustmentEvent()

    /**
     * Equality is by class alone, so every Back equals every other Back; the data subclasses
     * generate their own field-based equals, since these overrides are not final.
     */
    override fun equals(other: Any?)= javaClass == other?.javaClass
    override fun hashCode() = javaClass.hashCode()
}
