package com.instacart.shopper.dao.dashboard

import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.data.DashboardDbo
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToOneNonNull
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action

class DashboardDaoImpl(@JvmField val db: Any) {

    fun observeDashboard(dashboards: Observable<DashboardDbo>): Observable<ISDashboardPresentation> =
        dashboards.map { it.dashboard }

    /** The stored dashboard, again each time it is replaced; nothing until one is stored. */
    fun observeDashboard(): Observable<ISDashboardPresentation> =
        observeDashboard((db as ISSqlDelightDb).dashboardDboQueries.select(0).asObservable().mapToOneNonNull())

    /**
     * The insert happens only when the returned Action is run, not when this method is called.
     */
    fun updateDashboard(dashboard: ISDashboardPresentation): Action =
        Action { (db as ISSqlDelightDb).dashboardDboQueries.insertOrReplace(dashboard) }

    /** Stores the dashboard when the returned Completable is subscribed to. */
    fun insert(dashboard: ISDashboardPresentation): Completable = Completable.fromAction(updateDashboard(dashboard))
}
