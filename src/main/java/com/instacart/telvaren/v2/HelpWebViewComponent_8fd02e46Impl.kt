package com.instacart.telvaren.v2

import android.app.Application

import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.agent_support.SupportBatchHelper
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.Ahoy
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.bug.report.ISDiskLogRouletteImpl
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.help_center.webview.HelpChatBubbleSpecFactory
import com.instacart.shopper.help_center.webview.HelpWebViewAnalyticsImpl
import com.instacart.shopper.help_center.webview.HelpWebViewPhoneNumberSanitizer
import com.instacart.shopper.help_center.webview.HelpWebViewVM
import com.instacart.shopper.notification.DefaultPushBubbleRenderer

import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds the provider that builds HelpWebViewVM. Every shared dependency is read from
 * iSAppComponentImpl, the app component this was created with.
 */
class `DaggerISAppComponent$HelpWebViewComponentImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) {
  /**
   * This provider does not cache. Each get() builds a new HelpWebViewVM with its own analytics,
   * sanitizer, renderer and bubble factory.
   */
  @JvmField val helpWebViewVMProvider: SwitchingProvider<HelpWebViewVM> =
      SwitchingProvider<HelpWebViewVM>(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val helpWebViewComponentImpl: `DaggerISAppComponent$HelpWebViewComponentImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val config: PreferenceBackedShopperConfig = iSAppComponentImpl.preferenceBackedShopperConfig()
      val driverProvider = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as DriverProvider
      val helper: SupportBatchHelper = iSAppComponentImpl.supportBatchHelperImplProvider.get()
      val ahoy: Ahoy = iSAppComponentImpl.ahoyImplProvider.get()
      val store: TokenStore = iSAppComponentImpl.tokenStoreProvider.get()
      // RxJava's shared IO scheduler. The check after it throws if this value is ever null,
      // instead of passing null into the view model.
      val scheduler: Scheduler = Schedulers.io()
      Preconditions.checkNotNullFromProvides(scheduler)
      // helpWebViewComponentImpl.iSAppComponentImpl is the same object as iSAppComponentImpl, so
      // this reads the same app component by a longer path.
      val api = helpWebViewComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      val analytics = HelpWebViewAnalyticsImpl(api)
      val sanitizer = HelpWebViewPhoneNumberSanitizer()
      val roulette: ISDiskLogRouletteImpl = iSAppComponentImpl.helpChatRouletteApiImpl()
      val application = iSAppComponentImpl.appProvider.get() as Application
      val renderer = DefaultPushBubbleRenderer(application)
      val componentAppImpl = helpWebViewComponentImpl.iSAppComponentImpl
      val wrapper: ContextThemeWrapper = componentAppImpl.context()
      // helpChatRouletteApiImpl() is called a second time here, separately from the VM's roulette,
      // for the bubble spec factory.
      val bubbleRoulette: ISDiskLogRouletteImpl = componentAppImpl.helpChatRouletteApiImpl()
      val factory = HelpChatBubbleSpecFactory(wrapper, bubbleRoulette)
      // The argument order must match HelpWebViewVM's constructor. The unchecked cast holds only
      // because this provider is declared for HelpWebViewVM.
      return HelpWebViewVM(config, driverProvider, helper, ahoy, store, scheduler, analytics, sanitizer,
          roulette, renderer, factory) as T
    }
  }
}
