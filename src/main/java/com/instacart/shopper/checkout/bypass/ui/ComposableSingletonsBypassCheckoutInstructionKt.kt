package com.instacart.shopper.checkout.bypass.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.ids.shopper.R
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import kotlin.math.abs
import kotlin.random.Random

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
					title = InstructionTitleSpec(
						status = InstructionStatus.Current(
							subtitle = ValueText("The associate may check the items in your cart for this order. "),
							stepNumber = 2
						),
						title = ValueText("Scan code"),
						batchRank = 2
					),
					bannerImage = BypassCheckoutInstructionSpec.ImageSpec(""),
					scanCode = ScanCodeSpec(
						scanned = false,
						countdownSeconds = 30103190L,
						imageBadges = (0..98).map {
							ImageBadgeSpec(
								value = "url",
								contentDescription = getString(R.string.cd_order_items, listOf("Potatoes", "5")),
								count = 5,
								key = abs(Random.nextLong()).toString(),
							)
						},
						value = "qr_code_123",
						encoding = BarcodeEncoding.QR_CODE,
						null,
						channelId = "741361a8-ba8a-4054-8555-47f294fdabc7",
						onFinishedRefresh = {}
					),
					button = BypassCheckoutInstructionSpec.ButtonSpec(
						enabled = true,
						title = "Next".toTextSpec(),
						loading = false,
						positionInBatch = null,
						onClick = {}
					),
				)
			)
		}
	)
}
