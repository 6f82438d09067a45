@file:SuppressLint("ComposeCompositionLocalUsage")

package com.instacart.design.compose.molecules.inputs

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Set by tests; while it holds a value, inputs skip their animations and jump to the end state.
 */
val LocalTestMetaData = staticCompositionLocalOf<Any?> { null }
