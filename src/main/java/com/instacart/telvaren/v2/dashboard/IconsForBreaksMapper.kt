package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.data.dashboard.DashboardMessageIcon
import com.instacart.shopper.data.dashboard.DashboardMessageIcons
import com.instacart.shopper.data.dashboard.DashboardMessageType
import com.instacart.shopper.data.driver.ISDriver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class IconsForBreaksMapper(private val icons: DashboardMessageIcons) : Function<ISDriver, ObservableSource<UpdateMenuIconsResult>> {
    override fun apply(driver: ISDriver): ObservableSource<UpdateMenuIconsResult> {
        // Drivers who cannot take breaks lose the start-break and current-break icons; others get the
        // full set unchanged.
        return if (!driver.canTakeBreaks) {
            val mutableList = mutableListOf<DashboardMessageIcon>()

            // Filtering keeps the original order; with only break icons, the icon list is empty.
            icons.icons.forEach { icon ->
                if (!listOf(DashboardMessageType.START_BREAK, DashboardMessageType.CURRENT_BREAK).contains(icon.type)) {
                    mutableList.add(icon)
                }
            }
            Observable.just(UpdateMenuIconsResult(DashboardMessageIcons(mutableList)))
        } else {
            Observable.just(UpdateMenuIconsResult(icons))
        }
    }
}
