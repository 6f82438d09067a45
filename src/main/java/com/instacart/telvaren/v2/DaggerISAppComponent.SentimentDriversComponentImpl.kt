package com.instacart.telvaren.v2

import com.instacart.shopper.survey.sentiment_drivers.SentimentDriversData
import com.instacart.shopper.survey.sentiment_drivers.SentimentDriversViewModel
import dagger.internal.Provider

/**
 * The survey data is captured once, and every view model built by this component gets that same
 * instance.
 */
class `DaggerISAppComponent$SentimentDriversComponentImpl`(
      impl: `DaggerISAppComponent$ISAppComponentImpl`,
      @JvmField val data: SentimentDriversData,
  ) {

  @JvmField
  val sentimentDriversViewModelProvider: SwitchingProvider<Any> =
      SwitchingProvider(impl, this)
  
  class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val sentimentDriversComponentImpl: `DaggerISAppComponent$SentimentDriversComponentImpl`,
    ) : Provider<T> {

    // Builds a new view model on every call. The cast to T is unchecked, so a wrong T fails only
    // where the result is used.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T =
        SentimentDriversViewModel(
        sentimentDriversComponentImpl.data,
        iSAppComponentImpl.workManager(),
      ) as T
  }
}
