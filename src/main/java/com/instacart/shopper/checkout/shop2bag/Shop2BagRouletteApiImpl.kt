/*
 * Adapts client setup to an RxJava Function: apply ignores its Boolean input and returns whatever
 * initializeClient on the given client returns.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.shopper.recaptcha.RecaptchaClientInitializerImpl
import io.reactivex.rxjava3.functions.Function

class Shop2BagRouletteApiImpl(val client: RecaptchaClientInitializerImpl) :
    Function<Boolean, Any> {
    override fun apply(t: Boolean): Any = client.initializeClient()
}
