/*
 * Handles the reply to a user-attributes sync request. A status below 400 records the sync time. A
 * 200 also stores the If-Match header as a hash, parses the body into UserAttributes, saves its
 * TTL and hands the attributes to the listener as a list. Request failures and JSON parse errors
 * reach the listener's onFailed. The stored sync time and TTL are what SyncRunnable compares
 * before the next request.
 */
package com.instabug.library.networkv2.service.userattributes;

import android.content.SharedPreferences;

import com.instabug.library.internal.utils.PreferencesUtils;
import com.instabug.library.model.UserAttribute;
import com.instabug.library.model.UserAttributes;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.TimeUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class SyncCallback implements Request.Callbacks<RequestResponse, Throwable> {
    public final UserAttributesService service;
    public final UserAttributesListener callback;

    public SyncCallback(UserAttributesService userAttributesService, UserAttributesListener userAttributesListener) {
        this.service = userAttributesService;
        this.callback = userAttributesListener;
    }

    @Override
    public final void onSucceeded(RequestResponse response) {
        // A null response or a code of 400 or more is dropped without telling the listener, and
        // the last-sync time stays unchanged.
        if (response != null && response.getResponseCode() < 400) {
            long currentTimeMillis = TimeUtils.currentTimeMillis();
            UserAttributesService userAttributesService = this.service;
            PreferencesUtils preferencesUtils = userAttributesService.preferencesUtils;
            preferencesUtils.saveOrUpdateLong("key_user_attrs_last_sync", currentTimeMillis);
            // Codes 201 to 399 only refresh the sync time, so the listener gets no callback.
            if (response.getResponseCode() == 200) {
                String key = "If-Match";
                String hash = (String) response.getHeaders().get(key);
                SharedPreferences sharedPreferences = preferencesUtils.getSharedPreferences();
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        edit.putString("key_user_attrs_hash", hash);
                        edit.apply();
                    }
                }
                String body;
                // A missing body is parsed as an empty JSON object.
                if (response.getResponseBody() == null) {
                    body = "{}";
                } else {
                    body = (String) response.getResponseBody();
                }
                UserAttributes userAttributes;
                try {
                    userAttributes = new UserAttributes();
                    userAttributes.fromJson(body);
                } catch (JSONException e) {
                    // The null result makes the TTL and success steps below be skipped.
                    this.callback.onFailed(e);
                    userAttributes = null;
                }
                if (userAttributes != null) {
                    // The TTL arrives in seconds and is kept in milliseconds to match the time gap
                    // in SyncRunnable, so 3600 becomes 3600000.
                    preferencesUtils.saveOrUpdateLong(
                            "key_user_attrs_ttl", TimeUnit.SECONDS.toMillis(userAttributes.getTtl()));
                    Map map = userAttributes.getMap();
                    if (map != null) {
                        ArrayList arrayList = new ArrayList();
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            // Each entry's key and value are cast to String, and the remaining
                            // constructor arguments are fixed.
                            arrayList.add(new UserAttribute((String) entry.getKey(), (String) entry.getValue(), null, 0, false));
                        }
                        this.callback.onSucceeded(arrayList);
                    } else {
                        // A body with no map still reports success, with an empty list.
                        this.callback.onSucceeded(new ArrayList());
                    }
                }
            }
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        this.callback.onFailed(throwable);
    }
}
