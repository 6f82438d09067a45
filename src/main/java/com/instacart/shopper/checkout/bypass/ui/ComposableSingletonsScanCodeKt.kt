package com.instacart.shopper.checkout.bypass.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.ids.shopper.R
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import kotlin.math.abs
import kotlin.random.Random

@Suppress("ClassName")
object `ComposableSingletons$ScanCodeKt` {
	// ScanCode
	@JvmField
	val `lambda$1040400850` = composableLambdaInstance(
		key = 1040400850,
		tracked = false,
		block = @Composable {
			ScanCode(
				spec = ScanCodeSpec(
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
					onFinishedRefresh = {})
			)
		}
	)
}
