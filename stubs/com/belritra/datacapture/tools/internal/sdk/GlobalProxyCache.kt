// Stand-in for the scanning SDK's process-wide ProxyCache.
@file:JvmName("GlobalProxyCache")

package com.belritra.datacapture.tools.internal.sdk

val globalProxyCache: ProxyCache = ProxyCache()
