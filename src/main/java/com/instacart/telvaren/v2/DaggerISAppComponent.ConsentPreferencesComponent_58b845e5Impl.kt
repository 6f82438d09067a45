package com.instacart.telvaren.v2

import com.instacart.shopper.consent.support.ui.GetConsentCategorySdksDataImpl
import com.instacart.shopper.consent.support.ui.preferences.CategorySelections
import com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesActivity
import com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesRoute
import com.instacart.shopper.consent.support.ui.preferences.`ConsentPreferencesTransformer$Factory`
import com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesTransformerImpl
import com.instacart.shopper.consent.support.ui.preferences.ConsentPreferencesVM
import com.instacart.shopper.consent.support.ui.preferences.GetConsentPreferencesDataImpl

import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck

/**
 * Component for consent preferences. origin is passed unchanged to every view model it builds.
 */
class `DaggerISAppComponent$ConsentPreferencesComponent_58b845e5Impl`(val
      iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, activity: ConsentPreferencesActivity,
      val origin: ConsentPreferencesRoute.Origin) {
  /**
   * SingleCheck caches the transformer factory but may build it more than once under concurrent
   * first calls. That is acceptable for this stateless lambda.
   */
  val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl,
      this, 1))

  /**
   * DoubleCheck keeps exactly one CategorySelections per component, so every view model shares the
   * same selections.
   */
  val categorySelectionsProvider: Provider<CategorySelections> =
      DoubleCheck.provider(SwitchingProvider<CategorySelections>(iSAppComponentImpl,
      this, 2))

  val consentPreferencesVMProvider: SwitchingProvider<*> =
      SwitchingProvider<Any>(iSAppComponentImpl,
      this, 0)

  @Suppress("UNCHECKED_CAST")
  class SwitchingProvider<T : Any>(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      val consentPreferencesComponent_58b845e5Impl: `DaggerISAppComponent$ConsentPreferencesComponent_58b845e5Impl`,
      val id: Int) : Provider<T> {
    // Ids: 0 is the view model (unscoped), 1 is the transformer factory, and 2 is the category
    // selections. Any other id throws AssertionError.
    override fun `get`(): T = when (id) {
      0 -> ConsentPreferencesVM(consentPreferencesComponent_58b845e5Impl.factoryProvider.get() as
          `ConsentPreferencesTransformer$Factory`,
          consentPreferencesComponent_58b845e5Impl.categorySelectionsProvider.get(),
          GetConsentPreferencesDataImpl(
          GetConsentCategorySdksDataImpl(consentPreferencesComponent_58b845e5Impl.iSAppComponentImpl.resources())),
          this.iSAppComponentImpl.consentedCategoriesRepoImpl(),
          consentPreferencesComponent_58b845e5Impl.origin) as T

      // Each call on the factory builds a new ConsentPreferencesTransformerImpl from its four
      // arguments.
      1 -> (`ConsentPreferencesTransformer$Factory` { function, set, category, data ->
          ConsentPreferencesTransformerImpl(function, set, category, data) }) as T

      2 -> CategorySelections(this.iSAppComponentImpl.consentedCategoriesRepoImpl()) as T

      else -> throw AssertionError(id)
    }
  }
}
