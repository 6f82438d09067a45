package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.ids.compose.ShopperComposeView

class ActiveBatchCardCell(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0), ISCardCellIFace<ActiveBatchCardCell.Listener> {

    val composeView: ShopperComposeView = ShopperComposeView(context)
    var card: ISDashboardCard? = null

    init {
        // composeView is created once per cell and reused across setCard calls.
        addView(composeView)
    }

    override fun setCard(card: ISDashboardCard, callback: ISDashboardFragmentPresenter) {
        this.card = card
        // Without batchCardViewData, composeView keeps its current content; only card is updated.
        card.data?.batchCardViewData?.let { batchCardViewData ->
            composeView.setContent {
                BatchCardContent(
                    batchCardViewData = batchCardViewData,
                    onMapClick = {
                        callback.onActiveBatchMapClick(
                            batchCardViewData.storeRow?.navigationButton?.address ?: ""
                        )
                    },
                    onClick = {
                        callback.onActiveBatchClick(batchId = batchCardViewData.batchId)
                    }
                )
            }
        }
    }

    interface Listener : ISDashboardCardListener {
        fun onActiveBatchClick(batchId: Long)
        fun onActiveBatchMapClick(address: String)
    }
}
