/*
 * Renders a full-width toast host for a Toll and, whenever the toll's text key changes, shows that
 * text as a short toast with an OK action and the car icon.
 */
package com.instacart.shopper.batch.acceptance.sheet.ui.views

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.instacart.design.compose.foundation.ToastDuration
import com.instacart.design.compose.foundation.ToastHost
import com.instacart.design.compose.foundation.ToastHostState
import com.instacart.shopper.batch.acceptance.sheet.Toll
import com.instacart.shopper.core.utils.android.R

class TollSlotImpl(toll: Toll) : TollSlot(toll) {

  @Composable
  override fun BoxScope.Content() {
    // remember keeps one host state across recompositions, so the host and the effect below share
    // it.
    val toastHostState = remember { ToastHostState() }
    ToastHost(
      toastHostState,
      Modifier.fillMaxWidth(1.0f),
      tollSlotToastLambda
    )
    val message: String = toll.text.value().text
    val label: String = stringResource(R.string.ok)
    // Show the toll text as a toast whenever it changes.
    LaunchedEffect(toll.text) {
      // When toll.text changes, the effect's coroutine is cancelled and relaunched, which requests
      // a new toast.
      toastHostState.showToast(
        message,
        null,
        label,
        icon,
        ToastDuration.Short
      )
    }
  }
}
