/*
 * Recognizes pushes whose type is batch_cancellation_inactivity, parses their
 * batch_cancelled_sheet JSON into BatchCancelledInfo and saves it through the repository's DAO.
 * The save is fire-and-forget: handlePush answers at once, and the insert's subscription is kept
 * in a CompositeDisposable until the dependency graph is destroyed. Parse and insert errors go to
 * the team logger.
 */
package com.instacart.shopper.start.batch.fast

import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.dao.batch_cancelled.BatchCancelledInfoDao
import com.instacart.shopper.data.batch_cancelled.BatchCancelledInfo
import com.instacart.shopper.log.Codeowner_sharedshopper_start_batch_fastimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.notification.PushHandler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException

class BatchCancellationPushHandler(
    private val repo: BatchCancelledRepoImpl,
    private val serializer: MoshiSerializer
) : PushHandler, DaggerGraphCallback {
    private val destroyDisposable = CompositeDisposable()
    override fun handlePush(data: Map<String, String>, isForeground: Boolean): Single<Boolean> {
        return if (data["type"] == "batch_cancellation_inactivity") {
            val json = data["batch_cancelled_sheet"]
            if (json != null) {
                val info: BatchCancelledInfo
                try {
                    info = serializer.fromJson(json, BatchCancelledInfo::class.java)
                } catch (t: IOException) {
                    teamLogger().e(t, "Unable to parse BatchCancelledInfo")
                    // A payload that fails to parse still counts as handled, so the result stays
                    // true.
                    return Single.just(true)
                }

                val errorLogger = teamLogger()
                (repo.dao as BatchCancelledInfoDao).insert(info).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribeBy(onError = errorLogger::e).addTo(destroyDisposable)
            }
            // True also when the sheet key is missing: the type alone claims the push.
            Single.just(true)
        } else {
            // False reports that this handler did not claim the push.
            Single.just(false)
        }
    }

    // Uses the code owner's team logger when one is set, the default Timber logger otherwise.
    private fun teamLogger(): Logger {
        val team: Team? = Codeowner_sharedshopper_start_batch_fastimpl.CODEOWNER
        return if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
    }

    override fun onDestroyGraph() {
        // clear disposes any pending insert but leaves the container usable for later adds.
        destroyDisposable.clear()
    }
}
