package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.batch_nudge.worker.BatchNudgeWorkerApiImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.copy.CopyToClipboardImpl
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryCertified
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryIdentification
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryVM
import com.instacart.shopper.delivering.activedelivery.ChatActions
import com.instacart.shopper.delivering.activedelivery.DeliveryActions
import com.instacart.shopper.delivering.activedelivery.DeliveryMoveItems
import com.instacart.shopper.delivering.activedelivery.DeliveryTransformer
import com.instacart.shopper.delivering.activedelivery.ReviewStepsHandler
import com.instacart.shopper.delivering.activedelivery.geofence.DeliveryGeofenceUtilsImpl
import com.instacart.shopper.delivering.activedelivery.location.ActiveDeliveryLocationImpl
import com.instacart.shopper.delivering.state.rpc.attestation.DeliveryAttestationApiImpl
import com.instacart.shopper.delivering.state.rpc.notdelivered.NotDeliveredReasonApiImpl
import com.instacart.shopper.delivering.util.DeliveryInstructUtil
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.shift_feedback.FeedbackRepoApiImpl

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * One instance per delivery: deliveryId is fixed here, and batchId, activity, screen and config
 * are read from the module on every build.
 */
class `DaggerISAppComponent$ActiveDeliveryComponent_4fc16c64Impl`(
      @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      @JvmField val deliveryId: Long
    ) {
      /**
       * Created once with the component, but each get() builds a new ActiveDeliveryVM and new
       * collaborators; nothing is cached here.
       */
      @JvmField
      val activeDeliveryVMProvider: SwitchingProvider<ActiveDeliveryVM> = SwitchingProvider(iSAppComponentImpl, this)

      /**
       * Returns a new DeliveryInstructUtil per call, so the VM and its DeliveryMoveItems hold
       * separate instances.
       */
      fun deliveryInstructUtil(): DeliveryInstructUtil {
          val batchId = omegaStateTransitionerModule.batchId
          // Throws NullPointerException with this message when the module's batchId is null, so no
          // util is built without a batch.
          Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
          val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          return DeliveryInstructUtil(deliveryId, analyticsApi, batchId)
      }

      /**
       * Returns a new transitioner per call; get() calls it twice, so DeliveryActions and the VM
       * each hold their own instance.
       */
      fun omegaStateTransitioner(): OmegaStateTransitioner {
          val activity = omegaStateTransitionerModule.activity
          Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
          val screen = omegaStateTransitionerModule.screen
          // Screen is never null-checked; wrapping it lets a null screen reach the view model
          // provider as an empty optional.
          val optionalScreen = ISOptional(screen)
          val batchId = omegaStateTransitionerModule.batchId
          Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
          val config = omegaStateTransitionerModule.config
          Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
          val helperFactory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
          val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optionalScreen, batchId,
              config, helperFactory)
          return OmegaStateTransitioner(viewModelProvider)
      }

      /**
       * Builds only ActiveDeliveryVM. It holds both the app component and this delivery component
       * so it can reach app-wide and delivery-scoped bindings.
       */
      class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val activeDeliveryComponent_4fc16c64Impl: `DaggerISAppComponent$ActiveDeliveryComponent_4fc16c64Impl`,
      ) : Provider<T> {
        /**
         * Each collaborator re-reads module.batchId and checks it. A null batchId throws at the
         * first check, before anything else is built.
         */
        override fun `get`(): T {
          val context = iSAppComponentImpl.context()
          val component = activeDeliveryComponent_4fc16c64Impl
          val batchId = component.omegaStateTransitionerModule.batchId
          Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
          val deliveryId = component.deliveryId
          val orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
          val isAnalyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi
          val transitioner = component.omegaStateTransitioner()
          val driverProvider = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as DriverProvider
          val analyticsDataBuilderFactory = ISAnalyticsDataBuilderFactoryImpl()
          val module = component.omegaStateTransitionerModule
          val parentComponent = component.iSAppComponentImpl

          val moveItemsBatchId = module.batchId
          Preconditions.checkNotNull(moveItemsBatchId, "Cannot return null from a non-@Nullable @Provides method")
          val moveItemsOrderDeliveryApi = parentComponent.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
          val moveItemsAnalyticsApi = parentComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val moveItemsInstructUtil = component.deliveryInstructUtil()
          val moveItems = DeliveryMoveItems(moveItemsBatchId, deliveryId, moveItemsOrderDeliveryApi,
              moveItemsAnalyticsApi, moveItemsInstructUtil)

          val shopperConfig = iSAppComponentImpl.preferenceBackedShopperConfig()

          val actionsBatchId = module.batchId
          Preconditions.checkNotNull(actionsBatchId, "Cannot return null from a non-@Nullable @Provides method")
          // workManager() is requested separately for the nudge, not-delivered and attestation
          // APIs rather than shared through one local.
          val nudgeWorkManager = parentComponent.workManager()
          val batchNudgeWorkerApi = BatchNudgeWorkerApiImpl(nudgeWorkManager)
          val rxVerificationApi = parentComponent.rxVerificationApiImpl()
          val actionsTransitioner = component.omegaStateTransitioner()
          val actionsAnalyticsApi = parentComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val actionsGeofenceApi = parentComponent.geofenceApiImplProvider.get()
          val jobQueue = parentComponent.jobQueueDelegateProvider.get()
          val identification = ActiveDeliveryIdentification(jobQueue)
          val notDeliveredWorkManager = parentComponent.workManager()
          val notDeliveredReasonApi = NotDeliveredReasonApiImpl(notDeliveredWorkManager)
          val deliveryActions = DeliveryActions(actionsBatchId, deliveryId, batchNudgeWorkerApi, rxVerificationApi,
              actionsTransitioner, actionsAnalyticsApi, actionsGeofenceApi, identification, notDeliveredReasonApi)

          val locationBatchId = module.batchId
          Preconditions.checkNotNull(locationBatchId, "Cannot return null from a non-@Nullable @Provides method")
          val locationApi = parentComponent.modernLocationApiInterfaceProvider.get()
          val locationOrderDeliveryApi = parentComponent.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
          val locationShopperConfig = parentComponent.preferenceBackedShopperConfig()
          val locationGeofenceApi = parentComponent.geofenceApiImplProvider.get()
          val geofenceContext = parentComponent.context()
          val geofenceUtils = DeliveryGeofenceUtilsImpl(geofenceContext)
          val deliveryLocation = ActiveDeliveryLocationImpl(locationBatchId, deliveryId, locationApi,
              locationOrderDeliveryApi, locationShopperConfig, locationGeofenceApi, geofenceUtils)

          val chatBatchId = module.batchId
          Preconditions.checkNotNull(chatBatchId, "Cannot return null from a non-@Nullable @Provides method")
          val communicationRepo = parentComponent.communicationRepoImplProvider.get()
          val chatActions = ChatActions(chatBatchId, deliveryId, communicationRepo)

          val rouletteClient = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
          val feedbackRepoApi = FeedbackRepoApiImpl(rouletteClient)
          val clipboardContext = iSAppComponentImpl.context()
          val copyToClipboard = CopyToClipboardImpl(clipboardContext)

          val trueTime = parentComponent.iSTrueTimeImpl()
          // Invoked without using the result.
          parentComponent.deliveryRouletteImpl()
          val idsTransformer = IdsTransformerImpl()
          val deliveryTransformer = DeliveryTransformer(trueTime, idsTransformer)

          // This batchId is checked but never passed on, since ActiveDeliveryCertified takes only
          // deliveryId. A null batchId still aborts the build at this point.
          Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method")
          val certifiedOrderDeliveryApi = parentComponent.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
          val certifiedDeliveryApi = parentComponent.certifiedDeliveryApiImpl()
          val certifiedTrueTime = parentComponent.iSTrueTimeImpl()
          val deliveryCertified = ActiveDeliveryCertified(deliveryId, certifiedOrderDeliveryApi,
              certifiedDeliveryApi, certifiedTrueTime)

          // A separate AnalyticsApi fetch from isAnalyticsApi above; the VM takes both as distinct
          // arguments.
          val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi

          val reviewBatchId = module.batchId
          Preconditions.checkNotNull(reviewBatchId, "Cannot return null from a non-@Nullable @Provides method")
          val reviewStepsHandler = ReviewStepsHandler(deliveryId, reviewBatchId)

          val unattendedTransitionService = iSAppComponentImpl.unattendedOrderDeliveryTransitionServiceImpl()
          val deliveryInstructUtil = component.deliveryInstructUtil()
          val translationRepo = iSAppComponentImpl.translationRepoImpl()
          val attestationWorkManager = iSAppComponentImpl.workManager()
          val deliveryAttestationApi = DeliveryAttestationApiImpl(attestationWorkManager)

          // Arguments are positional and must follow the ActiveDeliveryVM constructor order. The
          // cast to T is unchecked and holds because activeDeliveryVMProvider is typed
          // SwitchingProvider<ActiveDeliveryVM>.
          return ActiveDeliveryVM(context, batchId, deliveryId, orderDeliveryApi, isAnalyticsApi, transitioner,
              driverProvider, analyticsDataBuilderFactory, moveItems, shopperConfig, deliveryActions,
              deliveryLocation, chatActions, feedbackRepoApi, copyToClipboard, deliveryTransformer,
              deliveryCertified, analyticsApi, reviewStepsHandler, unattendedTransitionService,
              deliveryInstructUtil, translationRepo, deliveryAttestationApi) as T
        }
      }
    }
