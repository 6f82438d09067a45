/*
 * Draws an AddToGooglePayViewState onto the activity's binding. This covers the add button and
 * three setup rows: download Google Pay, turn on NFC, and make Google Pay the default. Each row's
 * enabled state, end icon and label colors show whether its step is done. Each call sets all of
 * these views again, so what is shown depends only on the latest state.
 */
package com.instacart.shopper.communication.chat

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.instacart.shopper.ids.shopper.R
import com.instacart.shopper.marqeta.landing.addToGPay.AddToGooglePayActivity
import com.instacart.shopper.marqeta.landing.addToGPay.AddToGooglePayViewState
import com.instacart.shopper.toast.ToastUtil

import io.reactivex.rxjava3.functions.Consumer

import com.instacart.design.R as DesignR
import com.instacart.shopper.marqeta.impl.R as MarqetaR
import com.telvaren.coreui.R as CoreUiR

class GooglePayStateObserver(
    private val activity: AddToGooglePayActivity
) : Consumer<AddToGooglePayViewState>{
    override fun accept(state: AddToGooglePayViewState) {
        with(activity) {
            // The add button is enabled only once all three steps are done, and it is visible only
            // on devices with NFC.
            binding.addToGpayBtn.rootView.isEnabled = state.isGPayDownloaded && state.isNFCOn && state.isGPayDefault
            binding.addToGpayBtn.rootView.isVisible = state.hasNfc

            with(binding.downloadGpayRow) {
                // A downloaded state disables the row and shows a green check with grayscale
                // labels; otherwise a chevron with brand colors marks the step as still open.
                isEnabled = !state.isGPayDownloaded
                endImage1.setImageResource(if (state.isGPayDownloaded) R.drawable.ic_check_circle_bg_green else CoreUiR.drawable.ic_medium_chevron_right_pepper_30)
                if(state.isGPayDownloaded){
                    startLabel1.setTextColor(ContextCompat.getColor(activity, DesignR.color.ds_system_grayscale_30))
                    startLabel2.setTextColor(ContextCompat.getColor(activity, DesignR.color.ds_system_grayscale_30))
                } else {
                    startLabel1.setTextColor(ContextCompat.getColor(activity, DesignR.color.ds_brand_secondary_dark))
                    startLabel2.setTextColor(ContextCompat.getColor(activity, DesignR.color.ds_brand_secondary_regular))
                }
            }

            // Both flags require hasNfc. So with hasNfc false and isNFCOn false,
            // enableTurnNFCButton is false and the row is disabled with the check icon.
            val enableTurnNFCButton = !state.isNFCOn && state.hasNfc
            with(binding.turnNfcRow) {
                isEnabled = enableTurnNFCButton
                endImage1.setImageResource(if (enableTurnNFCButton) CoreUiR.drawable.ic_medium_chevron_right_pepper_30 else R.drawable.ic_check_circle_bg_green)
                startLabel1.setTextColor(if (enableTurnNFCButton) ContextCompat.getColor(activity, DesignR.color.ds_brand_secondary_dark) else ContextCompat.getColor(activity, DesignR.color.ds_system_grayscale_30))
            }

            // For example, hasNfc true with isGPayDefault false enables the row with a chevron,
            // while isGPayDefault true disables it and shows the check.
            val enableSetDefaultGPayButton = !state.isGPayDefault && state.hasNfc
            with(binding.defaultGpayRow) {
                isEnabled = enableSetDefaultGPayButton
                endImage1.setImageResource(if (enableSetDefaultGPayButton) CoreUiR.drawable.ic_medium_chevron_right_pepper_30 else R.drawable.ic_check_circle_bg_green)
                startLabel1.setTextColor(if (enableSetDefaultGPayButton) ContextCompat.getColor(activity, DesignR.color.ds_brand_secondary_dark) else ContextCompat.getColor(activity, DesignR.color.ds_system_grayscale_30))

            }

            // The toast is shown on each state without NFC, so repeated states show it again.
            if(!state.hasNfc){
                ToastUtil.show(activity, activity.getString(MarqetaR.string.google_pay_not_supported))
            }
        }
    }
}
