/*
 * Holds two unrelated conversions behind one Function type, and classId picks which one runs. For
 * id 0, the decline event is taken from a (state, event) pair and passed to the view model's
 * decline call. That call runs and is observed on the event-handler scheduler, and
 * DeclineResultMapper turns its result into a view result stream. For any other id, the input is
 * ignored and one contentless recommendations object is emitted, with header text from default
 * string resources.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import android.content.Context
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DeclineEvent
import com.instacart.shopper.empty.state.recommendations.R
import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateMapData
import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateRecommendations
import com.instacart.shopper.empty_state_recommendations.impl.repository.HeaderText
import com.instacart.shopper.empty_state_recommendations.impl.repository.RecommendationsRepoImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

// classId 0 declines a batch for a BatchAcceptanceVM target; any other id maps a
// RecommendationsRepoImpl load error to empty default recommendations.
class DeclineOrErrorFunction(
    private val target: Any,
    private val classId: Int,
) : Function<Any, Any> {
    /**
     * p0 is read only in the id 0 branch, while the other branch uses target alone.
     */
    override fun apply(p0: Any): Any {
        when (classId) {
            0 -> {
                val event = (p0 as Pair<*, *>).second as DeclineEvent
                val vm = target as BatchAcceptanceVM
                // toObservable makes this branch return an Observable, as the other branch does.
                return vm.eventHandler.decline(event.reason)
                    .subscribeOn(vm.eventHandlerScheduler)
                    .observeOn(vm.eventHandlerScheduler)
                    .map(
                        DeclineResultMapper(
                            vm = vm,
                            event = event
                        )
                    )
                    .toObservable()
            }
            else -> {
                // target must be a RecommendationsRepoImpl here, or the cast throws
                // ClassCastException.
                val appContext: Context = (target as RecommendationsRepoImpl).appContext
                val errorTitle = appContext.getString(R.string.emptyState_defaultTitle)
                val errorDescription = appContext.getString(R.string.emptyState_defaultDescription)
                // The same HeaderText instance fills both header positions of the result.
                val headerText = HeaderText(errorTitle, errorDescription)
                // Every list is empty and the map data wraps an empty list, so downstream gets a
                // well-formed but empty result in place of the error.
                return Observable.just(
                    EmptyStateRecommendations(
                        null,
                        headerText,
                        headerText,
                        null,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        EmptyStateMapData(emptyList()),
                        null,
                        null
                    )
                )
            }
        }
    }
}
