/*
 * Shows a non-cancelable success dialog whose title and optional description come from its
 * arguments, vibrates once when its view is created, and dismisses itself after the duration
 * argument. On dismissal it takes the static callback that showScanSuccess stores and clears it
 * before calling it, so each stored callback fires at most once, whichever instance dismisses.
 */
package com.instacart.shopper.scan.success

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.instacart.shopper.scan.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanSuccessDialogFragment : DialogFragment() {

    override fun getTheme() = R.style.ScanSuccessDialog

    /**
     * Lets the timed dismissNow be queued on the main thread's message loop instead of running
     * inside the coroutine.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps can't close it, so it closes through the timer below or
        // when showScanSuccess replaces it.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scan_success, container, false)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // The callback is one static slot shared by all instances, so this runs whatever
        // showScanSuccess stored last. It is cleared before it runs.
        val callback = dialogDismissCallback
        dialogDismissCallback = null
        callback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = view.findViewById<TextView>(R.id.scan_success_title)
        val description = view.findViewById<TextView>(R.id.scan_success_description)

        title.text = arguments?.getString(ARG_TITLE)
        description.text = arguments?.getString(ARG_DESCRIPTION)

        // Vibration is treated as required: if the service is missing, view setup fails with an
        // exception instead of skipping the feedback.
        val vibrator = ContextCompat.getSystemService(requireContext(), Vibrator::class.java)
            ?: throw IllegalStateException("System service of type ${Vibrator::class.java} was not found.")
        vibrator.vibrate(
            VibrationEffect.createOneShot(FEEDBACK_VIBRATION_LENGTH, VibrationEffect.DEFAULT_AMPLITUDE)
        )

        // Dismiss after the requested duration, once the fragment is resumed.
        lifecycleScope.launch {
            // Bundle.getLong gives 0 for a missing key, so the 1000 ms fallback applies only when
            // arguments is null.
            val duration = arguments?.getLong(ARG_DURATION) ?: 1000L
            delay(duration)
            // If the delay ends while the fragment is paused, dismissal waits until it is resumed
            // again.
            lifecycleScope.launchWhenResumed {
                handler.post {
                    dismissNow()
                }
            }
        }
    }

    companion object {

        const val ARG_TITLE = "arg:title"
        const val ARG_DESCRIPTION = "arg:description"
        const val ARG_DURATION = "arg:duration"

        private const val FEEDBACK_VIBRATION_LENGTH = 250L

        /**
         * One slot shared by all instances; showScanSuccess sets it just before each show,
         * replacing any earlier value.
         */
        var dialogDismissCallback: (() -> Unit)? = null

    }
}
