/*
 * Handles a tap on an order-issues card by posting a routing event with the card's URL to the view
 * holder's event receiver. The receiver is read from the holder on each click, so one set after
 * construction is still used. With no receiver, or a null or empty URL, the tap does nothing.
 */
package com.instacart.shopper.performance.legacy;

import com.instacart.shopper.picking.utils.ISEventReceiver;
import android.view.View;

import com.instacart.shopper.ext.StringExt;

public final class ISPerfMetricsOrderIssuesClickListener implements View.OnClickListener {

  private final ISPerfMetricsVHOrderIssues issues;
  private final ISPerfMetricsCard card;

  public ISPerfMetricsOrderIssuesClickListener(ISPerfMetricsVHOrderIssues issues, ISPerfMetricsCard card) {
    this.issues = issues;
    this.card = card;
  }

  @Override public void onClick(View v) {
    ISEventReceiver<ISPerfMetricsRoutingEvent> eventReceiver = this.issues.eventReceiver;
    if (eventReceiver != null) {
      final ISPerfMetricsCard card = this.card;
      if (StringExt.isNotEmptyNorNull(card.getRoutingUrl())) {
        eventReceiver.postEvent(new ISPerfMetricsRoutingEvent(card.getRoutingUrl()));
        return;
      }
    }
  }
}
