/*
 * Runs the screen for editing a requested reimbursement amount as an MVI pipeline. Each incoming
 * event is moved to the io scheduler and mapped to exactly one result. updateStateWithResult then
 * folds each result into state. Save and Back results also become one-shot effects for the host. A
 * Save with a value of zero or less becomes an error result instead, which opens an alert. That
 * alert's callbacks feed DismissDialog back in, and the resulting state clears the alert.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.reimbursement.edit.requested.amount.currency.CurrencyValue
import com.instacart.shopper.reimbursement.edit.requested.amount.impl.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ReimbursementEditAmountVM : MviVM<ReimbursementEditAmountEvent, ReimbursementEditAmountResult, ReimbursementEditAmountState, ReimbursementEditAmountEffect>(ReimbursementEditAmountState()) {

  override fun eventToResults(events: Observable<ReimbursementEditAmountEvent>): Observable<ReimbursementEditAmountResult> {
    return events.compose { upstream ->
      upstream.observeOn(Schedulers.io()).compose { shared ->
        Observable.mergeArray(
          // Shared events
          shared.ofType(ReimbursementEditAmountEvent.ScreenLoad::class.java)
            .map {
              ReimbursementEditAmountResult.ScreenLoad(
                it.initialAmount,
                it.reimbursementEditSection
              )
            },

          shared.ofType(ReimbursementEditAmountEvent.UpdateValue::class.java)
            .map {
              ReimbursementEditAmountResult.UpdateValue(it.value)
            },

          shared.ofType(ReimbursementEditAmountEvent.Save::class.java)
            .map {
              // Validation happens only here, at save time, so zero and negative values both count
              // as missing. For example, value 0 gives NoValueError with no Save effect, while 150
              // gives Save(150).
              if (it.value > 0L) {
                ReimbursementEditAmountResult.Save(it.value)
              } else {
                ReimbursementEditAmountResult.NoValueError()
              }
            },

          shared.ofType(ReimbursementEditAmountEvent.Back::class.java)
            .map {
              ReimbursementEditAmountResult.Back()
            },

          shared.ofType(ReimbursementEditAmountEvent.DismissDialog::class.java)
            .map {
              ReimbursementEditAmountResult.DismissDialog()
            }
        )
      }
    }
  }

  override fun resultsToEffects(results: Observable<ReimbursementEditAmountResult>): Observable<ReimbursementEditAmountEffect> {
    // Only Save and Back produce effects. Every other result yields an empty stream, so it changes
    // state but sends nothing to the host.
    return results.switchMap { result ->
      when (result) {
        is ReimbursementEditAmountResult.Save -> Observable.just(ReimbursementEditAmountEffect.Save(result.value))
        is ReimbursementEditAmountResult.Back -> Observable.just(ReimbursementEditAmountEffect.Back())
        else -> Observable.empty()
      }
    }
  }

  override fun updateStateWithResult(
    state: ReimbursementEditAmountState,
    result: ReimbursementEditAmountResult
  ): ReimbursementEditAmountState {
    return when (result) {
      is ReimbursementEditAmountResult.ScreenLoad -> {
        state.copy(
          title = result.reimbursementEditSection.title,
          description = result.reimbursementEditSection.subtitle,
          hint = result.reimbursementEditSection.placeholderText,
          ctaText = result.reimbursementEditSection.saveText,
          requestedAmount = CurrencyValue(result.initialAmount),
          ctaInitiallyEnabled = result.initialAmount != -1L
        )
      }

      is ReimbursementEditAmountResult.UpdateValue -> {
        // Edits are stored as sent, without a range check, because the positivity check runs only
        // on Save.
        state.copy(requestedAmount = result.value)
      }

      is ReimbursementEditAmountResult.DismissDialog -> {
        state.copy(alertSpec = null)
      }

      is ReimbursementEditAmountResult.NoValueError -> {
        // Both the OK button and dismissing the alert send DismissDialog through processInput.
        // That event returns through eventToResults and reaches the branch that sets alertSpec to
        // null.
        state.copy(
          alertSpec = AlertSpec(
            title = ResourceText(R.string.reimbursement_no_requested_amount),
            description = ResourceText(R.string.reimbursement_no_requested_amount_desc),
            primaryAction = AlertSpec.Action(
              ResourceText(com.instacart.shopper.core.utils.android.R.string.okay),
              onClick = { processInput(ReimbursementEditAmountEvent.DismissDialog()) }
            ),
            onDismissRequest = { processInput(ReimbursementEditAmountEvent.DismissDialog()) }
          )
        )
      }

      else -> state
    }
  }
}
