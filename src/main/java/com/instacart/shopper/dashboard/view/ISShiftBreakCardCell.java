/*
 * Shows the shopper's current break with a live countdown to the card's end time and, for optional
 * breaks, a footer to end the break early. setCard binds the card, casts the presenter to this
 * class's Listener and starts a one-second ticker on the computation scheduler, observed on the
 * main thread, that redraws the countdown. When no time is left, setTimerText shows the break-over
 * text, disposes the ticker and notifies the listener. Detaching from the window also disposes the
 * ticker.
 */
package com.instacart.shopper.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard;
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder;
import com.instacart.shopper.api.util.ISLogThrowableAction;
import com.instacart.shopper.core.utils.android.ext.DateExt;
import com.instacart.shopper.dashboard.DashboardCardAnalyticsTracker;
import com.instacart.shopper.dashboard.DashboardComponent;
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter;
import com.instacart.shopper.dashboard.impl.R;
import com.instacart.shopper.data.dashboard.DashboardMessageType;
import com.instacart.shopper.scopes.ComponentHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ISShiftBreakCardCell extends LinearLayout implements ISCardCellIFace<ISShiftBreakCardCell.Listener>, View.OnClickListener {

   public final DashboardCardAnalyticsTracker dashboardCardAnalyticsTracker = ((DashboardComponent.Parent) ComponentHolder.requireComponent(DashboardComponent.Parent.class)).dashboardComponent().create().iSAppComponentImpl.provideDashboardCardAnalyticsProvider.get();

   public TextView mCountdownTextView;
   public TextView mEndBreakTextView;
   public ISDashboardCard mCard;
   public Listener mListener;
   public TextView mTitleTextView;
   /**
    * Subscription of the countdown ticker, or null when none runs; it is disposed before a new one
    * starts, when the break ends and on detach.
    */
   public Disposable timerDisposable;

   public interface Listener extends ISDashboardCardListener {
      void onBreakOver();
      void onEndBreakEarly();
   }

   public ISShiftBreakCardCell(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ISDashboardCard getCard() {
      return mCard;
   }

   @Override public void onClick(View view) {
      // The cell is the click listener for both itself and the footer, so view identity and id
      // pick the action; a tap on the card itself acts only if the card has a URL and a listener
      // is bound.
      if (view == this && mCard.getUrl() != null && mListener != null) {
         DashboardCardAnalyticsTracker trackingDelegate = dashboardCardAnalyticsTracker;
         // Event name is the fixed on-break-card prefix followed by the CURRENT_BREAK message
         // type's event suffix.
         String event = "shopper_dashboard_view.on_break_card." + DashboardMessageType.CURRENT_BREAK.getEvent();
         trackingDelegate.getAnalyticsApi().track(new ISAnalyticsDataBuilder(event));

         mListener.handleUrl(mCard);
      } else if (view.getId() == R.id.cell_end_break_footer_text) {
         dashboardCardAnalyticsTracker.trackAction(DashboardCardAnalyticsTracker.ActionType.PRIMARY, mCard.getButtonText(), mCard);

         mListener.onEndBreakEarly();
      }
   }

   @Override public void onDetachedFromWindow() {
      if (timerDisposable != null) {
         timerDisposable.dispose();
         timerDisposable = null;
      }

      super.onDetachedFromWindow();
   }

   @Override public void onFinishInflate() {
      super.onFinishInflate();

      mTitleTextView = findViewById(R.id.cell_shift_break_card_title_textview);
      mCountdownTextView = findViewById(R.id.cell_shift_break_card_countdown_textview);
      mEndBreakTextView = findViewById(R.id.cell_end_break_footer_text);
   }

   public void setCard(ISDashboardCard card, ISDashboardFragmentPresenter presenter) {
      mCard = card;
      // The presenter must implement this class's Listener, otherwise the cast throws
      // ClassCastException.
      mListener = (Listener) presenter;

      mTitleTextView.setText(mCard.getTitle());

      // Drawn once immediately so text shows before the first tick; for a break that has already
      // ended this calls onBreakOver right away.
      setTimerText();
      if (mCard.hasTimeLeftOnBreak()) {
         // A recycled cell may still hold the previous card's ticker, and disposing it stops two
         // subscriptions from writing the same text view.
         if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
         }

         if (mCard != null) {
            // Initial delay 0 makes the first tick arrive at once, then every 1000 ms; errors go
            // to ISLogThrowableAction.
            timerDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Consumer<Long>() {
                      @Override public void accept(Long l) throws Exception {
                         setTimerText();
                      }
                   }, new ISLogThrowableAction(getContext()));
         }
      }

      mEndBreakTextView.setOnClickListener(this);
      // The end-break footer is visible only for optional breaks and hidden otherwise.
      ViewKt.setVisible(mEndBreakTextView, mCard.isOptionalBreak());
      setOnClickListener(this);
   }

   public void setTimerText() {
      // Read before the time-left check, so the card's data and end date must be present even when
      // the break is over.
      long endTime = mCard.getData().getEndsAt().getTime();

      if (!mCard.hasTimeLeftOnBreak()) {
         mCountdownTextView.setText(R.string.is_break_over);
         if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
         }
         mListener.onBreakOver();
         return;
      }

      long timeToEnd = endTime - System.currentTimeMillis();
      // Remaining milliseconds are truncated to whole seconds, e.g. 90,500 ms left gives 90.
      int secondsUntil = ((int) timeToEnd) / 1000;

      mCountdownTextView.setText(DateExt.INSTANCE.formatRemainingTime(secondsUntil));
      ViewKt.setVisible(mCountdownTextView, true);
   }
}
