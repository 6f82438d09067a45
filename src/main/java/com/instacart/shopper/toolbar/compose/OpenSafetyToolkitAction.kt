/*
 * Unlike the other click actions, this callback does not send an event through the view model. It
 * calls the view model's safety toolkit directly with the captured context, opening the active
 * batch help screen for its support type.
 */
package com.instacart.shopper.toolbar.compose

import android.content.Context
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

internal class OpenSafetyToolkitAction(private val viewModel: TopNavComposeVMImpl, private val context: Context, private val batchSupportType: BatchSupportType) : () -> Unit {
    override fun invoke() {
        // launch the safety toolkit from this class
        viewModel.safetyToolkit.launch(context, ISHelpCenterScreen.ActiveBatch(batchSupportType))
    }
}
