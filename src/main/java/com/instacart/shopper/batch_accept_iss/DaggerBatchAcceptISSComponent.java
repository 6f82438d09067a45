package com.instacart.shopper.batch_accept_iss;

import com.instacart.shopper.BaseActivity;
import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.batch_accept_iss.picking.BatchAcceptPickingActivity;
import com.instacart.shopper.batch_accept_iss.picking.BatchAcceptPickingVM;
import com.jakewharton.rxrelay3.Relay;
import com.telvaren.mvi.ISViewModelFactory;
import com.instacart.shopper.api.driver.ISDriverRepoApi;
import com.instacart.shopper.client.monitoring.ClientMonitoringApi;
import com.instacart.shopper.data.driver.DriverProvider;
import com.instacart.shopper.data.util.MediaPlayerApi;
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyComponent;
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi;
import com.instacart.shopper.roulette.RouletteApi;
import com.telvaren.jobs.BaseJob;
import com.telvaren.jobs.JobQueue;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerBatchAcceptISSComponent {
  /**
   * Builds the batch-accept component for one screen: its activity, the parent graph, the screen's
   * event relay and the batch id.
   */
  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    public BatchAcceptISSComponentImpl create(
        BaseActivity<?> activity,
        BatchAcceptISSComponent.Parent parent,
        Relay<BatchAcceptISSEvent> events,
        long batchId) {
      return new BatchAcceptISSComponentImpl(activity, parent, events, batchId);
    }
  }

  public static final class BatchAcceptISSComponentImpl {
    private final BaseActivity<?> activity;

    private final BatchAcceptISSComponent.Parent parent;

    private final Relay<BatchAcceptISSEvent> events;

    private final long batchId;

    BatchAcceptISSComponentImpl(
        BaseActivity<?> activity,
        BatchAcceptISSComponent.Parent parent,
        Relay<BatchAcceptISSEvent> events,
        long batchId) {
      this.activity = activity;
      this.parent = parent;
      this.events = events;
      this.batchId = batchId;
    }

    /**
     * The picking screen gets a view model built from the parent graph on each request, an effect
     * handler bound to the screen's activity and relay, and the analytics API.
     */
    public void inject(BatchAcceptPickingActivity target) {
      target.setVmFactory(new ISViewModelFactory<BatchAcceptPickingVM>(() -> new BatchAcceptPickingVM(
          batchId,
          parent.resources(),
          parent.batchRepo(),
          parent.orderItemsRepo(),
          parent.workflowStateActivityControllerFactory(),
          parent.basejobQueue(),
          parent.partnerPickRoulette(),
          parent.trueTimeIFace(),
          parent.mediaPlayerApi(),
          parent.dashboardRepoApi(),
          parent.analyticsApi(),
          parent.clientMonitoring(),
          parent.clientMonitoringRoulette(),
          parent.driverRepoApi(),
          parent.driverProvider(),
          parent.omegaEngine(),
          parent.omegaTargetRouteResolver(),
          parent.rouletteApi(),
          parent.batchAcceptPickingRoulette(),
          parent.orderItemsRoulette())));
      target.setEffectHandler(new BatchAcceptISSEffectHandler(activity, events, parent.intentProvider()));
      target.setAnalyticsApi(parent.analyticsApi());
    }

    /**
     * Delegates to the parent on every get() with no caching.
     */
    public static final class AnalyticsApiProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public AnalyticsApiProvider(BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        AnalyticsApi analyticsApi = this.parent.analyticsApi();
        // Throws if the parent returns null, so callers never receive a null AnalyticsApi.
        Preconditions.checkNotNullFromComponent(analyticsApi);
        return analyticsApi;
      }
    }

    /**
     * Reads the job queue from the parent on each call and does not cache it.
     */
    public static final class BasejobQueueProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public BasejobQueueProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        JobQueue<BaseJob> basejobQueue = this.parent.basejobQueue();
        // Fails fast with an exception if the parent supplies a null queue.
        Preconditions.checkNotNullFromComponent(basejobQueue);
        return basejobQueue;
      }
    }

    public static final class BatchAcceptPickingRouletteProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public BatchAcceptPickingRouletteProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        // Returns the parent's value on every call. Unlike the checked providers, a null here is
        // returned as is.
        return this.parent.batchAcceptPickingRoulette();
      }
    }

    public static final class BatchAcceptRunnerRouletteProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public BatchAcceptRunnerRouletteProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        // Passes the parent's value through unchanged on each call, with no null check and no caching.
        return this.parent.batchAcceptRunnerRoulette();
      }
    }

    /**
     * One provider class serves two bindings. classId selects which one, and parent must be of the
     * type that branch casts to.
     */
    public static final class ClientMonitoringProvider implements Provider {
      public final int classId;

      public final Object parent;

      public ClientMonitoringProvider(
          Object parent, int classId) {
        this.classId = classId;
        this.parent = parent;
      }

      @Override
      public Object get() {
        // 0 reads clientMonitoring from a BatchAcceptISSComponent.Parent. Any other value reads
        // analyticsApi from a HealthCareSubsidyComponent.Parent. A mismatched parent throws
        // ClassCastException.
        switch (classId) {
          case 0: {
            ClientMonitoringApi clientMonitoringApi = ((BatchAcceptISSComponent.Parent) parent).clientMonitoring();
            Preconditions.checkNotNullFromComponent(clientMonitoringApi);
            return clientMonitoringApi;
          }
          default: {
            AnalyticsApi analyticsApi = ((HealthCareSubsidyComponent.Parent) parent).analyticsApi();
            Preconditions.checkNotNullFromComponent(analyticsApi);
            return analyticsApi;
          }
        }
      }
    }

    public static final class DashboardRepoApiProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public DashboardRepoApiProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        // Forwards to the parent on each call. A null result is returned without a check.
        return this.parent.dashboardRepoApi();
      }
    }

    /**
     * Asks the parent for the DriverProvider on every get() and keeps no copy.
     */
    public static final class DriverProviderProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public DriverProviderProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        DriverProvider driverProvider = this.parent.driverProvider();
        // Throws instead of returning null if the parent has no DriverProvider.
        Preconditions.checkNotNullFromComponent(driverProvider);
        return driverProvider;
      }
    }

    /**
     * Fetches the driver repo from the parent on every call, with no caching.
     */
    public static final class DriverRepoApiProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public DriverRepoApiProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        ISDriverRepoApi iSDriverRepoApi = this.parent.driverRepoApi();
        // A null from the parent throws here instead of reaching the injected class.
        Preconditions.checkNotNullFromComponent(iSDriverRepoApi);
        return iSDriverRepoApi;
      }
    }

    /**
     * Delegates to the parent each time get() runs. Nothing is stored.
     */
    public static final class MediaPlayerApiProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public MediaPlayerApiProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        MediaPlayerApi mediaPlayerApi = this.parent.mediaPlayerApi();
        // Rejects a null MediaPlayerApi from the parent by throwing.
        Preconditions.checkNotNullFromComponent(mediaPlayerApi);
        return mediaPlayerApi;
      }
    }

    public static final class OmegaTargetRouteResolverProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public OmegaTargetRouteResolverProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        // Returns the parent's resolver directly. No null check is applied, so a null reaches the
        // caller.
        return this.parent.omegaTargetRouteResolver();
      }
    }

    /**
     * Each get() goes back to the parent, so no instance is cached here.
     */
    public static final class OrderItemsRepoProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public OrderItemsRepoProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        ISOrderItemsRepoApi iSOrderItemsRepoApi = this.parent.orderItemsRepo();
        // Throws if the parent returns null, so the order items repo is never injected as null.
        Preconditions.checkNotNullFromComponent(iSOrderItemsRepoApi);
        return iSOrderItemsRepoApi;
      }
    }

    public static final class OrderItemsRouletteProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public OrderItemsRouletteProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        // Forwards the parent's roulette on each call. A null passes through unchecked.
        return this.parent.orderItemsRoulette();
      }
    }

    public static final class ResourcesProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public ResourcesProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        // Hands back the parent's resources on every call, without a null check.
        return this.parent.resources();
      }
    }

    /**
     * Reads the RouletteApi from the parent on each get() with no caching.
     */
    public static final class RouletteApiProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public RouletteApiProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        RouletteApi rouletteApi = this.parent.rouletteApi();
        // Throws on a null from the parent instead of returning it.
        Preconditions.checkNotNullFromComponent(rouletteApi);
        return rouletteApi;
      }
    }

    public static final class TrueTimeIFaceProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public TrueTimeIFaceProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        // Forwards to the parent each time. A null result is returned without a check.
        return this.parent.trueTimeIFace();
      }
    }

    public static final class WorkflowStateActivityControllerFactoryProvider implements Provider {
      public final BatchAcceptISSComponent.Parent parent;

      public WorkflowStateActivityControllerFactoryProvider(
          BatchAcceptISSComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public Object get() {
        // Returns the parent's factory on every call. No caching is done and null is not rejected.
        return this.parent.workflowStateActivityControllerFactory();
      }
    }
  }
}
