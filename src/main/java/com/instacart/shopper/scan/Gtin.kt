package com.instacart.shopper.scan

import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import java.util.LinkedList
import java.util.Locale

// Knows how to get various details of GTIN. GTIN types are determined based on the value of their
// digits.
class Gtin {
  // GS1 standard Global Trade Item Number
  var number: String? = null

  companion object {
    fun createWithBarcode(barcode: String?, format: String?): Gtin {
      val gtin = Gtin()
      gtin.number = GS1DatabarExtractor.extractUPC(barcode, format)
      // if barcode is an 8 digit UPC-E barcode, expand it to its 12 digit UPC-A form
      if (gtin.number != null && gtin.number!!.length == 8 && gtin.number!![0] == '0') {
        // The last digit is the check digit, so the second-to-last digit picks the expansion
        // pattern.
        val gs1PrefixDigit = gtin.number!![gtin.number!!.length - 2]
        val expandedUpc = when (Character.getNumericValue(gs1PrefixDigit)) {
          0 -> String.format(Locale.US, "%s00000%s", gtin.number!!.substring(1, 3), gtin.number!!.substring(3, 6))
          1, 2 -> String.format(Locale.US, "%s%s0000%s", gtin.number!!.substring(1, 3), gs1PrefixDigit.toString(), gtin.number!!.substring(3, 6))
          3 -> String.format(Locale.US, "%s00000%s", gtin.number!!.substring(1, 4), gtin.number!!.substring(4, 6))
          4 -> String.format(Locale.US, "%s00000%s", gtin.number!!.substring(1, 5), gtin.number!!.substring(5, 6))
          else -> String.format(Locale.US, "%s0000%s", gtin.number!!.substring(1, 6), gs1PrefixDigit)
        }
        // Prepends number system 0 and reattaches the original check digit, e.g. "01234565"
        // expands to "012345000065".
        gtin.number = String.format(Locale.US, "0%s%s",
            expandedUpc,
            gtin.number!!.substring(gtin.number!!.length - 1, gtin.number!!.length)
        )
      }
      return gtin
    }
  }

  // Provides the base of a weighted (variable) GTIN.
  // Each barcode has a base and a variable portion.  We only care about the base.
  // @param configuration Settings for this retailer
  // @return The base of the barcode followed by a recalculated check digit
  internal fun baseGtin14(configuration: NormalizationConfiguration): String? {
    val gtin14OrNull = gtin14()
    // Non-variable GTINs, and numbers that cannot form a GTIN-14, are returned unchanged or as
    // null.
    if (gtin14() == null || !isVariable()) {
      return gtin14OrNull
    }
    val gtin14 = gtin14OrNull ?: throw IllegalArgumentException("Required value was null.")
    // We must be able to build 7-digit, 11-digit, 12-digit, 13-digit check digits from the base
    // number and a new check number. Anyone other than bases of this size will fail.
    val base12 = if (configuration.keep9thDigit) {
      // first nine digits + 4 zeros
      String.format(Locale.US, "%s0000", gtin14.substring(0, 9))
    } else {
      // first eight digits + 5 zeros
      String.format(Locale.US, "%s00000", gtin14.substring(0, 8))
    }
    // Both branches above build 13 characters, so the result is 14 digits long.
    val nextCheckDigit: String? = when(base12.length) {
      7, 11, 12, 13 -> {
        // Now we pad to 13 digits so we can calculate the most recent check digit.
        val base = String.format(Locale.US, "%013d", base12.toLong())
        // Do the Mod 10 weighted sum of digits algorithm.
        val weightedDigits = LinkedList<Int>() // digits multiplied by 3
        val plainDigits = LinkedList<Int>() // digits multiplied by 1
        for (i in 0 until base.length) {
          val digit = base.substring(i, i + 1).toInt()
          // Weight 3 falls on even indexes of the 13-digit base, so the digit next to the check
          // digit is tripled. For "0021234500000" the tripled digits sum to 8 and the plain ones
          // to 9, giving 33 and check digit 7.
          if (i % 2 == 0) {
            weightedDigits.add(digit)
          } else { // odd
            plainDigits.add(digit)
          }
        }
        val weightedSum = plainDigits.sum() + (weightedDigits.sum() * 3)
        // The outer modulo turns a sum already divisible by 10 into check digit 0 rather than 10.
        val checkDigit = (10 - weightedSum % 10) % 10
        checkDigit.toString()
      }
      else -> null
    }
    return base12 + nextCheckDigit
  }

  // Does this GTIN14 contain a weight or price?
  // For a variable GTIN, checks whether any supported price digit span is non-zero.
  val containsPriceEmbedded: Boolean
    get() {
      if (!isVariable()) {
        return false
      }
      val gtin14 = gtin14() ?: return false
      val gtin14Length = gtin14.length
      for (digits in SUPPORTED_TYPE_2_PRICE_DIGIT_COUNTS) {
          // The span ends just before the check digit, so only the embedded value is read.
          val firstVariableDigitIndex = gtin14Length - digits - 1
          val lastVariableDigitIndex = gtin14Length - 1
          try {
            val maybePrice = gtin14.substring(firstVariableDigitIndex, lastVariableDigitIndex)
            if (maybePrice.toInt() != 0) {
              return true
            }
          } catch (ignored: NumberFormatException) {
          }
        }
      return false
    }

    // @return the GTIN14 representation of a UPC (gtin12)
    internal fun gtin14(): String? {
        try {
            // Pads to 14 digits. A longer number gives a longer string and returns null, and a
            // null or non-numeric number throws and is logged.
            val wrappedUpc = String.format(Locale.US, "%014d", number!!.toLong())
            if (wrappedUpc.length == 14) {
                return wrappedUpc
            }
        } catch (e: Exception) {
            val team: Team? = Codeowner_sharedshopper_scanpublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d(e, null)
        }
        return null
    }

    // Is this a variable GTIN (prefixed with 02 or 002)?
    fun isVariable(): Boolean {
        return gtin14()?.let {
            // "002" covers 12-digit UPCs starting with 2 and 13-digit codes starting with 02 after
            // padding.
            it.length == 14 && (it.startsWith("02") || it.startsWith("002"))
        } ?: false
    }

    // @return The variable portion of the barcode value
    fun variableValue(configuration: NormalizationConfiguration): Int {
        if (isVariable()) {
            // parse the next digits in the string as string
            val gtin14 = gtin14()!!
            val gtin14Length = gtin14.length
            // type2PriceDigits must be at most 13, or substring throws.
            val firstVariableDigitIndex = gtin14Length - configuration.type2PriceDigits - 1
            val lastVariableDigitIndex = gtin14Length - 1
            val variableValue = gtin14.substring(firstVariableDigitIndex, lastVariableDigitIndex)
            // Returns 0 for unparsable digits, the same as for a non-variable GTIN.
            return try {
                // convert to int
                variableValue.toInt()
            } catch (e: NumberFormatException) {
                // e.g. decoding failures
                val team: Team? = Codeowner_sharedshopper_scanpublic.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w(e, "")
                0
            }
        }
        return 0
    }
}
