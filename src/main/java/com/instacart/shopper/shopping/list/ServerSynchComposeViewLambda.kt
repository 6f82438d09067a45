/*
 * Holds a stored composable that renders ServerSynchComposeView with arguments 3 and 5.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.runtime.Composable

internal val `lambda-2073167461`: @Composable () -> Unit = {
  ServerSynchComposeView(3, 5)
}
