/*
 * Abstract view model for a parent activity. It starts orientations by identifier with optional
 * extras and options, saves and restores state through bundles, and answers activity results by
 * request code.
 */
package com.instacart.shopper.orientation

import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

abstract class ISOrientationBSParentActivityVM : ViewModel() {
    abstract fun onCreate(bundle: Bundle?)
    abstract fun onSaveInstanceState(outState: Bundle?)
    abstract fun start(
        activity: FragmentActivity,
        identifier: OrientationIdentifier,
        extras: ArrayMap<String, Any?>?,
        options: Map<String, Any>? = null
    )
    abstract fun onActivityResult(requestCode: Int): Boolean
}
