/*
 * After a dashboard load, picks at most one follow-up screen to open over the dashboard fragment.
 * A previous shift's metrics not yet shown take priority and end the call. Otherwise, when the
 * session is not impersonated, the Your Day screen opens if its read setting allows it. The
 * handler serves as the (driver, dashboard) callback and reads the fragment's injected fields
 * directly.
 */
package com.instacart.shopper.dashboard

import android.content.Intent
import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.yourday.YourDayMetrics
import com.instacart.shopper.log.Codeowner_sharedshopper_dashboardimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.shift_metrics.ShiftMetricsRoute
import com.instacart.shopper.yourday.YourDayRoute
import com.instacart.shopper.yourday.isReadPersistable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

internal class OnDriverLoadFinallyHandler(private val fragment: ISDashboardFragment) : (ISDriver, ISDashboardPresentation) -> Unit {

    override fun invoke(driver: ISDriver, dashboardPresentation: ISDashboardPresentation) {
        driver.previousShiftMetrics?.let { metrics ->
            if (metrics.shiftId != fragment.configuration.lastShiftMetricId) {
                fragment.configuration.lastShiftMetricId = metrics.shiftId
                fragment.startActivity(fragment.intentProvider.intentFor(ShiftMetricsRoute(path = "shift_metrics", extras = mapOf("shift_metrics" to metrics))))
                // Returning here keeps Your Day from opening in the same load.
                return
            }
        }

        // Your Day is never shown while impersonating.
        if (!fragment.impersonator.isImpersonating()) {
            driver.yourDayMetrics?.let { metrics: YourDayMetrics ->
                val isReadPersistable = fragment.settingsDao.isReadPersistable(metrics.shiftId, metrics.date)
                val yourDayIntent = isReadPersistable.subscribeOn(Schedulers.io())
                        .flatMapMaybe { show ->
                            Maybe.fromSupplier<Intent> {
                                if (show) {
                                    // The type extra is always sent. The shift id (as a string)
                                    // and the date are added only when present, and filterNotNull
                                    // drops the missing ones.
                                    fragment.intentProvider.intentFor(YourDayRoute(path = "your_day", extras = arrayOf(
                                            "extra_type" to metrics.type,
                                            metrics.shiftId?.let { "extra_shift_id" to it.toString() },
                                            metrics.date?.let { "extra_date" to it }
                                    ).filterNotNull()))
                                } else {
                                    null
                                }
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                val team: Team? = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // Kept in the fragment's uiDisposables, so a pending lookup is dropped when the
                // fragment pauses or stops; failures are only logged.
                fragment.uiDisposables += yourDayIntent
                        .subscribeBy(
                                onError = logger::w,
                                onSuccess = { fragment.startActivity(it) }
                        )
            }
        }
    }
}
