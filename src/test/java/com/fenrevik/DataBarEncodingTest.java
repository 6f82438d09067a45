/*
 * Checks the bit strings that CalculateDataBarWidths builds for DataBar Expanded data: 7-bit
 * values for digit pairs and 10-bit groups for twelve digits. It also checks the binary and
 * binomial helpers.
 */
package com.fenrevik;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The GS1 DataBar Expanded data encodation that the scan screens' DataBar labels are built from. */
@RunWith(RobolectricTestRunner.class)
public class DataBarEncodingTest {

    /**
     * Each test gets a new encoder with its stringFunctions helper set before any encode call.
     */
    private CalculateDataBarWidths encoder() {
        CalculateDataBarWidths encoder = new CalculateDataBarWidths();
        encoder.stringFunctions = new SpecialStringFunctions();
        return encoder;
    }

    @Test
    public void digitPairsAreSevenBitValuesOfElevenTimesFirstPlusSecondPlusEight() {
        // 11 * 1 + 2 + 8 = 21; 11 * 3 + 4 + 8 = 45
        assertEquals("0010101" + "0101101", encoder().encodeNumeric("1234"));
        // FNC1 after a digit counts as 10: 11 * 7 + 10 + 8 = 95
        assertEquals("1011111", encoder().encodeNumeric("7" + (char) 202));
    }

    @Test
    public void twelveDigitsAreFourTenBitGroupsOfThree() {
        // 123, 456, 789 and 012 each become a 10-bit value, so 123 = 0001111011 and 12 =
        // 0000001100.
        assertEquals("0001111011" + "0111001000" + "1100010101" + "0000001100",
                encoder().encodeDigits12("123456789012"));
    }

    @Test
    public void binaryAndCombinationCounts() {
        // toBinaryString adds no leading zeros, so 0 is one digit, while the encode methods above
        // pad to fixed widths.
        assertEquals("0", CalculateDataBarWidths.toBinaryString(0));
        assertEquals("101", CalculateDataBarWidths.toBinaryString(5));
        assertEquals(10, CalculateDataBarWidths.binomial(5, 2));
        assertEquals(2380, CalculateDataBarWidths.binomial(17, 4));
    }
}
