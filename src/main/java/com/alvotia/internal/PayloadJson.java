package com.alvotia.internal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PayloadJson {

    public static final String ITEMS_KEY = StringDecoder.decode(new byte[]{});
    public static final String FLAG_KEY = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(RecordBatch batch) throws JSONException {
        JSONObject json = new JSONObject();

        ArrayList items = batch.items;
        JSONArray packagesArray = new JSONArray();

        for (Object item : batch.items) {
            packagesArray.put(map((EventRecord) item));
        }

        json.put(ITEMS_KEY, packagesArray);
        json.put(FLAG_KEY, batch.flag.booleanValue());

        return json;
    }

    private static JSONObject map(EventRecord item) throws JSONException {
        JSONObject packageJson = new JSONObject();

        if (item.packageName != null) {
            packageJson.put(JsonKeys.PACKAGE_NAME, item.packageName);
        }

        if (item.versionName != null) {
            packageJson.put(JsonKeys.VERSION_NAME, item.versionName);
        }

        if (item.installer != null) {
            packageJson.put(JsonKeys.INSTALLER, item.installer);
        }

        if (item.versionCode != null) {
            packageJson.put(JsonKeys.VERSION_CODE, item.versionCode.intValue());
        }

        packageJson.put(JsonKeys.FIRST_INSTALL_TIME, item.firstInstallTime.longValue());

        if (item.signature != null) {
            packageJson.put(JsonKeys.SIGNATURE, item.signature);
        }

        packageJson.put(JsonKeys.INSTALLED, true);

        JSONArray permissions = new JSONArray();
        for (Object perm : item.permissions) {
            permissions.put(perm);
        }

        packageJson.put(JsonKeys.PERMISSIONS, permissions);

        if (item.lastUpdateTime != null) {
            packageJson.put(JsonKeys.LAST_UPDATE_TIME, item.lastUpdateTime.longValue());
        }

        return packageJson;
    }
}
