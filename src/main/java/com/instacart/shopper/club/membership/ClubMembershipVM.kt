/*
 * An MVI view model for the club membership screen: events become results, results update the
 * state, and a few results also become one-off effects. A ScreenLoad event reads membership and
 * shopper data from the use case and transforms it into display data. It then emits a timestamp
 * update every second. Failures become an alert whose dismissal sends ClearAlertSpec back through
 * processInput, which clears the alert from the state.
 */
package com.instacart.shopper.club.membership

import android.content.res.Resources
import com.instacart.shopper.club.membership.models.ClubMembershipEffect
import com.instacart.shopper.club.membership.models.ClubMembershipEvent
import com.instacart.shopper.club.membership.models.ClubMembershipResult
import com.instacart.shopper.club.membership.models.ClubMembershipState
import com.instacart.shopper.club.membership.models.MembershipScreenData
import com.instacart.shopper.club.membership.usecases.ClubMembershipTransformer
import com.instacart.shopper.club.membership.usecases.GetClubMembershipDataImpl
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.log.Codeowner_sharedshopper_club_membershipimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

class ClubMembershipVM(
    private val getClubMembershipData: GetClubMembershipDataImpl,
    factory: ClubMembershipTransformer.Factory,
    private val scheduler: Scheduler,
    private val appResources: Resources
) : MviVM<ClubMembershipEvent, ClubMembershipResult, ClubMembershipState, ClubMembershipEffect>(
    ClubMembershipState()
) {

    /**
     * The transformer gets a callback into processInput, so events it raises go through the same
     * event pipeline as screen events.
     */
    private val transformer: ClubMembershipTransformer = factory.create(
        events = { processInput(it) }
    )

    override fun errorResult(error: Throwable): ClubMembershipResult.AlertSpecResult {
        // Log through the owning team's logger when one is registered, otherwise the default logger
        val team: Team? = Codeowner_sharedshopper_club_membershipimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.w(error, error.toPresentableError().message().getValue(appResources))

        // Dismissing the alert sends ClearAlertSpec, which eventToResults turns into
        // AlertSpecResult(null), removing the alert from the state.
        return ClubMembershipResult.AlertSpecResult(
            alertSpec = error.toAlertSpec { processInput(ClubMembershipEvent.ClearAlertSpec()) }
        )
    }

    override fun eventToResults(event: Observable<ClubMembershipEvent>): Observable<ClubMembershipResult> {
        // With both constants at 1, the first tick fires one second after subscription and then
        // every second after that, on the injected scheduler.
        val sessionTick = Observable.interval(
            INITIAL_DELAY,
            CLUB_MEMBERSHIP_BARCODE_REFRESH_RATE_SECONDS,
            TimeUnit.SECONDS,
            scheduler
        )
        // Each ScreenLoad reads clubMembershipData and shopperData at that moment. Any error ends
        // this stream with IsLoading(false) and the alert result, so ScreenLoad events after a
        // failure produce no further results.
        val loadData = event.ofType(ClubMembershipEvent.ScreenLoad::class.java)
            .switchMap {
                Observable.just(
                    MembershipScreenData(
                        getClubMembershipData.clubMembershipData,
                        getClubMembershipData.shopperData
                    )
                )
            }
            .flatMap(
                { screenData ->
                    Observable.merge(
                        Observable.just(
                            ClubMembershipResult.IsLoading(false), ClubMembershipResult.ScreenLoad(
                                transformer.transform(screenData),
                                screenData.clubMembershipData.isBlockScreenshotRequired
                            )
                        ), sessionTick.map {
                            // Each tick asks the transformer for a fresh timestamp.
                            // updateStateWithResult applies it only when a membership is already
                            // in the state.
                            ClubMembershipResult.UpdateTimestamp(transformer.timestamp())
                        }
                    )
                },
                false
            )
            .onErrorResumeNext { error ->
                Observable.just(
                    ClubMembershipResult.IsLoading(false),
                    errorResult(error)
                )
            }

        // IsLoading(true) is emitted when the stream is subscribed to, before any ScreenLoad
        // arrives, so the state shows loading until data or an error follows.
        val loading = Observable.concatArray(
            Observable.just(ClubMembershipResult.IsLoading(true)),
            loadData
        )

        val clearAlertSpec = event.ofType(ClubMembershipEvent.ClearAlertSpec::class.java).map {
            ClubMembershipResult.AlertSpecResult(alertSpec = null)
        }

        // The Done event passes through as a result so that resultsToEffects can turn it into a
        // Done effect.
        return Observable.mergeArray(
            loading,
            clearAlertSpec,
            event.ofType(ClubMembershipEvent.Done::class.java).map { ClubMembershipResult.Done() }
        )
    }

    /**
     * Only ScreenLoad and Done produce effects. ScreenLoad passes on its screenshot-blocking flag
     * as BlockScreenRecording, and every other result produces nothing.
     */
    override fun resultsToEffects(result: Observable<ClubMembershipResult>): Observable<ClubMembershipEffect> {
        return result.flatMap(
            {
                when (it) {
                    is ClubMembershipResult.ScreenLoad -> Observable.just(
                        ClubMembershipEffect.BlockScreenRecording(it.isBlockScreenshotRequired)
                    )
                    is ClubMembershipResult.Done -> Observable.just(ClubMembershipEffect.Done())
                    else -> Observable.empty()
                }
            },
            false
        )
    }

    override fun updateStateWithResult(
        state: ClubMembershipState,
        result: ClubMembershipResult
    ): ClubMembershipState {
        // For UpdateTimestamp, a null clubMembership stays null, so ticks before a load changes
        // nothing. Done and any other result leave the state as it is.
        return when (result) {
            is ClubMembershipResult.IsLoading -> state.copy(isLoading = result.isLoading)
            is ClubMembershipResult.ScreenLoad -> state.copy(clubMembership = result.clubMembership)
            is ClubMembershipResult.UpdateTimestamp -> state.copy(
                clubMembership = state.clubMembership?.copy(
                    timestamp = result.timestamp
                )
            )
            is ClubMembershipResult.AlertSpecResult -> state.copy(alertSpec = result.alertSpec)
            else -> state
        }
    }

    companion object {
        /**
         * Both values are in seconds because the interval uses TimeUnit.SECONDS.
         */
        private const val INITIAL_DELAY = 1L
        private const val CLUB_MEMBERSHIP_BARCODE_REFRESH_RATE_SECONDS = 1L
    }
}
