/*
 * Handles push payloads that the helper recognises as outage alerts. It parses each alert into an
 * entity and replaces whatever is stored with it by clearing the DAO and then inserting, both on
 * the IO scheduler. The handler reports the push as consumed as soon as the write is scheduled,
 * without waiting for it to finish. Pending writes are tracked in one composite and cleared when
 * the dependency graph is destroyed.
 */
package com.instacart.shopper.app.health.serveroutage

import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity
import com.instacart.shopper.log.Codeowner_sharedshopper_app_healthimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.notification.PushHandler
import com.instacart.shopper.notification.PushNotificationHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException

/**
 * GIVEN a server outage push
 * WHEN we receive that push
 * THEN store in local storage
 */
class ServerOutagePushHandler(
    private val helper: PushNotificationHelper,
    private val serverOutageRepo: ServerOutageRepositoryImpl,
    private val serializer: MoshiSerializer
) : PushHandler, DaggerGraphCallback {
    /**
     * Collects the storage write subscriptions so they can all be cancelled together from
     * onDestroyGraph.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    // Team logger of the code owner, or the shared logger when there is none
    private val codeOwnerLogger: Logger
        get() {
            val team = Codeowner_sharedshopper_app_healthimpl.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    /**
     * Returns true if we process push, and don't want handle anything else
     */
    @Throws(IOException::class)
    override fun handlePush(map: Map<String, String>, isBackground: Boolean): Single<Boolean> {
        // Returning false leaves non-outage pushes for other handlers.
        if (!helper.isOutageAlert(map)) return Single.just(false)

        // Parsing may throw the declared IOException, which then escapes before any Single is
        // returned.
        val info = helper.parseOutage(serializer, map)
        codeOwnerLogger.v("Outage Info Push: $info")

        val message = info.message
        val title = info.title
        val status = info.status
        // Clearing before inserting means the table holds only the newest outage; for example, two
        // pushes leave only the second entity stored.
        ServerOutageEntity(title = title, message = message, status = status).let { entity ->
            serverOutageRepo.soDao.let { dao ->
                Completable
                    .fromSupplier { dao.clear() }
                    .subscribeOn(Schedulers.io())
                    .andThen(
                        Completable.fromAction { dao.insert(entity) }
                            .subscribeOn(Schedulers.io())
                    ).subscribeBy(
                        onError = codeOwnerLogger::w
                    )
                    .addTo(disposable)
            }
        }
        // Reports the push as handled right away; failures in the clear or insert are only logged
        // as warnings and never reach the caller.
        return Single.just(true)
    }

    override fun onDestroyGraph() {
        // Clear disposes any write still pending while keeping the composite usable for later
        // pushes.
        disposable.clear()
    }
}
