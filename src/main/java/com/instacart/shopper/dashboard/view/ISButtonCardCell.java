/*
 * Shows one dashboard card as a tappable row with a label, an optional count badge and an icon.
 * setCard must run after onFinishInflate has found the child views; it fills them from the card
 * and installs a click handler. A tap either goes straight to onCellClick or first shows a confirm
 * alert whose OK button does, and onCellClick picks one of three listener callbacks.
 */
package com.instacart.shopper.dashboard.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard;
import com.instacart.shopper.dialog.DialogManagerProvider;
import com.instacart.shopper.dialog.ISDialogManager;
import com.instacart.shopper.dashboard.DashboardComponent;
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter;
import com.instacart.shopper.dashboard.impl.R;
import com.instacart.shopper.data.dashboard.ISDashboardCardData;
import com.instacart.shopper.ext.StringExt;
import com.instacart.shopper.picking.utils.FontApi;
import com.instacart.shopper.scopes.ComponentHolder;
import com.telvaren.coreui.extensions.ViewExtKt;

public class ISButtonCardCell extends RelativeLayout implements ISCardCellIFace<ISButtonCardCell.Listener> {

    public ISDashboardCard mCard;

    public TextView mButtonTextView;
    public TextView mCountTextView;
    public TextView mIconTextView;
    public ImageView mIconImageView;

    /**
     * Set from the presenter passed to setCard and used by onCellClick to report taps.
     */
    public Listener mListener;
    public final FontApi mFontApi;

    public ISButtonCardCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Resolved once through the dashboard component, which requires a
        // DashboardComponent.Parent to be registered in ComponentHolder before the view is
        // inflated.
        mFontApi = ComponentHolder.requireComponent(DashboardComponent.Parent.class).dashboardComponent().create().iSAppComponentImpl.iSFontApiProvider.get();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        mButtonTextView = findViewById(R.id.cell_button_card_label_textview);
        mCountTextView = findViewById(R.id.cell_button_card_count_textview);
        mIconTextView = findViewById(R.id.cell_button_card_icon_textview);
        mIconImageView = findViewById(R.id.cell_button_card_icon_imageview);
    }

    @Override
    public final void setCard(ISDashboardCard card, ISDashboardFragmentPresenter listener) {
        mCard = card;
        mButtonTextView.setText(mCard.getTitle());
        mListener = listener;

        ISDashboardCardData data = mCard.getData();
        // A card without data counts as zero, which hides the badge and routes a tap away from
        // onCountClick.
        int count = 0;
        if (data != null) {
            count = mCard.getData().getCount();
        }
        mCountTextView.setText(String.valueOf(count));
        ViewKt.setVisible(mCountTextView, count > 0);

        // A final copy for the anonymous listeners, since count is reassigned above and cannot be
        // captured directly.
        final int finalCount = count;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCard.hasConfirm()) {
                    // The hosting activity must implement DialogManagerProvider or this cast
                    // throws; with no activity or no dialog manager the tap is dropped.
                    DialogManagerProvider activity = (DialogManagerProvider) ViewExtKt.findActivity(ISButtonCardCell.this);
                    ISDialogManager iSDialogManager;
                    if (activity == null) {
                        iSDialogManager = null;
                    } else {
                        iSDialogManager = activity.getDialogManager();
                    }
                    if (iSDialogManager != null) {
                        // Empty title and the card's confirm text as the message; only the OK
                        // button continues to onCellClick.
                        iSDialogManager.showAlert("", card.getConfirm(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onCellClick(finalCount);
                            }
                        }, com.instacart.shopper.core.utils.android.R.string.ok);
                    }
                } else {
                    onCellClick(finalCount);
                }
            }
        });

        // An icon URL wins over a FontAwesome key: the image is loaded with Coil and the text icon
        // is hidden. With neither, both icon views keep whatever state they already had.
        if (StringExt.isNotEmptyNorNull(mCard.getIconUrl())) {
            mIconTextView.setVisibility(GONE);
            ViewKt.setVisible(mIconImageView, true);
            ImageLoader imageLoader = Coil.imageLoader(mIconImageView.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(mIconImageView.getContext())
                    .data(mCard.getIconUrl());
            imageLoader.enqueue(requestBuilder.target(mIconImageView).build());
        } else if (StringExt.isNotEmptyNorNull(mCard.getIconFa())) {
            // INVISIBLE rather than GONE keeps the image's space in the layout while the glyph
            // shows.
            mIconImageView.setVisibility(INVISIBLE);
            ViewKt.setVisible(mIconTextView, true);
            if (StringExt.isNotEmptyNorNull(mCard.getIconFa())) {
                mIconTextView.setText(mFontApi.getFontAwesomeResourceId(getResources(), mCard.getIconFa()));
            }
        }
    }

    public ISDashboardCard getCard() {
        return mCard;
    }

    /**
     * For example, count 3 calls onCountClick; count 0 with an endpoint calls onEndpointClick with
     * no parameters; count 0 without an endpoint calls handleUrl.
     */
    public final void onCellClick(int count) {
        if (count > 0) {
            mListener.onCountClick();
        } else if (StringExt.isNotEmptyNorNull(mCard.getEndpoint())) {
            mListener.onEndpointClick(mCard, null);
        } else {
            mListener.handleUrl(mCard);
        }
    }

    public interface Listener extends ISDashboardCardListener {
        void onCountClick();
    }
}
