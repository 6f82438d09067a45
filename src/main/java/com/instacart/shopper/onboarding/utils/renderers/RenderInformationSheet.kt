/*
 * Describes an information sheet: an asset of any View type, title, description, and link and
 * close texts with their callbacks, all optional.
 */
package com.instacart.shopper.onboarding.utils.renderers

import android.view.View

data class RenderInformationSheet(
    val asset: RenderAsset<out View>? = null,
    val title: String? = null,
    val description: String? = null,
    val linkText: String? = null,
    val onLinkAction: (() -> Unit)? = null,
    val closeText: String? = null,
    val onCloseAction: (() -> Unit)? = null,
    val dismissOnTouchOutside: Boolean = true
)
