// Stand-in for the scanning SDK's camera delegate settings: the camera's extra properties as JSON.
package com.belritra.datacapture.core.internal.module.source.api2

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue

internal class CameraDelegateSettings(val properties: NativeJsonValue?)
