/*
 * Common contract for dashboard card views: setCard fills the view from a card and wires taps to
 * the presenter.
 */
package com.instacart.shopper.dashboard.view;

import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard;
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter;

public interface ISCardCellIFace<T extends ISDashboardCardListener> {

    void setCard(ISDashboardCard iSDashboardCard, ISDashboardFragmentPresenter iSDashboardFragmentPresenter);
}
