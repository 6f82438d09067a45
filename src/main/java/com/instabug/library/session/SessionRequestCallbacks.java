/*
 * Adapter from the untyped network Request.Callbacks to a SessionsRemoteService RequestCallback,
 * forwarding each outcome after a cast.
 */
package com.instabug.library.session;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;

public final class SessionRequestCallbacks implements Request.Callbacks {

    public final SessionsRemoteService.RequestCallback callback;

    public SessionRequestCallbacks(SessionsRemoteService.RequestCallback requestCallback) {
        this.callback = requestCallback;
    }

    @Override // com.instabug.library.networkv2.request.Request.Callbacks
    public final void onFailed(Object error) {
        // An error that is not a Throwable throws ClassCastException here instead of reaching the
        // callback.
        this.callback.onFailed((Throwable) error);
    }

    @Override // com.instabug.library.networkv2.request.Request.Callbacks
    public final void onSucceeded(Object response) {
        // Likewise, the response must be a RequestResponse or the cast throws.
        this.callback.onSucceeded((RequestResponse) response);
    }
}
