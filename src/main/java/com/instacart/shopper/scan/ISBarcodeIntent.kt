/*
 * Lists the scan contexts the barcode scanner can open in. Each context fixes which barcode
 * encodings it accepts and whether the viewfinder is hidden. Every case is a singleton except
 * Identification, which also carries the ID scan mode. Callers read formats and hideViewFinder
 * from whichever case they are given.
 */
package com.instacart.shopper.scan

import com.instacart.shopper.data.delivery.IdScanMode
import com.instacart.shopper.data.scan.BarcodeEncoding

sealed class ISBarcodeIntent(
  val formats: List<BarcodeEncoding>,
  val hideViewFinder: Boolean
) {

  /**
   * Accepts exactly the same ten encodings as SmartLabelScan, and QR codes are not among them.
   */
  object ItemPick : ISBarcodeIntent(
    listOf(
      BarcodeEncoding.EAN_13,
      BarcodeEncoding.EAN_8,
      BarcodeEncoding.UPC_A,
      BarcodeEncoding.UPC_E,
      BarcodeEncoding.CODE_39,
      BarcodeEncoding.CODE_128,
      BarcodeEncoding.GS1_DATABAR,
      BarcodeEncoding.GS1_DATABAR_EXPANDED,
      BarcodeEncoding.DATA_MATRIX,
      BarcodeEncoding.ITF
    ),
    false
  )

  /**
   * Declared as a data object, so its toString prints the bare name, unlike the plain objects
   * beside it.
   */
  data object BagScan : ISBarcodeIntent(
    listOf(
      BarcodeEncoding.CODE_39,
      BarcodeEncoding.CODE_128,
      BarcodeEncoding.QR_CODE
    ),
    false
  )

  /**
   * Mixes QR codes with EAN and UPC codes, and leaves out ITF.
   */
  object Default : ISBarcodeIntent(
    listOf(
      BarcodeEncoding.EAN_13,
      BarcodeEncoding.EAN_8,
      BarcodeEncoding.UPC_A,
      BarcodeEncoding.UPC_E,
      BarcodeEncoding.QR_CODE,
      BarcodeEncoding.CODE_39,
      BarcodeEncoding.CODE_128,
      BarcodeEncoding.GS1_DATABAR,
      BarcodeEncoding.GS1_DATABAR_EXPANDED,
      BarcodeEncoding.DATA_MATRIX
    ),
    false
  )

  /**
   * Has the ItemPick list without DATA_MATRIX.
   */
  object Receipt : ISBarcodeIntent(
    listOf(
      BarcodeEncoding.EAN_13,
      BarcodeEncoding.EAN_8,
      BarcodeEncoding.UPC_A,
      BarcodeEncoding.UPC_E,
      BarcodeEncoding.CODE_39,
      BarcodeEncoding.CODE_128,
      BarcodeEncoding.GS1_DATABAR,
      BarcodeEncoding.GS1_DATABAR_EXPANDED,
      BarcodeEncoding.ITF
    ),
    false
  )

  /**
   * The only case that hides the viewfinder; BagCollectionScan and BinScan accept the same single
   * QR format with it shown.
   */
  object CheckoutQRCode : ISBarcodeIntent(
    listOf(
      BarcodeEncoding.QR_CODE
    ),
    true
  )

  /**
   * Equality follows idScanMode, so two Identification intents with different modes are not equal.
   */
  data class Identification(val idScanMode: IdScanMode) : ISBarcodeIntent(
    listOf(BarcodeEncoding.PDF_417),
    false
  )

  object BagCollectionScan : ISBarcodeIntent(
    listOf(BarcodeEncoding.QR_CODE),
    false
  )

  object BinScan : ISBarcodeIntent(
    listOf(BarcodeEncoding.QR_CODE),
    false
  )

  object SmartLabelScan : ISBarcodeIntent(
    listOf(
      BarcodeEncoding.EAN_13,
      BarcodeEncoding.EAN_8,
      BarcodeEncoding.UPC_A,
      BarcodeEncoding.UPC_E,
      BarcodeEncoding.CODE_39,
      BarcodeEncoding.CODE_128,
      BarcodeEncoding.GS1_DATABAR,
      BarcodeEncoding.GS1_DATABAR_EXPANDED,
      BarcodeEncoding.DATA_MATRIX,
      BarcodeEncoding.ITF
    ),
    false
  )
}
