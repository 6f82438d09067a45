/*
 * Reacts to moves in the Omega flow. When the new target is Final, it fetches unseen
 * batch-complete event info for that target's batch ids and retries with exponential backoff. If
 * anything comes back, it opens the unseen-event-info screen from the injected context. Failures
 * are logged and then swallowed, so the returned Completable completes without error. Targets of
 * any other type complete at once.
 */
package com.instacart.shopper.metrics.event.info

import kotlinx.coroutines.rx3.rxSingle
import android.content.Intent
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_event_infoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.OmegaLifecycleObserver
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.action.OmegaAction
import instacart.fulfillment.public_apis.event_info.v1.EventInfoType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject

class EventInfoBatchCompletionObserver @Inject constructor(
    private val context: ContextThemeWrapper,
    private val intentProvider: DefaultIntentProvider,
    private val unseenEventInfoRepo: GetEventInfoImpl,
    private val mainThreadScheduler: Scheduler
) : OmegaLifecycleObserver {

    override fun onTargetChange(
        moveType: OmegaState.MoveType,
        previousTarget: OmegaTarget,
        newTarget: OmegaTarget,
        actions: List<OmegaAction>
    ): Completable {
        // defer puts off checking the target type and building the chain until subscription.
        return Completable.defer {
            when (newTarget.type) {
                OmegaState.Type.Final -> {
                    val batchIds = newTarget.meta.batchIds
                    val eventType = EventInfoType.EVENT_INFO_TYPE_BATCH_COMPLETE

                    // rxSingle runs the suspend call again on each subscription, so every retry
                    // fetches afresh.
                    rxSingle { unseenEventInfoRepo.getUnseenEventInfo(batchIds, eventType) }
                        .retryExponential()
                        .observeOn(mainThreadScheduler)
                        .doOnSuccess {
                            // An empty result launches nothing.
                            if (it.isNotEmpty()) {
                                val intent = intentProvider.intentFor(UnseenEventInfoRoute(it))
                                // NEW_TASK lets the start work from a context that is not an
                                // activity, and REORDER_TO_FRONT brings an already running
                                // instance forward instead of stacking a new one.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

                                context.startActivity(intent)
                            }
                        }.doOnError {
                            val team = Codeowner_sharedshopper_metrics_event_infoimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            // After the error is logged, onErrorComplete turns it into completion
                            // and ignoreElement drops the list.
                            logger.e(it, "Failed to show unseen event info")
                        }.onErrorComplete()
                        .ignoreElement()
                }

                else -> {
                    Completable.complete()
                }
            }
        }
    }
}
