/*
 * Fills a content row builder with a single footer message, shown in gray on the leading side.
 * Instances are passed wherever a ContentRowSpecBuilder configuration lambda is expected.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.instacart.shopper.delivery.orderitems.impl.R

class FooterRowSpecBuilder: (ContentRowSpecBuilder) -> Unit {

    override fun invoke(builder: ContentRowSpecBuilder) {
        builder.leading {
            label = richLabel {
                text = ResourceText(R.string.delivery_items_footer_message)
                color = ColorSpec.SystemGrayscale60
            }
        }
    }

}
