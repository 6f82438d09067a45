/*
 * Shows the shopper's shift lead: a circle-cropped avatar loaded with Coil from the card's icon
 * URL, the lead's full name, a call button when a phone number exists, and a text button. setCard
 * stores the card and casts the presenter to this class's Listener. The cell is the click listener
 * for both buttons and tells them apart by view id: the call button passes the lead's phone number
 * and the text button passes the card. onFinishInflate finds the views and the avatar pixel size,
 * and must run before setCard.
 */
package com.instacart.shopper.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard;
import com.instacart.shopper.dashboard.DashboardCardAnalyticsTracker;
import com.instacart.shopper.dashboard.DashboardComponent;
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter;
import com.instacart.shopper.dashboard.impl.R;
import com.instacart.shopper.data.driver.ISDriver;
import com.instacart.shopper.scopes.ComponentHolder;

public class ISShiftLeadCardCell extends LinearLayout implements ISCardCellIFace<ISShiftLeadCardCell.Listener>, View.OnClickListener {

   public final DashboardCardAnalyticsTracker dashboardCardAnalyticsTracker = ((DashboardComponent.Parent) ComponentHolder.requireComponent(DashboardComponent.Parent.class)).dashboardComponent().create().iSAppComponentImpl.provideDashboardCardAnalyticsProvider.get();

   public ImageView mAvatarImageView;
   public int mAvatarSize;
   public Button mCallButton;
   public ISDashboardCard mCard;
   public Listener mListener;
   public TextView mNameTextView;
   public Button mTextButton;

   public interface Listener extends ISDashboardCardListener {
      void onCallClick(String phoneNumber);
   }

   public ISShiftLeadCardCell(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Set after the superclass has applied the XML attributes, so it overrides any orientation
      // given in the layout.
      setOrientation(LinearLayout.VERTICAL);
   }

   public ISDashboardCard getCard() {
      return mCard;
   }

   @Override public void onClick(View view) {
      if (view.getId() == R.id.cell_shiftlead_card_call_button) {
         // The analytics label is the call button's current text, whatever the layout or a later
         // change made it.
         dashboardCardAnalyticsTracker.trackAction(DashboardCardAnalyticsTracker.ActionType.OTHER, ((Button) view).getText().toString(), mCard);

         mListener.onCallClick(mCard.getData().getShiftLead().getPhone());
      } else if (view.getId() == R.id.cell_shiftlead_card_text_button) {
         mListener.handleUrl(mCard);
      }
   }

   @Override public void onFinishInflate() {
      super.onFinishInflate();

      mAvatarImageView = findViewById(R.id.cell_shiftlead_card_avatar_imageview);
      mNameTextView = findViewById(R.id.cell_shiftlead_card_name_textview);
      mCallButton = findViewById(R.id.cell_shiftlead_card_call_button);
      mTextButton = findViewById(R.id.cell_shiftlead_card_text_button);
      // Used as both width and height of the avatar request so the image is decoded at the
      // displayed size.
      mAvatarSize = getResources().getDimensionPixelSize(com.telvaren.fulfillment_utils.R.dimen.is_avatar);
   }

   public void setCard(ISDashboardCard card, ISDashboardFragmentPresenter presenter) {
      mCard = card;
      mListener = (Listener) presenter;

      // Without data or a shift lead the method returns here, after card and listener are already
      // updated; the views keep what they last showed and no click listeners are set by this call.
      if (mCard.getData() == null || mCard.getData().getShiftLead() == null) {
         return;
      }

      ISDriver shiftLead = mCard.getData().getShiftLead();

      ImageLoader imageLoader = Coil.imageLoader(getContext());
      Context context = getContext();
      ImageRequest.Builder request = new ImageRequest.Builder(context)
         .data(mCard.getIconUrl());

      request.target(mAvatarImageView);
      request.transformations(new CircleCropTransformation());

      request.size(mAvatarSize, mAvatarSize);

      imageLoader.enqueue(request.build());


      mNameTextView.setText(shiftLead.getFullName());

      // Without a phone number the call button is hidden, so onCallClick is reached only through a
      // visible button bound to a card that has a phone.
      if (mCard.getData().getShiftLead().getPhone() != null) {
         mCallButton.setOnClickListener(this);
         mCallButton.setVisibility(View.VISIBLE);
      } else mCallButton.setVisibility(View.GONE);

      mTextButton.setOnClickListener(this);
   }
}
