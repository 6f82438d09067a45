/*
 * Holds one shared composable lambda that renders BypassCheckoutInstruction with fixed sample
 * data. The data is a title for current step two, an empty image URL, a scan-code section with 99
 * near-identical item badges and a QR barcode, and an enabled, non-loading Next button with no
 * countdown whose click does nothing.
 */
package com.instacart.shopper.checkout.bypass.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.ids.shopper.R
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import kotlin.math.abs
import kotlin.random.Random

/**
 * The lambda sits in a JvmField of an object, so it is built once when the object initializes and
 * every caller shares that instance.
 */
@Suppress("ClassName")
object `ComposableSingletons$BypassCheckoutInstructionKt` {
	// BypassCheckoutInstruction
	@JvmField
	val `lambda$174948898` = composableLambdaInstance(
		key = 174948898,
		tracked = false,
		block = @Composable {
			BypassCheckoutInstruction(
				spec = BypassCheckoutInstructionSpec(
					instructionTitleSpec = InstructionTitleSpec(
						status = InstructionStatus.Current(
							subtitle = ValueText("The associate may check the items in your cart for this order. "),
							stepNumber = 2
						),
						title = ValueText("Scan code"),
						batchRank = 2
					),
					imageSpec = BypassCheckoutInstructionSpec.ImageSpec(""),
					scanCodeSpec = ScanCodeSpec(
						isScanComplete = false,
						orderDeliveryId = 30103190L,
						orderItemImageBadgeSpecs = (0..98).map {
							// The range 0..98 yields 99 badges; a fresh key comes from the
							// absolute value of a random Long each time the block runs, so only
							// keys differ between badges.
							ImageBadgeSpec(
								url = "url",
								contentDescription = ResourceTextWithFormatArgs(R.string.cd_order_items, listOf("Potatoes", "5")),
								badge = 5,
								key = abs(Random.nextLong()).toString(),
							)
						},
						barcode = "qr_code_123",
						encoding = BarcodeEncoding.QR_CODE,
						encodingHints = null,
						connectExternalId = "741361a8-ba8a-4054-8555-47f294fdabc7",
						eventConsumer = {}
					),
					buttonSpec = BypassCheckoutInstructionSpec.ButtonSpec(
						isButtonEnabled = true,
						text = "Next".toTextSpec(),
						isLoading = false,
						countdownSpec = null,
						onClick = {}
					),
				)
			)
		}
	)
}
