/*
 * Turns eligibility-screen events into results, view state and one-shot navigation effects for the
 * base MVI view model. Events become Loading, Content or Error results in eventToResults; each
 * result then updates state in updateStateWithResult and may separately yield a navigation effect
 * in resultsToEffects. A screen load fetches the local driver and stores its region locale, while
 * the two requirement buttons map to an eligible or not-eligible choice. State holds an error and
 * a locale, both null at start.
 */
package com.telvaren.onboarding.ui.eligibility

import com.instacart.shopper.localization.region
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.onboarding.data.ISOnboardingRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class OnboardingEligibilityVM(
    private val repository: ISOnboardingRepository,
) : ISMviVM<EligibilityEvent, EligibilityResult, EligibilityVS, EligibilityVE>(
    EligibilityVS(null, null)
) {
    private val compositeDisposable = CompositeDisposable()

    override fun eventToResults(sharedEvents: Observable<EligibilityEvent>): Observable<ISLce<EligibilityResult>> {
        // Each of the three streams emits one Loading first, so subscribing yields three Loading
        // results before any event arrives.
        val screenLoadResults = Observable.concatArray(
            Observable.just<ISLce<EligibilityResult>>(ISLce.Loading(null)),
            sharedEvents.ofType(EligibilityEvent.ScreenLoad::class.java)
                .flatMapSingle {
                    // The inner onErrorReturn turns a failed lookup into an Error result without
                    // ending the stream, so a later ScreenLoad can try again; the outer one only
                    // catches errors from the event stream itself, after which the stream ends.
                    repository.getDriverLocal()
                        .map { EligibilityResult.ScreenLoadResult(it.region().locale) }
                        .map<ISLce<EligibilityResult>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(null, it) }
                }
                .onErrorReturn { ISLce.Error(null, it) }
        )

        // No lookup is involved here: each MeetRequirementsClicked becomes
        // Content(EligibilityChoiceResult(true)).
        val eligibilityChoiceResults = Observable.concatArray(
            Observable.just<ISLce<EligibilityResult>>(ISLce.Loading(null)),
            sharedEvents.ofType(EligibilityEvent.MeetRequirementsClicked::class.java)
                .map { EligibilityResult.EligibilityChoiceResult(true) }
                .map<ISLce<EligibilityResult>> { ISLce.Content(it) }
                .onErrorReturn { ISLce.Error(null, it) }
        )

        val noEligibilityChoiceResults = Observable.concatArray(
            Observable.just<ISLce<EligibilityResult>>(ISLce.Loading(null)),
            sharedEvents.ofType(EligibilityEvent.DoNotMeetRequirementsClicked::class.java)
                .map { EligibilityResult.EligibilityChoiceResult(false) }
                .map<ISLce<EligibilityResult>> { ISLce.Content(it) }
                .onErrorReturn { ISLce.Error(null, it) }
        )

        return Observable.mergeArray(
            screenLoadResults,
            eligibilityChoiceResults,
            noEligibilityChoiceResults
        )
    }

    /**
     * Only choice results produce effects. True maps to NavigateEligibilityTrue and false to
     * NavigateEligibilityFalse, with concatMap keeping them in order. Screen-load content, Loading
     * and Error produce nothing.
     */
    override fun resultsToEffects(results: Observable<ISLce<EligibilityResult>>): Observable<EligibilityVE> = results
        .ofType(ISLce.Content::class.java)
        .concatMap { result ->
            when (val payload = result.contentPacket as EligibilityResult?) {
                is EligibilityResult.EligibilityChoiceResult -> when {
                    payload.isEligible -> Observable.just(EligibilityVE.NavigateEligibilityTrue)
                    else -> Observable.just(EligibilityVE.NavigateEligibilityFalse)
                }
                else -> Observable.empty()
            }
        }

    override fun updateStateWithResult(
        currentState: EligibilityVS,
        result: ISLce<EligibilityResult>
    ): EligibilityVS {
        // Only a ScreenLoadResult changes the state; it keeps the current error and replaces the
        // locale. Choice results, Loading and Error all fall through to return currentState
        // unchanged.
        when (result) {
            is ISLce.Content -> when (val payload = result.contentPacket) {
                is EligibilityResult.ScreenLoadResult -> {
                    // Team-specific logger when a code owner is set, otherwise the default one
                    val team: Team? = Codeowner_featuresonboarding.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.v("Loaded eligibility screen")
                    return EligibilityVS(currentState.error, payload.locale)
                }
                else -> {}
            }
            is ISLce.Loading -> {
                val team: Team? = Codeowner_featuresonboarding.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.v("Loading...")
            }
            else -> {
                // Reached for Error results, such as a failed driver lookup, so the state keeps
                // whatever locale it had before.
                val team: Team? = Codeowner_featuresonboarding.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w("Could not get driver")
            }
        }
        return currentState
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes any held subscriptions but, unlike dispose(), leaves the container
        // usable.
        compositeDisposable.clear()
    }
}
