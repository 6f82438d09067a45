/*
 * Builds a BatchAcceptRunnerVM on demand from nineteen injected sources held in final fields. The
 * constructor only stores those sources, and nothing is resolved until get() runs. get() then
 * pulls each dependency in the same order as the view model's constructor parameters and passes
 * them straight in. Some values come from a source's get() with a cast to the expected type.
 * Others skip get() and call a named accessor on the component the source holds (its parent or
 * iSAppComponentImpl field). Each call to get() constructs a new BatchAcceptRunnerVM.
 */
package com.instacart.shopper.batch_accept_iss.runner;

import android.content.res.Resources;

import com.instacart.telvaren.v2.DaggerISAppComponent;
import com.instacart.telvaren.v2.batch.postshopping.ISPSWorkflowStateActivityController;
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl;
import com.instacart.telvaren.v2.util.ISTrueTimeImpl;
import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.api.batch.ISBatchRepoApi;
import com.instacart.shopper.api.dashboard.ISDashboardRepoApi;
import com.instacart.shopper.api.driver.ISDriverRepoApi;
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSComponent.Parent;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.AnalyticsApiProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.BasejobQueueProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.BatchAcceptRunnerRouletteProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ClientMonitoringProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DashboardRepoApiProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DriverProviderProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DriverRepoApiProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.MediaPlayerApiProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OmegaTargetRouteResolverProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OrderItemsRepoProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OrderItemsRouletteProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ResourcesProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.TrueTimeIFaceProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.WorkflowStateActivityControllerFactoryProvider;
import com.instacart.shopper.client.monitoring.ClientMonitoringApi;
import com.instacart.shopper.client.monitoring.ClientMonitoringRouletteImpl;
import com.instacart.shopper.data.driver.DriverProvider;
import com.instacart.shopper.data.util.MediaPlayerApi;
import com.instacart.shopper.omega.OmegaEngine;
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl;
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi;
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl;
import com.telvaren.jobs.JobQueue;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/**
 * Implements Dagger's raw Factory, so get() is typed as Object and callers receive the view model
 * only through a cast.
 */
public final class BatchAcceptRunnerVM_Factory implements Factory {
  /**
   * Supplies the batch id as a boxed Long. get() unboxes it to a primitive long, so a null held
   * here throws NullPointerException before any other dependency is resolved.
   */
  public final InstanceFactory batchIdProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ResourcesProvider resProvider;

  /**
   * This field and the feature, client-monitoring-roulette and omega-engine sources are
   * SwitchingProvider types from DaggerISAppComponent subcomponents. The rest are provider classes
   * of DaggerBatchAcceptISSComponent.
   */
  public final DaggerISAppComponent.AchievementLandingScreenComponentImpl.SwitchingProvider batchRepoProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OrderItemsRepoProvider orderItemsRepoApiProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.WorkflowStateActivityControllerFactoryProvider workflowStateActivityControllerFactoryProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.BasejobQueueProvider jobQueueProvider;

  public final DaggerISAppComponent.AddToGooglePayComponent_f1815c5dImpl.SwitchingProvider featureApiProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.TrueTimeIFaceProvider trueTimeProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.MediaPlayerApiProvider mediaPlayerApiProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DashboardRepoApiProvider dashboardRepoProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.AnalyticsApiProvider analyticsApiProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ClientMonitoringProvider clientMonitoringProvider;

  public final DaggerISAppComponent.AchievementProgramDetailsComponentImpl.SwitchingProvider clientMonitoringRouletteProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DriverRepoApiProvider driverRepoProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DriverProviderProvider driverProvider;

  public final DaggerISAppComponent.AddVirtualMarqetaComponent_192911f7Impl.SwitchingProvider omegaEngineProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OmegaTargetRouteResolverProvider omegaTargetRouteResolverProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.BatchAcceptRunnerRouletteProvider batchAcceptRunnerRouletteProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OrderItemsRouletteProvider orderItemsRouletteProvider;

  /**
   * Each parameter is assigned unchanged with no null check. A null source only fails later, when
   * get() dereferences it.
   */
  public BatchAcceptRunnerVM_Factory(InstanceFactory batchIdProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ResourcesProvider resProvider,
      DaggerISAppComponent.AchievementLandingScreenComponentImpl.SwitchingProvider batchRepoProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OrderItemsRepoProvider orderItemsRepoApiProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.WorkflowStateActivityControllerFactoryProvider workflowStateActivityControllerFactoryProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.BasejobQueueProvider jobQueueProvider,
      DaggerISAppComponent.AddToGooglePayComponent_f1815c5dImpl.SwitchingProvider featureApiProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.TrueTimeIFaceProvider trueTimeProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.MediaPlayerApiProvider mediaPlayerApiProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DashboardRepoApiProvider dashboardRepoProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.AnalyticsApiProvider analyticsApiProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ClientMonitoringProvider clientMonitoringProvider,
      DaggerISAppComponent.AchievementProgramDetailsComponentImpl.SwitchingProvider clientMonitoringRouletteProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DriverRepoApiProvider driverRepoProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DriverProviderProvider driverProvider,
      DaggerISAppComponent.AddVirtualMarqetaComponent_192911f7Impl.SwitchingProvider omegaEngineProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OmegaTargetRouteResolverProvider omegaTargetRouteResolverProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.BatchAcceptRunnerRouletteProvider batchAcceptRunnerRouletteProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OrderItemsRouletteProvider orderItemsRouletteProvider) {
    this.batchIdProvider = batchIdProvider;
    this.resProvider = resProvider;
    this.batchRepoProvider = batchRepoProvider;
    this.orderItemsRepoApiProvider = orderItemsRepoApiProvider;
    this.workflowStateActivityControllerFactoryProvider = workflowStateActivityControllerFactoryProvider;
    this.jobQueueProvider = jobQueueProvider;
    this.featureApiProvider = featureApiProvider;
    this.trueTimeProvider = trueTimeProvider;
    this.mediaPlayerApiProvider = mediaPlayerApiProvider;
    this.dashboardRepoProvider = dashboardRepoProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.clientMonitoringProvider = clientMonitoringProvider;
    this.clientMonitoringRouletteProvider = clientMonitoringRouletteProvider;
    this.driverRepoProvider = driverRepoProvider;
    this.driverProvider = driverProvider;
    this.omegaEngineProvider = omegaEngineProvider;
    this.omegaTargetRouteResolverProvider = omegaTargetRouteResolverProvider;
    this.batchAcceptRunnerRouletteProvider = batchAcceptRunnerRouletteProvider;
    this.orderItemsRouletteProvider = orderItemsRouletteProvider;
  }

  /**
   * Resolves all nineteen dependencies one after another and then constructs the view model. If
   * any lookup or cast throws, no view model is returned.
   */
  @Override
  public final Object get() {
    // Unboxes the Long to long. For example, a source holding 42L yields batchId 42.
    long batchId = (Long) batchIdProvider.get();
    // Reads Resources through the provider's parent component directly instead of calling get() on
    // the provider.
    Resources res = resProvider.parent.resources();
    // Values from get() arrive as Object and are cast here. A binding of another type surfaces as
    // a ClassCastException at this point, not when the factory is built.
    ISBatchRepoApi batchRepo = (ISBatchRepoApi) batchRepoProvider.get();
    ISOrderItemsRepoApi orderItemsRepoApi = (ISOrderItemsRepoApi) orderItemsRepoApiProvider.get();
    // The view model receives the controller's Factory, not a controller, so creating a controller
    // is left to the view model.
    ISPSWorkflowStateActivityController.Factory workflowStateActivityControllerFactory = workflowStateActivityControllerFactoryProvider.parent.workflowStateActivityControllerFactory();
    JobQueue jobQueue = (JobQueue) jobQueueProvider.get();
    // Calls legacyFeatureApi() on the held app component. The result is stored as the concrete
    // ISFeatureApiImpl type, and that concrete type is what the view model constructor receives.
    ISFeatureApiImpl featureApi = featureApiProvider.iSAppComponentImpl.legacyFeatureApi();
    // The true-time value is read from the parent as the concrete ISTrueTimeImpl, not through
    // get().
    ISTrueTimeImpl trueTime = trueTimeProvider.parent.trueTimeIFace();
    MediaPlayerApi mediaPlayerApi = (MediaPlayerApi) mediaPlayerApiProvider.get();
    ISDashboardRepoApi dashboardRepo = (ISDashboardRepoApi) dashboardRepoProvider.get();
    AnalyticsApi analyticsApi = (AnalyticsApi) analyticsApiProvider.get();
    // Client monitoring comes through get() and a cast. The roulette companion below is instead
    // read from the app component through the Parent interface.
    ClientMonitoringApi clientMonitoringApi = (ClientMonitoringApi) clientMonitoringProvider.get();
    // This relies on the app component held by this source also implementing
    // BatchAcceptISSComponent.Parent. If it does not, the cast throws and no view model is
    // created.
    ClientMonitoringRouletteImpl clientMonitoringRoulette = ((Parent) clientMonitoringRouletteProvider.iSAppComponentImpl)
        .clientMonitoringRoulette();
    // Driver repo and driver provider are two separate sources. Each is cast to its own type,
    // ISDriverRepoApi and DriverProvider.
    ISDriverRepoApi driverRepoApi = (ISDriverRepoApi) driverRepoProvider.get();
    DriverProvider driver = (DriverProvider) driverProvider.get();
    // The omega engine is fetched through the SwitchingProvider's get(). The route resolver after
    // it is read from the parent component.
    OmegaEngine omegaEngine = (OmegaEngine) omegaEngineProvider.get();
    OmegaTargetRouteResolverImpl omegaTargetRouteResolver = omegaTargetRouteResolverProvider.parent.omegaTargetRouteResolver();
    // Both roulette values come from parent accessors and are typed as concrete implementation
    // classes, matching what the view model constructor takes.
    BatchAcceptRunnerRouletteImpl batchAcceptRunnerRoulette = batchAcceptRunnerRouletteProvider.parent.batchAcceptRunnerRoulette();
    OrderItemsRouletteImpl orderItemsRoulette = orderItemsRouletteProvider.parent.orderItemsRoulette();
    // The argument order must match BatchAcceptRunnerVM's constructor. Adding a dependency means
    // adding a field, a constructor parameter, its assignment, a resolution step in get(), and an
    // argument here. Since the parameter types differ, a misplaced argument normally fails to
    // compile.
    return new BatchAcceptRunnerVM(batchId, res, batchRepo, orderItemsRepoApi, workflowStateActivityControllerFactory, jobQueue, featureApi, trueTime, mediaPlayerApi, dashboardRepo, analyticsApi, clientMonitoringApi, clientMonitoringRoulette, driverRepoApi, driver, omegaEngine, omegaTargetRouteResolver, batchAcceptRunnerRoulette, orderItemsRoulette);
  }
}
