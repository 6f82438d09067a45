// Stand-in for the device-signal SDK's configuration provider: the configuration it last received,
// as JSON. No server is reached, so it holds an empty object until a caller sets one.
package com.alvotia.internal

import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

class ConfigProvider {
    @JvmField val config: AtomicReference<JSONObject> = AtomicReference(JSONObject())
}
