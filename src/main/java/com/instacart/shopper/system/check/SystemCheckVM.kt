/*
 * Drives the system-check screen by turning screen events into state. A screen-load event emits a
 * fixed list of three host-check categories, and a toggle event names one category whose expanded
 * flag is flipped. Every result replaces the categories held in state and rebuilds the UI state
 * through the transformer, which receives processInput as its callback. No effects are ever
 * emitted, and a toggle acts only on categories already held in state, such as those set by the
 * latest load.
 */
package com.instacart.shopper.system.check

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.system.check.impl.R

import io.reactivex.rxjava3.core.Observable

class SystemCheckVM(
    private val transformer: SystemCheckTransformerImpl
) : MviVM<SystemCheckEvent, SystemCheckResult, SystemCheckState, SystemCheckEffect>(
    SystemCheckState()
) {

    override fun eventToResults(eventObservable: Observable<SystemCheckEvent>): Observable<out SystemCheckResult> {

        // Both event streams are merged into one result stream, so loads and toggles reach the
        // reducer in the order they arrive.
        return Observable.mergeArray(
            eventObservable.ofType(SystemCheckEvent.ScreenLoad::class.java)
                .switchMap {
                    // Each category's status is set here rather than derived from its checks; for
                    // example, the first category is FAILED because it is given that status, while
                    // one of its four hosts fails.
                    val defaultCategories = listOf(
                        CategoryDetails(
                            id = "CRITICAL_WORK_ACCESS",
                            status = CategoryStatus.FAILED,
                            displayNameResId = R.string.system_check_category_critical_work_access,
                            checks = listOf(
                                HostCheck("shopper-api.example", CategoryStatus.PASSED, "Fast (95ms)"),
                                HostCheck("shopper-auth.example", CategoryStatus.FAILED, "Connection timeout"),
                                HostCheck("api.stripe.com", CategoryStatus.PASSED, "Fast (98ms)"),
                                HostCheck("api.twilio.com", CategoryStatus.PASSED, "Fast (120ms)")
                            ),
                            isExpanded = true
                        ),
                        CategoryDetails(
                            id = "MONITORING_DEBUGGING",
                            status = CategoryStatus.WARNING,
                            displayNameResId = R.string.system_check_category_monitoring_debugging,
                            checks = listOf(
                                HostCheck("api.instabug.com", CategoryStatus.WARNING, "Slow (1.5s)"),
                                HostCheck("logs.browser-intake-datadoghq.com", CategoryStatus.PASSED, "Fast (250ms)")
                            ),
                            isExpanded = false
                        ),
                        CategoryDetails(
                            id = "ADDITIONAL_HOSTS",
                            status = CategoryStatus.PASSED,
                            displayNameResId = R.string.system_check_category_additional_hosts,
                            checks = listOf(
                                HostCheck("api2.branch.io", CategoryStatus.PASSED, "Fast (110ms)"),
                                HostCheck("sdk.iad-03.braze.com", CategoryStatus.PASSED, "Fast (180ms)")
                            ),
                            isExpanded = false
                        )
                    )
                    Observable.just(SystemCheckResult.ScreenLoad(categories = defaultCategories))
                },
            eventObservable.ofType(SystemCheckEvent.ToggleCategoryExpansion::class.java)
                .map { SystemCheckResult.ToggleCategoryExpansion(it.categoryId) }
        )
    }

    override fun resultsToEffects(resultObservable: Observable<SystemCheckResult>): Observable<out SystemCheckEffect> {
        // The screen has no one-off effects, so this stream completes without emitting.
        return Observable.empty<SystemCheckEffect>()
    }

    override fun updateStateWithResult(state: SystemCheckState, result: SystemCheckResult): SystemCheckState {
        return when (result) {
            is SystemCheckResult.ScreenLoad -> {
                val newCategories = result.categories
                // The UI state is built from the same list that is stored, which keeps the
                // rendered rows matching the state's categories.
                val uiState = transformer.transform(result.categories, ::processInput)
                state.copy(categories = newCategories, uiState = uiState)
            }
            is SystemCheckResult.ToggleCategoryExpansion -> {
                // Categories are matched by id: an unknown id changes nothing but still rebuilds
                // the UI state, and repeated ids would all flip.
                val updatedCategories = state.categories.map {
                    if (it.id == result.categoryId) {
                        // For example, MONITORING_DEBUGGING starts collapsed (false), so one
                        // toggle sets it to true and a second sets it back to false.
                        it.copy(isExpanded = !it.isExpanded)
                    } else {
                        it
                    }
                }
                val uiState = transformer.transform(updatedCategories, ::processInput)
                state.copy(categories = updatedCategories, uiState = uiState)
            }
        }
    }
}
