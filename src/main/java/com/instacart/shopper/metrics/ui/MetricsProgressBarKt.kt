/*
 * Draws a segmented horizontal progress bar from a MetricsProgressBarSpec, with one equal-width
 * column per spec item. MetricsProgressBar picks each segment's shape by its position and passes
 * it to ProgressBarItem. ProgressBarItem paints a gradient strip, with an optional title and
 * subtitle below it. When the item has a progress indicator, ProgressBarItem cuts a transparent
 * hole through the strip at the progress position and draws a smaller coloured dot inside it.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text

val StartSegmentShape = RoundedCornerShape(topStart = 4f.dp, bottomStart = 4f.dp)
val MiddleSegmentShape = RectangleShape
val EndSegmentShape = RoundedCornerShape(topEnd = 4f.dp, bottomEnd = 4f.dp)

@Composable
fun MetricsProgressBar(spec: MetricsProgressBarSpec, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.padding(horizontal = Keyline, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.Top
        ) {
            spec.items.forEachIndexed { index, item ->
                val shape = when (index) {
                    0 -> StartSegmentShape
                    // With a single item, index 0 is also lastIndex, so the first branch wins and
                    // that item gets StartSegmentShape.
                    spec.items.lastIndex -> EndSegmentShape
                    else -> MiddleSegmentShape
                }
                // Equal weight gives every segment the same width, with the 1dp spacedBy gap
                // between neighbours.
                ProgressBarItem(item, shape, Modifier.weight(1f))
            }
        }
    }

@Composable
fun ProgressBarItem(item: MetricsProgressBarSpec.Item, shape: Shape, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val colors = item.colors.map { it.value() }
        // Falls back to Color.Unspecified when the indicator or its colour is null.
        val progressIndicatorColor = item.progressIndicator?.color?.let { it.value() } ?: Color.Unspecified

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                // Offscreen layer so the cleared circle cuts through the gradient
                .graphicsLayer {
                    compositingStrategy = CompositingStrategy.Offscreen
                }
                .drawWithContent {
                    // The content is drawn first so that the Clear circle below erases gradient
                    // pixels already in the layer.
                    this.drawContent()
                    val progress = item.progressIndicator
                    if (progress != null) {
                        val canvasWidth = size.width
                        val dotRadius = 5.dp.toPx()
                        // The progress value is read as a percent of the width, so 50 on a 200px
                        // strip gives x = 100px.
                        var x = (progress.progress.toFloat() / 100f) * canvasWidth
                        // Clamping keeps the dot inside the strip, so 0 maps to dotRadius and 100
                        // maps to canvasWidth - dotRadius.
                        x = x.coerceIn(minimumValue = dotRadius, maximumValue = canvasWidth - dotRadius)
                        // At either clamp limit, the dot is moved 1dp further towards that edge.
                        if (x == dotRadius) {
                            x -= 1.dp.toPx()
                        } else if (x == canvasWidth - dotRadius) {
                            x += 1.dp.toPx()
                        }
                        // y equals the 5dp radius, which is the vertical centre of the 10dp-tall
                        // box.
                        val y = dotRadius
                        val center = Offset(x, y)
                        drawCircle(Color.Black, radius = dotRadius, center = center, blendMode = BlendMode.Clear)
                        // The visible dot has 60% of the hole's radius, which leaves a 2dp
                        // transparent ring around it.
                        drawCircle(progressIndicatorColor, radius = dotRadius * 0.6f, center = center)
                    }
                }
                .padding(vertical = 3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.linearGradient(
                            colors,
                            start = Offset.Zero,
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        ),
                        shape = shape
                    )
            )
        }

        // The title and subtitle appear only when non-null, each with 2dp top padding on top of
        // the column's 1dp spacing.
        item.title?.let {
            Text(
                it,
                modifier = Modifier.padding(top = 2.dp)
            )
        }

        item.subtitle?.let {
            Text(
                it,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}
