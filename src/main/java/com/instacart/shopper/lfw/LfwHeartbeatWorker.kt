/*
 * Runs one heartbeat as a WorkManager job through an Rx worker base. inject pulls the analytics
 * API, offline mode and go-online repo from the parent component, and workSingle then turns the
 * repo's heartbeat Completable into a work result.
 */
package com.instacart.shopper.lfw

import android.content.Context
import android.os.Bundle
import androidx.appcompat.view.ContextThemeWrapper
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.workers.ISRxWorker
import io.reactivex.rxjava3.core.Single

class LfwHeartbeatWorker(context: Context, params: WorkerParameters) :
    ISRxWorker<LfwApiComponent.Parent>(context, params) {

    /**
     * Assigned in inject; reading it before then throws because it is lateinit.
     */
    lateinit var lfwGoOnlineRepo: LfwGoOnlineRepo

    override fun inject(bundle: Bundle?, parent: LfwApiComponent.Parent) {
        val appComponent = parent.lfwApiComponentFactory().iSAppComponentImpl
        analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        offlineApi = appComponent.offlineModeImpl()
        lfwGoOnlineRepo = appComponent.lfwGoOnlineRepoImplProvider.get()
    }

    // A failed heartbeat is retried by WorkManager.
    override fun workSingle(): Single<ListenableWorker.Result> = lfwGoOnlineRepo.executeHeartbeat(Source.Worker)
        .toSingle<ListenableWorker.Result> { ListenableWorker.Result.Success() }
        .onErrorReturn { ListenableWorker.Result.Retry() }

    class ManagerImpl(
        val context: ContextThemeWrapper
    )
}
