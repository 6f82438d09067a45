/*
 * Supplies a binding on demand by inflating a fresh layout with the activity's own layout
 * inflater, without attaching it to a parent.
 */
package com.instacart.shopper.core.utils.android.ext

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

class ViewBindingInflaterLambda(private val bindingInflater: (LayoutInflater) -> ViewBinding, private val activity: AppCompatActivity): () -> ViewBinding {

    override fun invoke(): ViewBinding {
        return bindingInflater.invoke(activity.layoutInflater)
    }
}
