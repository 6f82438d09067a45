/*
 * Builds a BatchAcceptPickingVM for one batch by gathering twenty dependencies from providers held
 * in fields and passing them to its constructor. The constructor only stores the providers, so
 * nothing is fetched until get() runs. Each get() call then asks every provider again, in field
 * order, and returns a new view model. Most values come from calling get() on a provider and
 * casting the Object result. Several others skip the provider's own get(): the code follows the
 * provider's parent or iSAppComponentImpl reference and calls an accessor there directly.
 */
package com.instacart.shopper.batch_accept_iss.picking;

import android.content.res.Resources;

import com.instacart.shopper.partner_pick.PartnerPickRouletteImpl;

import com.instacart.telvaren.v2.DaggerISAppComponent;
import com.instacart.telvaren.v2.batch.postshopping.ISPSWorkflowStateActivityController;
import com.instacart.telvaren.v2.util.ISTrueTimeImpl;
import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.api.batch.ISBatchRepoApi;
import com.instacart.shopper.api.dashboard.ISDashboardRepoApi;
import com.instacart.shopper.api.driver.ISDriverRepoApi;
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSComponent.Parent;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.AnalyticsApiProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.BasejobQueueProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.BatchAcceptPickingRouletteProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ClientMonitoringProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DashboardRepoApiProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DriverProviderProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DriverRepoApiProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.MediaPlayerApiProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OmegaTargetRouteResolverProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OrderItemsRepoProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OrderItemsRouletteProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ResourcesProvider;
import com.instacart.shopper.batch_accept_iss.DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.RouletteApiProvider;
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
import com.instacart.shopper.roulette.RouletteApi;
import com.telvaren.jobs.JobQueue;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/**
 * Implements dagger's Factory as a raw type, so get() is declared to return Object and any caller
 * receives the view model only as Object and must cast it.
 */
public final class BatchAcceptPickingVM_Factory implements Factory {
  /**
   * Holds a value bound into the component rather than computing one. get() hands back that
   * instance unchanged.
   */
  public final InstanceFactory batchIdProvider;

  /**
   * Only this provider's parent field is used: get() takes the Resources from parent.resources()
   * and never calls this provider's own get(). The same pattern holds for the workflow controller
   * factory, true time, route resolver, picking roulette and order items roulette fields.
   */
  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ResourcesProvider resProvider;

  /**
   * Declared as a SwitchingProvider nested under another component's class, so its type does not
   * show what it yields. The cast in get() to ISBatchRepoApi is what fixes the expected result.
   */
  public final DaggerISAppComponent.AchievementLandingScreenComponentImpl.SwitchingProvider batchRepoProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OrderItemsRepoProvider orderItemsRepoApiProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.WorkflowStateActivityControllerFactoryProvider workflowStateActivityControllerFactoryProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.BasejobQueueProvider jobQueueProvider;

  /**
   * Used only through its iSAppComponentImpl reference, from which get() reads
   * partnerPickRoulette(). The provider's own get() is bypassed.
   */
  public final DaggerISAppComponent.AlcoholRefundComponent_d43fe083Impl.SwitchingProvider rouletteProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.TrueTimeIFaceProvider trueTimeProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.MediaPlayerApiProvider mediaPlayerApiProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DashboardRepoApiProvider dashboardRepoProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.AnalyticsApiProvider analyticsApiProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ClientMonitoringProvider clientMonitoringProvider;

  /**
   * Like rouletteProvider, only its iSAppComponentImpl reference is read, and the cast of that
   * reference in get() decides whether the call succeeds.
   */
  public final DaggerISAppComponent.AchievementProgramDetailsComponentImpl.SwitchingProvider clientMonitoringRouletteProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DriverRepoApiProvider driverRepoProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.DriverProviderProvider driverProvider;

  /**
   * This is one of three app-component SwitchingProvider fields, and the only one used through its
   * own get(). The result is cast to OmegaEngine.
   */
  public final DaggerISAppComponent.AddVirtualMarqetaComponent_192911f7Impl.SwitchingProvider omegaEngineProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OmegaTargetRouteResolverProvider omegaTargetRouteResolverProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.RouletteApiProvider rouletteApiProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.BatchAcceptPickingRouletteProvider pickingRouletteProvider;

  public final DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OrderItemsRouletteProvider orderItemsRouletteProvider;

  /**
   * Stores the twenty providers without checking them. A null argument surfaces only when get()
   * dereferences it, as a NullPointerException, not at construction time.
   */
  public BatchAcceptPickingVM_Factory(InstanceFactory batchIdProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.ResourcesProvider resProvider,
      DaggerISAppComponent.AchievementLandingScreenComponentImpl.SwitchingProvider batchRepoProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OrderItemsRepoProvider orderItemsRepoApiProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.WorkflowStateActivityControllerFactoryProvider workflowStateActivityControllerFactoryProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.BasejobQueueProvider jobQueueProvider,
      DaggerISAppComponent.AlcoholRefundComponent_d43fe083Impl.SwitchingProvider rouletteProvider,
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
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.RouletteApiProvider rouletteApiProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.BatchAcceptPickingRouletteProvider pickingRouletteProvider,
      DaggerBatchAcceptISSComponent.BatchAcceptISSComponentImpl.OrderItemsRouletteProvider orderItemsRouletteProvider) {
    this.batchIdProvider = batchIdProvider;
    this.resProvider = resProvider;
    this.batchRepoProvider = batchRepoProvider;
    this.orderItemsRepoApiProvider = orderItemsRepoApiProvider;
    this.workflowStateActivityControllerFactoryProvider = workflowStateActivityControllerFactoryProvider;
    this.jobQueueProvider = jobQueueProvider;
    this.rouletteProvider = rouletteProvider;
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
    this.rouletteApiProvider = rouletteApiProvider;
    this.pickingRouletteProvider = pickingRouletteProvider;
    this.orderItemsRouletteProvider = orderItemsRouletteProvider;
  }

  /**
   * This factory keeps no view model between calls. Whether two view models share a dependency
   * instance depends entirely on the providers, not on this method.
   */
  @Override
  public final Object get() {
    // The bound value is cast to Long and unboxed to long. A null value throws
    // NullPointerException and a value of any other type throws ClassCastException. For example, a
    // bound Long of 42 gives batchId 42.
    long batchId = (Long) batchIdProvider.get();
    Resources res = resProvider.parent.resources();
    // Results from get() are typed Object, so each is cast to the constructor's parameter type. A
    // provider that yields the wrong type fails at its cast line with ClassCastException, before
    // the view model is built.
    ISBatchRepoApi batchRepo = (ISBatchRepoApi) batchRepoProvider.get();
    ISOrderItemsRepoApi orderItemsRepoApi = (ISOrderItemsRepoApi) orderItemsRepoApiProvider.get();
    // The controller factory is handed on as is; nothing here calls it, so no workflow controller
    // is created while building the view model.
    ISPSWorkflowStateActivityController.Factory workflowStateActivityControllerFactory = workflowStateActivityControllerFactoryProvider.parent.workflowStateActivityControllerFactory();
    JobQueue jobQueue = (JobQueue) jobQueueProvider.get();
    // Typed as the concrete PartnerPickRouletteImpl returned by partnerPickRoulette(), not as an
    // interface, so the variable's type follows that accessor's return type.
    PartnerPickRouletteImpl roulette = rouletteProvider.iSAppComponentImpl.partnerPickRoulette();
    // Obtained from parent.trueTimeIFace(), which returns the concrete ISTrueTimeImpl class even
    // though the accessor is named for an interface.
    ISTrueTimeImpl trueTime = trueTimeProvider.parent.trueTimeIFace();
    MediaPlayerApi mediaPlayerApi = (MediaPlayerApi) mediaPlayerApiProvider.get();
    ISDashboardRepoApi dashboardRepo = (ISDashboardRepoApi) dashboardRepoProvider.get();
    AnalyticsApi analyticsApi = (AnalyticsApi) analyticsApiProvider.get();
    // The monitoring API comes from a provider's get(), while the matching monitoring roulette on
    // the next statement comes from a separate provider's app-component reference. The two are
    // resolved independently.
    ClientMonitoringApi clientMonitoringApi = (ClientMonitoringApi) clientMonitoringProvider.get();
    // The app component reference is cast to BatchAcceptISSComponent.Parent before
    // clientMonitoringRoulette() is called. If that component does not implement the interface,
    // this line throws ClassCastException.
    ClientMonitoringRouletteImpl clientMonitoringRoulette = ((Parent) clientMonitoringRouletteProvider.iSAppComponentImpl)
        .clientMonitoringRoulette();
    ISDriverRepoApi driverRepo = (ISDriverRepoApi) driverRepoProvider.get();
    // Two driver-related values are fetched from separate providers, the repo API and the
    // DriverProvider, and both are passed to the view model.
    DriverProvider driver = (DriverProvider) driverProvider.get();
    OmegaEngine omegaEngine = (OmegaEngine) omegaEngineProvider.get();
    // Like the two roulette values after the next statement, this value is typed as a concrete
    // Impl class because it comes straight from a parent accessor rather than a casted get().
    OmegaTargetRouteResolverImpl omegaTargetRouteResolver = omegaTargetRouteResolverProvider.parent.omegaTargetRouteResolver();
    RouletteApi rouletteApi = (RouletteApi) rouletteApiProvider.get();
    BatchAcceptPickingRouletteImpl pickingRoulette = pickingRouletteProvider.parent.batchAcceptPickingRoulette();
    OrderItemsRouletteImpl orderItemsRoulette = orderItemsRouletteProvider.parent.orderItemsRoulette();
    // Arguments are passed by position, so their order must match the BatchAcceptPickingVM
    // constructor. Swapping two of them whose types are both accepted at those positions would
    // still compile but would wire the wrong dependency.
    return new BatchAcceptPickingVM(batchId, res, batchRepo, orderItemsRepoApi, workflowStateActivityControllerFactory, jobQueue, roulette, trueTime, mediaPlayerApi, dashboardRepo, analyticsApi, clientMonitoringApi, clientMonitoringRoulette, driverRepo, driver, omegaEngine, omegaTargetRouteResolver, rouletteApi, pickingRoulette, orderItemsRoulette);
  }
}
