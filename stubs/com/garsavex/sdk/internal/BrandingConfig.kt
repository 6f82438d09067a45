// Stand-in for the identity-verification SDK's BrandingConfig: the colours that its views use,
// taken from a Branding, with plain defaults for the values the Branding leaves unset.
package com.garsavex.sdk.internal

import android.graphics.Color
import com.garsavex.Branding

class BrandingConfig(val source: Branding) {
    val primary: Int = source.primary ?: Color.BLACK
    val background: Int = source.background ?: Color.WHITE
    val textPrimary: Int = source.onBackground ?: Color.BLACK
    val textSecondary: Int = source.onBackgroundSecondary ?: Color.DKGRAY
    val textHint: Int = source.onBackgroundSecondary ?: Color.GRAY
    val outline: Int = source.outline ?: Color.LTGRAY
    val success: Int = source.success ?: Color.GREEN
    val error: Int = source.error ?: Color.RED

    fun iconColor(): Int = source.onPrimary ?: Color.WHITE

    fun ringColor(): Int = primary

    fun accentColor(): Int = primary
}
