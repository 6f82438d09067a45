package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.report.incident.ui.ReportIncidentVM
import com.instacart.shopper.report.incident.usecase.ReportIncidentAnalyticsImpl
import com.instacart.shopper.report.incident.usecase.ReportIncidentRepoImpl
import com.instacart.shopper.report.incident.usecase.ReportIncidentTransformer
import com.instacart.shopper.report.incident.usecase.ShopperFeedbackEndpoint
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit

/**
 * launchSource may be null and is used only by the incident analytics.
 */
class `DaggerISAppComponent$ReportIncidentComponent_8366c09dImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val launchSource: String?,
) {
  /**
   * Id 0 is the view model branch. It is not cached, so each get() makes a new VM, repository and
   * Retrofit endpoint.
   */
  @JvmField val reportIncidentVMProvider: SwitchingProvider<Any> =
      `DaggerISAppComponent$ReportIncidentComponent_8366c09dImpl`.SwitchingProvider<Any>(iSAppComponentImpl, this, 0)

  /**
   * SingleCheck makes every view model from this component share one transformer factory.
   */
  @JvmField val factoryProvider: Provider<ReportIncidentTransformer.Factory> =
      SingleCheck.provider(`DaggerISAppComponent$ReportIncidentComponent_8366c09dImpl`.SwitchingProvider<ReportIncidentTransformer.Factory>(iSAppComponentImpl, this, 1))

  class SwitchingProvider<T : Any>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val reportIncidentComponent_8366c09dImpl: `DaggerISAppComponent$ReportIncidentComponent_8366c09dImpl`,
    @JvmField val id: Int,
  ) : Provider<T> {
    override fun `get`(): T {
      // Id 0 builds the view model and id 1 the transformer factory. Any other id is a wiring
      // error and throws AssertionError.
      when (id) {
        // Repository work runs on the io scheduler, while the view model gets the computation
        // scheduler.
        0 -> return ReportIncidentVM(ReportIncidentRepoImpl(Preconditions.checkNotNullFromProvides(Schedulers.io()),
            (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(ShopperFeedbackEndpoint::class.java)),
            reportIncidentComponent_8366c09dImpl.factoryProvider.get(),
            iSAppComponentImpl.resources(),
            ReportIncidentAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                reportIncidentComponent_8366c09dImpl.launchSource),
            Preconditions.checkNotNullFromProvides(Schedulers.computation())) as
            T
        1 -> return ReportIncidentTransformerFactory() as T
        else -> throw AssertionError(id)
      }
    }
  }
}
