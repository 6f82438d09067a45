/*
 * A top navigation header that draws nothing at any progress, for screens without a toolbar.
 */
package com.instacart.shopper.ids.compose.toolbar

import androidx.compose.runtime.Composable

import com.instacart.design.compose.organisms.navigation.TopNavigationHeader

class NoToolbarSpec : TopNavigationHeader {

    @Composable
    override fun Header(progress: Float) {
        // Empty - no toolbar
    }
}
