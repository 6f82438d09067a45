/*
 * Declares the view-based color and icon lookups that the extension functions use. It also has a
 * static helper that maps a proto divider to a Compose DividerSpec.
 */
package com.instacart.shopper.ids.proto

import com.instacart.design.atoms.Color
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.icon.IconResource
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons
import instacart.fulfillment.public_apis.shared.design.v1.IDSDivider

interface IdsTransformer {
    fun color(color: IDSColor): Color?

    fun iconResource(icon: IDSIcons): IconResource?

    companion object {
        @JvmStatic
        fun divider(transformer: IdsTransformerImpl, dividerSpec: IDSDivider): DividerSpec? {
            // Section and subsection dividers both get an empty key. The unknown spec yields null,
            // so the caller gets no divider to draw.
            return when (dividerSpec.spec) {
                IDSDivider.Spec.SPEC_SECTION ->
                    DividerSpec.Section(key = "")
                IDSDivider.Spec.SPEC_SUBSECTION ->
                    DividerSpec.SubSection(key = "")
                IDSDivider.Spec.SPEC_UNKNOWN -> null
            }
        }
    }
}
