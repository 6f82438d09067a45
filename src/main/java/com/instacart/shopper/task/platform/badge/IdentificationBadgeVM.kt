/*
 * Turns badge screen events into results, results into navigation effects, and results into a new
 * BadgeState. A ScreenLoad event fetches the badge from the repo, and a LaunchSupport event
 * becomes a help-center navigation effect. Loaded badges replace the state's fields, while Error
 * results leave the state unchanged.
 */
package com.instacart.shopper.task.platform.badge

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Inject

internal class IdentificationBadgeVM @Inject constructor(
    private val identificationBadgeRepo: IdentificationBadgeRepo
) : MviVM<IdentificationBadgeEvent, IdentificationBadgeResult, BadgeState, IdentificationBadgeEffect>(
    BadgeState()
) {
    override fun eventToResults(events: Observable<IdentificationBadgeEvent>): Observable<out IdentificationBadgeResult> {
        return Observable.mergeArray(
            events.ofType<IdentificationBadgeEvent.ScreenLoad>().flatMap {
                identificationBadgeRepo.getBatchIdentificationBadge()
                    .toObservable()
                    .map<IdentificationBadgeResult> { badge -> IdentificationBadgeResult.ScreenLoaded(badge) }
            },
            events.ofType<IdentificationBadgeEvent.LaunchSupport>().map {
                IdentificationBadgeResult.EffectResult(
                    IdentificationBadgeEffect.Navigate(Route.HelpCenter.Screen("pepsi_cpg_task"))
                )
            }
        )
    }

    override fun resultsToEffects(results: Observable<IdentificationBadgeResult>): Observable<out IdentificationBadgeEffect> {
        // concatMap keeps effects in result order and maps every result other than EffectResult to
        // nothing.
        return results.concatMap {
            when(it) {
                is IdentificationBadgeResult.EffectResult -> Observable.just(it.effect)
                else -> Observable.empty()
            }
        }
    }

    /**
     * Error results reach updateStateWithResult only through its else branch, so a failure keeps
     * the current state.
     */
    override fun errorResult(e: Throwable): IdentificationBadgeResult {
        return IdentificationBadgeResult.Error(e)
    }

    override fun updateStateWithResult(
        viewState: BadgeState,
        result: IdentificationBadgeResult
    ): BadgeState =
        when (result) {
            is IdentificationBadgeResult.ScreenLoaded -> with(result.badge) {
                // Only badgeDisplayName falls back to the previous value when the new one is null;
                // the other badge fields are overwritten. For example, a null badge clears
                // identityName and companyLogoURL but keeps the old display name and throwable.
                BadgeState(
                    false,
                    badgeDisplayName = this?.badgeDisplayName?.toTextSpec() ?: viewState.badgeDisplayName,
                    identityName = this?.identityName,
                    identityWorkTitle = this?.identityWorkTitle,
                    identityAvatarURL = this?.identityAvatarURL,
                    badgeText = this?.badgeText,
                    companyLogoURL = this?.companyLogoURL,
                    throwable = viewState.throwable
                )
            }
            else -> viewState
        }
}
