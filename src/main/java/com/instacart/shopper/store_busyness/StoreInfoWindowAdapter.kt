/*
 * Builds the custom info window a Google Map shows for a tapped store marker or store-cluster
 * marker. getInfoWindow inflates a fresh layout binding on every call and picks one store item;
 * for a cluster, that is the cluster's top item. It then fills the views in a fixed order: the
 * title, the address and distance, the service hours, the demand or wait-time display, the promo
 * label pills, the promo text, the parking info and the navigate button. The private show helper
 * ties each optional row's visibility to whether its data is non-null and binds that row only when
 * the data is present. Apart from the context, no state is kept between calls.
 */
package com.instacart.shopper.store_busyness

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.instacart.shopper.core.utils.android.ext.setTintCompat
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.store_busyness.databinding.StoreBusynessInfoWindowLayoutBinding
import com.telvaren.coreui.databinding.MarkerPillBinding
import com.telvaren.coreui.extensions.getString
import java.text.NumberFormat
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt

open class StoreInfoWindowAdapter(
    val context: Context
) : GoogleMap.InfoWindowAdapter {
    /**
     * Because getInfoWindow supplies the whole window, contents are never supplied; final stops
     * subclasses from adding them.
     */
    final override fun getInfoContents(marker: Marker): View? {
        return null
    }

    /**
     * Markers tagged with neither type get null, so the map falls back to its default window for
     * them.
     */
    override fun getInfoWindow(marker: Marker): View? {
        if (marker == null || (marker.tag !is StoreClusterItem && marker.tag !is ClusterTag)) {
            return null
        }
        val tag = marker.tag
        val binding =
            StoreBusynessInfoWindowLayoutBinding.inflate(LayoutInflater.from(context), null, false)

        val displayMetrics = context.resources.displayMetrics
        val horizontalMarginSize =
            context.resources.getDimension(R.dimen.store_info_window_horizontal_margin_size)
        // The window's minimum width is the screen width less the margin on both sides. For
        // example, at 1080 px with a 48 px margin, the minimum width is 1080 − 96 = 984 px.
        binding.storeInfoWindowConstraintLayout.minWidth =
            (displayMetrics.widthPixels - (horizontalMarginSize * 2)).roundToInt()

        val item = when (tag) {
            is StoreClusterItem -> tag
            is ClusterTag -> tag.topStoreClusterItem
            else -> return binding.root
        }

        // A cluster whose remainingCount is 0 counts as a single store, so it gets the plain name
        // as its title and can show service hours.
        val isCluster = tag is ClusterTag && tag.remainingCount >= 1

        val title = when {
            isCluster -> {
                // The formatted title combines the top store's name with the number of other
                // stores in the cluster.
                context.resources.getString(
                    R.string.store_info_window_title,
                    (tag as ClusterTag).topStoreClusterItem.store.name,
                    tag.remainingCount
                )
            }
            else -> {
                item.store.name
            }
        }

        binding.storeName.text = title

        val storeInfo = item.storeInfo
        val store = item.store
        if (storeInfo != null) {
            // A wait time marks the redesign. That choice picks the separator here, and the same
            // condition later picks the demand container.
            val isDemandRedesignEnabled = store.demandData.waitTime != null
            // The address is lowercased in the default locale before word capitalisation, so the
            // casing of the source text does not carry through.
            val selectedText = StringExt.capitalizeWords(
                binding.address.getString(
                    R.string.store_info_window_address,
                    storeInfo.address.streetAddress,
                    storeInfo.address.locality
                ).lowercase(Locale.getDefault())
            )
            // Distance stays null when there is no route. Any unit name other than the two handled
            // ones throws.
            val distance = storeInfo.route?.let {
                with(binding.address.resources) {
                    val unit = when (it.unit.name) {
                        "KILOMETERS" -> getString(R.string.distance_in_km)
                        "MILES" -> getString(R.string.distance_in_miles)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    getString(
                        R.string.store_busyness_info_window_distance_format,
                        NumberFormat.getInstance().format(it.distance),
                        unit
                    )
                }
            }
            val separator = binding.address.resources.getString(
                if (isDemandRedesignEnabled) {
                    R.string.redesign_bullet_separator
                } else {
                    R.string.legacy_bullet_separator
                }
            )
            // The text is built as distance + separator + address, such as "2.3 mi" + separator +
            // street and locality. A null or blank distance leaves only the address.
            val addressText = if (!distance.isNullOrBlank()) {
                "$distance$separator$selectedText"
            } else {
                selectedText
            }

            binding.address.text = addressText
            binding.address.background = null

            // Service hours are shown only for a single store. For a real cluster they would
            // describe only the top store.
            if (!isCluster) {
                val serviceHoursInfo = storeInfo.serviceHoursInfo
                if (serviceHoursInfo != null) {
                    binding.serviceHours.isVisible = true

                    binding.serviceHours.text = serviceHoursInfo.text
                    // Each style name maps to one design colour. An unknown style name throws
                    // instead of falling back to a default.
                    binding.serviceHours.setTextColor(
                        ContextCompat.getColor(
                            binding.serviceHours.context,
                            when (serviceHoursInfo.style.name) {
                                "DEFAULT" -> com.instacart.design.R.color.ds_brand_secondary_dark
                                "WARNING" -> com.instacart.design.R.color.ds_brand_loyalty_regular
                                "IMPORTANT" -> com.instacart.design.R.color.ds_system_detrimental_regular
                                else -> throw NoWhenBranchMatchedException()
                            }
                        )
                    )
                }
            }
        }

        val demandData = store.demandData
        val demandColorWrapper = demandData.color
        val waitTime = demandData.waitTime
        // When a wait time is present, the redesign container is shown and the legacy one hidden.
        // Otherwise the reverse happens, so exactly one of the two is visible.
        if (waitTime != null) {
            binding.demandRedesignContainer.isVisible = true
            binding.demandContainer.isVisible = false

            if (demandColorWrapper != null) {
                // An alpha of 64 out of 255 gives about 25% opacity. The padding converts dp to
                // px; at density 2.75, 4 dp rounds to 11 px and 1 dp rounds to 3 px.
                val color = ColorUtils.setAlphaComponent(demandColorWrapper.value(binding.demandWaitTimeLayout), 64)
                val density = binding.demandWaitTimeLayout.context.resources.displayMetrics.density
                binding.demandWaitTimeLayout.updatePadding(
                    left = (4 * density).roundToInt(),
                    top = (1 * density).roundToInt(),
                    right = (4 * density).roundToInt(),
                    bottom = (1 * density).roundToInt()
                )
                ViewCompat.setBackgroundTintList(binding.demandWaitTimeLayout, ColorStateList.valueOf(color))
            } else {
                // Without a colour there is no tinted background, so the padding is zeroed and the
                // text sits flush.
                binding.demandWaitTimeLayout.updatePadding(left = 0, top = 0, right = 0, bottom = 0)
            }

            binding.demandWaitTimeLayout.text = waitTime.title
            // The optional icon is drawn 16 dp wide on the left, with a 4 dp gap before the text.
            waitTime.icon?.let { demandIcon ->
                binding.demandWaitTimeLayout.compoundDrawablePadding =
                    (4 * binding.demandWaitTimeLayout.context.resources.displayMetrics.density).roundToInt()
                val drawable = demandIcon.toDrawable(context = binding.demandWaitTimeLayout.context, sizeDp = 16)
                binding.demandWaitTimeLayout.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        } else {
            binding.demandContainer.isVisible = true
            binding.demandRedesignContainer.isVisible = false

            // In the legacy layout, the whole demand line depends on displayDemandInInfoWindow.
            binding.demandText.isVisible = demandData.displayDemandInInfoWindow
            if (demandData.displayDemandInInfoWindow) {
                val color = demandColorWrapper?.value(binding.demandText)
                if (color != null) {
                    binding.demandText.setTextColor(color)
                }
                demandData.iconRes?.let { iconRes ->
                    val icon = AppCompatResources.getDrawable(context, iconRes)!!
                    val iconSize = (16 * context.resources.displayMetrics.density).roundToInt()
                    // In the tinted branch, setCompoundDrawables keeps these explicit 16 dp
                    // bounds.
                    icon.setBounds(0, 0, iconSize, iconSize)
                    if (color != null) {
                        icon.setTintCompat(color)
                        binding.demandText.setCompoundDrawables(icon, null, null, null)
                    } else {
                        binding.demandText.setCompoundDrawablesWithIntrinsicBounds(
                            icon,
                            null,
                            null,
                            null
                        )
                    }
                }

                binding.demandText.text = demandData.text?.asText(binding.root)
            }
        }

        val promotionData = store.promotionData
        if (promotionData != null) {
            // Drop the views currently referenced by the flow before adding the label pills
            val promoLabels = promotionData.promoLabels
            binding.promoLabels.referencedIds.forEach { id ->
                binding.promoLabelsContainer.findViewById<View>(id)?.let { pill ->
                    binding.promoLabelsContainer.removeView(pill)
                }
            }
            // The pill container is hidden when the label list is empty but promotion data exists.
            binding.promoLabelsContainer.isVisible = promoLabels.isNotEmpty()
            promoLabels.forEach { promoLabel ->
                with(MarkerPillBinding.inflate(LayoutInflater.from(context))) {
                    root.text = promoLabel.text.text.asText(binding.promoLabelsContainer)
                    val color = promoLabel.background.color.value(binding.promoLabelsContainer)
                    ViewCompat.setBackgroundTintList(root, ColorStateList.valueOf(color))
                    // The flow tracks its children by id, so each pill gets a generated id. That
                    // id is appended to referencedIds as a new array, and the pill is then added
                    // to the container.
                    root.id = View.generateViewId()
                    binding.promoLabels.referencedIds = with(binding.promoLabels.referencedIds) { plus(root.id) }
                    binding.promoLabelsContainer.addView(root)
                }
            }
        }

        // The promo row appears only when promoText is non-null. The icon inside it is bound only
        // when promoIcon is also non-null.
        binding.storePromo.iconWithTextContainer.show(promotionData?.promoText) { promoText ->
            binding.storePromo.text.setTextAppearance(promoText.styleRes)
            binding.storePromo.text.text = promoText.text
            binding.storePromo.text.setTextColor(promoText.color.value(binding.storePromo.text))
            binding.storePromo.icon.show(promotionData?.promoIcon) { iconRes ->
                binding.storePromo.icon.setImageDrawable(iconRes.toDrawable(binding.storePromo.icon.context))
            }
        }

        // The parking row follows the same pattern: parkingData controls the row, and parkingIcon
        // controls its icon.
        binding.storeParkingInfo.iconWithTextContainer.show(store.parkingData) { data ->
            binding.storeParkingInfo.text.setTextAppearance(data.parkingText.styleRes)
            binding.storeParkingInfo.text.text = data.parkingText.text
            binding.storeParkingInfo.text.setTextColor(data.parkingText.color.value(binding.storeParkingInfo.text))
            binding.storeParkingInfo.icon.show(data.parkingIcon) { iconRes ->
                binding.storeParkingInfo.icon.setImageDrawable(
                    iconRes.toDrawable(
                        binding.storeParkingInfo.icon.context
                    )
                )
            }
        }

        // The nav button is visible only when a navigate action exists; its icon comes from that
        // action.
        binding.navButton.isVisible = item.storeInfo?.navigateAction != null
        item.storeInfo?.navigateAction?.let { action ->
            binding.navButton.setImageDrawable(
                action.icon.toDrawable(
                    context = binding.navButton.context
                )
            )
        }
        return binding.root
    }

    /**
     * The helper hides the receiver view for null data. For non-null data it shows the view and
     * runs onVisible with that data.
     */
    private fun <T : Any> View.show(data: T?, onVisible: (data: T) -> Unit) {
        isVisible = data != null
        if (data != null) {
            onVisible(data)
        }
    }
}
