/*
 * Renders ServerSynchComposeView in the shopper preview theme with 3 of 1337 items synched.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.runtime.Composable

import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
fun ServerSynchComposeViewWithPending() {
    PreviewThemeShopper {
        ServerSynchComposeView(serverSynchedItems = 3, totalItems = 1337)
    }
}
