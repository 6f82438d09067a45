package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsActivity
import com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsProtoImpl
import com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsServiceModule
import com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsTransformer
import com.instacart.shopper.staging.count.bags.and.items.StagingCountBagsAndItemsVM

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.CountItemsScreenDetailsServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher

@Suppress("unchecked_cast", "PrivatePropertyName", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "ArrayInDataClass", "ArrayInEnumClass", "EQUALS_OR_HASH_CODE_MISSING", "EqualsOrHashCode", "OverridingDeprecatedMember", "SuspiciousEqualsCombination", "SuspiciousVarProperty", "DeprecatedCallableAddReplaceWith", "PackageDirectoryMismatch", "UnnecessaryVariable", "RedundantNullableReturnType", "DuplicatedCode")
public class `DaggerISAppComponent$StagingCountBagsAndItemsComponent_0f5aab16Impl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  module: StagingCountBagsAndItemsServiceModule,
  @JvmField public val params: BagStagingSingleOrderParams,
  activity: StagingCountBagsAndItemsActivity,
  @JvmField public val isEditStaging: Boolean?,
) {
  /**
   * One provider per component instance. Each get() call builds a new view model graph, because
   * nothing here caches the result.
   */
  @JvmField
  public val stagingCountBagsAndItemsVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(iSAppComponentImpl, this)

  public class SwitchingProvider<T : Any>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val stagingCountBagsAndItemsComponent_0f5aab16Impl:
        `DaggerISAppComponent$StagingCountBagsAndItemsComponent_0f5aab16Impl`,
  ) : Provider<T> {
    public override fun `get`(): T {
      val navigator = BagStagingNavigatorImpl()
      val component = this.stagingCountBagsAndItemsComponent_0f5aab16Impl
      // `!!` throws NullPointerException when the component was built with a null isEditStaging,
      // so this screen needs a non-null flag before its view model can be built.
      val isEditStaging: Boolean = component.isEditStaging!!
      val params = component.params
      val transformer =
          StagingCountBagsAndItemsTransformer(params, navigator, isEditStaging)
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      // A new service proxy is created on every get(), and an empty map is passed as the second
      // argument to create.
      val api: CountItemsScreenDetailsServiceApi =
          component.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
              .create(CountItemsScreenDetailsServiceApi::class.java, emptyMap())
      val idsTransformer = IdsTransformerImpl()
      // The same computation Scheduler goes to both the proto and the view model.
      val computationThread: Scheduler = Schedulers.computation()
      // This throws if the scheduler is null, so a null scheduler fails while the view model is
      // being built, not later.
      Preconditions.checkNotNullFromProvides(computationThread)
      val proto =
          StagingCountBagsAndItemsProtoImpl(dispatcher, api, params, idsTransformer, computationThread)
      val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      // This is an unchecked cast. The provider is declared as Any, so callers must cast to
      // StagingCountBagsAndItemsVM.
      return StagingCountBagsAndItemsVM(transformer, proto, computationThread, analyticsApi, params) as T
    }
  }
}
