/*
 * Fixed set of analytics property keys, each holding its reported name.
 */
package com.instacart.shopper.earnings.peak.pay.analytics

sealed class Property(val name: String){
    object TabType: Property("tab_type")
    object ZoneId: Property("zone_id")
    object DayIndex: Property("day_index")
}
