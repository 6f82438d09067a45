/*
 * Shows a label with one button; binding a card sets the label to the card's title and makes the
 * button hand that card to the presenter's handleUrl.
 */
package com.instacart.shopper.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard;
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter;
import com.instacart.shopper.dashboard.impl.R;

public class ISTextWithButtonCardCell extends FrameLayout implements ISCardCellIFace<ISDashboardCardListener> {

   public Button mButton;
   public ISDashboardCard mCard;
   public TextView mTextView;

   public ISTextWithButtonCardCell(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ISDashboardCard getCard() {
      return mCard;
   }

   @Override public void onFinishInflate() {
      super.onFinishInflate();

      mTextView = findViewById(R.id.cell_textwithbutton_card_label_textview);
      mButton = findViewById(R.id.cell_textwithbutton_card_call_button);
   }

   public void setCard(final ISDashboardCard card, final ISDashboardFragmentPresenter presenter) {
      mCard = card;

      mTextView.setText(card.getTitle());

      // The lambda captures the card and presenter arguments rather than the field, and each
      // setCard replaces the listener, so a tap always goes to the card bound last.
      mButton.setOnClickListener((view) -> {
         presenter.handleUrl(card);
      });
   }
}
