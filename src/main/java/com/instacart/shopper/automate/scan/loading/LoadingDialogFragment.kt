/*
 * Shows a loading screen as a dialog fragment: it applies the LoadingDialog style through
 * getTheme, marks the dialog it creates as non-cancelable, and inflates fragment_loading as its
 * view without attaching it to the container.
 */
package com.instacart.shopper.automate.scan.loading

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.instacart.shopper.automate.scan.impl.R

class LoadingDialogFragment : DialogFragment() {

    override fun getTheme(): Int = R.style.LoadingDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =  inflater.inflate(R.layout.fragment_loading, container, false)
}
