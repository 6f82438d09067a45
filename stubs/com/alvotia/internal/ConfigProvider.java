// Stand-in for the device-signal SDK's configuration provider: the configuration it last received,
// as JSON. No server is reached, so it holds an empty object until a caller sets one.
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;

public final class ConfigProvider {
    public final AtomicReference<JSONObject> config = new AtomicReference<>(new JSONObject());
}
