/*
 * Turns screen events into loading, content and error results, folds those results into the screen
 * state, and emits one-off view effects. A ScreenLoad fetches the driver. When in-app onboarding
 * is complete, it also pre-verifies the bank account, and the error code decides between the
 * deposit view, an error and account verification. A SaveToken event stores its request id in
 * private preferences. The base class feeds the same result stream to updateStateWithResult for
 * state and to resultsToEffects for effects.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.earnings.endpoint.PaymentMethodsApiImpl
import com.instacart.shopper.earnings.paymentmethods.preVerify
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

class ISAddDirectDepositVM(
    val context: ContextThemeWrapper,
    val driverRepo: ISDriverRepoApi,
    val paymentMethodsApi: PaymentMethodsApiImpl
) : ISMviVM<ISAddDirectDepositEvent, ISAddDirectDepositResult, ISAddDirectDepositVS, ISAddDirectDepositVE>(ISAddDirectDepositVS(isLoading = true)) {

    /**
     * The two branches run side by side through mergeArray, and each one turns a thrown error into
     * ISLce.Error instead of letting it end the merged stream.
     */
    override fun eventToResults(events: Observable<ISAddDirectDepositEvent>): Observable<ISLce<ISAddDirectDepositResult>> {
        return Observable.mergeArray(
            events.ofType<ISAddDirectDepositEvent.ScreenLoad>().flatMap {
                // concatArray makes Loading reach the view before the driver lookup's outcome, so
                // the spinner shows first.
                Observable.concatArray(
                    Observable.just<ISLce<ISAddDirectDepositResult>>(ISLce.Loading()),
                    driverRepo.singleDriver().toObservable()
                        .flatMap { driver ->
                            if (driver.isInAppOnboardingComplete)
                                // Pre-verification is requested only after onboarding is complete;
                                // otherwise the fetched driver goes straight to the deposit view.
                                paymentMethodsApi.preVerify(context, "bank_account").toObservable()
                                    .map {
                                        // A null data throws here, and the onErrorReturn below
                                        // turns that into ISLce.Error.
                                        val data = it.data!!
                                        // For example, "invalid_token" leads to the account-verify
                                        // effect, and any unlisted code, null included, shows the
                                        // deposit view.
                                        when (data.errorCode) {
                                            "invalid_token" -> ISAddDirectDepositResult.LaunchAccountVerify()
                                            "phone_recently_changed", "tmp_disabled_after_signed_in" -> ISAddDirectDepositResult.ShowError(data.errorTitle, data.errorMessage)
                                            else -> ISAddDirectDepositResult.ShowDirectDepositView(driver)
                                        }
                                    }
                            else Observable.just(ISAddDirectDepositResult.ShowDirectDepositView(driver))
                        }
                        .map<ISLce<ISAddDirectDepositResult>> { result -> ISLce.Content(result) }
                        .onErrorReturn { e -> ISLce.Error(throwable = e) }
                )
            },

            Observable.concatArray(
                Observable.just<ISLce<ISAddDirectDepositResult>>(ISLce.Loading()),
                events.ofType<ISAddDirectDepositEvent.SaveToken>().map {
                    // apply() writes the value asynchronously, so this map step does not block on
                    // disk.
                    context.getSharedPreferences("instant_cashout", Context.MODE_PRIVATE)
                        .edit().putString("driver_2fa_request_id", it.requestId).apply()

                    // This result carries no data, and updateStateWithResult leaves the state as
                    // it is for it.
                    ISAddDirectDepositResult.SaveToken()
                }
                    .map<ISLce<ISAddDirectDepositResult>> { result -> ISLce.Content(result) }
                    .onErrorReturn { e -> ISLce.Error(throwable = e) }
            )
        )
    }

    /**
     * The Error branch's message can be null, because it comes straight from the throwable.
     */
    override fun updateStateWithResult(vs: ISAddDirectDepositVS, viewResult: ISLce<ISAddDirectDepositResult>): ISAddDirectDepositVS {
        return when(viewResult) {
            is ISLce.Loading -> vs.copy(isLoading = true)
            is ISLce.Error -> vs.copy(isLoading = false, error = viewResult.throwable?.message)
            is ISLce.Content -> {
                // LaunchAccountVerify and SaveToken reach else, so isLoading keeps whatever an
                // earlier Loading set.
                when(val result = viewResult.contentPacket) {
                    is ISAddDirectDepositResult.ShowDirectDepositView -> {
                        vs.copy(isLoading = false, error = null, driver = result.driver)
                    }
                    is ISAddDirectDepositResult.ShowError -> vs.copy(isLoading = false, error = result.errMsg)
                    else -> vs
                }
            }
        }
    }

    override fun resultsToEffects(viewResults: Observable<ISLce<ISAddDirectDepositResult>>): Observable<ISAddDirectDepositVE> {
        // Only Content results can become effects, and concatMap keeps them in arrival order;
        // LaunchAccountVerify is the only one that maps to an effect.
        return viewResults.ofType<ISLce.Content<ISAddDirectDepositResult>>().concatMap {
            when(it.contentPacket) {
                is ISAddDirectDepositResult.LaunchAccountVerify -> Observable.just(ISAddDirectDepositVE.LaunchAccountVerify())
                else -> Observable.empty()
            }
        }
    }
}
