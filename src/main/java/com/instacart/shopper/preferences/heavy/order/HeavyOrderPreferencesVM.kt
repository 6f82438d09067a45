/*
 * Drives the heavy-order preference screen as an MVI pipeline: events become results, results
 * become one-shot effects, and each result folds into an immutable state. A screen load emits
 * Loading, then Content or LoadFailed. A toggle first emits Toggle so the switch updates at once,
 * then SaveCompleted or SaveFailed. LoadFailed builds an alert whose confirm action feeds
 * BackPressed back through processInput, and that becomes a GoBack effect. Content stays null
 * until a load succeeds, and every branch that edits content leaves it null until then.
 */
package com.instacart.shopper.preferences.heavy.order

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.core.utils.android.R.string
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.preferences.heavy.order.proto.GetHeavyOrderPreferencesImpl
import com.instacart.shopper.preferences.heavy.order.proto.GetHeavyOrderPreferencesSupplier
import com.instacart.shopper.preferences.heavy.order.proto.SaveHeavyOrderPreferencesImpl
import com.instacart.shopper.preferences.heavy.order.proto.SaveHeavyOrderPreferencesSupplier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class HeavyOrderPreferencesVM(
    private val getHeavyOrderPreferences: GetHeavyOrderPreferencesImpl,
    private val saveHeavyOrderPreferences: SaveHeavyOrderPreferencesImpl
) : MviVM<HeavyOrderPreferencesEvent, HeavyOrderPreferencesResult, HeavyOrderPreferencesState, HeavyOrderPreferencesEffect>(HeavyOrderPreferencesState()) {

    override fun eventToResults(events: Observable<HeavyOrderPreferencesEvent>): Observable<HeavyOrderPreferencesResult> {
        return Observable.mergeArray(
            events.ofType(HeavyOrderPreferencesEvent.ScreenLoad::class.java).switchMap {
                Observable.concatArray<HeavyOrderPreferencesResult>(
                    Observable.just(HeavyOrderPreferencesResult.Loading),
                    GetHeavyOrderPreferencesSupplier(getHeavyOrderPreferences).get()
                        .toObservable()
                        .map { HeavyOrderPreferencesResult.Content(it) }
                ).onErrorReturn { HeavyOrderPreferencesResult.LoadFailed(it) }
            },
            events.ofType(HeavyOrderPreferencesEvent.Toggle::class.java).switchMap { toggle ->
                val optedIn = toggle.optIn
                // Through switchMap, a newer Toggle cancels the pending save of an older one, so
                // only the latest save's outcome reaches the reducer.
                SaveHeavyOrderPreferencesSupplier(saveHeavyOrderPreferences, optedIn).get()
                    .andThen(Single.just(HeavyOrderPreferencesResult.SaveCompleted(optedIn)))
                    .toObservable()
                    .let {
                        // Toggle goes out before the save finishes, for an optimistic update. On
                        // failure the stream ends with SaveFailed(optedIn). For example, a failed
                        // opt-in emits Toggle(true) and then SaveFailed(true), and the reducer
                        // sets checked back to false.
                        Observable.concatArray<HeavyOrderPreferencesResult>(
                            Observable.just(HeavyOrderPreferencesResult.Toggle(optedIn)),
                            it
                        ).onErrorReturnItem(HeavyOrderPreferencesResult.SaveFailed(optedIn))
                    }
            },
            events.ofType(HeavyOrderPreferencesEvent.BackPressed::class.java)
                .map { HeavyOrderPreferencesResult.BackPressed },
        )
    }

    override fun resultsToEffects(results: Observable<HeavyOrderPreferencesResult>): Observable<HeavyOrderPreferencesEffect> {
        // Only BackPressed produces an effect. switchMap with empty inner streams turns every
        // other result into no effect.
        return results.switchMap<HeavyOrderPreferencesEffect> {
            when (it) {
                is HeavyOrderPreferencesResult.BackPressed -> Observable.just(HeavyOrderPreferencesEffect.GoBack())
                is HeavyOrderPreferencesResult.Content,
                is HeavyOrderPreferencesResult.LoadFailed,
                is HeavyOrderPreferencesResult.Loading,
                is HeavyOrderPreferencesResult.SaveCompleted,
                is HeavyOrderPreferencesResult.SaveFailed,
                is HeavyOrderPreferencesResult.Toggle -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        state: HeavyOrderPreferencesState,
        result: HeavyOrderPreferencesResult
    ): HeavyOrderPreferencesState {
        // Each branch copies the previous state, so fields a branch does not name, such as an
        // earlier alertSpec or toastEffect, carry over unchanged.
        return when (result) {
            is HeavyOrderPreferencesResult.BackPressed -> state
            is HeavyOrderPreferencesResult.Content -> state.copy(
                loading = false,
                content = result.content
            )
            is HeavyOrderPreferencesResult.LoadFailed -> state.copy(
                loading = false,
                alertSpec = result.throwable.toPresentableError()
                    .toAlertSpec(ResourceText(string.go_back), onConfirm = {
                        processInput(HeavyOrderPreferencesEvent.BackPressed())
                    })
            )
            is HeavyOrderPreferencesResult.Loading -> state.copy(loading = true)
            is HeavyOrderPreferencesResult.SaveCompleted -> {
                val optedIn = result.optedIn
                val content = state.content
                // If content has not loaded yet, it stays null and only loading changes.
                val updatedContent = content?.copy(
                    heavyOrderPreference = content.heavyOrderPreference.copy(checked = optedIn)
                )
                // A toast appears only after a successful opt-out with loaded content. Opting in,
                // or saving before content exists, gives a null toastEffect, which also clears any
                // earlier toast.
                val optedOutToastMessage = if (!optedIn) content?.optedOutToastMessage else null
                val toast = optedOutToastMessage?.let { ToastEffectSpec(it) }
                state.copy(loading = false, content = updatedContent, toastEffect = toast)
            }
            is HeavyOrderPreferencesResult.SaveFailed -> {
                val content = state.content
                state.copy(
                    loading = false,
                    toastEffect = content?.let {
                        // The error toast needs loaded content, because its message comes from
                        // that content.
                        ToastEffectSpec(it.errorToastMessage)
                    },
                    // Revert the preference to its state before the failed save
                    content = if (content != null) {
                        // whileOptingIn holds the value that was being saved, so negating it
                        // restores the prior checkbox value. For example, if opting out (false)
                        // fails, checked goes back to true.
                        content.copy(
                            heavyOrderPreference = content.heavyOrderPreference.copy(
                                checked = !result.whileOptingIn
                            )
                        )
                    } else null
                )
            }
            is HeavyOrderPreferencesResult.Toggle -> {
                // This branch also clears loading, so the optimistic switch change appears even if
                // a screen load is still pending.
                val content = state.content
                state.copy(
                    loading = false,
                    content = if (content != null) {
                        content.copy(
                            heavyOrderPreference = content.heavyOrderPreference.copy(
                                checked = result.optIn
                            )
                        )
                    } else null
                )
            }
        }
    }
}
