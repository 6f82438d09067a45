/*
 * Groups what the signature area shows: the drawing overlay, an optional clear button and the
 * area's label.
 */
package com.instacart.shopper.returns.signature

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.delivery.signature.compose.SignatureOverlaySpec
import com.instacart.shopper.ids.shopper.circleicons.CircleIconSpec

data class SignatureBoxSpec(
    val signatureOverlaySpec: SignatureOverlaySpec,
    val clearButtonSpec: CircleIconSpec?,
    val signatureLabel: ResourceText
)
