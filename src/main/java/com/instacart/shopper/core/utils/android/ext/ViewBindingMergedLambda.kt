/*
 * Supplies a binding on demand by inflating a layout against the activity's content frame, passing
 * that frame to the binder as the parent.
 */
package com.instacart.shopper.core.utils.android.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

class ViewBindingMergedLambda(
    private val activity: AppCompatActivity,
    private val bindingInflater: (LayoutInflater, ViewGroup) -> ViewBinding
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val parent = activity.findViewById<ViewGroup>(android.R.id.content)
        // The !! throws if the content frame cannot be found.
        return bindingInflater.invoke(activity.layoutInflater, parent!!)
    }
}
