/*
 * Logs the id and order delivery ids of each recent batch under one tag while the dependency graph
 * lives. It subscribes when the graph is created and disposes the subscription when the graph is
 * destroyed.
 */
package com.instacart.shopper.bug.report

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.log.Codeowner_sharedbug_reportimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class LogDataCreator(
    private val batchRepo: ISBatchRepoApi
) : DaggerGraphCallback {
    private val disposable = CompositeDisposable()

    // Lines logged with this tag are picked up again by LogcatFileHelper
    private val tag = "BugReportMeta"

    private val teamLogger: Logger
        get() {
            val team = Codeowner_sharedbug_reportimpl.CODEOWNER
            // Uses the team's logger when a code owner is set, and TimberLogger otherwise.
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    override fun onCreateGraph() {
        // Emissions are compared only by their ordered batch ids. For example, [1, 2] followed by
        // [1, 2] with changed deliveries logs nothing the second time.
        batchRepo.observeRecentBatches()
            .distinctUntilChanged { list: List<ISBatch> -> list.map { it.id } }
            .doOnNext { list: List<ISBatch> ->
                list.forEach { batch ->
                    teamLogger.tag(tag).i("batchId: ${batch.id}")
                    // The Kotlin list prints in brackets, such as "[5, 7]".
                    teamLogger.tag(tag).i("orderDeliveryIds: ${batch.orderDeliveries.map { it.id }}")
                }
            }
            .subscribeBy(
                onError = teamLogger::e
            ).addTo(disposable)
    }

    override fun onDestroyGraph() {
        // After this call the CompositeDisposable disposes anything added later right away.
        disposable.dispose()
    }
}
