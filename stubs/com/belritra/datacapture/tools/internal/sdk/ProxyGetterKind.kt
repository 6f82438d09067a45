// Stand-in for the scanning SDK's ProxyGetterKind: whether a proxy getter has a paired setter.
package com.belritra.datacapture.tools.internal.sdk

enum class ProxyGetterKind { PLAIN, WITH_SETTER }
