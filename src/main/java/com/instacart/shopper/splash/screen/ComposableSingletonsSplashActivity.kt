/*
 * Keeps the splash UI as one composable lambda held in a singleton, so every read of splashContent
 * gets the same lambda instance. The lambda draws a Box that fills the available space with a
 * rectangular brand-color background. An image sized from a dimension resource sits centered
 * inside it.
 */
package com.instacart.shopper.splash.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.splash.screen.impl.R

internal object ComposableSingletonsSplashActivity {
    // Full-screen brand background with the carrot icon centered on it.
    val splashContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorSpec.BrandSecondaryRegular.value(), RectangleShape),
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and skip it.
            Image(
                painter = painterResource(R.drawable.ic_splash_carrot),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.splash_icon_size))
                    .align(Alignment.Center),
            )
        }
    }
}
