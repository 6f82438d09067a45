// Stand-in for the scanning SDK's table from a native focus strategy to the case its torch follows (no
// strategy is named here, so the table is empty).
package com.belritra.datacapture.core.internal.module.source.api2

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy

internal object FocusStrategyMappings {
    @JvmField
    val `$SwitchMap$com$belritra$datacapture$core$internal$module$source$NativeFocusStrategy` =
        IntArray(NativeFocusStrategy.values().size)
}
