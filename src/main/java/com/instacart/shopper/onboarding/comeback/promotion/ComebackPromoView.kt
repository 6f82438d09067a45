/*
 * Custom card view that inflates the comeback promo layout, binds its required children once
 * during construction and fills them from a PromoCard. The init block builds the binding, resolves
 * two text colors and sets the card elevation. Callers then call setupAsEmbedded, which reads the
 * binding and the stored colors. Construction fails if the layout lacks any required child.
 */
package com.instacart.shopper.onboarding.comeback.promotion

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.view.DesignTextView
import com.instacart.design.R as DesignR
import com.instacart.shopper.onboarding.comeback.promotion.impl.R
import com.instacart.shopper.onboarding.comeback.promotion.impl.databinding.ViewComebackPrommotionBinding
import instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.PromoCard

/* Custom view representing Comeback promo card. */
class ComebackPromoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    val binding: ViewComebackPrommotionBinding
    val secondaryDarkColor: Int
    val brandDarkColor: Int

    init {
        // The layout is inflated without attaching it, then added explicitly, so the inflated root
        // is this FrameLayout's only child and its layout params are resolved against this parent.
        val layout = LayoutInflater.from(context).inflate(R.layout.view_comeback_prommotion, this, false)
        addView(layout)
        // Every required child must be present; otherwise fail naming the missing view
        binding = run {
            // missingId is set before each lookup, so when one returns null it still holds the ID
            // of the first absent view. For example, if header is missing, the throw below names
            // R.id.header.
            var missingId = R.id.banner_content
            // banner_content is only checked for presence; it is not kept in the binding.
            if (ViewBindings.findChildViewById<LinearLayout>(layout, missingId) != null) {
                missingId = R.id.banner_image
                val bannerImage = ViewBindings.findChildViewById<ImageView>(layout, missingId)
                if (bannerImage != null) {
                    missingId = R.id.header
                    val header = ViewBindings.findChildViewById<DesignTextView>(layout, missingId)
                    if (header != null) {
                        missingId = R.id.message
                        val message = ViewBindings.findChildViewById<DesignTextView>(layout, missingId)
                        if (message != null) {
                            // The cast requires the layout's root to be a ConstraintLayout. Any
                            // other root throws ClassCastException rather than the missing-view
                            // message.
                            val root = layout as ConstraintLayout
                            missingId = R.id.subheader
                            val subheader = ViewBindings.findChildViewById<DesignTextView>(layout, missingId)
                            if (subheader != null) {
                                return@run ViewComebackPrommotionBinding(root, bannerImage, header, message, subheader)
                            }
                        }
                    }
                }
            }
            // This is reached only when a lookup returned null. getResourceName turns the numeric
            // ID into its resource name for the exception message.
            val resourceName = layout.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Both colors are resolved once, against this view's context, and reused by setColors.
        secondaryDarkColor = ContextCompat.getColor(context, R.color.brand_secondary_dark)
        brandDarkColor = ContextCompat.getColor(context, R.color.promotion_brand_dark)
        // getDimension returns the design-system card elevation in pixels.
        elevation = resources.getDimension(DesignR.dimen.ds_elevation_card)
    }

    /**
     * Applies one color to header, subheader and message together, choosing the brand color when
     * isBrand is true.
     */
    private fun setColors(isBrand: Boolean) {
        val color = if (isBrand) brandDarkColor else secondaryDarkColor
        binding.header.setTextColor(color)
        binding.subheader.setTextColor(color)
        binding.message.setTextColor(color)
    }

    /**
     * A null title, message or subtitle sets empty text, so earlier text is cleared. A blank image
     * URL leaves the banner as it was. The image request has no placeholder and no error drawable,
     * so nothing shows while it loads or if it fails. enqueue returns at once and the image
     * arrives asynchronously. Text colors always end as the brand color here.
     */
    fun setupAsEmbedded(promoCard: PromoCard) {
        binding.header.setTextAppearance(DesignR.style.ds_title_large)
        binding.header.text = promoCard.title?.text ?: ""
        binding.message.text = promoCard.message?.text ?: ""
        if (promoCard.image_url.isNotBlank()) {
            val bannerImage = binding.bannerImage
            val loader = Coil.imageLoader(bannerImage.context)
            val request = ImageRequest.Builder(bannerImage.context)
                .data(promoCard.image_url)
                .target(bannerImage)
                .placeholder(null as Drawable?)
                .error(null as Drawable?)
                .build()
            loader.enqueue(request)
            // A null content description gives accessibility services no label for the banner.
            bannerImage.contentDescription = null
        }
        binding.subheader.text = promoCard.subtitle?.text ?: ""
        setColors(true)
    }
}
