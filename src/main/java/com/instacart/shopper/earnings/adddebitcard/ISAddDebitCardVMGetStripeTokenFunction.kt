/*
 * Turns the driver into a Stripe card token. The Stripe key comes from the driver's country
 * strategy and the config's environment. The card parameters come from the form inputs and the
 * country's currency. Stripe's callback is wrapped in a Single that succeeds with the token or
 * fails with Stripe's error.
 */
package com.instacart.shopper.earnings.adddebitcard

import com.instacart.shopper.data.banking.create
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_add_debit_cardimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.core.exception.StripeException
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ISAddDebitCardVMGetStripeTokenFunction(
    val vm : ISAddDebitCardVM,
    val state : ISAddDebitCardViewState
) : Function<ISDriver, Single<Any>> {

    override fun apply(t: ISDriver): Single<Any> {
        try {
            val key = vm.countryStrategyFactory.create(t).stripeKey(vm.config.envType)
            val stripe = Stripe(vm.app, key)
            val currCode = t.country.currencyCode
            // For example, "04/27" gives m=4 and y=27 after toInt; input without a slash fails
            // this destructuring, and any part after a second slash is ignored.
            val (m, y) = state.inputs.expirationDate.split("/")
            //creates a card all inside this scope..
            val card = CardParams(
                number = state.inputs.cardNumber,
                expMonth = m.toInt(),
                expYear = y.toInt(),
                cvc = state.inputs.cvv,
                currency = currCode
            )

            // The token request starts only when the Single is subscribed, once for each
            // subscriber.
            return Single.create { emitter ->
                stripe.createCardToken(card, callback = object : ApiResultCallback<Token> {
                    override fun onSuccess(result: Token) {
                        // Emits the Token itself: the caller reads its id and its card's funding.
                        emitter.onSuccess(result)
                    }

                    override fun onError(e: Exception) {
                        emitter.onError(e)
                    }

                })
            }
        }catch(e : StripeException){
            val team = Codeowner_sharedshopper_earnings_add_debit_cardimpl.CODEOWNER
            // Uses the team's logger when a code owner is set, and the shared TimberLogger
            // otherwise.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(e, "generateToken stripe error")
            return Single.error(e)
        }
    }
}
