/*
 * Callbacks that card views invoke on a tap: an endpoint call with optional parameters, or
 * handleUrl with the card.
 */
package com.instacart.shopper.dashboard.view;

import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard;

import java.util.Map;

public interface ISDashboardCardListener {

    void onEndpointClick(ISDashboardCard iSDashboardCard, Map<String, Object> parameters);

    void handleUrl(ISDashboardCard card);
}
