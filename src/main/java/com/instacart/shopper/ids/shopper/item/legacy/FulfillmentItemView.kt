/*
 * Renders an item card from one RenderModel passed to setConfiguration, which binds image, title,
 * subtitle, location, pick-to-light icon and dynamic labels onto the inflated binding. Each call
 * resets the badge and empties the label container before refilling it, so the same view can be
 * configured again with a new model. Location text and color come together from the nested
 * NFCLocation pair. RenderModel's hashCode and toString also carry slots for entries it does not
 * hold.
 */
package com.instacart.shopper.ids.shopper.item.legacy

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.view.setOnClick
import com.instacart.design.view.setTextColor
import com.instacart.shopper.core.utils.android.ext.getDimensionPixelSize
import com.instacart.shopper.core.utils.android.ext.setTextAndVisible
import com.instacart.shopper.core.utils.android.ext.setMargins
import com.instacart.shopper.data.orderitem.PickToLightIconState
import com.instacart.shopper.ids.shopper.databinding.DynamicLabelBinding
import com.instacart.shopper.ids.shopper.databinding.FulfillmentItemBinding
import com.telvaren.coreui.design.SquareImage

@Deprecated("")
class FulfillmentItemView constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Inflates the layout and attaches it to this view at construction, so all child views exist
     * before the first setConfiguration call.
     */
    val viewBinding = FulfillmentItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setConfiguration(model: RenderModel) {
        // The card listener is set only when the model gives a callback; a null callback neither
        // sets nor removes a listener.
        model.onCardSelected?.let { clickAction ->
            setOnClick { clickAction() }
        }
        // Image binding is delegated to the model's SquareImage, which receives the image view.
        model.image.apply(viewBinding.dsImage)
        // The image callback is handed the image view itself.
        model.onImageSelected?.let { clickAction ->
            viewBinding.dsImage.setOnClick { clickAction(viewBinding.dsImage) }
        }

        // The badge is hidden and its drawable cleared on every call, so nothing from an earlier
        // model shows there.
        with(viewBinding.dsBadge) {
            visibility = View.GONE
            setImageDrawable(null)
        }
        viewBinding.dsTitle.text = model.title

        val pickToLightIconState = model.pickToLightIconState
        // The icon is shown for every state except NOT_AVAILABLE. Its drawable is replaced only
        // when the state carries a resource id; otherwise the previous drawable stays.
        viewBinding.pickToLightIcon.isVisible = pickToLightIconState != PickToLightIconState.NOT_AVAILABLE
        pickToLightIconState.drawable?.let { iconRes ->
            viewBinding.pickToLightIcon.setImageDrawable(resources.getDrawable(iconRes, null))
        }

        // toString runs only on a non-null subtitle; a null subtitle reaches setTextAndVisible as
        // null.
        model.subtitle?.toString().let { subtitle ->
            viewBinding.dsSubtitle.setTextAndVisible(subtitle)
        }

        val location = model.nfcLocation
        val nfcLocation = location.location
        val nfcLocationColor = location.color
        // Shown only when both parts are present. For example, location "A12" with a null color
        // stays hidden, but its text is still set and its color falls back to transparent.
        viewBinding.dsLocation.isVisible = nfcLocation != null && nfcLocationColor != null
        viewBinding.dsLocation.setText(nfcLocation)
        viewBinding.dsLocation.setColor(nfcLocationColor ?: Color.TRANSPARENT)

        renderDynamicLabels(model)
    }

    private fun renderDynamicLabels(model: RenderModel) {
        // Old label views are removed first, so repeated calls don't stack labels from earlier
        // models.
        viewBinding.dynamicLabelsContainer.removeAllViews()
        // Clicks on the pick-to-light icon are consumed without further action.
        viewBinding.pickToLightIcon.setOnClick { }
        // Labels are added in list order. Each one inflates its own row with no parent and is then
        // attached to the container.
        model.dynamicLabels.forEach { labelLayout ->
            when (labelLayout) {
                is LabelLayout.DynamicLabel -> {
                    val labelViewBinding = DynamicLabelBinding.inflate(
                        LayoutInflater.from(context),
                        null,
                        false
                    )
                    viewBinding.dynamicLabelsContainer.addView(labelViewBinding.root)
                    val hasIconValues = labelLayout.icon != null
                    // The label gets a left margin of the 4pt spacing dimension only when an icon
                    // is shown. Without an icon it starts flush at 0.
                    val iconLeftMargin = if (hasIconValues) {
                        getDimensionPixelSize(DesignR.dimen.ds_space_4pt, context)!!
                    } else 0

                    labelViewBinding.dsIcon.isVisible = hasIconValues
                    labelViewBinding.dsIcon.setImageDrawable(
                        labelLayout.icon?.toDrawable(context, null)
                    )
                    // The icon is tinted with the label's color resolved against the icon view, so
                    // icon and text share one ResourceColor.
                    labelViewBinding.dsIcon.setColorFilter(
                        labelLayout.color.value(labelViewBinding.dsIcon)
                    )
                    labelViewBinding.dsLabel.text = labelLayout.label
                    labelViewBinding.dsLabel.setMargins(iconLeftMargin, 0, 0, 0)
                    val textColor = TextColor.DISABLED
                    // The text color comes from the same ResourceColor, through
                    // TextColor.toTextColor.
                    labelViewBinding.dsLabel.setTextColor(TextColor.toTextColor(labelLayout.color))
                }
            }
        }
    }

    /**
     * Sealed, so the when in renderDynamicLabels covers every case; DynamicLabel is the only one.
     */
    sealed class LabelLayout {
        data class DynamicLabel(
            val label: CharSequence,
            val icon: IconResourceImpl?,
            val color: ResourceColor
        ): LabelLayout()
    }

    /**
     * Pairs a location name with a color int. Either may be null, and EMPTY (both null) is the
     * RenderModel default, which keeps the location hidden.
     */
    data class NFCLocation(
        val location: String?,
        val color: Int?
    ) {
        companion object {
            val EMPTY = NFCLocation(location = null, color = null)
        }
    }

    /**
     * Holds everything one setConfiguration call needs; only image, title and subtitle have no
     * default.
     */
    data class RenderModel(
        val image: SquareImage,
        val title: CharSequence,
        val subtitle: CharSequence?,
        val nfcLocation: NFCLocation = NFCLocation.EMPTY,
        val dynamicLabels: List<LabelLayout> = emptyList(),
        val onCardSelected: (() -> Unit)? = null,
        val onImageSelected: ((ImageView) -> Unit)? = null,
        val pickToLightIconState: PickToLightIconState = PickToLightIconState.NOT_AVAILABLE
    ) {
        // The badge, onPickToLightClick and onPickToLightVisible entries are always null and count as 0.
        override fun hashCode(): Int {
            // Folds each field in as result = 31 * result + hash, counting a null as 0.
            var result = image.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            // The badge slot sits here, so only the multiply remains.
            result = 31 * result
            result = 31 * result + nfcLocation.hashCode()
            result = 31 * result + dynamicLabels.hashCode()
            result = 31 * result + (onCardSelected?.hashCode() ?: 0)
            result = 31 * result + (onImageSelected?.hashCode() ?: 0)
            result = 31 * result + pickToLightIconState.hashCode()
            // The two trailing null slots each add a factor of 31. For example, a result of 5
            // returns 31 * 31 * 5 = 4805.
            return 31 * 31 * result
        }

        /**
         * Lists the same slots in the same order as hashCode, printing the three absent entries as
         * null.
         */
        override fun toString(): String =
            "RenderModel(image=" + image + ", title=" + title + ", subtitle=" + subtitle +
                ", badge=null, nfcLocation=" + nfcLocation + ", dynamicLabels=" + dynamicLabels +
                ", onCardSelected=" + onCardSelected + ", onImageSelected=" + onImageSelected +
                ", pickToLightIconState=" + pickToLightIconState +
                ", onPickToLightClick=null, onPickToLightVisible=null)"
    }
}
