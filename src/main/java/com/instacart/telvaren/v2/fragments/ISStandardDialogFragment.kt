/*
 * Builds a standard modal dialog entirely from its arguments bundle, reading each "argument_N" key
 * in onCreateView to show or hide the icon, title, description, instructions and two buttons.
 * Click handling has three possible sources: a listener from dependencyChecker, found by the
 * fragment's tag, when ARG_10 is true; otherwise the parent fragment or activity if it is an
 * ISDialogClickListener; otherwise plain dismissal. With callbacks enabled, a cancellation signal
 * also dismisses the dialog, and that subscription lives in disposables until onDestroyView.
 * showStdDialog fills in default flags, lets the caller's bundle override them, and only shows the
 * dialog while the activity and FragmentManager can still accept it.
 */
package com.instacart.telvaren.v2.fragments

import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.instacart.design.molecules.Button
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.ISApplication
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.picking.utils.DependencyCheckerApi
import com.instacart.shopper.picking.utils.ISDialogClickListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference

class ISStandardDialogFragment : DialogFragment() {
    lateinit var containerView: View
    lateinit var dependencyChecker: DependencyCheckerApi

    /**
     * These lazy lookups read containerView, so touching any of them before it is assigned in
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private val icon: ImageView by lazy { containerView.findViewById<ImageView>(R.id.is_stdDialog_imgIcon) }
    private val title: TextView by lazy { containerView.findViewById<TextView>(R.id.is_stdDialog_title) }
    private val description: TextView by lazy { containerView.findViewById<TextView>(R.id.is_stdDialog_message) }
    private val instructions: TextView by lazy { containerView.findViewById<TextView>(R.id.is_stdDialog_instructions) }
    private val btnPrimary: Button by lazy { containerView.findViewById<Button>(R.id.is_stdDialog_btnPrimary) }
    private val btnSecondary: Button by lazy { containerView.findViewById<Button>(R.id.is_stdDialog_btnSecondary) }
    private val cancelIcon: ImageView by lazy { containerView.findViewById<ImageView>(R.id.is_stdDialog_cancel) }
    private val disposables: CompositeDisposable = CompositeDisposable()

    val TAG: String = "ISStandardDialogFragment"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before anything else because dependencyChecker is a lateinit field, and it is read
        // further down when callbacks are enabled.
        ISApplication.appComponent.inject(this)

        val view = inflater.inflate(R.layout.fragment_dialog_standard, container)
        containerView = view

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_white_rounded)

        // The default of -1 and the > 0 test mean a missing key leaves the icon's visibility as
        // the layout set it.
        val resIconInt = requireArguments().getInt(ARG_1, -1)
        if (resIconInt > 0) {
            icon.visibility = View.VISIBLE
            icon.setImageResource(resIconInt)

            val isExternal = requireArguments().getBoolean(ARG_13)
            if (isExternal) {
                // Converts 24dp to pixels and rounds, so on a screen with density 2.0 the icon
                // becomes 48×48 px.
                val sizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics))
                icon.layoutParams = LinearLayout.LayoutParams(sizePx, sizePx)
            }
        }

        requireArguments().getString(ARG_2)?.run {
            if (!isBlank()) {
                title.visibility = View.VISIBLE
                title.text = this
            }
        }

        val resDescriptionInt = requireArguments().getInt(ARG_3)
        if (resDescriptionInt > 0) {
            description.visibility = View.VISIBLE
            description.setText(resDescriptionInt)
        }

        val resInstructionsInt = requireArguments().getInt(ARG_11)
        if (resInstructionsInt > 0) {
            instructions.visibility = View.VISIBLE
            instructions.setText(resInstructionsInt)
        }

        // A description resource (ARG_3) takes priority, so the HTML string in ARG_4 is used only
        // when the resource left the text blank.
        if (description.text.isBlank()) {
            requireArguments().getString(ARG_4)?.run {
                if (!isBlank()) {
                    description.visibility = View.VISIBLE
                    description.text = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY, null, null)
                }
            }
        }

        setButtonText(btnPrimary, ARG_5, ARG_6)
        setButtonText(btnSecondary, ARG_7, ARG_8)

        // Same priority rule as the description: the ARG_12 string is shown only if ARG_11 set no
        // text, and it is shown as plain text, not HTML.
        if (instructions.text.isBlank()) {
            requireArguments().getString(ARG_12)?.run {
                if (!isBlank()) {
                    instructions.text = this
                    instructions.visibility = View.VISIBLE
                }
            }
        }

        // A dialog is cancelable unless the key is present and false, and the close icon is shown
        // only for cancelable dialogs.
        isCancelable = requireArguments().getBoolean(ARG_9, true)
        cancelIcon.visibility = if (isCancelable) View.VISIBLE else View.GONE

        cancelIcon.setOnClickListener { dismiss() }

        dialog?.setCanceledOnTouchOutside(arguments?.getBoolean(ARG_14, false) ?: false)
        
        val isCallbacksEnabled = requireArguments().getBoolean(ARG_10)
        if (isCallbacksEnabled) {
            // Needs a non-null tag, so a dialog shown without one throws here as soon as callbacks
            // are enabled.
            val listener = dependencyChecker.dialogListener(tag!!)

            btnPrimary.setOnClickListener { listener.onPrimaryBtnClicked(requireDialog(), tag!!, requireArguments()) }
            btnSecondary.setOnClickListener {
                val dialog = requireDialog()
                // a tag is required, as for the primary button
                tag!!
                listener.onSecondaryBtnClicked(dialog)
            }

            val errorContext = this.context
            // When the signal completes, the dialog is dismissed, allowing state loss. An error is
            // logged and sent to ISErrorController only if the captured context is an ErrorView.
            dependencyChecker.dialogCancellationSignal(tag!!)
                    .subscribe(Action { dismissAllowingStateLoss() }, Consumer {
                        val errorView = WeakReference(errorContext)
                        TimberLogger.w(it)
                        val context = errorView.get()
                        if (context is ErrorView) {
                            ISErrorController.handleError(it, context)
                        }
                    })
                    .addTo(disposables)

        } else {
            // A parent fragment takes precedence over the activity. If the chosen one does not
            // implement the listener, both buttons fall back to dismissing the dialog.
            val listener = (parentFragment ?: activity) as? ISDialogClickListener

            if (listener != null) {
                btnPrimary.setOnClickListener { listener.onPrimaryBtnClicked(requireDialog(), tag!!, requireArguments()) }
                btnSecondary.setOnClickListener {
                    val dialog = requireDialog()
                    // a tag is required, as for the primary button
                    tag!!
                    listener.onSecondaryBtnClicked(dialog)
                }
            } else {
                btnPrimary.setOnClickListener { dialog?.dismiss() }
                btnSecondary.setOnClickListener { dialog?.dismiss() }
            }
        }

        return containerView
    }

    /**
     * A resource id greater than zero wins over the string key. If neither gives usable text, the
     * button's visibility is left unchanged.
     */
    private fun setButtonText(button: Button, resTextKey: String, textKey: String) {
        val resTextInt = requireArguments().getInt(resTextKey, -1)
        if (resTextInt > 0) {
            button.setButtonText(getString(resTextInt))
            button.visibility = View.VISIBLE
        } else {
            requireArguments().getString(textKey)?.run {
                if (isNotBlank()) {
                    button.setButtonText(this)
                    button.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        // Uses clear rather than dispose, so the same CompositeDisposable can still take a new
        // subscription if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val ARG_1 = "argument_1"
        const val ARG_2 = "argument_2"
        const val ARG_3 = "argument_3"
        const val ARG_4 = "argument_4"
        const val ARG_5 = "argument_5"
        const val ARG_6 = "argument_6"
        const val ARG_7 = "argument_7"
        const val ARG_8 = "argument_8"
        const val ARG_9 = "argument_9"
        const val ARG_10 = "argument_10"
        const val ARG_11 = "argument_11"
        const val ARG_12 = "argument_12"
        const val ARG_13 = "argument_13"
        const val ARG_14 = "argument_14"
    }
}

/**
 * Resource arguments use -1 to mean "omit this element", so the matching key is never written to
 * the bundle.
 */
fun showStdDialog(activity: FragmentActivity, fm: FragmentManager,
                  @DrawableRes icon: Int, title: String,
                  @StringRes description: Int, @StringRes primaryButton: Int,
                  tag: String, arguments: Bundle) {
    // Showing a dialog after the FragmentManager has saved its state throws IllegalStateException,
    // so in that case, or while the activity is finishing, the call silently does nothing.
    if (!activity.isFinishing && !fm.isStateSaved) {
        val fragment = ISStandardDialogFragment()
        val bundle = Bundle()
        if (icon != -1) bundle.putInt(ISStandardDialogFragment.ARG_1, icon)
        if (title.isNotBlank()) bundle.putString(ISStandardDialogFragment.ARG_2, title)
        if (primaryButton != -1) bundle.putInt(ISStandardDialogFragment.ARG_5, primaryButton)
        else if ("".isNotBlank()) bundle.putString(ISStandardDialogFragment.ARG_6, "")
        if ("".isNotBlank()) bundle.putString(ISStandardDialogFragment.ARG_8, "")
        if (description != -1) bundle.putInt(ISStandardDialogFragment.ARG_3, description)
        else if ("".isNotBlank()) bundle.putString(ISStandardDialogFragment.ARG_4, "")
        if ("".isNotBlank()) bundle.putString(ISStandardDialogFragment.ARG_12, "")
        // These defaults make the dialog non-cancelable, with no callbacks, a normal-size icon and
        // no dismissal on an outside touch.
        bundle.putBoolean(ISStandardDialogFragment.ARG_9, false) // is cancelable
        bundle.putBoolean(ISStandardDialogFragment.ARG_10, false) // enable callbacks
        bundle.putBoolean(ISStandardDialogFragment.ARG_13, false) // external icon
        bundle.putBoolean(ISStandardDialogFragment.ARG_14, false)
        fragment.arguments = bundle
        // Runs after the defaults, so any key in the caller's bundle replaces them; for example,
        // passing ARG_9 = true makes the dialog cancelable.
        fragment.requireArguments().putAll(arguments)
        // A blank tag falls back to the class name, which is also the key used to look up the
        // callback listener when ARG_10 is enabled.
        fragment.show(fm, if (tag.isNotBlank()) tag else fragment.TAG)
    }
}
