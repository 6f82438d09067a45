/*
 * Holds one snapshot of the signature screen's display state: loading and error content, label,
 * save enablement, overlay spec, an okio Buffer and two delivery flags.
 */
package com.instacart.shopper.delivery.signature

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.delivery.signature.compose.SignatureOverlaySpec
import okio.Buffer

/**
 * Every property has a default, so ViewState() means not loading, no label or error, save
 * disabled; since all properties are vals, updates produce new instances through copy.
 */
data class ViewState(
    val isLoading: Boolean = false,
    val labelSpec: RichTextSpec? = null,
    val errorContentSpec: ErrorContentSpec? = null,
    val isSaveEnabled: Boolean = false,
    val signatureSpec: SignatureOverlaySpec? = null,
    val buffer: Buffer? = null,
    val isCertifiedDelivery: Boolean = false,
    val isAlcoholic: Boolean = false,
)
