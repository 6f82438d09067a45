/*
 * Turns the state read at a click into a submission stream: SetLoading(true), then the endpoint
 * call, then either a close effect or a loading reset with an error toast.
 */
package com.instacart.shopper.french.check

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class SubmitFunction(private val vm: FrenchCheckVM) : Function<FrenchCheckState, Observable<FrenchCheckResult>> {

  override fun apply(state: FrenchCheckState): Observable<FrenchCheckResult> {
    return when {
      // Does nothing while a request is loading or before an answer is chosen.
      state.isButtonLoading || state.selection == FrenchCheckState.Selection.NOTHING -> Observable.empty()
      else -> {
        val payload = FrenchCheckAnswer(confirmed = state.selection == FrenchCheckState.Selection.YES)
        // retry(3) allows four attempts. Example: two failures and then a success close the screen
        // about one second later, and isButtonLoading stays true.
        vm.endpoint.confirm(payload)
          .retry(3)
          .andThen(Observable.just<FrenchCheckResult>(EffectResult(CloseScreenEffect())))
          .delay(1, TimeUnit.SECONDS, Schedulers.computation())
          .onErrorResumeWith(Observable.just<FrenchCheckResult>(SetLoading(false), EffectResult(ShowErrorToastEffect())))
          .run { Observable.concatArray(Observable.just<FrenchCheckResult>(SetLoading(true)), this) }
      }
    }
  }
}
