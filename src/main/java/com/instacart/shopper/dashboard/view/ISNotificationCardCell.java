/*
 * Displays a dashboard card whose title is HTML and turns each link in it into a tappable span.
 * Tapping a link records an analytics action, hands the link's URI to the presenter and then calls
 * the dismiss listener if there is one. setCard needs the text view and close button that
 * onFinishInflate finds. setOnDismissListener, called after setCard, uses the card's dismissable
 * id to decide whether the close button shows and whether a link tap also dismisses the card.
 */
package com.instacart.shopper.dashboard.view;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard;
import com.instacart.shopper.dashboard.DashboardCardAnalyticsTracker;
import com.instacart.shopper.dashboard.DashboardComponent;
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter;
import com.instacart.shopper.dashboard.impl.R;
import com.instacart.shopper.scopes.ComponentHolder;

public class ISNotificationCardCell extends LinearLayout implements ISCardCellIFace<ISNotificationCardCell.Listener>, ISDismissable {

   /**
    * Resolved from the dashboard component graph when the view is constructed, so the component
    * must already be registered with ComponentHolder by then.
    */
   public final DashboardCardAnalyticsTracker dashboardCardAnalyticsTracker = ((DashboardComponent.Parent) ComponentHolder.requireComponent(DashboardComponent.Parent.class)).dashboardComponent().create().iSAppComponentImpl.provideDashboardCardAnalyticsProvider.get();

   public View mCloseButton;
   public ISDashboardCard mCard;
   public TextView mTextView;
   /**
    * Non-null only for cards with a dismissable id, and read when a link is tapped, so following a
    * link on such a card also dismisses it.
    */
   public ISOnDismissListener mOnDismissListener;

   public interface Listener extends ISDashboardCardListener {
      void handleUrl(Uri uri);
   }

   public ISNotificationCardCell(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ISDashboardCard getCard() {
      return mCard;
   }

   @Override public void onFinishInflate() {
      super.onFinishInflate();

      mTextView = findViewById(R.id.cell_notification_card_message_textview);
      mCloseButton = findViewById(R.id.cell_notification_card_close_imagebutton);
   }

   public void setCard(final ISDashboardCard card, final ISDashboardFragmentPresenter presenter) {
      mCard = card;
      // A recycled cell must not keep the previous card's dismiss listener or close button. The
      // adapter calls setOnDismissListener after this only for dismissable cards, which stores
      // the listener and shows the button again.
      mOnDismissListener = null;
      mCloseButton.setVisibility(GONE);

      TextView textview = mTextView;
      String htmlTxt = card.getTitle();

      textview.setLinksClickable(true);
      textview.setMovementMethod(LinkMovementMethod.getInstance());

      // Mode flag 0 with no image getter or tag handler; anchor tags come back as URLSpan objects,
      // which the loop below replaces.
      Spanned text = Html.fromHtml(htmlTxt, 0, null, null);
      SpannableStringBuilder ssb = new SpannableStringBuilder(text);

      // A title without links yields an empty array, so the text is shown unchanged apart from the
      // HTML styling.
      URLSpan[] urlSpans = ssb.getSpans(0, text.length(), URLSpan.class);

      // Replace each link with a span that routes the URL through the presenter
      for(final URLSpan span : urlSpans) {
         int start = ssb.getSpanStart(span);
         int end = ssb.getSpanEnd(span);
         int flags = ssb.getSpanFlags(span);

         ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
               if (!span.getURL().isEmpty() && span.getURL() != null) {
                  dashboardCardAnalyticsTracker.trackAction(DashboardCardAnalyticsTracker.ActionType.PRIMARY, mCard.getButtonText(), mCard);
               }

               Uri uri = Uri.parse(span.getURL());
               presenter.handleUrl(uri);

               // Read at tap time rather than captured, so a listener set after setCard still
               // applies.
               if (mOnDismissListener != null) {
                  mOnDismissListener.onDismiss();
               }
            }
         };

         // The new span takes the exact start, end and flags of the old one. The URLSpan is then
         // removed so that LinkMovementMethod does not also open the URL itself, bypassing the
         // presenter.
         ssb.setSpan(clickableSpan, start, end, flags);
         ssb.removeSpan(span);
      }

      textview.setText(ssb);
   }

   public void setOnDismissListener(final ISOnDismissListener onDismissListener) {
      // When there is no card yet or the card has no dismissable id, the stored listener is
      // cleared and the button hidden, so neither the close button nor a link tap can dismiss it.
      if (mCard == null || mCard.getDismissableId() == null) {
         mOnDismissListener = null;
         mCloseButton.setVisibility(GONE);
         return;
      }

      mOnDismissListener = onDismissListener;
      mCloseButton.setVisibility(VISIBLE);
      // The lambda captures the argument, which is the same listener the field holds until the
      // next setCard or call here.
      mCloseButton.setOnClickListener((view) -> {
         onDismissListener.onDismiss();
      });
   }
}
