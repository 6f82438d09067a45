package com.instacart.shopper.compliance.common.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.valueOrUnspecified

class CalloutBannerSampleImage : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // The 80dp size is only requested within whatever constraints the enclosing ContentBox
        // passes down. The 8dp corner radius rounds the swatch.
        Box(Modifier.size(80.dp).background(ColorSpec.SystemDetrimentalRegular.valueOrUnspecified(), shape = RoundedCornerShape(8.dp)))
    }

}
