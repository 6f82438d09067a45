/*
 * Drives the bug reporting screen as an MVI view model: events become results, results fold into
 * BugReportingState, and no effects are emitted. The shake-to-report flag lives in the Whisk
 * preference store under a single key. Both loading and toggling rebuild the content through the
 * transformer and pass processInput, so the row can feed events back into this view model.
 */
package com.instacart.shopper.bug.reporting

import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.preferencestore.PreferenceStore
import com.instacart.shopper.whisk.WhiskPreferencesImpl
import io.reactivex.rxjava3.core.Observable

class BugReportingVM(
    private val transformer: BugReportingTransformerImpl,
    private val whiskPreferences: WhiskPreferencesImpl,
) : MviVM<BugReportingEvent, BugReportingResult, BugReportingState, BugReportingEffect>(
    state = BugReportingState(),
) {
    override fun eventToResults(events: Observable<BugReportingEvent>): Observable<BugReportingResult> {
        return Observable.mergeArray(
            events.ofType(BugReportingEvent.ScreenLoad::class.java).switchMap {
                // Defaults to true when the key has never been written, so a first load shows the
                // switch on.
                val isEnabled = (whiskPreferences.preferenceStore as PreferenceStore)
                    .getBoolean("whisk_shake_bug_reporting_enabled", true)
                val content = transformer.transform(isEnabled, ::processInput)
                Observable.just(BugReportingResult.ScreenLoad(content = content))
            },
            events.ofType(BugReportingEvent.DismissError::class.java).map {
                // A null throwable makes updateStateWithResult set errorContentSpec to null, which
                // clears any shown error.
                BugReportingResult.Error(throwable = null)
            },
            events.ofType(BugReportingEvent.ShakeToReportToggled::class.java).switchMap { toggled ->
                (whiskPreferences.preferenceStore as PreferenceStore)
                    .setBoolean("whisk_shake_bug_reporting_enabled", toggled.isEnabled)
                // The preference is written just above, before the content is rebuilt, so a later
                // ScreenLoad reads the same value this content shows.
                val content = transformer.transform(toggled.isEnabled, ::processInput)
                Observable.just(BugReportingResult.ShakeToReportToggled(content = content))
            },
        )
    }

    override fun resultsToEffects(results: Observable<BugReportingResult>): Observable<BugReportingEffect> {
        // The screen has no one-off effects.
        return Observable.empty()
    }

    override fun updateStateWithResult(
        vmState: BugReportingState,
        result: BugReportingResult
    ): BugReportingState {
        // Only ScreenLoad clears isLoading; a toggle only swaps the content.
        return when (result) {
            is BugReportingResult.Error -> vmState.copy(
                uiState = vmState.uiState.copy(
                    errorContentSpec = result.throwable?.toErrorSpec {
                        processInput(BugReportingEvent.DismissError)
                    }
                ),
            )
            is BugReportingResult.ScreenLoad -> vmState.copy(
                uiState = vmState.uiState.copy(isLoading = false, content = result.content)
            )
            is BugReportingResult.ShakeToReportToggled -> vmState.copy(
                uiState = vmState.uiState.copy(content = result.content)
            )
        }
    }

    /**
     * Wraps the Throwable in an Error result, which updateStateWithResult turns into an error spec
     * with a dismiss action.
     */
    override fun errorResult(error: Throwable): BugReportingResult {
        return BugReportingResult.Error(error)
    }
}
