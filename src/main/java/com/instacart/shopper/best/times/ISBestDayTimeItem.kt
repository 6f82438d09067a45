/*
 * Defines the closed set of rows a best-days-and-times list can hold: headers with or without a
 * zone, bar-chart groups, titles with info text, and static title, divider and spacer rows. Each
 * kind compares by content, or by class for the static rows, so two lists can be matched item by
 * item.
 */
package com.instacart.shopper.best.times

sealed class ISBestDayTimeItem {

    data class ISHeaderEmpty(val title: String, val changeZoneText: String?, val currentZoneId: Long?): ISBestDayTimeItem()

    data class ISHeader(
        val currentZoneId: Long,
        val title: String,
        val changeZoneText: String?,
        val subtitle: String
    ): ISBestDayTimeItem() {
        /**
         * Hashes the same four properties the generated equals compares, so equal headers always
         * hash equally.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + (changeZoneText?.hashCode() ?: 0)
            result = 31 * result + currentZoneId.hashCode()
            result = 31 * result + subtitle.hashCode()
            return result
        }

        /**
         * Prints title first rather than following constructor order.
         */
        override fun toString(): String =
            "ISHeader(title=$title, changeZoneText=$changeZoneText, currentZoneId=$currentZoneId, subtitle=$subtitle)"
    }

    data class ISBestTimesCharts(
        val title: String?,
        val alertText: String?,
        val charts: List<ISBarChartValue>
    ): ISBestDayTimeItem()

    data class ISBestDaysCharts(val charts: List<ISBarChartValue>): ISBestDayTimeItem()

    data class ISBestDayTimeTitle(val title: String, val info: String): ISBestDayTimeItem()

    // All instances are equal to each other
    class ISStaticScreenTitle : ISBestDayTimeItem() {
        /**
         * A null other has a null class, so this returns false; hashCode below hashes the same
         * class object to keep the equals contract.
         */
        override fun equals(other: Any?): Boolean = ISStaticScreenTitle::class.java == other?.javaClass
        override fun hashCode(): Int = ISStaticScreenTitle::class.java.hashCode()
    }

    // All instances are equal to each other
    class ISStaticScreenDivider : ISBestDayTimeItem() {
        override fun equals(other: Any?): Boolean = ISStaticScreenDivider::class.java == other?.javaClass
        override fun hashCode(): Int = ISStaticScreenDivider::class.java.hashCode()
    }

    data class ISStaticScreenSpace(val height: Int) : ISBestDayTimeItem()
}
