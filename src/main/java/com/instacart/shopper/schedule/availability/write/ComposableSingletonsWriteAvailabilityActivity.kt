/*
 * Provides one shared composable lambda, held in a JVM field, that draws a full-width spacer 100dp
 * tall with an unspecified background and a rectangle shape. The JVM name set here is the class
 * that holds that field.
 */
@file:JvmName("ComposableSingletons\$WriteAvailabilityActivityKt")

package com.instacart.shopper.schedule.availability.write

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * The first argument is the key for this lambda instance, and false marks it as untracked.
 */
@kotlin.jvm.JvmField
val `lambda$412117639`: ComposableLambda = composableLambdaInstance(
  412117639,
  false,
  @Composable { _: Unit ->
    Spacer(
      Modifier
        .background(Color.Unspecified, RectangleShape)
        .fillMaxWidth()
        .height(100.dp)
    )
  })
