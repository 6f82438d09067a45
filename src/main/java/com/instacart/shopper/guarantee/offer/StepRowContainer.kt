/*
 * Lays out one row of a step list, with a numbered step indicator on the left and caller-supplied
 * content in a column to its right. StepRowContainer reads the state from any StepSpec and turns
 * the zero-based stepIndex into one-based label text. It picks a grouping from stepIndex and
 * stepSize: a single step, or the start, middle or end of a group. The ConstraintLayout ties the
 * indicator's height to the column's, so taller content stretches the indicator.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.instacart.design.compose.atoms.text.internal.ValueText

/**
 * Applied above and below the content column, so the indicator, which stretches to the column's
 * height, also spans this padding.
 */
internal val RowVerticalPadding = 12.dp

@Composable
internal fun <T : StepSpec> StepRowContainer(
  stepState: T,
  stepIndex: Int,
  stepSize: Int,
  child: @Composable ColumnScope.() -> Unit,
) {
  val state = stepState.state
  ConstraintLayout(
    Modifier
      .fillMaxWidth()
      .wrapContentHeight(),
  ) {
    val (tsi, tcol) = createRefs()
    GuaranteeStateStepIndicator(
      modifier = Modifier
        .wrapContentWidth()
        .constrainAs(tsi) {
          top.linkTo(parent.top)
          bottom.linkTo(tcol.bottom)
          start.linkTo(parent.start)
          end.linkTo(tcol.start)
          width = Dimension.wrapContent
          // Because the bottom is linked to the column's bottom, fillToConstraints makes the
          // indicator exactly as tall as the column, whatever the content's height.
          height = Dimension.fillToConstraints
        },
      spec = GuaranteeStateStepIndicatorSpec(
        state = state,
        text = ValueText((stepIndex + 1).toString()),
        grouping = when (stepSize) {
          // a single step
          1 -> GuaranteeStateStepIndicatorSpec.Grouping.Single
          // position of this step within several steps
          else -> GuaranteeStateStepIndicatorSpec.Grouping.Group(
            when (stepIndex) {
              // Example: stepSize 3 gives index 0 START, 1 MIDDLE and 2 END, labelled 1, 2 and 3,
              // while stepSize 2 gives only START and END.
              0 -> TimelineState.START
              stepSize - 1 -> TimelineState.END
              else -> TimelineState.MIDDLE
            },
          )
        },
      ),
    )
    Column(
      modifier = Modifier
        .wrapContentHeight()
        .constrainAs(tcol) {
          top.linkTo(parent.top)
          start.linkTo(tsi.end)
          end.linkTo(parent.end)
          // Takes all remaining width between the indicator's end and the parent's end.
          width = Dimension.fillToConstraints
          height = Dimension.wrapContent
        }
        .padding(start = 8.dp, top = RowVerticalPadding, bottom = RowVerticalPadding),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = child,
    )
  }
}
