/*
 * Describes the content of a deprecated empty-state screen as plain data: a title, optional
 * description, an action slot and an optional illustration, which EmptyStateView.setConfiguration
 * renders.
 */
package com.instacart.design.organisms

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.instacart.design.R
import com.instacart.design.atoms.Image

@Deprecated("Will be removed from design-system post U1 migration.")
data class EmptyState(
    val title: String,
    val description: CharSequence? = null,
    val action: Nothing? = null,
    val image: Illustration?
) {

    /**
     * Each constant binds one drawable resource and, as an Image, paints it into any ImageView
     * passed to apply.
     */
    enum class Illustration(@DrawableRes val resourceId: Int) : Image {
        CONSUMER_PRODUCTS(R.drawable.ds_empty_state_consumer_product),
        GENERIC(R.drawable.ds_empty_state_generic),
        GROCERY(R.drawable.ds_empty_state_grocery),
        SHOPPER(R.drawable.ds_empty_state_shopper);

        override fun apply(view: ImageView) = view.setImageResource(resourceId)
    }
}
