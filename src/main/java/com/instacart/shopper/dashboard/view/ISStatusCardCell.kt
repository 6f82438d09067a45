/*
 * Shows a status card with a title, an optional subtitle, an action button, an icon or banner
 * image and a close button. onFinishInflate creates the view binding, and setCard must come after
 * it; setCard fills the views from the card, wires the action button to the presenter and queues
 * the image load with Coil. The close button's clicks go to whatever listener setOnDismissListener
 * last installed. After layout, touches on the close button are routed through a composite touch
 * delegate.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.databinding.CellStatusCardBinding
import com.instacart.shopper.ext.isNotEmptyNorNull

class ISStatusCardCell : FrameLayout, ISCardCellIFace<ISDashboardCardListener>, ISDismissable {

    private lateinit var binding: CellStatusCardBinding
    private var card: ISDashboardCard? = null

    /**
     * Null until setCard has been called.
     */
    fun getCard(): ISDashboardCard? = card

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CellStatusCardBinding.bind(this)
    }

    override fun setCard(card: ISDashboardCard, presenter: ISDashboardFragmentPresenter?) {
        this.card = card
        binding.cellStatusCardTitleTextview.text = card.title
        binding.cellStatusCardSubtitleTextview.text = card.detailText
        binding.cellStatusCardSubtitleTextview.isVisible = card.detailText.isNotEmptyNorNull()
        // A detailStyle of "list" left-aligns the subtitle; any other value, including null,
        // centers it.
        binding.cellStatusCardSubtitleTextview.gravity = if ("list" == card.detailStyle) {
            Gravity.START
        } else {
            Gravity.CENTER
        }
        binding.cellStatusCardActionButton.setButtonText(card.buttonText)
        // A url takes precedence over an endpoint. If both are null, or the presenter is null, the
        // click does nothing.
        binding.cellStatusCardActionButton.setOnClickListener {
            if (card.url != null) {
                presenter?.handleUrl(card)
            } else if (card.endpoint != null) {
                presenter?.onEndpointClick(card, null)
            }
        }
        binding.cellStatusCardActionButton.isVisible = card.buttonText.isNotEmptyNorNull()
        // The banner match ignores case, so "Banner" also selects the wide image view.
        val isBanner = "banner".equals(card.imageType, ignoreCase = true)
        binding.cellStatusCardIconImageviewBanner.isVisible = isBanner
        binding.cellStatusCardIconImageview.isVisible = !isBanner

        // A null icon URL hides both image views, overriding the visibility set just above.
        if (card.iconUrl == null) {
            binding.cellStatusCardIconImageviewBanner.isVisible = false
            binding.cellStatusCardIconImageview.isVisible = false
        }

        val request = ImageRequest.Builder(context)
            .data(card.iconUrl)
            .target(if (isBanner) binding.cellStatusCardIconImageviewBanner else binding.cellStatusCardIconImageview)
            .build()

        context.imageLoader.enqueue(request)

        binding.cellStatusCardCloseImagebutton.isVisible = card.dismissableId != null

        // Routes touches on the close button through a composite touch delegate once laid out
        val views = arrayOf<View>(binding.cellStatusCardCloseImagebutton)
        val composite = ISTouchDelegateComposite(this)
        // Posting defers the work until after layout, so getHitRect returns real bounds. Each
        // setCard builds a new composite that replaces the view's previous touchDelegate.
        post {
            for (view in views) {
                val bounds = Rect()
                view.getHitRect(bounds)
                composite.delegates.add(TouchDelegate(bounds, view))
            }
            touchDelegate = composite
        }
    }

    /**
     * Installing a listener replaces any earlier one, so only the last listener set is called on
     * dismiss.
     */
    override fun setOnDismissListener(listener: ISOnDismissListener) {
        binding.cellStatusCardCloseImagebutton.setOnClickListener {
            listener.onDismiss()
        }
    }
}
