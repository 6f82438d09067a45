/*
 * A banner view that inflates its layout during construction. On updateContent it either shows a
 * location or notifications warning with matching icon, title and subtitle, or hides itself for
 * NONE. A tap on the container calls the listener from the latest updateContent call. bannerType
 * is lateinit and only updateContent sets it, so reading it before the first call throws.
 */
package com.telvaren.coreui.views

import com.telvaren.coreui.extensions.getDrawableWithTint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.telvaren.coreui.R
import com.telvaren.coreui.databinding.IsRedBannerHeaderViewBinding
import com.telvaren.coreui.extensions.getDrawable

public class ISLocationNotificationsPermissionsRedBannerView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Built during construction; a missing child throws NullPointerException naming the first
     * missing id, checked in the order left icon, right icon, subtitle, title.
     */
    public val binding: IsRedBannerHeaderViewBinding = inflateBinding()
    public lateinit var bannerType: BannerType

    // Inflates the layout into this view and binds its children, failing on the first missing one.
    private fun inflateBinding(): IsRedBannerHeaderViewBinding {
        val view: View = LayoutInflater.from(context).inflate(R.layout.is_red_banner_header_view, this, false)
        addView(view)
        val container = view as ConstraintLayout
        var missingId = R.id.is_red_banner_left_icon
        val leftIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (leftIcon != null) {
            missingId = R.id.is_red_banner_right_icon
            // The right icon must exist but is not passed into the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                missingId = R.id.is_red_banner_subtitle
                val subtitle = ViewBindings.findChildViewById<DesignTextView>(view, missingId)
                if (subtitle != null) {
                    missingId = R.id.is_red_banner_title
                    val title = ViewBindings.findChildViewById<DesignTextView>(view, missingId)
                    if (title != null) {
                        return IsRedBannerHeaderViewBinding(container, container, leftIcon, subtitle, title)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    public fun updateContent(
        dashboardPermissionsRedBannerListener: ISDashboardPermissionsRedBannerListener,
        bannerType: BannerType
    ) {
        // The listener is replaced on each call, so only the latest one receives taps.
        binding.isRedBannerContainer.setOnClickListener {
            dashboardPermissionsRedBannerListener.onPermissionsRedBannerTapped()
        }
        this.bannerType = bannerType
        with(this.bannerType) {
            val isRedBannerSubTitle = binding.isRedBannerSubtitle
            val isRedBannerTitle = binding.isRedBannerTitle
            val isRedBannerLeftIcon = binding.isRedBannerLeftIcon
            val isRedBannerContainer = binding.isRedBannerContainer

            // NONE only hides the container and leaves the previous icon and texts in place until
            // a later call sets new ones.
            when (this) {
                BannerType.LOCATION_REQUEST -> {
                    isRedBannerContainer.visibility = View.VISIBLE
                    // The icon goes into the ImageView's background rather than its image, and a
                    // null tint keeps the drawable's own colors.
                    isRedBannerLeftIcon.background = isRedBannerLeftIcon.getDrawableWithTint(R.drawable.ic_location_arrow, null)

                    isRedBannerTitle.text = resources.getString(R.string.is_location_warning_title)
                    isRedBannerSubTitle.text = resources.getString(R.string.is_location_warning_subtitle)
                }
                BannerType.NOTIFICATIONS_REQUEST -> {
                    isRedBannerContainer.visibility = View.VISIBLE
                    isRedBannerLeftIcon.background = isRedBannerLeftIcon.getDrawableWithTint(R.drawable.ic_warning_white, null)

                    isRedBannerTitle.text = resources.getString(R.string.is_notifications_warning_title)
                    isRedBannerSubTitle.text = resources.getString(R.string.is_notifications_warning_subtitle)
                }
                BannerType.NONE -> {
                    isRedBannerContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * NONE hides the banner; the other values choose the warning content in updateContent.
     */
    public enum class BannerType {
        LOCATION_REQUEST,
        NOTIFICATIONS_REQUEST,
        NONE;
    }

    /**
     * Implemented by the host to react to a tap on the banner container.
     */
    public interface ISDashboardPermissionsRedBannerListener {
        public fun onPermissionsRedBannerTapped()
    }
}
