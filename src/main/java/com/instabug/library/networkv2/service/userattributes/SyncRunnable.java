/*
 * Runnable that sends the user-attributes sync request only when the stored TTL has passed,
 * handing the reply to a SyncCallback that rewrites the stored sync time and TTL.
 */
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.internal.utils.PreferencesUtils;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.TimeUtils;

public final class SyncRunnable implements Runnable {
    public final UserAttributesService service;
    public final Request request;
    public final UserAttributesListener callback;

    public SyncRunnable(UserAttributesService userAttributesService, Request request, UserAttributesListener userAttributesListener) {
        this.service = userAttributesService;
        this.request = request;
        this.callback = userAttributesListener;
    }

    @Override
    public final void run() {
        // With a last sync at 10000, a TTL of 5000 and a current time of 16000, the gap is 6000,
        // which exceeds 5000, so the request is sent.
        long currentTimeMillis = TimeUtils.currentTimeMillis();
        PreferencesUtils preferencesUtils = this.service.preferencesUtils;
        // only sync once the cached attributes have outlived their TTL
        if (currentTimeMillis - preferencesUtils.getLong("key_user_attrs_last_sync") > preferencesUtils.getLong("key_user_attrs_ttl")) {
            this.service.networkManager.doRequest(
                    "CORE",
                    1,
                    this.request,
                    new SyncCallback(this.service, this.callback));
        }
    }
}
