/*
 * Backs LabelDefinitionProxy by reading from one wrapped NativeLabelDefinition; LabelDefinition
 * delegates its members here, so each read reaches the native object.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.internal.module.capture.NativeLabelDefinition
import com.belritra.datacapture.label.internal.sdk.LabelNativeTypeFactory
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

class LabelDefinitionProxyAdapter(
    private val _NativeLabelDefinition: NativeLabelDefinition,
    internal val proxyCache: ProxyCache = globalProxyCache,
) : LabelDefinitionProxy {

    override fun _impl(): NativeLabelDefinition = _NativeLabelDefinition

    /**
     * LabelNativeTypeFactory converts the native field list on every get, since the getter keeps
     * no copy of the result.
     */
    override val fields: List<LabelFieldDefinition>
        get() = LabelNativeTypeFactory.convert(_NativeLabelDefinition.fieldDefinitions)

    override val name: String
        get() = _NativeLabelDefinition.name
}
