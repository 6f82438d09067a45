/*
 * Shows alerts and a full-screen blocking progress spinner for one Activity, and skips showing
 * dialogs while that Activity is finishing. The spinner is reference counted: each
 * showProgressDialog raises spinnerRequestRefCount and builds a dialog only if none is showing.
 * Each hideProgressDialog lowers the count and dismisses only at zero. Any dismissal resets the
 * count and sends a spinner_blocking analytics event with the elapsed time and network subtype.
 * Eight seconds after each show, a TroubleshootRunnable on the main-thread Handler reveals a
 * button that opens the health dashboard, and reaching zero removes the last posted one.
 */
package com.instacart.telvaren.v2.view

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.telvaren.R.id
import com.instacart.telvaren.R.layout
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.dialog.ISDialogManager
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.network.DiagnosticsNetwork
import com.instacart.shopper.picking.utils.impl.R.style
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.coreui.R.string
import java.lang.ref.WeakReference
import javax.inject.Inject

class ISDialogManagerImpl(
        private val activity: Activity
) : ISDialogManager {

    /**
     * Bound to the main looper so the delayed troubleshoot reveal runs on the UI thread whichever
     * thread called show.
     */
    private val handler = Handler(Looper.getMainLooper())

    @Volatile
    private var spinnerRequestRefCount: Int = 0

    /**
     * Last dialog built, kept after dismissal, so whether a new one is built depends on isShowing,
     * not on null.
     */
    internal var progressDialog: ProgressDialog? = null
    /**
     * Most recently posted reveal task, kept so hideProgressDialog can remove it from the handler
     * queue.
     */
    private var troubleshootRunnable: TroubleshootRunnable? = null

    @Inject
    lateinit var analyticsApi: ISAnalyticsApi
    @Inject
    lateinit var diagnosticsNetwork: DiagnosticsNetwork
    @Inject
    lateinit var intentProvider: DefaultIntentProvider


    /**
     * Must run before any method reads analyticsApi, diagnosticsNetwork or intentProvider, which
     * are lateinit and throw if read unset.
     */
    init {
        val component = ComponentHolder.requireComponent(ApplicationParent::class.java)
        component.inject(this)
    }

    /**
     * Decrement counter. If count reaches zero, remove progressDialog. Call hideProgressDialog() once for every
     * call to showProgressDialog(); the dialog stays displayed until every show has its matching hide.
     */
    override fun hideProgressDialog() {
        // Clamped so extra hides leave the count at 0 and the next show starts at 1. Example:
        // show, show, hide leaves 1 and the spinner stays; a second hide reaches 0 and dismisses
        // it.
        spinnerRequestRefCount = Math.max(spinnerRequestRefCount - 1, 0)
        if (spinnerRequestRefCount == 0) {
            troubleshootRunnable?.let {
                // Removes only the most recently posted reveal so its button does not appear after
                // the spinner is gone.
                handler.removeCallbacks(it)
            }
            try {
                progressDialog?.let {
                    // Dismissing also fires the listener set in showProgressDialog, which zeroes
                    // the count and logs the analytics event.
                    it.dismiss()
                    TimberLogger.v("hideProgressDialog")
                }
            } catch (e: Exception) {
                // Dismissing the dialog programmatically may throw; ignore it.
            }
        }
    }

    /**
     * Adds a cancel button only when a listener is given, so a plain notice has just the positive
     * button; the cancel button has no listener and only closes the dialog.
     */
    override fun showAlert(title: String?, message: String?, listener: DialogInterface.OnClickListener?, positiveButtonRes: Int) {
        if (activity.isFinishing) {
            return
        }

        val builder = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonRes, listener)
        if (listener != null) {
            builder.setNegativeButton(activity.getString(string.is_cancel), null)
        }
        builder.show()
    }

    /**
     * Unlike showAlert, this always adds both buttons and returns the shown dialog so callers can
     * dismiss it later; it returns null while the Activity is finishing.
     */
    fun showDialog(title: String?, message: String?, positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?): AlertDialog? {

        if (activity.isFinishing) {
            return null
        }

        val builder = AlertDialog.Builder(activity)
                .setNegativeButton(com.telvaren.fulfillment_utils.R.string.button_cancel, negativeListener)
                .setPositiveButton(com.instacart.shopper.core.utils.android.R.string.ok, positiveListener)
                .setOnCancelListener(null)
                .setTitle(title)
                .setMessage(message)
        return builder.show()
    }

    override fun showDialogOkOnly(@StringRes titleRes: Int,
                                  @StringRes messageRes: Int,
                                  @StringRes buttonRes: Int,
                                  listener: DialogInterface.OnClickListener?): AlertDialog? {
        // Resolves the three string resources here and delegates with cancelable set to true.
        return showDialogOkOnly(activity.getString(titleRes), activity.getString(messageRes), activity.getString(buttonRes), listener, true)
    }

    /**
     * Builds a design-system Alert instead of an AlertDialog; the finishing check uses the stored
     * activity, but the passed context is what shows it.
     */
    override fun showIDSDialogOkOnly(context: Context, titleRes: Int, messageRes: Int, buttonRes: Int, onClick: (() -> Unit)): AlertDialog? {
        return if (activity.isFinishing) {
            null
        } else {
            Alert(
                    title = Alert.Label(text = Text.fromResource(titleRes)),
                    description = Alert.Label(text = Text.fromResource(messageRes)),
                    primaryAction = Alert.PrimaryAction(
                            label = Alert.Label(text = Text.fromResource(buttonRes)),
                            onSelected = onClick
                    ),
                    secondaryAction = null
            ).show(context)
        }
    }


    /**
     * With cancelable false, back press and outside taps do not close the dialog, so the button is
     * the only way out.
     */
    internal fun showDialogOkOnly(title: String?, message: String?, buttonText: String?, listener: DialogInterface.OnClickListener?, cancelable: Boolean): AlertDialog? {
        if (activity.isFinishing) {
            return null
        }
        val builder = AlertDialog.Builder(activity)
                .setPositiveButton(buttonText, listener)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
        return builder.show()
    }

    override fun showProgressDialog() {
        // Counting and creation happen first, even when the Activity is finishing, so every call
        // raises the count and needs a matching hide.
        showProgressDialog(true)

        if (activity.isFinishing) {
            return
        }
        // Started on each call and captured by the listener set below, so the logged interval runs
        // from the latest show to dismissal.
        val time: TimeInterval = TimeInterval()
        progressDialog?.let { progressDialog ->
            progressDialog.setOnDismissListener {
                // Any dismissal, including the user cancelling the spinner, clears all pending
                // requests, so later hides stay at 0.
                spinnerRequestRefCount = 0

                analyticsApi.track(ISAnalyticsDataBuilder("screen.spinner_blocking").apply {
                    timeIntervals.add(time.split())
                    properties["type"] = diagnosticsNetwork.getCurrentNetworkSubType(activity)
                })
            }
        }

        progressDialog?.let {
            // Views are looked up on the current dialog, and a new reveal is posted on every show,
            // even when an already showing dialog was reused.
            val dialogTroubleshootButton = it.findViewById<View?>(id.progress_dialog_troubleshoot_button)
            val dialogTroubleshootBackground = it.findViewById<View?>(id.progress_dialog_troubleshoot_background)
            val runnable = TroubleshootRunnable(activity, dialogTroubleshootButton, dialogTroubleshootBackground, intentProvider)
            // After 8,000 ms the runnable shows the troubleshoot controls, unless
            // hideProgressDialog removed it first.
            handler.postDelayed(runnable, 8_000L)
            troubleshootRunnable = runnable
        }
    }

    /**
     * Increments before the try, so the count rises even when the dialog can't be built or the
     * Activity is finishing.
     */
    private fun showProgressDialog(cancelable: Boolean) {
        spinnerRequestRefCount++

        try {
            // Only make one!
            if (progressDialog?.isShowing != true && !activity.isFinishing) {
                TimberLogger.v("showProgressDialog")

                // setContentView comes after show() because the dialog installs its own content
                // when first shown; the progress_dialog layout then replaces it and fills the
                // window.
                val dialog = ProgressDialog(activity, style.ISTheme_Translucent_NoTitleBar)
                        .also { it.show() }
                dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                dialog.setContentView(layout.progress_dialog)

                dialog.setCancelable(cancelable)
                progressDialog = dialog
            }
        } catch (e: WindowManager.BadTokenException) { // avoid crash
        }
    }

    /**
     * Holds the views and Activity weakly so a queued task does not keep a closed screen in
     * memory. run does nothing if the button or Activity is gone or the Activity is finishing, and
     * the background view is optional.
     */
    private class TroubleshootRunnable(
            activity: Activity,
            button: View?,
            background: View?,
            private val intentProvider: DefaultIntentProvider
    ) : Runnable {
        private val buttonRef = WeakReference(button)
        private val backgroundRef = WeakReference(background)
        private val activityRef = WeakReference(activity)

        override fun run() {
            val dialogTroubleshootButton = buttonRef.get()
            val dialogTroubleshootBackground = backgroundRef.get()
            val activity = activityRef.get()
            if (dialogTroubleshootButton != null && activity != null && !activity.isFinishing) {
                dialogTroubleshootButton.visibility = View.VISIBLE
                dialogTroubleshootBackground?.visibility = View.VISIBLE
                dialogTroubleshootButton.setOnClickListener {
                    activity.startActivity(Route.App.HealthDashboard().let {
                        intentProvider.intentFor(it)
                    })
                }
            }
        }
    }

}
