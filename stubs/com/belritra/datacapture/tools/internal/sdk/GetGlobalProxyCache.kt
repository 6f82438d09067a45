// Stand-in for the scanning SDK's accessor of the process-wide ProxyCache, as its Kotlin callers
// name it.
@file:JvmName("GlobalProxyCacheAccess")

package com.belritra.datacapture.tools.internal.sdk

fun getGlobalProxyCache(): ProxyCache = globalProxyCache
