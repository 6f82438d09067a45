// Stands in for the device-signal SDK's NetworkState: the network state section of the request
// payload, and (when built with a context) whether the device has a connected network now.
package com.alvotia.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkState {
    private final Context context;

    public NetworkState() {
        this(null);
    }

    public NetworkState(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public boolean isConnected() {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        } catch (Throwable e) {
            return false;
        }
    }
}
