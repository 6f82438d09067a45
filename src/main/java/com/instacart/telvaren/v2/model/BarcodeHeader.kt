/*
 * Holds optional styled text and a background color for a barcode header.
 */
package com.instacart.telvaren.v2.model

import com.instacart.design.compose.atoms.colors.ColorSpec

data class BarcodeHeader(val text: StyledText?, val backgroundColor: ColorSpec?)
