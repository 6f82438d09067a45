package com.instacart.shopper.batch.acceptance.queued

import android.content.Intent
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Completable
import java.time.Instant

/**
 * Opens the queued batch's acceptance screen while the app is in the foreground, as the add-on
 * presenter does for add-ons. expiresAt is the queued offer's ISO-8601 expiry; an offer already
 * expired by true time is not shown.
 */
class QueuedBatchForegroundPresenter(
    private val context: ContextThemeWrapper,
    private val intentProvider: DefaultIntentProvider,
    private val trueTime: ISTrueTimeImpl,
) {

    fun present(currentBatchId: Long, queuedBatchId: Long, expiresAt: String): Completable =
        Completable.fromAction {
            if (trueTime.safeNow().time < Instant.parse(expiresAt).toEpochMilli()) {
                val route = Route.BatchAcceptanceRoute(
                    currentBatchId,
                    queuedBatchId,
                    Route.BatchAcceptanceRoute.EventSource.QUEUED
                )
                val intent = intentProvider.intentFor(route)
                // The context may not be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
}
