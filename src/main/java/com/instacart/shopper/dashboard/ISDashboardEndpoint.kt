/*
 * Retrofit interface for the dashboard. It fetches menu icons once, fetches the driver dashboard
 * as a stream and sends bodies to server-chosen paths.
 */
package com.instacart.shopper.dashboard

import android.annotation.SuppressLint
import com.instacart.telvaren.v2.model.dashboard.ISDashboardPresentation
import com.instacart.shopper.data.dashboard.DashboardMessageIcons
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@SuppressLint("RESTUsage")
interface ISDashboardEndpoint {

    @GET("/dashboard_message_icons")
    fun getDashboardMenuIcons(): Single<ISResultData<DashboardMessageIcons>>

    @GET("/driver/dashboard.json")
    fun getDriverDashboard(): Observable<ISResultData<ISDashboardPresentation>>

    /**
     * Because encoded is true, slashes in path are passed through unescaped. ".json" is appended,
     * and the map becomes the request body.
     */
    @POST("{path}.json")
    fun postPath(@Path("path", encoded = true) path: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Completable

    @PUT("{path}.json")
    fun putPath(@Path("path", encoded = true) path: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Completable

}
