/*
 * Holds a native settings object and returns it unchanged from _impl, so LabelCaptureSettings can
 * delegate through it; the proxy cache defaults to the global one.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSettings
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class LabelCaptureSettingsProxyAdapter internal constructor(
    private val _NativeLabelCaptureSettings: NativeLabelCaptureSettings,
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : LabelCaptureSettingsProxy {

    override fun _impl(): NativeLabelCaptureSettings = _NativeLabelCaptureSettings
}
