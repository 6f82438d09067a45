package com.instacart.telvaren.v2

import com.instacart.shopper.consent.support.ui.GetConsentCategorySdksDataImpl
import com.instacart.shopper.consent.support.ui.sdks.ConsentSdksActivity
import com.instacart.shopper.consent.support.ui.sdks.ConsentSdksTransformer
import com.instacart.shopper.consent.support.ui.sdks.ConsentSdksTransformerImpl
import com.instacart.shopper.consent.support.ui.sdks.ConsentSdksVM

import dagger.internal.Provider
import dagger.internal.SingleCheck

/**
 * Component for the consent SDK list. The activity argument is not read here.
 */
class `DaggerISAppComponent$ConsentSdksComponent_f0dc74f6Impl`(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      activity: ConsentSdksActivity) {
  /**
   * SingleCheck caches the factory. Concurrent first calls may build it twice, which is harmless
   * for a stateless lambda.
   */
  val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(this,
      1))

  val consentSdksVMProvider: SwitchingProvider<*> = SwitchingProvider<Any>(this, 0)

  @Suppress("UNCHECKED_CAST")
  class SwitchingProvider<T : Any>(val
      consentSdksComponent_f0dc74f6Impl: `DaggerISAppComponent$ConsentSdksComponent_f0dc74f6Impl`, val id: Int) :
      Provider<T> {
    // Id 0 builds a new view model each call, and id 1 builds the transformer factory. Any other
    // id throws AssertionError.
    override fun `get`(): T = when (id) {
      0 -> ConsentSdksVM(consentSdksComponent_f0dc74f6Impl.factoryProvider.get() as
          ConsentSdksTransformer.Factory, GetConsentCategorySdksDataImpl(
          consentSdksComponent_f0dc74f6Impl.iSAppComponentImpl.resources())) as T

      // Each call on the factory builds a new ConsentSdksTransformerImpl around the given
      // function.
      1 -> (ConsentSdksTransformer.Factory { function ->
          ConsentSdksTransformerImpl(function) }) as T

      else -> throw AssertionError(id)
    }
  }
}
