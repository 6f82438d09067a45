/*
 * Holds one shared composable lambda that renders ScanCode alone with sample data: an incomplete
 * scan, a QR barcode string, no encoding hints, an empty event consumer and 99 item badges.
 */
package com.instacart.shopper.checkout.bypass.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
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
					isScanComplete = false,
					orderDeliveryId = 30103190L,
					orderItemImageBadgeSpecs = (0..98).map {
						// Every badge reuses the URL, the cd_order_items text with arguments
						// Potatoes and 5, and badge 5; only the key, drawn from a random Long
						// whenever the block runs, varies.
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
					eventConsumer = {})
			)
		}
	)
}
