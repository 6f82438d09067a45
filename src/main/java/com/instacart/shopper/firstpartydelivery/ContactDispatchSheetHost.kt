package com.instacart.shopper.firstpartydelivery

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.ShopperComposeView
import com.instacart.shopper.ids.compose.sheet.ComposeViewSheet
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

private const val CONTACT_DISPATCH_SHEET_TAG = "CONTACT_DISPATCH_SHEET"

/**
 * Shows a sheet inside the Activity's content view, hosted by its own [ShopperComposeView]
 * that is removed again when the sheet is dismissed.
 */
internal fun showContactDispatchSheet(
    activity: Activity,
    delegate: SheetDelegate
) {
    // Without a content view there is nowhere to host the sheet, so nothing is shown.
    val container = activity.findViewById<ViewGroup>(android.R.id.content) ?: return

    // Remove any existing sheet host view
    container.findViewWithTag<View>(CONTACT_DISPATCH_SHEET_TAG)?.let { existingView ->
        container.removeView(existingView)
    }

    // Wrap the delegate's onDismissRequest to also remove our ComposeView
    val sheetDelegate = object : SheetDelegate {
        @Composable
        override fun ColumnScope.SheetContent(onDismiss: () -> Unit) {
            with(delegate) { SheetContent(onDismiss) }
        }

        // The caller's dismiss callback runs before the host view is looked up by tag and removed.
        override val onDismissRequest: (() -> Unit) = {
            delegate.onDismissRequest?.invoke()
            container.findViewWithTag<View>(CONTACT_DISPATCH_SHEET_TAG)?.let { hostView ->
                container.removeView(hostView)
            }
        }
    }

    // Create a separate ComposeView as a sibling in Activity's content view.
    val composeView = ShopperComposeView(activity).apply {
        // The tag lets the next call and the dismiss handler find this host view.
        tag = CONTACT_DISPATCH_SHEET_TAG
        setContent {
            ComposeViewSheet(sheetDelegate)
        }
    }
    // Added as the last child, so it is drawn above the existing content.
    container.addView(composeView)
}
