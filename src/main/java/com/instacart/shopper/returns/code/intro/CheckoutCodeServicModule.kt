/*
 * Supplies a ReturnCodesServiceImpl to the returns-code subcomponent, built from the injected
 * checkout code API and coroutine dispatcher.
 */
package com.instacart.shopper.returns.code.intro

import dagger.Module
import dagger.Provides
import instacart.fulfillment.public_apis.support_and_protect.v1.CheckoutCodeServiceApi
import kotlinx.coroutines.CoroutineDispatcher

@Module
class CheckoutCodeServicModule {

    /**
     * Arguments are passed in the constructor's order, dispatcher first.
     */
    @Provides
    fun providesCheckoutCodesService(scalarsService: CheckoutCodeServiceApi, dispatcher: CoroutineDispatcher): ReturnCodesServiceImpl
            = ReturnCodesServiceImpl(dispatcher, scalarsService)
}
