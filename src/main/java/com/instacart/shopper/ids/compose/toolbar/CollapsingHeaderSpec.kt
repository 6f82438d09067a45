package com.instacart.shopper.ids.compose.toolbar

import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.ProgressContentBox
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader

class CollapsingHeaderSpec : TopNavigationHeader {
    @Composable
    override fun Header(progress: Float) {
        // Only the collapse progress is passed on; both content slots stay empty.
        ProgressContentBox(progress, null, null)
    }
}
