/*
 * Holds one shared composable lambda that stacks three InstructionTitle examples in a column
 * aligned to top and start, one for each InstructionStatus case in the order Completed, Current,
 * Upcoming.
 */
package com.instacart.shopper.checkout.bypass.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.text.internal.ValueText

@Suppress("ClassName")
object `ComposableSingletons$InstructionTitleKt` {
	// InstructionTitle
	@JvmField
	val `lambda$625499922` = composableLambdaInstance(
		key = 625499922,
		tracked = false,
		block = @Composable {
			Column(
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// Completed carries no subtitle or step number, and batchRank is null here,
				// covering the nullable rank.
				InstructionTitle(
					spec = InstructionTitleSpec(
						status = InstructionStatus.Completed,
						title = ValueText("The associate may check the items in your cart for this order."),
						batchRank = null
					),
					modifier = Modifier
				)

				// Current is the only status that supplies a subtitle; it is paired here with step
				// number 2 and batchRank 2.
				InstructionTitle(
					spec = InstructionTitleSpec(
						status = InstructionStatus.Current(
							subtitle = ValueText("The associate may check the items in your cart for this order."),
							stepNumber = 2
						),
						title = ValueText("Scan code"),
						batchRank = 2
					),
					modifier = Modifier
				)

				// Upcoming supplies only a step number, 3, matching batchRank 3, so this entry
				// passes no subtitle.
				InstructionTitle(
					spec = InstructionTitleSpec(
						status = InstructionStatus.Upcoming(
							stepNumber = 3
						),
						title = ValueText("Scan code"),
						batchRank = 3
					),
					modifier = Modifier
				)
			}
		}
	)
}
