package com.instacart.telvaren.v2

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.metrics.MetricsEndpoint
import com.instacart.shopper.metrics.MetricsRepoImpl
import com.instacart.shopper.metrics.summary.HistoricalSummariesVM
import com.instacart.shopper.metrics.summary.`SummaryDetailTransformer$Factory`
import com.instacart.shopper.metrics.summary.SummaryDetailTransformerImpl
import com.instacart.shopper.metrics.summary.SummaryDetailVM

import dagger.internal.Provider
import dagger.internal.SingleCheck

import instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.SummariesServiceApi

import kotlinx.coroutines.CoroutineDispatcher

import retrofit2.Retrofit

public class `DaggerISAppComponent$SummaryComponent_5c06447bImpl`(
  @JvmField public val
      iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField public val isEndOfDayScreen: Boolean?,
  @JvmField public val date: String?
) {
  /**
   * id 1 is wrapped in SingleCheck, so every repo built by this component reuses one transformer
   * factory.
   */
  @JvmField public val factoryProvider: Provider<Any> =
      SingleCheck.provider(SwitchingProvider<Any>(this, 1))

  /**
   * ids 0 and 2 are not cached. Each get() builds a new view model with its own MetricsRepoImpl.
   */
  @JvmField public val summaryDetailVMProvider: SwitchingProvider<Any> = SwitchingProvider(this, 0)

  @JvmField public val historicalSummariesVMProvider: SwitchingProvider<Any> =
      SwitchingProvider(this, 2)

  public companion object {
    @JvmStatic
    public fun metricsRepoImpl(impl: `DaggerISAppComponent$SummaryComponent_5c06447bImpl`): MetricsRepoImpl {
      val iSAppComponentImpl = impl.iSAppComponentImpl
      val endpoint: MetricsEndpoint =
          (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(MetricsEndpoint::class.java)
      val api: SummariesServiceApi = iSAppComponentImpl.providesShoppersRpcClientProvider.get()
          .create(SummariesServiceApi::class.java, emptyMap())
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      val factory = impl.factoryProvider.get() as `SummaryDetailTransformer$Factory`
      return MetricsRepoImpl(endpoint, api, dispatcher, factory)
    }
  }

  public class SwitchingProvider<T>(
    @JvmField public val summaryComponent_5c06447bImpl: `DaggerISAppComponent$SummaryComponent_5c06447bImpl`,
    @JvmField public val `id`: Int
  ) : Provider<T> {
    override fun `get`(): T {
      val summaryComponent_5c06447bImpl = this.summaryComponent_5c06447bImpl
      val `id` = this.id
      if (`id` != 0) {
        if (`id` != 1) {
          if (`id` != 2) {
            // Only ids 0..2 are valid, and anything else fails here.
            throw AssertionError(`id`)
          }
          val impl = `DaggerISAppComponent$SummaryComponent_5c06447bImpl`.metricsRepoImpl(summaryComponent_5c06447bImpl)
          return HistoricalSummariesVM(impl) as T
        }
        return object : `SummaryDetailTransformer$Factory` {
          override fun create(function: Function1<Any?, Any?>): SummaryDetailTransformerImpl =
              SummaryDetailTransformerImpl(IdsTransformerImpl(), function)
        } as T
      }
      // isEndOfDayScreen must be set or !! throws. date may stay null and is passed through as is.
      val isEndOfDayScreen: Boolean = summaryComponent_5c06447bImpl.isEndOfDayScreen!!
      val impl = `DaggerISAppComponent$SummaryComponent_5c06447bImpl`.metricsRepoImpl(summaryComponent_5c06447bImpl)
      val date = summaryComponent_5c06447bImpl.date
      return SummaryDetailVM(isEndOfDayScreen, date, impl) as T
    }
  }
}
