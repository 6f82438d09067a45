/*
 * An Epoxy view model that shows a warehouse logo by loading logoUrl into the layout's ImageView
 * with Coil each time the model is bound.
 */
package com.instacart.shopper.batch_accept_iss.picking.epoxy

import android.widget.FrameLayout
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.instacart.shopper.batch.accept.iss.impl.R
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.epoxy.bindView

data class BatchAcceptPickingWarehouseLogoEpoxyModel(
    val logoUrl: String?
) : EpoxyViewModel<FrameLayout>(R.layout.is_batch_accept_warehouse_logo) {

    private val logo: ImageView by bindView(R.id.is_batchAccept_warehouseLogo)

    /**
     * Each bind enqueues a new asynchronous request aimed at the same ImageView, and the URL is
     * passed to Coil as given, including null.
     */
    override fun bind() {
        val imageView = logo
        // Coil's shared image loader is obtained through the view's context.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(logoUrl)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)
    }
}
