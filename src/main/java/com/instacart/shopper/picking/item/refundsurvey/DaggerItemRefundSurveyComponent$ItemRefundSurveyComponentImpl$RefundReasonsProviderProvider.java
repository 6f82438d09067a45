package com.instacart.shopper.picking.item.refundsurvey;

import dagger.internal.Provider;

public final class DaggerItemRefundSurveyComponent$ItemRefundSurveyComponentImpl$RefundReasonsProviderProvider implements Provider<RefundReasonsProviderImpl> {
  public final ItemRefundSurveyComponent$Parent parent;

  public DaggerItemRefundSurveyComponent$ItemRefundSurveyComponentImpl$RefundReasonsProviderProvider(ItemRefundSurveyComponent$Parent parent) {
    this.parent = parent;
  }

  @Override
  public final RefundReasonsProviderImpl get() {
    // There is no null check here, unlike the repo provider, so a null from the parent reaches the
    // view model unchanged.
    return parent.refundReasonsProvider();
  }
}
