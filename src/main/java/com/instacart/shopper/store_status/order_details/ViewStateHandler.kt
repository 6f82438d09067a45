package com.instacart.shopper.store_status.order_details

import android.view.View
import androidx.core.view.isVisible
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the delivery details state: title, loading, the delivery's state, customer, shopper, items
 * and bags, the handoff slider and the cancel order button.
 */
internal class ViewStateHandler(
    private val activity: ISStoreStatusDeliveryDetailsActivity
) : Consumer<DeliveryDetailsState> {

    override fun accept(state: DeliveryDetailsState) {
        val binding = activity.binding
        binding.topNav.title = state.title
        binding.swipeRefresh.isRefreshing = state.isLoading

        val details = state.deliveryDetails
        if (details != null) {
            binding.deliveryStateTag.configuration = rowBuilder().apply {
                leading(details.state.label, details.state.shopperAction)
            }.build("")

            // Calling the customer asks for confirmation first.
            binding.customerDetails.configuration = rowBuilder().apply {
                leading(details.customerName, details.orderDue)
                trailing(option = Row.TrailingOption.Icon(Icons.Call, onClick = CallCustomerAlert(activity)))
            }.build("")

            binding.shopperDetails.isVisible = details.showShopper
            if (details.showShopper) {
                binding.shopperDetails.configuration = rowBuilder().apply {
                    leading(
                        details.state.shopperAction ?: "",
                        Row.LeadingOption.Image(DeliveryDetailsImage(activity, details))
                    )
                }.build("")
            }

            binding.itemsInfo.configuration = rowBuilder().apply {
                leading(details.orderDetails)
            }.build("")

            // Editing the bags opens bag staging for the delivery's batch.
            binding.bagsInfo.isVisible = !details.isUpcoming
            binding.bagsInfo.configuration = rowBuilder().apply {
                leading(details.bagCode ?: "")
                trailing(option = Row.TrailingOption.Icon(Icons.Edit, onClick = EditBagsAction(activity)))
            }.build("")

            binding.bagsLocations.isVisible = details.showBagLocations
            binding.bagsLocationsTopDivider.isVisible = details.showBagLocations
            binding.bagsLocationsBottomDivider.isVisible = details.showBagLocations
            binding.bagsLocations.setBagsLocations(details.bagsLocations ?: emptyList())

            binding.handoffSlider.setContent(details.isManualHandoffAllowed) {
                ManualHandoffSlider(state, activity).Content()
            }
        }

        when (state.cancelOrderButtonState) {
            CancelOrderButtonState.CAN_CANCEL -> activity.displayCancelOrderButton(ConfirmCancelOrderAction(activity))
            CancelOrderButtonState.CANNOT_CANCEL -> activity.displayCancelOrderButton(ShowCancellationInfoAction(activity))
            CancelOrderButtonState.NOT_DISPLAYED -> {
                binding.itemsInfoBottomDivider.visibility = View.GONE
                binding.cancelOrderButton.visibility = View.GONE
            }
        }
    }

    private fun rowBuilder() = RowBuilder(
        DesignR.style.ds_body_large_1,
        DesignR.style.ds_body_large_2,
        DesignR.style.ds_body_medium_2,
        TextColor.PRIMARY
    )
}
