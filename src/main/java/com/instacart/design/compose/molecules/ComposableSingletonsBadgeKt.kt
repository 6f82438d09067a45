/*
 * Provides two shared badge contents as BoxScope composable lambdas: a padded text label read from
 * a string resource, and a small filled circle centred in the box. Both are property getters, so
 * each read builds a new lambda.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.colors.SystemGrayscale00

val badgeNewText: @Composable BoxScope.() -> Unit
    get() = {
        val newText = stringResource(id = R.string.cp_badge_new)
        BadgeText(
            modifier = Modifier.padding(horizontal = BadgeTextPadding),
            text = newText,
            isSquare = false
        )
    }

/**
 * The point is padded by half the gap on each side, so a notifier of 8dp with a point of 4dp gives
 * 2dp padding and an 8dp box.
 */
val badgeNotifier: @Composable BoxScope.() -> Unit
    get() = {
        val notifierSize = with(LocalDensity.current) { BadgeNotifierSize.toDp() }
        val pointSize = with(LocalDensity.current) { NotifierPointSize.toDp() }
        Box(modifier = Modifier
            .padding((notifierSize - pointSize) / 2)
            .align(Alignment.Center)
            .background(SystemGrayscale00, CircleShape)
            .size(pointSize))
    }
