package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.communication.chat.intro.ISChatIntroVM
import dagger.internal.Provider

/**
 * There is no id switch here. This provider only ever builds ISChatIntroVM, a new one per get(),
 * each with a fresh analytics data builder factory.
 */
class `DaggerISAppComponent$CommunicationComponent_d483c7caImpl$SwitchingProvider`<T : Any>(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) : Provider<T> {
  public override fun `get`(): T = (ISChatIntroVM(iSAppComponentImpl.chatTemplateRepo(), iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi, iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi, iSAppComponentImpl.inStoreRouletteImpl(), ISAnalyticsDataBuilderFactoryImpl()) as T)
}
