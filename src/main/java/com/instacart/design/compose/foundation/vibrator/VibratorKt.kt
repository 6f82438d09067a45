/*
 * Gives a composable a Vibrator remembered per inspection flag and context, so the service lookup
 * runs again only when either of them changes.
 */
package com.instacart.design.compose.foundation.vibrator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.core.content.ContextCompat
import com.instacart.design.compose.foundation.vibrator.internal.ActualVibrator
import com.instacart.design.compose.foundation.vibrator.internal.DummyVibrator

@Composable
fun rememberVibrator(): Vibrator {
  val isPreview = LocalInspectionMode.current
  val context = LocalContext.current

  return remember(isPreview, context) {
    // In preview or inspection mode no system service is requested; this case and a null service
    // both yield DummyVibrator.
    val instance = if (isPreview)
      null
    else
      ContextCompat.getSystemService(context, android.os.Vibrator::class.java)

    if (instance != null)
      ActualVibrator(instance)
    else
      DummyVibrator
  }
}
