package com.instacart.telvaren.v2

import android.content.res.Resources

import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.app.quality.RouletteGateScreenTraceComposition
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.task_platform.TaskPhotoStatusDaoImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.task.platform.ImageConfiguration
import com.instacart.shopper.task.platform.TaskActionsRepoImpl
import com.instacart.shopper.task.platform.TaskPlatformActionsServiceImpl
import com.instacart.shopper.task.platform.TaskStepBehaviorType
import com.instacart.shopper.task.platform.actionableSubjectList.ActionableSubjectListRepoImpl
import com.instacart.shopper.task.platform.actionableSubjectList.ActionableSubjectListVM
import com.instacart.shopper.task.platform.badge.IdentificationBadgeRepo
import com.instacart.shopper.task.platform.badge.IdentificationBadgeRepoImpl
import com.instacart.shopper.task.platform.badge.IdentificationBadgeVM
import com.instacart.shopper.task.platform.productScan.ProductScanVM
import com.instacart.shopper.task.platform.productScan.ProductScanVMHelper
import com.instacart.shopper.task.platform.takePhotos.TakePhotosUseCaseImpl
import com.instacart.shopper.task.platform.takePhotos.TakePhotosVM
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoCache
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoCacheImpl
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoOperationsFactoryImpl
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoProcessorImpl
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCache
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheImpl
import com.instacart.shopper.task.platform.taskStep.TaskStepAnalyticsCollectorImpl
import com.instacart.shopper.task.platform.taskStep.TaskStepBehavior
import com.instacart.shopper.task.platform.taskStep.TaskStepDataTransformerImpl
import com.instacart.shopper.task.platform.taskStep.TaskStepFormBehaviorImpl
import com.instacart.shopper.task.platform.taskStep.TaskStepInfoBehaviorImpl
import com.instacart.shopper.task.platform.taskStep.TaskStepModalSheet
import com.instacart.shopper.task.platform.taskStep.TaskStepVM

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import instacart.fulfillment.public_apis.actionable_subjects.v1.ActionableSubjectsServiceApi
import instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksServiceApi
import instacart.fulfillment.public_apis.picking.items.v1.ItemsServiceApi

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the per-screen values for task-platform bindings. All of them are nullable here, and each
 * binding that needs one unwraps it with !!, so a missing value throws a NullPointerException only
 * when that binding is first requested.
 */
public class `DaggerISAppComponent$TaskPlatformComponent_8ac5c207Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val batchId: Long?,
  @JvmField val taskId: Long?,
  @JvmField val businessEntityId: Long?,
  @JvmField val taskActionId: Long?,
  @JvmField val workflowStateName: String?,
  @JvmField val featureId: Long?,
  @JvmField val behaviorType: TaskStepBehaviorType?,
  @JvmField val imageConfig: ImageConfiguration?,
) {
  /**
   * SingleCheck keeps the first factory it builds, but two threads racing on the first get() may
   * each build one.
   */
  @JvmField
  val factoryProvider: Provider<TaskStepModalSheet.Factory> =
      SingleCheck.provider(SwitchingProvider<TaskStepModalSheet.Factory>(iSAppComponentImpl, this, 1))

  /**
   * Unscoped: every get() builds a new TaskStepVM with fresh transitioners, services and analytics
   * collector.
   */
  @JvmField
  val taskStepVMProvider: SwitchingProvider<TaskStepVM> = SwitchingProvider(iSAppComponentImpl, this, 0)

  /**
   * DoubleCheck keeps one repo per component instance, so every IdentificationBadgeVM from this
   * component shares it.
   */
  @JvmField
  val identificationBadgeRepoImplProvider: Provider<IdentificationBadgeRepoImpl> =
      DoubleCheck.provider(SwitchingProvider<IdentificationBadgeRepoImpl>(iSAppComponentImpl, this, 3))

  @JvmField
  val identificationBadgeVMProvider: SwitchingProvider<IdentificationBadgeVM> =
      SwitchingProvider(iSAppComponentImpl, this, 2)

  @JvmField
  val actionableSubjectListVMProvider: SwitchingProvider<ActionableSubjectListVM> =
      SwitchingProvider(iSAppComponentImpl, this, 4)

  /**
   * Scoped to the component, so the use case and the processor built under id 5 get the same photo
   * cache.
   */
  @JvmField
  val taskPhotoCacheImplProvider: Provider<TaskPhotoCacheImpl> =
      DoubleCheck.provider(SwitchingProvider<TaskPhotoCacheImpl>(iSAppComponentImpl, this, 6))

  /**
   * Scoped like the photo cache, so both consumers under id 5 see one status cache.
   */
  @JvmField
  val taskPhotoStatusCacheImplProvider: Provider<TaskPhotoStatusCacheImpl> =
      DoubleCheck.provider(SwitchingProvider<TaskPhotoStatusCacheImpl>(iSAppComponentImpl, this, 7))

  @JvmField
  val takePhotosVMProvider: SwitchingProvider<TakePhotosVM> = SwitchingProvider(iSAppComponentImpl, this, 5)

  @JvmField
  val factoryProvider2: Provider<ProductScanVMHelper.Factory> =
      SingleCheck.provider(SwitchingProvider<ProductScanVMHelper.Factory>(iSAppComponentImpl, this, 9))

  @JvmField
  val productScanVMProvider: SwitchingProvider<ProductScanVM> = SwitchingProvider(iSAppComponentImpl, this, 8)

  /**
   * Builds a new transitioner on every call, so callers that call it twice hold separate
   * instances. It throws if the module's activity, batchId or config is null. A null screen is
   * allowed and passed on wrapped in ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    val omegaStateTransitionerModule = this.omegaStateTransitionerModule
    val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
        "Cannot return null from a non-@Nullable @Provides method")
    val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
    val optional = ISOptional(screen)
    val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method")
    val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
        "Cannot return null from a non-@Nullable @Provides method")
    val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
    return OmegaStateTransitioner(provider)
  }

  /**
   * Throws if the module has no activity.
   */
  fun screenComponent(): ScreenComponent {
    val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
        "Cannot return null from a non-@Nullable @Provides method")
    val composition: RouletteGateScreenTraceComposition = iSAppComponentImpl.rouletteGateScreenTraceComposition()
    return ScreenComponent(activity, composition)
  }

  /** Builds the binding selected by [id] on each [get] call. */
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val taskPlatformComponent_8ac5c207Impl: `DaggerISAppComponent$TaskPlatformComponent_8ac5c207Impl`,
    @JvmField val id: Int,
  ) : Provider<T> {
    /**
     * Each id maps to one binding. The component's providers are read at get() time, not at
     * construction, so the order the fields are declared in does not matter once the component
     * exists.
     */
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val component = taskPlatformComponent_8ac5c207Impl
      return when (id) {
        0 -> {
          // Fails on a null batchId before any RPC client is created.
          val vmBatchId: Long = component.batchId!!
          val transitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
          // The behavior gets its own transitioner, separate from the one passed to the view
          // model.
          val behaviorTransitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
          val idsTransformer = IdsTransformerImpl()
          val dataTransformer = TaskStepDataTransformerImpl(idsTransformer)
          val batchId: Long? = component.batchId
          val formBatchId: Long = batchId!!
          val businessEntityId: Long? = component.businessEntityId
          val formBusinessEntityId: Long = businessEntityId!!
          val appComponent = component.iSAppComponentImpl
          // The form service and the repo service each get their own API clients and dispatcher,
          // so they are two distinct TaskPlatformActionsServiceImpl instances for the same batch
          // and business entity.
          val formPartnerTasksApi: PartnerTasksServiceApi = appComponent.providesShoppersRpcClientProvider.get()
              .create(PartnerTasksServiceApi::class.java, emptyMap())
          val formItemsApi: ItemsServiceApi = appComponent.providesShoppersRpcClientProvider.get()
              .create(ItemsServiceApi::class.java, emptyMap())
          val formDispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
          val formActionsService = TaskPlatformActionsServiceImpl(formBatchId, formBusinessEntityId,
              formPartnerTasksApi, formItemsApi, formDispatcher)
          val repoBatchId: Long = batchId
          val repoBusinessEntityId: Long = businessEntityId
          val repoPartnerTasksApi: PartnerTasksServiceApi = appComponent.providesShoppersRpcClientProvider.get()
              .create(PartnerTasksServiceApi::class.java, emptyMap())
          val repoItemsApi: ItemsServiceApi = appComponent.providesShoppersRpcClientProvider.get()
              .create(ItemsServiceApi::class.java, emptyMap())
          val repoDispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
          val repoActionsService = TaskPlatformActionsServiceImpl(repoBatchId, repoBusinessEntityId,
              repoPartnerTasksApi, repoItemsApi, repoDispatcher)
          val actionsRepo = TaskActionsRepoImpl(repoActionsService)
          // A null behaviorType throws a NullPointerException. Any type other than Info or Form
          // throws NoWhenBranchMatchedException. Only the Form behavior uses formActionsService,
          // though it is built for both.
          val behavior: TaskStepBehavior = when (component.behaviorType!!) {
            TaskStepBehaviorType.Info -> TaskStepInfoBehaviorImpl(behaviorTransitioner, dataTransformer, actionsRepo)
            TaskStepBehaviorType.Form -> TaskStepFormBehaviorImpl(behaviorTransitioner, dataTransformer,
                formActionsService, actionsRepo)
            else -> throw NoWhenBranchMatchedException()
          }
          val analyticsBatchId: Long = batchId
          val analyticsBusinessEntityId: Long = businessEntityId
          // taskId is required here, while workflowStateName below may stay null.
          val analyticsTaskId: Long = component.taskId!!
          val analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          val workflowStateName: String? = component.workflowStateName
          val analyticsCollector = TaskStepAnalyticsCollectorImpl(analyticsBatchId, analyticsBusinessEntityId,
              analyticsTaskId, workflowStateName, analyticsApi)
          val factory: TaskStepModalSheet.Factory = component.factoryProvider.get()
          TaskStepVM(vmBatchId, transitioner, behavior, analyticsCollector, factory) as T
        }
        // Id 1 backs factoryProvider.
        1 -> `DaggerISAppComponent$TaskPlatformComponent_8ac5c207Impl$SwitchingProvider$1`() as T
        2 -> {
          // Goes through the scoped provider (id 3), so the repo outlives each view model built
          // here.
          val repo: IdentificationBadgeRepo = component.identificationBadgeRepoImplProvider.get()
          IdentificationBadgeVM(repo) as T
        }
        3 -> {
          // Only batchId is required for the badge repo.
          val batchId: Long = component.batchId!!
          val partnerTasksApi: PartnerTasksServiceApi =
              component.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                  .create(PartnerTasksServiceApi::class.java, emptyMap())
          val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
          IdentificationBadgeRepoImpl(batchId, partnerTasksApi, dispatcher) as T
        }
        4 -> {
          val vmBatchId: Long = component.batchId!!
          val repoBatchId: Long = component.batchId!!
          // Id 4 requires batchId, businessEntityId and taskId. featureId may be null.
          val businessEntityId: Long = component.businessEntityId!!
          val taskId: Long = component.taskId!!
          val subjectsApi: ActionableSubjectsServiceApi =
              component.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                  .create(ActionableSubjectsServiceApi::class.java, emptyMap())
          val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
          val idsTransformer = IdsTransformerImpl()
          val featureId: Long? = component.featureId
          val repo = ActionableSubjectListRepoImpl(repoBatchId, businessEntityId, taskId, featureId,
              subjectsApi, dispatcher, idsTransformer)
          val transitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
          ActionableSubjectListVM(vmBatchId, repo, transitioner) as T
        }
        5 -> {
          val vmBatchId: Long = component.batchId!!
          val transitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
          // The two get() calls on each scoped provider return the same instance, so the use case
          // and the processor read and write the same caches.
          val useCasePhotoCache: TaskPhotoCache = component.taskPhotoCacheImplProvider.get()
          val useCaseStatusCache: TaskPhotoStatusCache = component.taskPhotoStatusCacheImplProvider.get()
          val processorPhotoCache: TaskPhotoCache = component.taskPhotoCacheImplProvider.get()
          val processorStatusCache: TaskPhotoStatusCache = component.taskPhotoStatusCacheImplProvider.get()
          // Id 5 requires taskActionId, while the caches under ids 6 and 7 accept a null one.
          val taskActionId: Long = component.taskActionId!!
          val batchId: Long = component.batchId!!
          val businessEntityId: Long = component.businessEntityId!!
          val appComponent = component.iSAppComponentImpl
          val partnerTasksApi: PartnerTasksServiceApi = appComponent.providesShoppersRpcClientProvider.get()
              .create(PartnerTasksServiceApi::class.java, emptyMap())
          val itemsApi: ItemsServiceApi = appComponent.providesShoppersRpcClientProvider.get()
              .create(ItemsServiceApi::class.java, emptyMap())
          val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
          val actionsService = TaskPlatformActionsServiceImpl(batchId, businessEntityId, partnerTasksApi,
              itemsApi, dispatcher)
          val actionsRepo = TaskActionsRepoImpl(actionsService)
          // imageConfig may be null and is passed on as is.
          val imageConfig: ImageConfiguration? = component.imageConfig
          val operationsFactory = TaskPhotoOperationsFactoryImpl(taskActionId, imageConfig, actionsRepo)
          val processor = TaskPhotoProcessorImpl(processorPhotoCache, processorStatusCache, operationsFactory)
          val useCase = TakePhotosUseCaseImpl(useCasePhotoCache, useCaseStatusCache, processor)
          val resources: Resources = iSAppComponentImpl.resources()
          TakePhotosVM(vmBatchId, transitioner, useCase, resources) as T
        }
        6 -> {
          // Accepts a null taskActionId, unlike ids 5 and 8.
          val taskActionId: Long? = component.taskActionId
          val wrapper: ContextThemeWrapper = iSAppComponentImpl.context()
          TaskPhotoCacheImpl(taskActionId, wrapper) as T
        }
        7 -> {
          val taskActionId: Long? = component.taskActionId
          val db: ISSqlDelightDb = iSAppComponentImpl.providesISSqlDelightDbProvider.get()
          val statusDao = TaskPhotoStatusDaoImpl(db)
          TaskPhotoStatusCacheImpl(taskActionId, statusDao) as T
        }
        8 -> {
          val vmBatchId: Long = component.batchId!!
          // Id 8 requires batchId, taskActionId and businessEntityId, and builds its own actions
          // service and repo rather than sharing those of other ids.
          val taskActionId: Long = component.taskActionId!!
          val transitioner: OmegaStateTransitioner = component.omegaStateTransitioner()
          val batchId: Long = component.batchId!!
          val businessEntityId: Long = component.businessEntityId!!
          val appComponent = component.iSAppComponentImpl
          val partnerTasksApi: PartnerTasksServiceApi = appComponent.providesShoppersRpcClientProvider.get()
              .create(PartnerTasksServiceApi::class.java, emptyMap())
          val itemsApi: ItemsServiceApi = appComponent.providesShoppersRpcClientProvider.get()
              .create(ItemsServiceApi::class.java, emptyMap())
          val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
          val actionsService = TaskPlatformActionsServiceImpl(batchId, businessEntityId, partnerTasksApi,
              itemsApi, dispatcher)
          val actionsRepo = TaskActionsRepoImpl(actionsService)
          val factory: ProductScanVMHelper.Factory = component.factoryProvider2.get()
          ProductScanVM(vmBatchId, taskActionId, transitioner, actionsRepo, factory) as T
        }
        // Id 9 backs factoryProvider2.
        9 -> `DaggerISAppComponent$TaskPlatformComponent_8ac5c207Impl$SwitchingProvider$2`() as T
        else -> throw AssertionError(id)
      }
    }
  }
}
