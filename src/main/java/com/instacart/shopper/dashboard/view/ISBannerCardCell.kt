/*
 * A dashboard banner cell whose styling depends on a go-online feature flag. The init block
 * injects the analytics tracker and feature API, so both are ready before any setCard call. The
 * binding exists only after onFinishInflate. setCard restyles the banner for the current flag
 * value and then attaches a click listener that records analytics.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.instacart.design.R as DesignR
import com.instacart.design.icon.R as IconR
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.DashboardCardAnalyticsTracker
import com.instacart.shopper.dashboard.DashboardComponent
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.R
import com.instacart.shopper.dashboard.impl.databinding.CellBannerCardBinding
import com.instacart.shopper.lfw.LfwGoOnlineFeatureApi
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.shopper.ext.StringExt
import com.instacart.trailmix.R as TrailmixR
import com.telvaren.coreui.extensions.getDrawable
import com.telvaren.coreui.extensions.getDrawableWithTint
import com.telvaren.coreui.extensions.setImageDrawableWithTint
import javax.inject.Inject

class ISBannerCardCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0), ISCardCellIFace<ISDashboardCardListener> {

    var card: ISDashboardCard? = null
        private set
    private lateinit var binding: CellBannerCardBinding

    @Inject
    internal lateinit var dashboardCardAnalyticsTracker: DashboardCardAnalyticsTracker

    @Inject
    internal lateinit var lfwGoOnlineFeatureApi: LfwGoOnlineFeatureApi

    init {
        // Construction fails unless the parent dashboard component can be obtained from
        // ComponentHolder. Injection fills both lateinit fields that setCard uses.
        ComponentHolder.requireComponent(DashboardComponent.Parent::class.java)
            .dashboardComponent().create().inject(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CellBannerCardBinding.bind(this)
    }

    override fun setCard(card: ISDashboardCard, presenter: ISDashboardFragmentPresenter) {
        this.card = card
        // With the flag on, the title goes to the first label with a speed icon. With it off, the
        // title goes to the second label with an icon based on iconKey. Each branch clears the
        // other label, so a reused cell keeps no stale text.
        if (lfwGoOnlineFeatureApi.isLfwGoOnlineEnabled()) {
            binding.dashboardBanner.startLabel1.let {
                it.text = this.card?.title ?: ""
                it.setTextColor(ContextCompat.getColor(context, DesignR.color.ds_brand_promotional_dark))
            }
            binding.dashboardBanner.startLabel2.text = ""

            binding.dashboardBanner.startImage1.setImageDrawableWithTint(
                IconR.drawable.ds_performance_speed,
                DesignR.color.ds_brand_promotional_dark
            )

            // The background is replaced only when the tinted drawable resolves. Otherwise the
            // previous background stays.
            getDrawableWithTint(
                R.drawable.banner_card_background,
                DesignR.color.ds_brand_promotional_light
            )?.let { binding.bannerContainer.background = it }

        } else {
            binding.dashboardBanner.startLabel2.text = this.card?.title ?: ""
            binding.dashboardBanner.startLabel1.text = ""
            binding.dashboardBanner.startImage1.setImageDrawableWithTint(
                imageDrawable(
                    context,
                    this.card?.iconKey
                ), TrailmixR.color.cucumber_50
            )
            binding.bannerContainer.background = getDrawable(
                R.drawable.promotion_banner_background,
                binding.bannerContainer
            )
        }

        // The listener captures this call's card. It records a primary action only when
        // StringExt.isNotEmptyNorNull accepts the card's url.
        binding.dashboardBanner.setOnClickListener {
            if (StringExt.isNotEmptyNorNull(card.url)) {
                dashboardCardAnalyticsTracker.trackAction(
                    DashboardCardAnalyticsTracker.ActionType.PRIMARY,
                    card.buttonText,
                    card
                )
            }
        }
    }

    /**
     * The key "time" gives the time icon. Any other value, null included, gives the promotion
     * icon, which is then converted to an Android Drawable.
     */
    private fun imageDrawable(context: Context, iconKey: String?): Drawable {
        val drawable = when (iconKey) {
            "time" -> com.instacart.design.compose.atoms.icons.Icons.Time
            else -> com.instacart.design.compose.atoms.icons.Icons.Promotion
        }
        return drawable.toDrawable(context, null)
    }
}
