package com.instacart.shopper.lfw.map.top.bar.composables

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.instacart.shopper.core.utils.android.ext.findActivity

/**
 * Registers [onBack] with the hosting activity as lifecycle owner; does nothing when the
 * context is not backed by a [ComponentActivity].
 */
@Composable
internal fun MapTopBarBackHandler(onBack: () -> Unit) {
    // BackHandler reads LocalLifecycleOwner, so providing the activity ties the callback to the
    // activity's lifecycle, not the nearest owner.
    LocalContext.current.findActivity().let { activity ->
        if (activity is ComponentActivity) {
            CompositionLocalProvider(LocalLifecycleOwner provides activity) {
                BackHandler(onBack = onBack)
            }
        }
    }
}
