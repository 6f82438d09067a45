package com.instacart.shopper.picking.item.refundsurvey;

import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerItemRefundSurveyComponent {
  public static final class ItemRefundSurveyComponentImpl {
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
