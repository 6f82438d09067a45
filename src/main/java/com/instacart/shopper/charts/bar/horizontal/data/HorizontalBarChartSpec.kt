/*
 * Describes a horizontal bar chart as plain data: an ordered list of rows, each with a label, a
 * bar value and colour, and an optional tag, plus optional layout widths and a click callback.
 * HorizontalBarChartFactoryImpl reads it, using default widths for null ones and passing each
 * row's list index to onRowClick.
 */
package com.instacart.shopper.charts.bar.horizontal.data

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Shared corner radius, converted with .dp by both default shapes below.
 */
val BarCornerRadius = 4f

data class HorizontalBarChartSpec(
    val rows: ArrayList<ChartRow>,
    val yLabelWidth: Dp?,
    val yLabelRightPadding: Dp?,
    val tagWidth: Dp?,
    val onRowClick: ((Int) -> Unit)?
) {
    data class ChartRow(
        val label: Label,
        val bar: Bar,
        val tag: Tag?
    ) {
        data class Label(
            val labelText: ChartText
        )

        data class ChartText(
            val text: ValueText,
            val textColor: ColorSpec,
            val textStyle: TextStyleSpec,
            val overflow: TextOverflow = TextOverflow.Clip,
            val maxLines: Int = 1,
            val textAlign: TextAlign
        )

        data class Bar(
            val value: Float,
            val barColor: ColorSpec,
            // Only the end corners are rounded
            val barShape: RoundedCornerShape = RoundedCornerShape(
                topEnd = BarCornerRadius.dp,
                bottomEnd = BarCornerRadius.dp
            )
        )

        /**
         * Unlike a bar, a tag's default shape rounds all four corners with the same radius.
         */
        data class Tag(
            val tagText: ChartText,
            val tagColor: ColorSpec,
            val tagShape: RoundedCornerShape = RoundedCornerShape(BarCornerRadius.dp)
        )
    }
}
