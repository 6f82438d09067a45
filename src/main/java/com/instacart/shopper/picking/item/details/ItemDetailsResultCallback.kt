/*
 * Passes a finished activity result to the item-details view model as a camera finish event with
 * the result code and any returned extras.
 */
package com.instacart.shopper.picking.item.details

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.instacart.shopper.core.utils.android.ext.BundleExt

class ItemDetailsResultCallback(private val activity: ItemDetailsActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        val bundle = data?.extras
        // Null when the result has no intent or no extras; otherwise the extras become an
        // insertion-ordered map.
        val map = if (data != null && bundle != null) {
            LinkedHashMap(BundleExt.toMap(bundle))
        } else {
            null
        }

        activity.viewModel.processInput(ItemDetailsEvent.CameraOnFinishResult(resultCode, map))
    }
}
