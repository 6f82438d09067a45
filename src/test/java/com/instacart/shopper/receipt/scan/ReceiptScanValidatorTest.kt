/*
 * Tests ReceiptScanValidator, which returns Valid or Invalid with a reason text. A null warehouse
 * is always invalid. A warehouse with its own rules checks the scan format first and then the code
 * length. Any other warehouse rejects only empty codes and codes holding a NUL character.
 */
package com.instacart.shopper.receipt.scan

import com.instacart.shopper.data.batch.ISWarehouse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceiptScanValidatorTest {

  private val validator = ReceiptScanValidator()

  /**
   * Wraps the id in a warehouse; a null id gives a null warehouse.
   */
  private fun validate(warehouseId: Long?, barcode: String, format: String?) =
    validator.validate(warehouseId?.let { ISWarehouse(id = it) }, barcode, format)

  @Test
  fun aReceiptWithoutWarehouseIsInvalid() {
    assertEquals(ReceiptValidationResult.Invalid("Warehouse is null"), validate(null, "1".repeat(24), "CODE_128"))
  }

  @Test
  fun aWarehouseWithRulesChecksTheFormatFirstAndThenTheLength() {
    // Warehouse 49 accepts 24 digits scanned as CODE_128, and warehouse 45 accepts 23 digits
    // entered manually.
    assertEquals(ReceiptValidationResult.Valid, validate(49L, "1".repeat(24), "CODE_128"))
    assertEquals(ReceiptValidationResult.Valid, validate(45L, "1".repeat(23), "manual"))
    assertEquals(
      ReceiptValidationResult.Invalid("Length:22 is not [23, 24]"),
      validate(49L, "1".repeat(22), "CODE_128"),
    )
    // Both the format and the length are wrong here, but only the format is named, so the format
    // check runs first.
    assertEquals(
      ReceiptValidationResult.Invalid("Format:QR_CODE is not [CODE_128, manual]"),
      validate(49L, "1".repeat(22), "QR_CODE"),
    )
    // A missing format is reported as "null" and is rejected when the warehouse lists its formats.
    assertEquals(
      ReceiptValidationResult.Invalid("Format:null is not [UPC_A, EAN_13, manual]"),
      validate(216L, "1".repeat(12), null),
    )
  }

  @Test
  fun aCode39ReceiptNeedsOnlyAValueWhileAManualEntryNeedsItsLength() {
    // For warehouse 352, a CODE_39 scan only has to be non-empty, while a manual entry must be 20
    // or 21 long.
    assertEquals(ReceiptValidationResult.Valid, validate(352L, "7", "CODE_39"))
    assertEquals(ReceiptValidationResult.Invalid("Length is 0"), validate(352L, "", "CODE_39"))
    assertEquals(ReceiptValidationResult.Invalid("Length:7 is not [20, 21]"), validate(352L, "7".repeat(7), "manual"))
  }

  @Test
  fun aWarehouseWithoutRulesRejectsOnlyEmptyCodesAndNullBytes() {
    // With no rules, even "abc" with no format is valid.
    assertEquals(ReceiptValidationResult.Valid, validate(1L, "abc", null))
    assertEquals(ReceiptValidationResult.Invalid("Length is 0"), validate(1L, "", "CODE_128"))
    // The NUL follows "ab", so its reported position 2 counts from zero.
    assertEquals(
      ReceiptValidationResult.Invalid("Scan code has \u0000 byte on 2 position"),
      validate(1L, "ab\u0000c", "CODE_128"),
    )
  }
}
