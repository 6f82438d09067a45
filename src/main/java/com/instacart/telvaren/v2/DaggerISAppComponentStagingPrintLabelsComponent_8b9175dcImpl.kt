package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.bag.staging.core.BagStagingMetricsAnalyticsImpl
import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.staging.print.labels.StagingPrintLabelsActivity
import com.instacart.shopper.staging.print.labels.StagingPrintLabelsProtoImpl
import com.instacart.shopper.staging.print.labels.StagingPrintLabelsTransformer
import com.instacart.shopper.staging.print.labels.StagingPrintLabelsVM

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.PrintLabelsScreenDetailsServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher

@Suppress("unchecked_cast", "PrivatePropertyName", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "ArrayInDataClass", "ArrayInEnumClass", "EQUALS_OR_HASH_CODE_MISSING", "EqualsOrHashCode", "OverridingDeprecatedMember", "SuspiciousEqualsCombination", "SuspiciousVarProperty", "DeprecatedCallableAddReplaceWith", "PackageDirectoryMismatch", "UnnecessaryVariable", "RedundantNullableReturnType", "DuplicatedCode")
public class `DaggerISAppComponent$StagingPrintLabelsComponent_8b9175dcImpl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField public val params: BagStagingSingleOrderParams,
  activity: StagingPrintLabelsActivity,
  @JvmField public val isEditStaging: Boolean?,
) {
  @JvmField
  public val stagingPrintLabelsVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(iSAppComponentImpl,
      this)

  public class SwitchingProvider<T : Any>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val stagingPrintLabelsComponent_8b9175dcImpl:
        `DaggerISAppComponent$StagingPrintLabelsComponent_8b9175dcImpl`,
  ) : Provider<T> {
    public override fun `get`(): T {
      val navigator = BagStagingNavigatorImpl()
      val component = this.stagingPrintLabelsComponent_8b9175dcImpl
      // `!!` throws NullPointerException when isEditStaging is null, so the flag is required
      // before anything else is built.
      val isEditStaging: Boolean = component.isEditStaging!!
      val params = component.params
      val transformer = StagingPrintLabelsTransformer(params, navigator, isEditStaging)
      // The scheduler is shared by the proto and the view model, and it is checked before either
      // is built.
      val computationThread: Scheduler = Schedulers.computation()
      Preconditions.checkNotNullFromProvides(computationThread)
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      val api: PrintLabelsScreenDetailsServiceApi =
          component.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
              .create(PrintLabelsScreenDetailsServiceApi::class.java, emptyMap())
      val idsTransformer = IdsTransformerImpl()
      // Note the argument order here: idsTransformer comes before params, unlike the count and
      // organize protos.
      val proto = StagingPrintLabelsProtoImpl(dispatcher, api, idsTransformer, params,
          computationThread)
      // This is the same instance as component.iSAppComponentImpl, because the component passes
      // its own field when it creates this provider.
      val appComponent = this.iSAppComponentImpl
      val analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      val clientMonitoringApi: ClientMonitoringApi = appComponent.clientMonitoringApiProvider.get()
      // A new metrics wrapper is built on every get(), around the app-wide monitoring API.
      val metricsAnalytics = BagStagingMetricsAnalyticsImpl(clientMonitoringApi)
      // The argument order must match the view model constructor exactly. Params and the scheduler
      // come before proto here.
      return StagingPrintLabelsVM(transformer, computationThread, params, proto, analyticsApi,
          metricsAnalytics) as T
    }
  }
}
