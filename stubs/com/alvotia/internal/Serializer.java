// Stand-in for the device-signal SDK's Serializer: writes a session record as the JSON it sends.
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public interface Serializer extends Function1<SessionInfo, JSONObject> {
}
