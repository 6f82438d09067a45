/*
 * Epoxy view model that shows a printerless bag label string in a card inflated from the
 * bag_staging_printerless layout.
 */
package com.instacart.shopper.picking.bagstaging

import android.widget.TextView
import androidx.cardview.widget.CardView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.epoxy.bindView
import com.instacart.shopper.picking.bagstaging.impl.R

data class BagStagingPrinterlessEpoxyModel(val bagLabelString: String?) : EpoxyViewModel<CardView>(R.layout.bag_staging_printerless) {

    private val bagLabelTextView: TextView by bindView(R.id.printerless_staging_label_tv)

    /**
     * Copies the label into the bound text view on each bind; a null label leaves the view with no
     * text.
     */
    override fun bind() {
        bagLabelTextView.text = bagLabelString
    }

}
