/*
 * Shows a dashboard section header; the cell is itself a text view, and binding a card stores it
 * and displays its title.
 */
package com.instacart.shopper.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;

import com.instacart.design.view.DesignTextView;
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard;
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter;

public class ISSectionHeaderCardCell extends DesignTextView implements ISCardCellIFace<ISDashboardCardListener> {

   public ISDashboardCard mCard;

   public ISSectionHeaderCardCell(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ISDashboardCard getCard() {
      return mCard;
   }

   public void setCard(final ISDashboardCard card, final ISDashboardFragmentPresenter presenter) {
      // Kept so getCard can return the card last shown; the presenter argument is not used here.
      mCard = card;

      setText(card.getTitle());
   }
}
