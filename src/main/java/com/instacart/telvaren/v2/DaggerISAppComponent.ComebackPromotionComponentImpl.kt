package com.instacart.telvaren.v2

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelActivity
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelVM
import com.instacart.shopper.onboarding.comeback.promotion.impl.databinding.ActivityComebackPromotionFunnelBinding
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformers
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.LinkActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.SheetActionTransformer
import dagger.internal.Provider
import instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.WelcomeIntroServiceApi

/**
 * The binding and activity are accepted but not stored. Only the app component is kept.
 */
class `DaggerISAppComponent$ComebackPromotionComponentImpl`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  binding: ActivityComebackPromotionFunnelBinding,
  activity: ComebackPromotionFunnelActivity
) {
  val comebackPromotionFunnelVMProvider: SwitchingProvider<Any> = SwitchingProvider(this)

  class SwitchingProvider<T : Any>(
    val comebackPromotionComponentImpl: `DaggerISAppComponent$ComebackPromotionComponentImpl`
  ) : Provider<T> {
    // Each get() creates a new WelcomeIntroServiceApi client with an empty options map.
    // ImmutableSet keeps insertion order, so the transformers iterate link, then sheet, then
    // onboarding.
    public override fun `get`(): T = (ComebackPromotionFunnelVM(comebackPromotionComponentImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(WelcomeIntroServiceApi::class.java, emptyMap()), ProtoActionTransformers(ImmutableSet.of(LinkActionTransformer(), SheetActionTransformer(), OnboardingActionTransformer()), comebackPromotionComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi), ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()) as T)
  }
}
