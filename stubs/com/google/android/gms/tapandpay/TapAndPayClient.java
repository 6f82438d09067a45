// Stand-in for Google Pay's TapAndPayClient (play-services-tapandpay is not served by the registry).
// There is no wallet: reads fail with an ApiException carrying TAP_AND_PAY_NO_ACTIVE_WALLET, and the
// calls that would open Google Pay's own screens do nothing.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TapAndPayClient {
    TapAndPayClient() {
    }

    private static <T> Task<T> noWallet() {
        return Tasks.forException(new ApiException(new Status(TapAndPay.TAP_AND_PAY_NO_ACTIVE_WALLET)));
    }

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) {
        return noWallet();
    }

    public Task<String> getActiveWalletId() {
        return noWallet();
    }

    public Task<String> getStableHardwareId() {
        return noWallet();
    }

    public void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
    }

    public void removeDataChangedListener(TapAndPay.DataChangedListener listener) {
    }

    public void createWallet(Activity activity, int requestCode) {
    }

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
    }

    public void requestSelectToken(Activity activity, String issuerTokenId, int tokenServiceProvider, int requestCode) {
    }
}
