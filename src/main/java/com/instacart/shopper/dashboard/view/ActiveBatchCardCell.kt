/*
 * Shows an active batch on the dashboard as a card whose body is drawn with Compose. setCard
 * stores the card and, only when it carries batch card view data, sets composable content from
 * BatchCardContent, routing map and action clicks to the presenter with the store address or the
 * batch id. BatchCardContent stacks a header, a divider, an optional store row and any delivery
 * rows inside horizontal padding, then puts a full-width action button below them. A card without
 * batch card view data leaves the compose view's earlier content in place.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.ids.compose.ShopperComposeView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.images.RetailerAvatar
import com.instacart.design.compose.atoms.images.RetailerAvatarSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SmallTertiaryButton
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.data.dashboard.BatchCardViewData
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * Passes 0 as defStyleAttr to CardView, so no theme attribute supplies a default card style.
 */
class ActiveBatchCardCell(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0), ISCardCellIFace<ActiveBatchCardCell.Listener> {

    /**
     * Created eagerly and added in init as the card's only child, so setCard can set content at
     * any time after construction.
     */
    val composeView: ShopperComposeView = ShopperComposeView(context)
    /**
     * Assigned before the data check, so it tracks the latest card even when nothing new is drawn.
     */
    var card: ISDashboardCard? = null

    init {
        addView(composeView)
    }

    override fun setCard(card: ISDashboardCard, callback: ISDashboardFragmentPresenter) {
        this.card = card
        // Content is replaced only when batch card view data exists; otherwise the previous
        // composition stays on screen.
        card.data?.batchCardViewData?.let { batchCardViewData ->
            composeView.setContent {
                // Without a store row the map callback still fires, with an empty string as the
                // address.
                BatchCardContent(
                    viewData = batchCardViewData,
                    onMapClick = {
                        callback.onActiveBatchMapClick(
                            batchCardViewData.storeRow?.navigationButton?.address ?: ""
                        )
                    },
                    onActionClick = {
                        callback.onActiveBatchClick(batchId = batchCardViewData.batchId)
                    }
                )
            }
        }
    }

    /**
     * Callbacks a presenter handles for this cell: a batch id for the main action and an address
     * string for the map button.
     */
    interface Listener : ISDashboardCardListener {
        fun onActiveBatchClick(batchId: Long)
        fun onActiveBatchMapClick(address: String)
    }
}

@Composable
fun BatchCardContent(
    viewData: BatchCardViewData,
    onMapClick: () -> Unit,
    onActionClick: () -> Unit
) {
    // Only vertical keyline padding here, so the action button below spans the full card width
    // while the inner column adds horizontal padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Keyline),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = Keyline),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BatchCardHeader(viewData.headerTitle, viewData.headerImageUrl)

            SectionDivider()

            // Only the store row receives onMapClick; with no store row there is no map button at
            // all.
            viewData.storeRow?.let { StoreRow(it, onMapClick) }

            // The 8dp gap is added only when there are rows, so an empty list leaves no stray
            // space.
            if (viewData.deliveryRows.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))

                viewData.deliveryRows.forEach { row ->
                    DeliveryRow(row)
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        PrimaryButton(
            text = viewData.actionButtonText.toTextSpec(),
            onClick = onActionClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun BatchCardHeader(
    headerTitle: String,
    headerImageUrl: String?
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The avatar and its 8dp gap appear together, so a missing URL leaves the title flush at
        // the start.
        if (headerImageUrl != null) {
            RetailerAvatar(
                logo = NetworkImage(headerImageUrl, null),
                size = RetailerAvatarSize.Small
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(
            text = headerTitle,
            style = TextStyleSpec.Subtitle
        )
    }
}


@Composable
fun DeliveryRow(row: BatchCardViewData.DeliveryRow) {
    // A row holds an optional rank icon followed by two equal-width title/value columns, one for
    // the customer and one for the due time.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
    ) {
        row.rank?.let { IdentifierIcon(it.identifierIconsId(), IconSize.Medium, null) }

        // weight(1f) gives this inner row all the width the rank icon leaves, so columns line up
        // whether or not the icon is shown.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.weight(1f)
        ) {
            // Equal weights split the remaining width in half, for example 300dp after spacing
            // gives each column 150dp.
            Column(verticalArrangement = Arrangement.Top, modifier = Modifier.weight(1f)) {
                Text(
                    row.customerNameTitle,
                    style = TextStyleSpec.BodyEmphasized,
                    color = ColorSpec.SystemGrayscale40.value()
                )
                Text(row.customerNameValue, style = TextStyleSpec.BodyRegular)
            }

            Column(verticalArrangement = Arrangement.Top, modifier = Modifier.weight(1f)) {
                Text(
                    row.dueTitle,
                    style = TextStyleSpec.BodyEmphasized,
                    color = ColorSpec.SystemGrayscale40.value()
                )
                Text(row.dueValue, style = TextStyleSpec.BodyRegular)
            }
        }
    }
}

@Composable
fun StoreRow(
    store: BatchCardViewData.StoreRow,
    onMapClick: () -> Unit
) {
    // The text column takes weight 1, which pushes the navigation button to the end of the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = store.title,
                style = TextStyleSpec.BodyEmphasized,
                color = ColorSpec.SystemGrayscale40.value()
            )
            Text(
                text = store.name,
                style = TextStyleSpec.Subtitle,
                color = ColorSpec.SystemGrayscale80.value()
            )
            Text(
                text = store.address,
                style = TextStyleSpec.BodyRegular,
                color = ColorSpec.SystemGrayscale80.value()
            )
        }
        // The button's click goes through onMapClick, which sends the navigation button's address,
        // not the store.address shown above.
        SmallTertiaryButton(
            text = store.navigationButton.buttonText.toTextSpec(),
            onClick = onMapClick
        )
    }
}
