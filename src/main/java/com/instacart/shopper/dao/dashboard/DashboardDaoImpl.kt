package com.instacart.shopper.dao.dashboard

import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.data.DashboardDbo
import com.instacart.shopper.safety.emergency_services.data.ContactStatus
import com.instacart.shopper.safety.emergency_services.data.EmergencyServicesApiImpl
import com.instacart.shopper.safety.emergency_services.data.`EmergencyServicesApiImpl$triggerContactRequest$1`
import com.instacart.shopper.safety.emergency_services.data.`EmergencyServicesApiImpl$triggerContactRequest$2`
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class DashboardDaoImpl(@JvmField val db: Any) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        // Expects a Pair whose second element is a ContactStatus; the first element is ignored.
        val status = (value as Pair<*, *>).component2() as ContactStatus
        // A new contact request is triggered only from the idle or error state
        if (status is ContactStatus.Idle || status is ContactStatus.Error) {
            val api = db as EmergencyServicesApiImpl
            // The current location is fetched first, and the contact request is built from it.
            return api.currentLocation()
                .flatMapObservable(`EmergencyServicesApiImpl$triggerContactRequest$1`(api))
                .doOnNext(`EmergencyServicesApiImpl$triggerContactRequest$2`(api))
        }
        // Any other status yields a stream that completes at once without emitting, so no request
        // starts.
        return ObservableEmpty.INSTANCE
    }

    fun observeDashboard(dashboards: Observable<DashboardDbo>): Observable<ISDashboardPresentation> =
        dashboards.map { it.dashboard }

    /**
     * The insert happens only when the returned Action is run, not when this method is called.
     */
    fun updateDashboard(dashboard: ISDashboardPresentation): Action =
        Action { (db as ISSqlDelightDb).dashboardDboQueries.insertOrReplace(dashboard) }
}
