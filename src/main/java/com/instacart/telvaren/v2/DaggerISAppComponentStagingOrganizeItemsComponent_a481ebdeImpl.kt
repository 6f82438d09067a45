package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.staging.organize.items.StagingOrganizeItemsActivity
import com.instacart.shopper.staging.organize.items.StagingOrganizeItemsProtoImpl
import com.instacart.shopper.staging.organize.items.StagingOrganizeItemsServiceModule
import com.instacart.shopper.staging.organize.items.StagingOrganizeItemsTransformer
import com.instacart.shopper.staging.organize.items.StagingOrganizeItemsVM

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.OrganizeItemsScreenDetailsServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher

@Suppress("unchecked_cast", "PrivatePropertyName", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_ANONYMOUS_PARAMETER", "NestedLambdaShadowedImplicitParameter", "ArrayInDataClass", "ArrayInEnumClass", "EQUALS_OR_HASH_CODE_MISSING", "EqualsOrHashCode", "OverridingDeprecatedMember", "SuspiciousEqualsCombination", "SuspiciousVarProperty", "DeprecatedCallableAddReplaceWith", "PackageDirectoryMismatch", "UnnecessaryVariable", "RedundantNullableReturnType", "DuplicatedCode")
public class `DaggerISAppComponent$StagingOrganizeItemsComponent_a481ebdeImpl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  module: StagingOrganizeItemsServiceModule,
  @JvmField public val arguments: BagStagingSingleOrderParams,
  activity: StagingOrganizeItemsActivity,
) {
  /**
   * The provider holds both the app component and this component, and reads arguments from the
   * component on each get().
   */
  @JvmField
  public val stagingOrganizeItemsVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(iSAppComponentImpl, this)

  public class SwitchingProvider<T : Any>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val stagingOrganizeItemsComponent_a481ebdeImpl:
        `DaggerISAppComponent$StagingOrganizeItemsComponent_a481ebdeImpl`,
  ) : Provider<T> {
    // Each call creates a fresh navigator, transformer, service proxy and proto. Nothing is reused
    // between view models.
    public override fun `get`(): T {
      val navigator = BagStagingNavigatorImpl()
      val component = this.stagingOrganizeItemsComponent_a481ebdeImpl
      val arguments = component.arguments
      // Unlike the count and print-labels screens, this transformer takes no edit-staging flag, so
      // this component has no isEditStaging argument.
      val transformer = StagingOrganizeItemsTransformer(arguments, navigator)
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      val api: OrganizeItemsScreenDetailsServiceApi =
          component.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
              .create(OrganizeItemsScreenDetailsServiceApi::class.java, emptyMap())
      val idsTransformer = IdsTransformerImpl()
      val computationThread: Scheduler = Schedulers.computation()
      // This throws if the scheduler is null, so the failure surfaces while building the view
      // model.
      Preconditions.checkNotNullFromProvides(computationThread)
      val proto =
          StagingOrganizeItemsProtoImpl(dispatcher, api, arguments, idsTransformer, computationThread)
      val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      // The computation scheduler goes only to the proto here. This view model's constructor does
      // not take one.
      return StagingOrganizeItemsVM(transformer, proto, analyticsApi, arguments) as T
    }
  }
}
