/*
 * Gives activities a single call that shows ScanSuccessDialogFragment. When the activity is
 * resumed and is a FragmentActivity, it removes any dialog already attached under the same tag,
 * stores onDismiss in the fragment's static callback and shows a new instance with the given
 * title, description and duration. In any other case nothing is shown and onDismiss is not called.
 */
@file:JvmName("ScanSuccessDialogFragmentKt")

package com.instacart.shopper.scan.success

import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

fun ComponentActivity.showScanSuccess(
    title: String,
    description: String? = null,
    duration: Long = 1000L,
    onDismiss: () -> Unit
) {
    // Calls made while the activity is not resumed are dropped, together with their onDismiss.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        val fragmentTag = ScanSuccessDialogFragment::class.simpleName
        (this as? FragmentActivity)?.apply {
            val fragmentManager = supportFragmentManager
            val successFragment = fragmentManager.findFragmentByTag(fragmentTag) as? DialogFragment
            // Success dialogs replace each other rather than stack, so one that is still attached
            // is removed at once.
            if (successFragment != null && successFragment.isAdded) {
                successFragment.dismissNow()
            }
            val fragment = ScanSuccessDialogFragment().apply {
                arguments = bundleOf(
                    ScanSuccessDialogFragment.ARG_TITLE to title,
                    ScanSuccessDialogFragment.ARG_DESCRIPTION to description,
                    ScanSuccessDialogFragment.ARG_DURATION to duration
                )
            }
            // Stored before show, so the new dialog's onDismiss finds this callback.
            ScanSuccessDialogFragment.dialogDismissCallback = onDismiss
            fragment.show(fragmentManager, fragmentTag)
        }
    }
}
