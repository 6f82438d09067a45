/*
 * Runs a background job that calls markSeen on the Your Day API with a shift type, an optional
 * shift id and an optional date read from the work input. inject builds the API from the parent
 * component's Retrofit instance and settings DAO, and must run before workSingle, which reads the
 * lateinit api. The call's outcome maps to a work success or failure result.
 */
package com.instacart.shopper.yourday.workers

import android.content.Context
import android.os.Bundle

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.workers.ISRxWorker
import com.instacart.shopper.yourday.YourDayApiImpl
import com.instacart.shopper.yourday.YourDayEndpoints

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Retrofit

class YourDayMarkSeenWorker(appContext: Context, workerParams: WorkerParameters) :
    ISRxWorker<YourDayMarkSeenComponent.Parent>(appContext, workerParams) {

    lateinit var api: YourDayApiImpl

    override fun inject(bundle: Bundle?, parent: YourDayMarkSeenComponent.Parent) {
        val impl = parent.yourDayMarkSeenComponent().iSAppComponentImpl
        analyticsApi = impl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        offlineApi = impl.offlineModeImpl()
        val endpoints = (impl.provideRetrofitProvider.get() as Retrofit).create(YourDayEndpoints::class.java)
        api = YourDayApiImpl(endpoints, impl.yourDaySettingsDaoImpl())
    }

    override fun workSingle(): Single<ListenableWorker.Result> {
        val api = this.api

        // A missing extra_type throws here, before the Rx chain exists, so onErrorReturnItem below
        // does not turn it into a failure result.
        val shiftType = inputData.getString("extra_type")
            ?: throw IllegalArgumentException("Started without shift type")

        // An absent or non-numeric id becomes null: "42" gives 42, "4x" gives null.
        val shiftId = inputData.getString("extra_shift_id")?.toIntOrNull()

        val date = inputData.getString("extra_date")

        // defer postpones the markSeen call until subscription, so it runs on the io scheduler;
        // any error becomes failure(), never retry().
        return Completable.defer { api.markSeen(shiftType, shiftId, date) }
            .subscribeOn(Schedulers.io())
            .toSingleDefault(ListenableWorker.Result.success())
            .onErrorReturnItem(ListenableWorker.Result.failure())
    }

}
