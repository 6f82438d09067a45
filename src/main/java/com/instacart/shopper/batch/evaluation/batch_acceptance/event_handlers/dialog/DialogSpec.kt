package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.dialog

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * A modal dialog on the batch acceptance screen whose body is the spec's Content. render shows
 * it over the activity; dismiss closes the dialog that render last showed.
 */
abstract class DialogSpec {

    private var dialog: AlertDialog? = null

    @Composable
    abstract fun Content()

    /**
     * Called once the dialog is showing, for specs that change how it can be closed.
     */
    open fun onDialogShown(dialog: AlertDialog) {}

    fun render(activity: FragmentActivity): AlertDialog {
        val content = ComposeView(activity).apply {
            // The dialog's window is outside the activity's view tree, so the owners that
            // composition needs are set on the view itself.
            setViewTreeLifecycleOwner(activity)
            setViewTreeSavedStateRegistryOwner(activity)
            setContent { Content() }
        }
        return AlertDialog.Builder(activity)
            .setView(content)
            .show()
            .also {
                dialog = it
                onDialogShown(it)
            }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
