/*
 * Shows the referral callout card and records analytics for it. setCard first fills title and
 * message from the card and applies optional colors and an icon. It then subscribes to the current
 * driver to replace both texts with the driver's referral bonus texts. A view event is tracked on
 * each setCard call and a click event on each tap, and the subscriptions live in a
 * CompositeDisposable that is cleared when the view leaves the window.
 */
package com.instacart.shopper.dashboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.core.view.ViewKt;

import com.instacart.telvaren.v2.DaggerISAppComponent;
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard;
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder;
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl;
import com.instacart.shopper.api.analytics.ISAnalyticsApi;
import com.instacart.shopper.api.driver.ISDriverRepoApi;
import com.instacart.shopper.dashboard.DashboardComponent;
import com.instacart.shopper.dashboard.ISDashboardExtKt;
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter;
import com.instacart.shopper.dashboard.impl.R;
import com.instacart.shopper.ext.StringExt;
import com.instacart.shopper.scopes.ComponentHolder;
import com.telvaren.coreui.extensions.ISImageViewExtKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Map;

public class ISCalloutCardCell extends FrameLayout implements ISCardCellIFace<ISDashboardCardListener> {

    public ISDashboardCard mCard;

    public TextView mTitleTextView;
    public TextView mMessageTextView;
    public ImageView mIconImageView;
    public final ISAnalyticsApi mAnalyticsApi;
    public final ISDriverRepoApi driverProvider;
    public final ISAnalyticsDataBuilderFactoryImpl analyticsDataBuilderFactory;
    /**
     * Holds the driver subscriptions made in setCard; each setCard call adds one more.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ISCalloutCardCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The component graph is resolved once per view, which requires a registered
        // DashboardComponent.Parent.
        DaggerISAppComponent.ISAppComponentImpl component = ComponentHolder.requireComponent(DashboardComponent.Parent.class).dashboardComponent().create().iSAppComponentImpl;
        mAnalyticsApi = (ISAnalyticsApi) component.iSAnalyticsApiImplProvider.get();
        driverProvider = (ISDriverRepoApi) component.iSDriverRepoApiImplProvider.get();
        analyticsDataBuilderFactory = new ISAnalyticsDataBuilderFactoryImpl();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes pending subscriptions but leaves the container usable, so a later setCard
        // after reattaching can still subscribe.
        disposables.clear();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        mMessageTextView = findViewById(R.id.is_referCard_message);
        mTitleTextView = findViewById(R.id.is_referCard_title);
        mIconImageView = findViewById(R.id.is_referCard_icon);
    }

    @Override
    public final void setCard(ISDashboardCard card, ISDashboardFragmentPresenter listener) {
        mCard = card;

        mTitleTextView.setText(mCard.getTitle());
        mMessageTextView.setText(mCard.getDetailText());
        // This listener is replaced by the one set further down before setCard returns.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.handleUrl(card);
            }
        });

        // The title is hidden when the card's own title is empty; this is decided before the
        // driver texts arrive.
        ViewKt.setVisible(mTitleTextView, StringExt.isNotEmptyNorNull(mTitleTextView.getText().toString()));

        String titleColor = mCard.getTitleColor();
        if (titleColor != null) {
            // Colors arrive without the leading #, so FF5500 becomes #FF5500; Color.parseColor
            // throws IllegalArgumentException on a malformed value.
            mTitleTextView.setTextColor(Color.parseColor("#" + titleColor));
        }

        String detailColor = mCard.getDetailColor();
        if (detailColor != null) {
            mMessageTextView.setTextColor(Color.parseColor("#" + detailColor));
        }

        String iconKey = mCard.getIconKey();
        if (iconKey != null) {
            // An unknown key maps to null and then to 0, and only a positive resource id is
            // applied as the icon background.
            Integer iconResource = (Integer) ((Map) ISDashboardExtKt.IMAGE_RESOURCES).get(iconKey);
            int icon = iconResource != null ? iconResource : 0;
            if (icon > 0) {
                mIconImageView.setBackground(ISImageViewExtKt.getDrawable(icon, mIconImageView));
            }
        }

        // Replaces title and message with the driver's referral bonus texts, falling back to the defaults
        this.disposables.add(this.driverProvider.singleDriver()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        driver -> {
                           // Runs on the main thread because of observeOn, which is required since
                           // it writes to the text views. A failed driver lookup goes to the empty
                           // error handler and leaves the card's own texts in place.
                           String referralBonusTitle = driver.getReferralBonusTitle();
                           mTitleTextView.setText(referralBonusTitle == null
                                   ? getResources().getString(com.instacart.shopper.data.R.string.is_referral_bonusTitle) : referralBonusTitle);
                           String referralBonusDetails = driver.getReferralBonusDetails();
                           mMessageTextView.setText(referralBonusDetails == null
                                   ? getResources().getString(com.instacart.shopper.data.R.string.is_referral_bonusDetails) : referralBonusDetails);
                        },
                        t -> { }
                )
        );

        ISAnalyticsApi analyticsApi = this.mAnalyticsApi;
        // A view event is tracked on every setCard call, so binding the same card again counts it
        // again.
        ISAnalyticsDataBuilder viewEvent = analyticsDataBuilderFactory.forTracking("shopper_referral_view");
        viewEvent.with("dashboard", "placement");
        viewEvent.with("action", "event_type");
        viewEvent.with("shopper_referral_view", "event_name");
        analyticsApi.track(viewEvent);

        // A tap opens the card through the presenter's handleUrl and then tracks a click event
        // with the same placement and event type as the view event.
        setOnClickListener(view -> {
            listener.handleUrl(card);
            ISAnalyticsDataBuilder clickEvent = analyticsDataBuilderFactory.forTracking("shopper_referral_click");
            clickEvent.with("dashboard", "placement");
            clickEvent.with("action", "event_type");
            clickEvent.with("shopper_referral_click", "event_name");
            mAnalyticsApi.track(clickEvent);
        });
        // Sizes are set in pixels from dimension resources, overriding whatever the layout gave
        // these views.
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.instacart.design.R.dimen.ds_text_18));
        mMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.telvaren.coreui.R.dimen.is_txt_std));
    }

    public ISDashboardCard getCard() {
        return mCard;
    }
}
