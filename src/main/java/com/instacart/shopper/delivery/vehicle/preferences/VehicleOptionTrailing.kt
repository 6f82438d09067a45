/*
 * Fills the trailing option slot of a radio row with an image chosen from an IDSImage: a network
 * image when a URL is present, otherwise a converted icon, otherwise nothing.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.molecules.rows.specs.builders.RadioRowTrailingBuilder
import com.instacart.design.compose.utils.asContentSlot
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.ids.shopper.image.NetworkImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage

internal class VehicleOptionTrailing(
    private val transformer: DeliveryVehiclePreferencesTransformerImpl,
    private val image: IDSImage
) : (RadioRowTrailingBuilder) -> Unit {
    override fun invoke(builder: RadioRowTrailingBuilder) {
        with(transformer) {
            // A remote image wins over an icon
            val img: ContentSlot? = when {
                image.image_url != null -> {
                    // ContentScale.Fit scales the image evenly to fit inside the slot, keeping its
                    // aspect ratio, and null is passed as NetworkImage's second argument.
                    NetworkImage(image.image_url!!, null, contentScale = ContentScale.Fit)
                }

                image.icon != null -> {
                    // iconSlot may itself return null, and then img stays null even though an icon
                    // was given.
                    idsTransformer.iconSlot(image.icon!!)?.asContentSlot()
                }

                else -> null
            }
            // When no slot was produced, option is left unset; when one was, the image builder
            // gets an empty configuration block.
            img?.let {
                builder.option = builder.image(img) {}
            }
        }
    }
}
