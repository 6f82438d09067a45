/*
 * Builds the refund survey screen's dependency graph. factory() returns a Factory whose create
 * rejects a null parent or module and then builds ItemRefundSurveyComponentImpl. That component
 * fixes the module, delivery id and order item id when it is built. It wires them, together with
 * providers that read the parent on each get(), into a view model factory. inject then gives the
 * activity this factory plus analytics, the omega transitioner, the chat controller and the
 * mark-found controller factory, each taken from the parent.
 */
package com.instacart.shopper.picking.item.refundsurvey;

import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.InstanceFactory;
import com.instacart.shopper.common.ISOptional;
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner;
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule;
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule_ProvideBatchIdFactory;
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider;
import com.telvaren.mvi.ISViewModelFactory;

public final class DaggerItemRefundSurveyComponent {
  private DaggerItemRefundSurveyComponent() {
  }

  public static ItemRefundSurveyComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ItemRefundSurveyComponent.Factory {
    @Override
    public ItemRefundSurveyComponent create(ItemRefundSurveyComponent.Parent parent,
        OmegaStateTransitionerModule module, long deliveryId, long orderItemId) {
      // Only the two objects are checked here; the ids are primitive longs and cannot be null.
      Preconditions.checkNotNull(parent);
      Preconditions.checkNotNull(module);
      return new ItemRefundSurveyComponentImpl(parent, module, deliveryId, orderItemId);
    }
  }

  /**
   * Scope for one refund survey screen: the module and both ids are fixed when it is built, and the
   * view model factory builds a new view model on each get().
   */
  public static final class ItemRefundSurveyComponentImpl implements ItemRefundSurveyComponent {
    public final ItemRefundSurveyComponent.Parent parent;

    /**
     * The module is read twice: once at construction for the batch id factory, and again on each
     * omegaStateTransitioner call.
     */
    public final OmegaStateTransitionerModule module;

    /**
     * This field is built once per component, so every inject call on the same component shares
     * it.
     */
    public final ItemRefundSurveyVm_Factory itemRefundSurveyVmProvider;

    ItemRefundSurveyComponentImpl(ItemRefundSurveyComponent.Parent parent,
        OmegaStateTransitionerModule module, long deliveryId, long orderItemId) {
      this.parent = parent;
      this.module = module;
      // Both ids are wrapped as constant instance factories, so every view model from this
      // component gets the same delivery and order item ids. The batch id comes from the module
      // through its own factory.
      this.itemRefundSurveyVmProvider = new ItemRefundSurveyVm_Factory(
          new OmegaStateTransitionerModule_ProvideBatchIdFactory(module),
          (InstanceFactory) InstanceFactory.create(deliveryId),
          (InstanceFactory) InstanceFactory.create(orderItemId),
          new OrderItemsRepoApiProvider(parent), new RefundReasonsProviderProvider(parent));
    }

    /**
     * Each call builds a fresh transitioner from the module's current activity, screen, batch id
     * and config. The parent's omega state helper is checked and throws if it is null.
     */
    private OmegaStateTransitioner omegaStateTransitioner() {
      return new OmegaStateTransitioner(new OmegaStateTransitionerViewModelProvider(
          module.getActivity(), new ISOptional<>(module.getScreen()), module.getBatchId(),
          module.getConfig(), Preconditions.checkNotNullFromComponent(parent.omegaStateHelper())));
    }

    @Override
    public void inject(ItemRefundSurveyActivity activity) {
      activity.setFactory(new ISViewModelFactory<ItemRefundSurveyVm>(itemRefundSurveyVmProvider));
      // checkNotNullFromComponent throws when the parent returns null, so each of these setters
      // gets a non-null value or injection fails.
      activity.setAnalyticsApi(Preconditions.checkNotNullFromComponent(parent.analyticsApi()));
      activity.setAnalyticsFactory(Preconditions.checkNotNullFromComponent(parent.analyticsDataBuilderFactory()));
      activity.setOmega(omegaStateTransitioner());
      activity.setChatController(Preconditions.checkNotNullFromComponent(parent.chatController()));
      activity.setItemMarkFoundControllerFactory(Preconditions.checkNotNullFromComponent(parent.itemMarkFoundControllerFactory()));
    }

    /**
     * Supplies ISOrderItemsRepoApi from the parent component on every get().
     */
    public static final class OrderItemsRepoApiProvider implements Provider<ISOrderItemsRepoApi> {
      public final ItemRefundSurveyComponent.Parent parent;

      public OrderItemsRepoApiProvider(ItemRefundSurveyComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public final ISOrderItemsRepoApi get() {
        // Throws if the parent component returns null, so a null repository is never injected.
        return Preconditions.checkNotNullFromComponent(parent.orderItemsRepoApi());
      }
    }

    /**
     * Supplies RefundReasonsProviderImpl from the parent on every get(), so nothing is cached
     * here.
     */
    public static final class RefundReasonsProviderProvider implements Provider<RefundReasonsProviderImpl> {
      public final ItemRefundSurveyComponent.Parent parent;

      public RefundReasonsProviderProvider(ItemRefundSurveyComponent.Parent parent) {
        this.parent = parent;
      }

      @Override
      public final RefundReasonsProviderImpl get() {
        // There is no null check here, unlike the repo provider, so a null from the parent reaches the
        // view model unchanged.
        return parent.refundReasonsProvider();
      }
    }
  }
}
