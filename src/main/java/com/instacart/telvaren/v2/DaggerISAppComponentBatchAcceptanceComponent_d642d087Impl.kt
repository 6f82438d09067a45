package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.batch.ShopperSurveyRepoApiImpl
import com.instacart.telvaren.v2.batchassignment.brandnew.replacement.ReplacementBatchRepoImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.batch.evaluation.batch_acceptance.BatchAcceptanceVM
import com.instacart.shopper.batch.evaluation.batch_acceptance.apis.BatchLoggerImpl
import com.instacart.shopper.batch.evaluation.batch_acceptance.apis.DefaultBatchAcceptanceEyebrowClosedApi
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.AddonBatchEventHandler
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.AddonBatchEventHandlerImplFactory
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchAcceptanceData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.DefaultBatchEventHandlerFactory
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.QueuedBatchEventHandler
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.QueuedBatchEventHandlerImplFactory
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.SyncBatchReplacementBatchRouter
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.SyncQueuedBatchRouter
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.VirtualBatchEventHandler
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.VirtualBatchHandlerImplFactory
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.assignment.AssignmentBatchEventHandler
import com.instacart.shopper.batch.evaluation.batch_acceptance.models.BatchAcceptanceSheetDetailsApi
import com.instacart.shopper.batch.evaluation.batch_acceptance.route.RouteDataEndpoint
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.usecase.GetAnimationScaleImpl
import com.instacart.shopper.batch.offer.exclusivity.BatchOfferExclusivityImpl
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.survey.ISShopperSurveyResponsesEndpoint

import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import instacart.fulfillment.public_apis.milestones.v1.RecordMilestonesServiceApi
import instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.BatchAcceptanceSheetDetailsServiceApi

import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Retrofit

/**
 * Holds the batch acceptance factories; each provider wraps a SwitchingProvider in SingleCheck, so
 * its factory object is built once per instance of this class and then reused.
 */
class `DaggerISAppComponent$BatchAcceptanceComponent_d642d087Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) {
    /**
     * SingleCheck keeps the first value it gets. Concurrent first calls may build more than one
     * factory, but the factories keep no state besides the two captured component references.
     */
    @JvmField val virtualBatchHandlerImplFactoryProvider:
        Provider<VirtualBatchHandlerImplFactory> =
        SingleCheck.provider(SwitchingProvider<VirtualBatchHandlerImplFactory>(iSAppComponentImpl, this, 1))

    @JvmField val addonBatchEventHandlerImplFactoryProvider:
        Provider<AddonBatchEventHandlerImplFactory> =
        SingleCheck.provider(SwitchingProvider<AddonBatchEventHandlerImplFactory>(iSAppComponentImpl, this, 2))

    @JvmField val queuedBatchEventHandlerImplFactoryProvider:
        Provider<QueuedBatchEventHandlerImplFactory> =
        SingleCheck.provider(SwitchingProvider<QueuedBatchEventHandlerImplFactory>(iSAppComponentImpl, this, 3))

    @JvmField val factoryProvider:
        Provider<AssignmentBatchEventHandler.Factory> =
        SingleCheck.provider(SwitchingProvider<AssignmentBatchEventHandler.Factory>(iSAppComponentImpl, this, 4))

    /**
     * Declaration order does not matter: the other four providers are read only when create()
     * runs, not when this field is set.
     */
    @JvmField val factoryProvider2:
        Provider<BatchAcceptanceVM.Factory> =
        SingleCheck.provider(SwitchingProvider<BatchAcceptanceVM.Factory>(iSAppComponentImpl, this, 0))

    // Each id builds one of the factories held by the enclosing component.
    class SwitchingProvider<T : Any>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,

        @JvmField val batchAcceptanceComponent_d642d087Impl: `DaggerISAppComponent$BatchAcceptanceComponent_d642d087Impl`,

        @JvmField val id: Int
    ) : Provider<T> {
        // The cast to T is unchecked. An id paired with the wrong T fails with ClassCastException
        // where the caller uses the value, not here.
        @Suppress("UNCHECKED_CAST")
        override
        fun get(): T  {
            // Ids 0 to 4 each pick one factory. Any other id throws AssertionError carrying that
            // id.
            return when (id) {
                // Every create() builds a new view model and new BatchLoggerImpl,
                // DefaultBatchEventHandlerFactory and GetAnimationScaleImpl objects. The four
                // handler factories come from this component's SingleCheck providers, so every
                // view model from this component shares them. checkNotNullFromProvides throws
                // NullPointerException if a scheduler is null. The io scheduler is passed to the
                // view model and, separately, to GetAnimationScaleImpl; the computation scheduler
                // goes only to the view model.
                0 -> object : BatchAcceptanceVM.Factory {
                    override fun create(batchAcceptanceData: BatchAcceptanceData, obfuscatedSymbolGroupId: String): BatchAcceptanceVM =
                        BatchAcceptanceVM(
                            batchAcceptanceData,
                            obfuscatedSymbolGroupId,
                            DefaultBatchEventHandlerFactory(
                                batchAcceptanceComponent_d642d087Impl.virtualBatchHandlerImplFactoryProvider.get(),
                                batchAcceptanceComponent_d642d087Impl.addonBatchEventHandlerImplFactoryProvider.get(),
                                batchAcceptanceComponent_d642d087Impl.queuedBatchEventHandlerImplFactoryProvider.get(),
                                batchAcceptanceComponent_d642d087Impl.factoryProvider.get(),),
                            iSAppComponentImpl.batchAcceptanceAnalyticsImpl(),
                            iSAppComponentImpl.locationClientImplProvider.get() as LocationClient,
                            BatchLoggerImpl(),
                            DefaultBatchAcceptanceEyebrowClosedApi(
                                ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(RecordMilestonesServiceApi::class.java, emptyMap()),),
                            Preconditions.checkNotNullFromProvides(Schedulers.io()),
                            GetAnimationScaleImpl(
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.context(),
                                Preconditions.checkNotNullFromProvides(Schedulers.io()),),
                            Preconditions.checkNotNullFromProvides(Schedulers.computation()),
                            iSAppComponentImpl.mediaPlayerApiImplProvider.get(),
                            BatchOfferExclusivityImpl(iSAppComponentImpl.workManager()),
                            iSAppComponentImpl.preventLocationOffFstValidatorImpl(),
                            iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
                            iSAppComponentImpl.iSTrueTimeImpl()
                        )
                }
                // A new RPC stub and Retrofit RouteDataEndpoint are created on every create()
                // call. callback is passed through unchanged, so the handler's ViewEvents reach
                // whoever supplied it.
                1 -> object : VirtualBatchHandlerImplFactory {
                    override fun create(batchId: Long, batchTitle: String, routeName: String, showRouteMap: Boolean, callback: (ViewEvent) -> Unit): VirtualBatchEventHandler =
                        VirtualBatchEventHandler(
                            batchId,
                            batchTitle,
                            routeName,
                            showRouteMap,
                            callback,
                            iSAppComponentImpl.virtualBatchRepoImplProvider.get(),
                            BatchAcceptanceSheetDetailsApi(
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(BatchAcceptanceSheetDetailsServiceApi::class.java, emptyMap()),
                                ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),),
                                (batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(RouteDataEndpoint::class.java),
                                iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                                iSAppComponentImpl.iSTrueTimeImpl(),
                                iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
                                iSAppComponentImpl.orientationAnalyticsImpl(),
                                iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,)
                }
                // Each addon batch gets its own ReplacementBatchRepoImpl and
                // SyncBatchReplacementBatchRouter. The job queue delegate and accepted batch
                // messages come from providers, so whether those are shared depends on the
                // provider.
                2 -> object : AddonBatchEventHandlerImplFactory {
                    override fun create(batchId: Long): AddonBatchEventHandler =
                        AddonBatchEventHandler(
                            batchId,
                            ReplacementBatchRepoImpl(
                                iSAppComponentImpl.jobQueueDelegateProvider.get(),
                                iSAppComponentImpl.iSBatchEndpoint(),
                                iSAppComponentImpl.iSTrueTimeImpl(),
                                iSAppComponentImpl.rpcReplacementBatchApi(),
                            ),
                            BatchAcceptanceSheetDetailsApi(
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(BatchAcceptanceSheetDetailsServiceApi::class.java, emptyMap()),
                                ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),),
                                (batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(RouteDataEndpoint::class.java),
                                SyncBatchReplacementBatchRouter(
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.omegaTargetRouteResolverImpl(),
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.omegaEngineImplProvider.get(),
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.intentProvider(),
                                ),
                            iSAppComponentImpl.defaultAcceptedBatchMessagesProvider.get()
                        )
                }
                // batchId and queueId are both Long. Swapping them here still compiles, and each
                // handler would get the other's value.
                3 -> object : QueuedBatchEventHandlerImplFactory {
                    override fun create(batchId: Long, queueId: Long): QueuedBatchEventHandler =
                        QueuedBatchEventHandler(
                            batchId,
                            queueId,
                            iSAppComponentImpl.queuedBatchRepoImpl(),
                            BatchAcceptanceSheetDetailsApi(
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(BatchAcceptanceSheetDetailsServiceApi::class.java, emptyMap()),
                                ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),),
                                SyncQueuedBatchRouter(
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.omegaTargetRouteResolverImpl(),
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.omegaEngineImplProvider.get(),
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.intentProvider(),
                                ),
                            iSAppComponentImpl.defaultAcceptedBatchMessagesProvider.get()
                        )
                }
                // create() takes callback first, but the handler constructor takes batchId first.
                // Keep both orders in step when either signature changes.
                4 -> object : AssignmentBatchEventHandler.Factory {
                    // A new ShopperSurveyRepoApiImpl and a new Retrofit
                    // ISShopperSurveyResponsesEndpoint are built for every assignment handler.
                    override fun create(callback: (ViewEvent) -> Unit, batchId: Long): AssignmentBatchEventHandler =
                        AssignmentBatchEventHandler(
                            batchId,
                            callback,
                            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                            BatchAcceptanceSheetDetailsApi(
                                batchAcceptanceComponent_d642d087Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(BatchAcceptanceSheetDetailsServiceApi::class.java, emptyMap()),
                                ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),),
                                iSAppComponentImpl.iSTrueTimeImpl(),
                                iSAppComponentImpl.omegaTargetRouteResolverImpl(),
                                iSAppComponentImpl.omegaEngineImplProvider.get(),
                                iSAppComponentImpl.intentProvider(),
                                iSAppComponentImpl.iSPSWorkflowStateActivityControllerFactory(),
                                iSAppComponentImpl.jobQueueDelegateProvider.get(),
                                iSAppComponentImpl.resources(),
                                ShopperSurveyRepoApiImpl((iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(ISShopperSurveyResponsesEndpoint::class.java)),)
                }
                else -> throw AssertionError(id)
            } as T
        }
    }
}
