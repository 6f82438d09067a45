/*
 * Runs the stow details screen as an MVI view model. Incoming events are mapped to results,
 * results are folded into view state by updateStateWithResult, and EffectResult results are split
 * off as one-time effects. Loading combines the session's scanned location code with
 * damage-reporting options read from the stowage meta state. Quantity, explanation and expiry
 * edits read the latest view state once and recompute submitEnabled from two rules: the Other item
 * needs an explanation when its quantity is above zero, and the expiry date must be valid. Submit
 * sends the stow and its damaged items to the repo, then moves the state transitioner to the next
 * state.
 */
package com.instacart.shopper.automate.stow.details

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.automate.analytics.StowAnalyticsApi
import com.instacart.shopper.automate.stow.api.StowRepo
import com.instacart.shopper.automate.stow.impl.R
import com.instacart.shopper.localization.getShortDateFormat
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateStowage
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import java.text.ParseException
import java.util.Calendar
import javax.inject.Named
import kotlin.math.max
import kotlin.math.min

/**
 * stowageSessionId is passed to every repo and analytics call, so one instance serves a single
 * stowage session.
 */
class StowDetailsViewModel constructor(
    @Named("stowage_session_id")
    private val stowageSessionId: Long,
    private val omegaStateTransitioner: OmegaStateTransitioner,
    private val stowRepo: StowRepo,
    private val trueTime: ISTrueTimeImpl,
    private val analyticsApi: StowAnalyticsApi,
    simpleDateFormatProvider: SimpleDateFormatProviderImpl,
) : MviVM<StowDetailsEvent, StowDetailsResult, StowDetailsViewState, StowDetailsEffect>(
    StowDetailsViewState()
) {

    /**
     * The one format used by parseDate, so validation, the date picker and submission all read
     * dates the same way.
     */
    private val dateFormat = simpleDateFormatProvider.getShortDateFormat()
    /**
     * Computed once at construction as the current true time plus TEN_YEARS_OUT years. It stays
     * fixed for the life of the view model, caps the date picker and is the upper bound in
     * isValidExpiryDate.
     */
    private val maxDate = Calendar.getInstance().apply {
        time = trueTime.safeNow()
        add(Calendar.YEAR, TEN_YEARS_OUT)
    }.time

    /**
     * Stream errors become an effect result, which updateStateWithResult leaves out of state and
     * resultsToEffects passes on as StowDetailsEffect.Error.
     */
    override fun errorResult(error: Throwable): StowDetailsResult {
        return StowDetailsResult.EffectResult(StowDetailsEffect.Error(error))
    }

    override fun eventToResults(upstream: Observable<StowDetailsEvent>): Observable<StowDetailsResult> {
        // switchMap drops the previous load's subscription when a new Load arrives. combineLatest
        // emits LoadComplete only after both sources have emitted, then again each time the meta
        // emits new options.
        val loadResult = upstream.ofType<StowDetailsEvent.Load>().switchMap {
            Observable.combineLatest<String, List<QuantityCounter.ReportItem>, StowDetailsResult>(
                stowRepo.getScannedLocationCode(stowageSessionId).toObservable(),
                omegaStateTransitioner.meta<OmegaStateStowage.MetaStowage>().switchMap { meta ->
                    Observable.just(
                        meta.itemReportingOptions.map { option ->
                            val type =
                                DamagedItem.DamageType.values()
                                    .firstOrNull { it.name == option.key }
                                    ?: DamagedItem.DamageType.DAMAGE_TYPE_UNKNOWN

                            // Only the OTHER type becomes an Other counter carrying an empty
                            // explanation field. All counters start at quantity 0.
                            if (type == DamagedItem.DamageType.DAMAGE_TYPE_OTHER) {
                                QuantityCounter.ReportItem.Other(option.title, 0, TextFieldValue())
                            } else {
                                QuantityCounter.ReportItem.Common(option.title, 0, type)
                            }
                        }
                    )
                },
            ) { locationCode, reportItems ->
                StowDetailsResult.LoadComplete(locationCode, reportItems)
            }.startWith(
                Observable.just(
                    StowDetailsResult.StartLoading(),
                    StowDetailsResult.EffectResult(StowDetailsEffect.ShowOrientation())
                )
            )
        }

        val expiryDateClick =
            upstream.ofType<StowDetailsEvent.DateInputClick>().map {
                analyticsApi.trackPressDatePicker(stowageSessionId)
                // Empty or unparseable text makes parseDate return null, so the picker opens on
                // the current true time.
                val date = parseDate(it.expiryDate) ?: trueTime.safeNow()
                StowDetailsResult.EffectResult(
                    StowDetailsEffect.ShowDatePicker(
                        maxTime = maxDate.time,
                        selectedDate = date
                    )
                )
            }

        val quantityInputChanged = upstream.ofType<StowDetailsEvent.QuantityInputChanged>()
            .switchMap {
                val quantityCounter = it.quantityCounter
                val change = it.quantityChange

                // Keeps quantities within 0..9999. Decrement from 0 stays at 0, Increment from
                // 9999 stays at 9999, and a Manual value of -5 becomes 0 while 12000 becomes 9999.
                val newQuantity = when (change) {
                    is QuantityChange.Decrement -> max(quantityCounter.quantity - 1, 0)
                    is QuantityChange.Increment -> min(quantityCounter.quantity + 1, 9999)
                    is QuantityChange.Manual -> min(max(change.newValue, 0), 9999)
                }

                // take(1) reads a single snapshot of the current state. switchMap discards a
                // pending read if another change arrives first.
                viewState.take(1).map { currentState ->
                    when (quantityCounter) {
                        is QuantityCounter.Stow -> {
                            // A stow quantity change does not touch submitEnabled, because neither
                            // submit rule depends on it.
                            StowDetailsResult.StowQuantityChanged(
                                quantityCounter.copy(quantity = newQuantity)
                            )
                        }
                        is QuantityCounter.ReportItem.Common -> {
                            val newQuantityCounter = quantityCounter.copy(quantity = newQuantity)
                            // Titles serve as keys here: every item whose title matches is
                            // replaced by the updated counter.
                            val updatedReportItems = currentState.reportItems.contents.map {
                                if (it.title == newQuantityCounter.title) newQuantityCounter else it
                            }
                            // Common items play no part in either submit rule, so the existing
                            // flag is carried over unchanged.
                            StowDetailsResult.ReportItemQuantityChanged(
                                reportItemContents = updatedReportItems,
                                submitEnabled = currentState.submitEnabled
                            )
                        }
                        is QuantityCounter.ReportItem.Other -> {
                            val newQuantityCounter = quantityCounter.copy(quantity = newQuantity)
                            val updatedReportItems = currentState.reportItems.contents.map {
                                if (it.title == newQuantityCounter.title) newQuantityCounter else it
                            }
                            // An explanation is needed only when quantity is above zero. Quantity
                            // 2 with a blank explanation gives false, and quantity 0 gives true
                            // whatever the text.
                            val hasExplanation =
                                newQuantityCounter.quantity == 0 || (newQuantityCounter.quantity > 0 && newQuantityCounter.explanation.annotatedString.text.isNotBlank())
                            val isExpirationDateValid =
                                isValidExpiryDate(currentState.expirationDate.date.annotatedString.text)
                            StowDetailsResult.ReportItemQuantityChanged(
                                reportItemContents = updatedReportItems,
                                submitEnabled = hasExplanation && isExpirationDateValid
                            )
                        }
                    }
                }
            }

        val expirationDateChanged = upstream.ofType<StowDetailsEvent.ExpirationDateChanged>()
            .switchMap {
                viewState.take(1).map { state ->
                    val expirationText = it.expiration.annotatedString.text

                    val expirationDate = parseDate(expirationText)
                    // The date is compared with the current instant, not the start of the day.
                    // This flag only chooses which error message to show.
                    val isBeforeToday = expirationDate?.before(trueTime.safeNow()) == true

                    // Invalid, non-empty text gets the "expired" message when it parses to a time
                    // before now. Otherwise it gets the "invalid" message, which covers
                    // unparseable text and dates at or beyond maxDate.
                    val error = if (isValidExpiryDate(expirationText)) {
                        null
                    } else {
                        if (isBeforeToday) {
                            R.string.stow_details_expiration_date_error_expired
                        } else {
                            R.string.stow_details_expiration_date_error_invalid
                        }
                    }
                    val newExpirationDate = ExpirationDate(it.expiration, errorMessageRes = error)
                    // The Other item's explanation rule is checked again here, so the resulting
                    // flag reflects both submit conditions.
                    val otherReportItem =
                        state.reportItems.contents.firstOrNull { reportItem -> reportItem.damageType == DamagedItem.DamageType.DAMAGE_TYPE_OTHER } as? QuantityCounter.ReportItem.Other
                    val otherOptionsValid = otherReportItem == null ||
                            otherReportItem.quantity == 0 ||
                            (otherReportItem.quantity > 0 && otherReportItem.explanation.annotatedString.text.isNotBlank())
                    val isExpirationDateValid = otherOptionsValid && isValidExpiryDate(expirationText)

                    StowDetailsResult.ExpirationDateChanged(
                        newExpirationDate,
                        isExpirationDateValid
                    )
                }
            }

        val reportItemsClick = upstream.ofType<StowDetailsEvent.ReportItemsClick>().map {
            // The event carries the current expanded flag, and the result stores its inverse.
            StowDetailsResult.ReportItemsClicked(isExpanded = !it.isExpanded)
        }

        val otherExplanationChanged =
            upstream.ofType<StowDetailsEvent.OtherExplanationChanged>().switchMap {
                viewState.take(1).map { currentState ->
                    val reportItems = currentState.reportItems.contents
                    val otherReportItem = reportItems.firstOrNull { reportItem ->
                        reportItem.damageType == DamagedItem.DamageType.DAMAGE_TYPE_OTHER
                    } as? QuantityCounter.ReportItem.Other

                    // With no Other item nothing is updated, and the explanation rule then counts
                    // as met through the ?: true fallback.
                    val updatedOtherReportItem =
                        otherReportItem?.copy(explanation = it.explanation)

                    val updatedReportItems = reportItems.map { reportItem ->
                        if (updatedOtherReportItem != null &&
                            reportItem.title == updatedOtherReportItem.title
                        ) {
                            updatedOtherReportItem
                        } else {
                            reportItem
                        }
                    }

                    val isQuantityZeroOrNotEmpty = updatedOtherReportItem?.let { otherReportItem ->
                        otherReportItem.quantity == 0 ||
                                (otherReportItem.quantity > 0 && otherReportItem.explanation.annotatedString.text.isNotBlank())
                    } ?: true

                    val expirationDateText =
                        currentState.expirationDate.date.annotatedString.text
                    val isExpirationDateValid = isValidExpiryDate(expirationDateText)

                    val isSubmitEnabled = isQuantityZeroOrNotEmpty && isExpirationDateValid

                    StowDetailsResult.OtherExplanationChanged(
                        reportItemContents = updatedReportItems,
                        submitEnabled = isSubmitEnabled
                    )
                }
            }

        // Takes a snapshot of state at submit time. Because of switchMap, a second Submit disposes
        // the pending chain for the first.
        val submit = upstream.ofType<StowDetailsEvent.Submit>().switchMap {
            viewState.take(1).flatMap { vs ->
                val stowQuantity = vs.stowQuantityCounter.quantity.toDouble()
                val expiration = vs.expirationDate.date.annotatedString.text
                // Null when the field is empty or unparseable, and passed to the repo as is.
                val expirationDate = parseDate(expiration)

                // Every report item is sent, including zero-quantity ones. Only the Other item
                // carries a comment, its explanation text.
                val reportedItems = vs.reportItems.contents.map { reportItem ->
                    com.instacart.shopper.data.wms.DamagedItem(
                        damageType = reportItem.damageType.value,
                        comment = if (reportItem is QuantityCounter.ReportItem.Other) reportItem.explanation.annotatedString.text else null,
                        quantity = reportItem.quantity.toDouble(),
                    )
                }

                // The calls run in order. If processItemStow fails, neither the state move nor
                // Submitted happens, and the error reaches errorResult.
                stowRepo.processItemStow(
                    sessionId = stowageSessionId,
                    quantity = stowQuantity,
                    expirationYmd = expirationDate,
                    damagedItems = ArrayList(reportedItems)
                ).andThen(
                    // Moves to the next state once subscribed, after the stow has been processed
                    Completable.defer { omegaStateTransitioner.move(OmegaState.MoveType.NEXT) }
                ).andThen(
                    Observable.just(StowDetailsResult.Submitted())
                )
            }
        }

        // Tracks the screen view once on subscription and completes without emitting any result.
        val analytics = Completable.fromAction {
            analyticsApi.trackShowStowDetails(stowageSessionId)
        }.toObservable<StowDetailsResult>()

        // All streams run at the same time, and results interleave in the order they arrive.
        return Observable.mergeArray(
            loadResult,
            expiryDateClick,
            quantityInputChanged,
            expirationDateChanged,
            reportItemsClick,
            otherExplanationChanged,
            submit,
            analytics
        )
    }

    /**
     * An empty field is valid because the expiry date is optional. Otherwise the date must parse
     * and lie strictly after now and before maxDate; for example, a date eleven years out fails.
     */
    private fun isValidExpiryDate(it: String): Boolean {
        val parseDate = parseDate(it)
        return if (it.isEmpty()) {
            true
        } else {
            parseDate != null && parseDate.after(trueTime.safeNow()) && parseDate.before(maxDate)
        }
    }

    /**
     * Null input and any text the format rejects both give null rather than throwing.
     */
    private fun parseDate(it: String?) = try {
        if (it == null) null else dateFormat.parse(it)
    } catch (ex: ParseException) {
        null
    }

    /**
     * concatMap keeps effects in result order. Results that are not EffectResult produce no
     * effect.
     */
    override fun resultsToEffects(results: Observable<StowDetailsResult>): Observable<StowDetailsEffect> {
        return results
            .concatMap { result ->
                if (result is StowDetailsResult.EffectResult) {
                    Observable.just(result.effect)
                } else {
                    Observable.empty()
                }
            }
    }

    /**
     * The pure reducer: each result replaces only the fields it carries on a copy of the state.
     */
    override fun updateStateWithResult(
        state: StowDetailsViewState,
        result: StowDetailsResult
    ): StowDetailsViewState {
        val reportItems = state.reportItems

        // EffectResult and Submitted return the state unchanged, so effects never alter what the
        // screen shows.
        return when (result) {
            is StowDetailsResult.StartLoading -> state.copy(isLoading = true)
            is StowDetailsResult.LoadComplete -> {
                // Replaces the report contents but keeps the current expanded flag. A reload
                // therefore resets the item quantities to 0 without collapsing the list.
                state.copy(
                    isLoading = false,
                    locationCode = result.locationCode,
                    reportItems = reportItems.copy(
                        contents = result.contents
                    )
                )
            }
            is StowDetailsResult.StowQuantityChanged -> {
                state.copy(
                    stowQuantityCounter = result.stowQuantityCounter
                )
            }
            is StowDetailsResult.ReportItemQuantityChanged -> {
                state.copy(
                    reportItems = reportItems.copy(contents = result.reportItemContents),
                    submitEnabled = result.submitEnabled
                )
            }
            is StowDetailsResult.ExpirationDateChanged -> {
                state.copy(
                    expirationDate = result.expirationDate,
                    submitEnabled = result.submitEnabled
                )
            }
            is StowDetailsResult.ReportItemsClicked -> {
                state.copy(
                    reportItems = reportItems.copy(
                        isExpanded = result.isExpanded
                    )
                )
            }
            is StowDetailsResult.OtherExplanationChanged -> {
                state.copy(
                    reportItems = reportItems.copy(contents = result.reportItemContents),
                    submitEnabled = result.submitEnabled
                )
            }
            is StowDetailsResult.EffectResult,
            is StowDetailsResult.Submitted -> state
        }
    }

    companion object {
        /**
         * Number of years added to the current true time to build maxDate.
         */
        const val TEN_YEARS_OUT = 10
    }
}
