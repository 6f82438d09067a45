/*
 * Supplies a binding on demand by binding the layout the activity has already placed in its
 * content frame.
 */
package com.instacart.shopper.core.utils.android.ext

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

class ViewBindingBindLambda(private val binder: (View) -> ViewBinding, private val activity: AppCompatActivity): () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Child 0 exists only after setContentView has run.
        return binder(content!!.getChildAt(0))
    }
}
