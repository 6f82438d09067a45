/*
 * Turns role-selection screen events into view states and one-off effects for an MVI view model.
 * eventToResults merges one Rx pipeline per event type, each wrapping its results in ISLce.Content
 * and starting with a Loading item. updateStateWithResult clears any action sheet before applying
 * a result, while resultsToEffects logs tab analytics and emits ShopperChosen effects. The mutable
 * fields are shared across these steps: a ScreenLoad reduction stores content, trackTab sets
 * isFSS, and the click pipeline reads both. A RoleChoiceClicked therefore needs an earlier
 * ScreenLoad reduction, or reading the lateinit content throws.
 */
package com.telvaren.onboarding.ui.roleSelection

import android.content.res.Resources
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.onboarding.model.ISRoleSelectionContent
import io.reactivex.rxjava3.core.Observable

class RoleSelectionPagesVM(private val analyticsApi: ISAnalyticsApi, private val resources: Resources) :
    ISMviVM<RoleSelectionEvent, RoleSelectionResult, RoleSelectionState, RoleSelectionEffect>(RoleSelectionState()) {
    /**
     * Assigned only in the ScreenLoad branch of updateStateWithResult; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var content: ISRoleSelectionContent
    /**
     * Local record of the selected tab, separate from the state's isFSS. It starts as true,
     * meaning tab 0, and only trackTab changes it.
     */
    private var isFSS: Boolean = true
    var message: String? = null
    var countryIso3Code: String? = null

    override fun eventToResults(events: Observable<RoleSelectionEvent>): Observable<ISLce<RoleSelectionResult>> {
        // Each pipeline filters the shared stream with ofType and starts with its own Loading
        // item, so subscribing emits five Loading results before any event arrives.
        return Observable.mergeArray(
            screenLoadResult(events),
            roleChoiceClickedResult(events),
            fssChosenResult(events),
            issChosenResult(events),
            roleChoiceConfirmedResult(events)
        )
    }

    private fun roleChoiceClickedResult(events: Observable<RoleSelectionEvent>) =
        events.ofType(RoleSelectionEvent.RoleChoiceClicked::class.java)
            .map {
                // The waitlist status of the other role decides whether a confirmation is needed
                val waitlistConfirmationContent = if (isFSS) content.iss else content.fss
                // The comparison with true treats a null role content or a null flag as not on the
                // waitlist.
                if (waitlistConfirmationContent?.onWaitlist == true) {
                    if (it.action == RoleSelectionActionType.WAITLIST.value) {
                        RoleSelectionResult.RoleChoiceClickedResult(
                            it.action,
                            ActionSheetMessage(
                                role = if (isFSS) RoleType.FSS else RoleType.ISS,
                                action = it.action,
                                consequence = if (isFSS) resources.getString(R.string.is_confirm_join_fss_waitlist) else resources.getString(
                                    R.string.is_confirm_join_iss_waitlist
                                )
                            )
                        )
                    } else {
                        // Reached for every action other than WAITLIST while the other role is
                        // waitlisted.
                        RoleSelectionResult.RoleChoiceClickedResult(
                            it.action,
                            ActionSheetMessage(
                                role = if (isFSS) RoleType.FSS else RoleType.ISS,
                                action = it.action,
                                consequence = if (isFSS) resources.getString(R.string.is_confirm_leave_iss_waitlist) else resources.getString(
                                    R.string.is_confirm_leave_fss_waitlist
                                )
                            )
                        )
                    }
                } else {
                    // A null sheet tells resultsToEffects to emit ShopperChosen at once, with no
                    // confirmation step.
                    RoleSelectionResult.RoleChoiceClickedResult(it.action, null)
                }
            }.map<ISLce<RoleSelectionResult>> { ISLce.Content(it) }.onErrorReturn { ISLce.Error(null, it) }
            .startWithItem(ISLce.Loading(null))

    /**
     * Index 0 maps to FSS and any other index to ISS. Callers pass only 0 or 1.
     */
    private fun trackTab(selectedTabIndex: Int) {

        isFSS = selectedTabIndex == 0

        // The "selected" property carries the raw tab index, not a role name.
        analyticsApi.track(
            ISAnalyticsDataBuilder("applicant.paperwork.role_selection.tab_change_click").with(
                ISAnalytics.Prop("selected") to selectedTabIndex
            )
        )
    }

    /**
     * Sent after the user confirms a sheet. The role in the resulting effect comes from isFSS when
     * the effect is built, not from the sheet.
     */
    private fun roleChoiceConfirmedResult(events: Observable<RoleSelectionEvent>) =
        events.ofType(RoleSelectionEvent.RoleChoiceConfirmed::class.java)
            .map {
                RoleSelectionResult.RoleChoiceConfirmed(it.action)
            }.map<ISLce<RoleSelectionResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
            .startWithItem(ISLce.Loading(null))

    /**
     * Emits the singleton result. The tab switch and its analytics happen later, in
     * resultsToEffects.
     */
    private fun fssChosenResult(events: Observable<RoleSelectionEvent>) =
        events.ofType(RoleSelectionEvent.FSSChosen::class.java)
            .map<RoleSelectionResult.FSSChosen> { RoleSelectionResult.FSSChosen }
            .map<ISLce<RoleSelectionResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
            .startWithItem(ISLce.Loading(null))

    private fun issChosenResult(events: Observable<RoleSelectionEvent>) =
        events.ofType(RoleSelectionEvent.ISSChosen::class.java)
            .map<RoleSelectionResult.ISSChosen> { RoleSelectionResult.ISSChosen }
            .map<ISLce<RoleSelectionResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
            .startWithItem(ISLce.Loading(null))

    /**
     * Copies the event's content, country code and message into the result. The view model fields
     * are only updated when the reducer handles it.
     */
    private fun screenLoadResult(events: Observable<RoleSelectionEvent>) =
        events.ofType(RoleSelectionEvent.ScreenLoad::class.java)
            .map { RoleSelectionResult.ScreenLoad(it.content, countryIso3Code = it.countryIso3Code, it.message) }
            .map<ISLce<RoleSelectionResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
            .startWithItem(ISLce.Loading(null))

    private fun codeLogger(): Logger {
        val team: Team? = Codeowner_featuresonboarding.CODEOWNER
        // Uses the team-specific logger when CODEOWNER is set. The non-null assertion throws if
        // teamTimberLoggers has no entry for that team.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    override fun updateStateWithResult(
        previousState: RoleSelectionState,
        result: ISLce<RoleSelectionResult>
    ): RoleSelectionState {
        // Every result, Loading included, starts from a state with no action sheet. A sheet
        // therefore appears only in the state built from its click result and is gone after the
        // next result.
        val newState = previousState.copy(actionSheetMessage = null)
        return when (result) {
            is ISLce.Content<*> -> when (val ret = result.contentPacket as RoleSelectionResult) {
                RoleSelectionResult.FSSChosen -> {
                    newState.copy(isFSS = true)
                }
                RoleSelectionResult.ISSChosen -> {
                    newState.copy(isFSS = false)
                }
                is RoleSelectionResult.RoleChoiceClickedResult -> {
                    newState.copy(actionSheetMessage = ret.actionSheet)
                }
                is RoleSelectionResult.ScreenLoad -> {
                    codeLogger().d("Screen loaded for Role Selection")
                    // The reducer itself stores these values on the view model, and the click
                    // pipeline later reads content.
                    content = ret.content
                    message = ret.message
                    countryIso3Code = ret.countryIso3Code
                    newState
                }
                is RoleSelectionResult.RoleChoiceConfirmed -> newState
            }
            is ISLce.Loading<*> -> {
                codeLogger().i("ISLCE loading packet received")
                newState
            }
            is ISLce.Error<*> -> {
                codeLogger().e(result.throwable, "Error state for role selection, should not happen as there are no error operations")
                // Each pipeline turns its own failures into Error through onErrorReturn, and this
                // branch rethrows them. A failed mapping, such as an uninitialized content read,
                // still ends in an exception.
                throw IllegalStateException("There's nothing to error on", result.throwable)
            }
        }
    }

    override fun resultsToEffects(results: Observable<ISLce<RoleSelectionResult>>): Observable<RoleSelectionEffect> {
        // Each result maps to zero or one effect. Loading items and ScreenLoad produce nothing.
        return results.flatMap {
            when (it) {
                is ISLce.Content<*> -> {
                    when (val ret = it.contentPacket as RoleSelectionResult) {
                        is RoleSelectionResult.FSSChosen -> {
                            // trackTab also flips isFSS, which decides the role in later click and
                            // confirm effects.
                            trackTab(0)
                            Observable.empty<RoleSelectionEffect>()
                        }
                        is RoleSelectionResult.ISSChosen -> {
                            trackTab(1)
                            Observable.empty<RoleSelectionEffect>()
                        }
                        is RoleSelectionResult.RoleChoiceClickedResult -> {
                            // With a sheet present, no effect is emitted; the choice waits for a
                            // RoleChoiceConfirmed event.
                            if (ret.actionSheet == null) {
                                codeLogger().i("Role choice clicked")
                                Observable.just(
                                    RoleSelectionEffect.ShopperChosen(
                                        if (isFSS) RoleType.FSS else RoleType.ISS,
                                        action = ret.action
                                    )
                                )
                            } else {
                                Observable.empty()
                            }
                        }
                        is RoleSelectionResult.ScreenLoad -> {
                            Observable.empty<RoleSelectionEffect>()
                        }
                        is RoleSelectionResult.RoleChoiceConfirmed -> {
                            codeLogger().i("Role choice confirmed")
                            // A confirmation always emits ShopperChosen, whatever the waitlist
                            // status.
                            Observable.just(
                                RoleSelectionEffect.ShopperChosen(
                                    if (isFSS) RoleType.FSS else RoleType.ISS,
                                    action = ret.action
                                )
                            )
                        }
                    }
                }
                is ISLce.Loading<*> -> {
                    codeLogger().i("ISLCE loading packet received")
                    Observable.empty<RoleSelectionEffect>()
                }
                is ISLce.Error<*> -> {
                    codeLogger().e(it.throwable, "Error state for role selection, should not happen as there are no error operations")
                    // Mirrors the reducer: an Error result stops the effect stream with an
                    // IllegalStateException.
                    throw IllegalStateException("There's nothing to error", it.throwable)
                }
            }
        }
    }
}
