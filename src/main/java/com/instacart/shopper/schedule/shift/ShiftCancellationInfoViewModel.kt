/*
 * Drives the cancellation screen for one shift day as an MVI view model: events become results,
 * results fold into an ISLce view state, and continue results become one-shot effects. On start
 * and on each refresh, it loads cancellation info from the endpoint, emitting Loading and then
 * Content or Error. Choosing a type updates the radio selection in the current content state.
 * Continuing reads the latest view state to pick a type and emits a ContinueEffect with the day
 * and that type. The loaded response decides whether the screen shows radio buttons (sick pay
 * usable) or a single attendance-points row.
 */
package com.instacart.shopper.schedule.shift

import android.content.res.Resources
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.models.AttendanceStatus
import com.instacart.shopper.schedule.models.CancellationType
import com.instacart.shopper.schedule.models.ShiftCancellationForgiveness
import com.instacart.shopper.schedule.models.ShiftCancellationInfo
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

/**
 * The state starts as Loading and stays there until the first refresh result arrives.
 */
class ShiftCancellationInfoViewModel(
    val res: Resources,
    val endpoint: ShiftEndpoint,
    val dayToCancel: String,
) : ISMviVM<ShiftCancellationInfoViewModel.Event, ShiftCancellationInfoViewModel.Result, ISLce<ShiftCancellationInfoViewModel.ViewState>, ShiftCancellationInfoViewModel.ContinueEffect>(ISLce.Loading()) {

    companion object {
        /**
         * Used on continue when there is no forgiveness and nothing is selected, for example when
         * sick pay is unusable and so no radio buttons exist.
         */
        val DEFAULT_CANCELLATION_TYPE = CancellationType.AttendancePoints

        /** Keeps the content results whose packet is a [T] and unwraps that packet. */
        inline fun <reified T : Any> Observable<*>.ofContentType(): Observable<T> {
            // ofType drops Loading and Error wrappers. The isInstance filter runs before the cast,
            // so the unchecked cast in map cannot fail.
            return ofType(ISLce.Content::class.java)
                .filter { T::class.java.isInstance(it.contentPacket) }
                .map { it.contentPacket as T }
        }
    }

    /**
     * Emitted once per ContinueResult. dayToCancel always comes from the constructor, not from the
     * result.
     */
    data class ContinueEffect(
        val dayToCancel: String,
        val cancellationType: CancellationType,
    )

    sealed class Result {
        data class ShiftCancellationInfoResult(val response: ShiftCancellationInfo) : Result()
        data class SelectCancellationTypeResult(val type: CancellationType) : Result()
        data class ContinueResult(val cancellationType: CancellationType) : Result()
    }

    sealed class Event {
        object RefreshEvent : Event()
        data class SelectCancellationTypeEvent(val type: CancellationType) : Event()
        object ContinueEvent : Event()
    }

    data class TitleSubtitle(
        val title: String?,
        val subtitle: String?,
    )

    data class RadioButtons(
        val selected: CancellationType? = null,
        val sickDay: TitleSubtitle,
        val attendancePoints: TitleSubtitle,
    )

    data class ViewState(
        val isContinueEnabled: Boolean = false,
        val warning: String? = null,
        val description: String? = null,
        val radioButtons: RadioButtons? = null,
        val attendanceStatus: AttendanceStatus? = null,
        val attendancePointsRow: TitleSubtitle? = null,
        val forgiveness: ShiftCancellationForgiveness? = null,
    )

    override fun eventToResults(events: Observable<Event>): Observable<ISLce<Result>> {
        /**
         * Merges three independent streams, one per event type, into one result stream.
         */
        return Observable.merge<ISLce<Result>>(
            events.startWithItem(Event.RefreshEvent)
                .ofType(Event.RefreshEvent::class.java)
                .switchMap {
                    // startWithItem triggers the first load without any UI event. switchMap drops
                    // an in-flight request when a newer refresh arrives, so only the latest
                    // response reaches the state.
                    val single = endpoint.getShiftCancellationInfo(dayToCancel)
                        .dataOrError()
                        .map { Result.ShiftCancellationInfoResult(it) }
                        .map {
                            ISLce.Content<Result>(it)
                        }
                    // Loading is emitted before the request result. onErrorReturn turns a failure
                    // into an Error item, so the inner stream completes normally instead of
                    // terminating the merged stream, and later refreshes still work.
                    Observable.concat<ISLce<Result>>(
                        Observable.just(ISLce.Loading<Result>()),
                        single.toObservable()
                    )
                        .onErrorReturn {
                            ISLce.Error<Result>(throwable = it)
                        }
                },
            events.ofType(Event.SelectCancellationTypeEvent::class.java)
                .map {
                    // The chosen type is passed through without checking whether it is offered on
                    // screen.
                    ISLce.Content<Result>(
                        Result.SelectCancellationTypeResult(
                            it.type
                        )
                    )
                },
            events.ofType(Event.ContinueEvent::class.java)
                .withLatestFrom(viewState) { _, state ->
                    val cancellationType = if (state.content()?.forgiveness != null) {
                        // A forgiveness in the current content overrides any radio selection. Note
                        // that withLatestFrom drops ContinueEvents that arrive before viewState
                        // has emitted.
                        CancellationType.WaitlistForgiveness
                    } else {
                        // Falls back to the default when the state holds no content, has no radio
                        // buttons, or has nothing selected.
                        state.content()?.radioButtons?.selected
                            ?: DEFAULT_CANCELLATION_TYPE
                    }
                    ISLce.Content<Result>(
                        Result.ContinueResult(
                            cancellationType
                        )
                    )
                },
        )
    }

    override fun resultsToEffects(results: Observable<ISLce<Result>>): Observable<ContinueEffect> {
        // Only Content wrappers whose packet is a ContinueResult produce an effect. Loading, Error
        // and the other results produce none.
        return results
            .ofContentType<Result.ContinueResult>()
            .map {
                ContinueEffect(
                    dayToCancel = dayToCancel,
                    cancellationType = it.cancellationType,
                )
            }
    }

    override fun updateStateWithResult(
        prevState: ISLce<ViewState>,
        result: ISLce<Result>,
    ): ISLce<ViewState> {
        // Loading and Error replace the whole state, so any previously loaded content is discarded
        // during a refresh.
        return when (result) {
            is ISLce.Loading -> ISLce.Loading()
            is ISLce.Error -> ISLce.Error(throwable = result.throwable)
            is ISLce.Content -> {
                when (val packet = result.contentPacket) {
                    is Result.ShiftCancellationInfoResult -> {
                        val response = packet.response
                        // A missing currentPoints or pointsAtRisk is logged and treated as 0 for
                        // the arithmetic.
                        val currentPoints =
                            response.attendanceStatus.currentPoints ?: run {
                                logAssert("Missing currentPoints")
                                0
                            }
                        val attendanceStatus = response.attendanceStatus
                        val pointsAtRisk =
                            attendanceStatus.pointsAtRisk ?: run {
                                logAssert("Missing pointsAtRisk")
                                0
                            }
                        // Example: currentPoints 5 and pointsAtRisk 2 give 3, so the plural
                        // "points will be left" text is used with 3. With 2 and 3 the result is
                        // -1, which falls to the no-points text. Either text gets a space and the
                        // recovery-period text appended.
                        val pointsLeft = currentPoints - pointsAtRisk
                        val subtitlePoints = when {
                            pointsLeft > 0 -> {
                                res.getQuantityString(
                                    R.plurals.points_will_be_left,
                                    pointsLeft,
                                    pointsLeft
                                )
                            }
                            else -> res.getString(R.string.no_points_will_be_left)
                        } + " " + res.getString(
                            R.string.points_recovery_info,
                            attendanceStatus.recoveryPeriodInDays
                        )
                        // A null canUseSickPay counts as false.
                        val canUseSickPay = response.canUseSickPay ?: false
                        // Radio buttons exist only when sick pay is usable, and the row below
                        // exists only when it is not, so exactly one of the two is non-null. Both
                        // titles use the raw pointsAtRisk, so a missing value gives a null title
                        // rather than the 0 fallback.
                        val radioButtons = RadioButtons(
                            selected = null,
                            sickDay = TitleSubtitle(
                                title = res.getString(R.string.use_sick_pay),
                                subtitle = res.getString(R.string.balance_covers_cancellation),
                            ),
                            attendancePoints = TitleSubtitle(
                                title = attendanceStatus.pointsAtRisk?.let {
                                    res.getQuantityString(
                                        R.plurals.use_points,
                                        it,
                                        it
                                    )
                                },
                                subtitle = subtitlePoints,
                            ),
                        ).takeIf { canUseSickPay }
                        val attendancePointsRow = TitleSubtitle(
                            title = attendanceStatus.pointsAtRisk?.let {
                                res.getQuantityString(
                                    R.plurals.points_negative,
                                    it,
                                    it
                                )
                            },
                            subtitle = subtitlePoints,
                        ).takeIf { !canUseSickPay }
                        // Continue starts enabled when no choice is needed (no sick pay) or when
                        // forgiveness exists. Otherwise it waits for a selection, since selected
                        // starts as null.
                        ISLce.Content(
                            ViewState(
                                isContinueEnabled = !canUseSickPay || response.forgiveness != null,
                                description = response.description,
                                forgiveness = response.forgiveness,
                                warning = response.warning,
                                radioButtons = radioButtons,
                                attendanceStatus = attendanceStatus,
                                attendancePointsRow = attendancePointsRow,
                            )
                        )
                    }
                    is Result.SelectCancellationTypeResult -> {
                        // A selection can only modify loaded content. While Loading or Error, it
                        // is logged and ignored.
                        val currentState = prevState.content()
                        when {
                            currentState == null -> {
                                logAssert("Choosing shift cancellation type before content is currently not supported.")
                                prevState
                            }
                            else -> {
                                // If the content has no radio buttons, they stay null, but
                                // Continue is still enabled below.
                                val radioButtons = currentState.radioButtons?.let {
                                    RadioButtons(
                                        selected = packet.type,
                                        sickDay = it.sickDay,
                                        attendancePoints = it.attendancePoints,
                                    )
                                }
                                ISLce.Content(
                                    ViewState(
                                        isContinueEnabled = true,
                                        description = currentState.description,
                                        forgiveness = currentState.forgiveness,
                                        warning = currentState.warning,
                                        radioButtons = radioButtons,
                                        attendanceStatus = currentState.attendanceStatus,
                                        attendancePointsRow = currentState.attendancePointsRow,
                                    )
                                )
                            }
                        }
                    }
                    is Result.ContinueResult -> {
                        // Continue leaves the state unchanged. Its only output is the effect built
                        // in resultsToEffects.
                        prevState
                    }
                }
            }
        }
    }

    /** Logs an assertion with the code owner's logger, or the default logger when there is none. */
    private fun logAssert(message: String) {
        // Picks the code owner's team logger when a team is set, and otherwise uses TimberLogger.
        val team: Team? = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // The !! throws if teamTimberLoggers has no entry for this team.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.a(message)
    }
}
