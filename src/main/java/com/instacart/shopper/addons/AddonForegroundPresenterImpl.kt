/*
 * Turns an add-on offer into a batch acceptance screen once it passes an expiry check and has not
 * been shown before. present builds one chain over the emissions of addonBehavior.canShowAddon.
 * Each emission goes through an expiry filter, then a de-duplication filter backed by
 * presentedIds, then a side effect that starts the activity. The returned Completable ends when
 * that upstream ends and passes on its errors.
 */
package com.instacart.shopper.addons

import android.content.Intent
import androidx.appcompat.view.ContextThemeWrapper
import androidx.collection.ArraySet
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_acceptance_push_handling_addonsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Completable
import java.time.Instant
import java.time.format.DateTimeParseException

class AddonForegroundPresenterImpl(
    private val context: ContextThemeWrapper,
    private val addonBehavior: AddonBlockerBehavior,
    private val intentProvider: DefaultIntentProvider,
    private val trueTime: ISTrueTimeImpl,
) : AddonForegroundPresenter {

    // Ids of add-ons already presented, so that the same add-on is not presented more than once.
    private val presentedIds = ArraySet<Long>()

    override fun present(
        replacementBatchId: Long,
        replacedBatchId: Long?,
        expiresAt: String?,
    ): Completable {
        return addonBehavior.canShowAddon(replacedBatchId)
            .filter {
                try {
                    // Passes only when expiresAt is non-null and later than the true-time clock:
                    // with now at 1,000 ms and an expiry that parses to 2,000 ms, it passes. A
                    // null expiresAt is logged and blocked.
                    val notExpired = expiresAt != null &&
                        trueTime.safeNow().time < Instant.parse(expiresAt).toEpochMilli()
                    if (!notExpired) {
                        val team = Codeowner_sharedshopper_batch_acceptance_push_handling_addonsimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.tag("add-on-rendering-blocked-by-client").i("Add-on blocked because: expired")
                    }
                    notExpired
                } catch (e: DateTimeParseException) {
                    val team = Codeowner_sharedshopper_batch_acceptance_push_handling_addonsimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(e)
                    // An expiresAt that cannot be parsed is logged as an error but let through, so
                    // bad input does not block the add-on.
                    true
                }
            }
            .filter { presentedIds.add(replacementBatchId) }
            .doOnNext {
                val route = Route.BatchAcceptanceRoute(
                    replacementBatchId,
                    null,
                    Route.BatchAcceptanceRoute.EventSource.ADDON
                )
                val intent = intentProvider.intentFor(route)
                // Assignment replaces any flags that intentFor set.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            .switchMapCompletable { Completable.complete() }
    }
}
