// Stand-in for Google Pay's Tap and Pay API (com.google.android.gms:play-services-tapandpay), which the
// registry does not serve. This device has no Google Pay wallet: every client call that asks the
// wallet for data fails with TAP_AND_PAY_NO_ACTIVE_WALLET.
package com.google.android.gms.tapandpay;

import android.content.Context;

public final class TapAndPay {
    public static final int CARD_NETWORK_MASTERCARD = 3;
    public static final int CARD_NETWORK_VISA = 4;

    public static final int TOKEN_STATE_PENDING = 2;
    public static final int TOKEN_STATE_ACTIVE = 5;

    /** Status code of the failed calls: there is no active wallet on this device. */
    public static final int TAP_AND_PAY_NO_ACTIVE_WALLET = 15002;

    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient();
    }

    /** Called when the wallet's data changes; the stand-in's wallet never changes. */
    public interface DataChangedListener {
        void onDataChanged();
    }
}
