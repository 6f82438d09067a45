/*
 * Turns a GS1 element string written with bracketed AIs into the element widths of a DataBar
 * Expanded symbol, one digit per element. GetDatabarExpandedBarWidths first picks a compression
 * method key from the AIs it finds. parseElementString then packs the fixed fields into
 * linkageBits and leaves the remaining characters in encodedData. The rest is encoded in numeric,
 * alphanumeric or ISO mode and padded through computePadding to whole 12-bit characters. Each
 * 12-bit value goes through setRangeParams, which sets the shared range fields, and
 * encodeCombinations, which turns its odd and even parts into four widths each; computeChecksum
 * adds the check character and finder patterns are interleaved. Intermediate results live in
 * public fields, so stringFunctions and a non-zero column count are needed first, and each call
 * overwrites the previous state.
 */
package com.fenrevik;

/**
 * Computes the element widths of a GS1 DataBar Expanded symbol.
 */
public final class CalculateDataBarWidths {

    /**
     * Largest width any odd element may take in the current value range; set by setRangeParams and
     * passed to encodeCombinations as its widths limit.
     */
    public int oddMax;

    /**
     * Largest width any even element may take in the current value range; never set above 8, so
     * every width stays a single digit.
     */
    public int evenMax;

    /**
     * Segments per row, copied from the caller's iTotalWidth. computePadding uses it as a modulus,
     * so it must be non-zero before any symbol is built, or the modulo throws ArithmeticException.
     */
    public int columnCount;

    /**
     * Provides PadLeft for every fixed-width bit field. No shown code assigns it, so it must be
     * set before any method that calls PadLeft runs, or that call throws NullPointerException.
     */
    public SpecialStringFunctions stringFunctions;

    /**
     * Compressed fields built by parseElementString for the method key. It is empty for key 00 or
     * when parsing fails, and GetDatabarExpandedBarWidths places it after the key and the
     * variable-length bits.
     */
    public String linkageBits;

    /**
     * After parseElementString this holds the characters left for general encoding.
     * GetDatabarExpandedBarWidths then replaces it with their encoded bit string, so its meaning
     * depends on how far that method has run.
     */
    public String encodedData;

    /**
     * Lowest 12-bit value of the current range; subtracting it gives the value's position inside
     * the range.
     */
    public int rangeOffset;

    /**
     * Sum of the four odd element widths for the current range.
     */
    public int oddTotal;

    /**
     * Sum of the four even element widths; oddTotal + evenTotal is 17 in every range.
     */
    public int evenTotal;

    /**
     * Splits the offset-adjusted value into a quotient (odd part) and a remainder (even part). It
     * stays 0 until setRangeParams first matches a range.
     */
    public int valueDivisor;

    /**
     * True when the encoded data last left the stream in numeric mode; the padding step then has
     * to latch out with 0000 before the pad pattern.
     */
    public boolean numericMode;

    /**
     * Finder pattern count of the last symbol built, which is the symbol character count divided
     * by two, rounded up.
     */
    public int numFinderPatterns = 0;


    /**
     * Checks whether a character can be encoded in alphanumeric mode
     * (* , - . / digits and upper case letters)
     *
     * @param character
     * @return true if the character can be encoded in alphanumeric mode
     */
    public static boolean isAlphaNumericSymbol(char character) {
        // 42, 44, 45, 46 and 47 are the codes of * , - . /. Character.isDigit and isUpperCase are
        // Unicode tests, so digits and capitals outside ASCII also return true.
        return (character == 42 ||
                character == 44 ||
                character == 45 ||
                character == 46 ||
                character == 47 ||
                Character.isDigit(character) ||
                Character.isUpperCase(character));
    }

    /**
     * Change value into binary
     *
     * @param value
     * @return binary digits of the value without leading zeros
     */
    public static String toBinaryString(int value) {
        String ret;
        int MaxBit = 0;
        double Mask = 0, n = 0;
        // Works on value + 1 with strict > tests, so n > mask holds exactly when the remaining
        // value is at least mask, and n -= mask keeps n equal to the remainder + 1.
        n = (double) (value + 1);
        // The first mask is 2^30. The loop lowers MaxBit until the top mask is the highest power
        // of two not above value, and it never goes below 2, so a value of 0 still yields one
        // digit, 0.
        MaxBit = 32;
        // Find the highest bit that is needed
        while (MaxBit > 2 && n <= Math.pow(2, MaxBit - 2)) {
            MaxBit = MaxBit - 1;
        }
        ret = "";
        // Emits one digit per mask, from the top mask down to 1. Trace for 5: n = 6 and MaxBit
        // settles at 4; masks 4, 2 and 1 give 1 (n = 2), 0 (2 is not above 2) and 1, so the result
        // is 101.
        while (MaxBit - 1 >= 1) {
            Mask = Math.pow(2, MaxBit - 2);
            if (n > Mask) {
                n -= Mask;
                ret = ret + "1";
            } else {
                ret = ret + "0";
            }
            MaxBit -= 1;
        }
        return ret;
    }

    /**
     * Check if char is a digit or FNC1 (202)
     *
     * @param character
     * @return true if char is a digit or FNC1
     */
    public static boolean isDigitOrFnc(char character) {
        return Character.isDigit(character) || character == 202;
    }

    /**
     * Calculates checksum value from the widths of the data characters
     *
     * @param Widths Array of element widths of each data character
     * @param NumFinderPatterns Number of data characters
     * @return Calculate Checksum value
     */
    public static int computeChecksum(String[] Widths, int NumFinderPatterns) {

        // Running sum of width digit times weight over every data character; only its value mod
        // 211 reaches the result.
        int total = 0;
        int i = 0;
        int j = 0;
        int k = 0;
        // Despite the parameter name, this is the number of data characters. The caller passes 3
        // to 21, the symbol characters minus the check character, and every count in that range
        // has a branch below.
        int numTotalWidths = NumFinderPatterns;
        // Row i holds the eight weights for data character i, one per element width. Rows are
        // shared between symbol sizes, so the same row object can appear in several positions.
        int[][] weights = new int[22][];

        int[] weights_1 = {1, 3, 9, 27, 81, 32, 96, 77};

        int[] weights_2 = {20, 60, 180, 118, 143, 7, 21, 63};

        int[] weights_3 = {189, 145, 13, 39, 117, 140, 209, 205};

        int[] weights_4 = {193, 157, 49, 147, 19, 57, 171, 91};

        int[] weights_5 = {62, 186, 136, 197, 169, 85, 44, 132};

        int[] weights_6 = {185, 133, 188, 142, 4, 12, 36, 108};

        int[] weights_7 = {113, 128, 173, 97, 80, 29, 87, 50};

        int[] weights_8 = {150, 28, 84, 41, 123, 158, 52, 156};

        int[] weights_9 = {46, 138, 203, 187, 139, 206, 196, 166};

        int[] weights_10 = {76, 17, 51, 153, 37, 111, 122, 155};

        int[] weights_11 = {43, 129, 176, 106, 107, 110, 119, 146};

        int[] weights_12 = {16, 48, 144, 10, 30, 90, 59, 177};

        int[] weights_13 = {109, 116, 137, 200, 178, 112, 125, 164};

        int[] weights_14 = {70, 210, 208, 202, 184, 130, 179, 115};

        int[] weights_15 = {134, 191, 151, 31, 93, 68, 204, 190};

        int[] weights_16 = {148, 22, 66, 198, 172, 94, 71, 2};

        int[] weights_17 = {6, 18, 54, 162, 64, 192, 154, 40};

        int[] weights_18 = {120, 149, 25, 75, 14, 42, 126, 167};

        int[] weights_19 = {79, 26, 78, 23, 69, 207, 199, 175};

        int[] weights_20 = {103, 98, 83, 38, 114, 131, 182, 124};

        int[] weights_21 = {161, 61, 183, 127, 170, 88, 53, 159};

        int[] weights_22 = {55, 165, 73, 8, 24, 72, 5, 15};

        int[] weights_23 = {45, 135, 194, 160, 58, 174, 100, 89};


        // Odd and even counts share a branch, and the even count ignores the extra row. For
        // example 4 and 5 both get five rows and 4 reads only the first four; 3 gets exactly
        // three.
        if (numTotalWidths == 3) {
            weights[0] = weights_1;
            weights[1] = weights_2;
            weights[2] = weights_3;
        } else if (numTotalWidths == 4 || numTotalWidths == 5) {
            weights[0] = weights_1;
            weights[1] = weights_6;
            weights[2] = weights_7;
            weights[3] = weights_4;
            weights[4] = weights_5;
        } else if (numTotalWidths == 6 || numTotalWidths == 7) {
            weights[0] = weights_1;
            weights[1] = weights_10;
            weights[2] = weights_11;
            weights[3] = weights_4;
            weights[4] = weights_5;
            weights[5] = weights_14;
            weights[6] = weights_15;
        } else if (numTotalWidths == 8 || numTotalWidths == 9) {
            weights[0] = weights_1;
            weights[1] = weights_18;
            weights[2] = weights_19;
            weights[3] = weights_4;
            weights[4] = weights_5;
            weights[5] = weights_14;
            weights[6] = weights_15;
            weights[7] = weights_8;
            weights[8] = weights_9;
        } else if (numTotalWidths == 10 || numTotalWidths == 11) {
            weights[0] = weights_1;
            weights[1] = weights_18;
            weights[2] = weights_19;
            weights[3] = weights_4;
            weights[4] = weights_5;
            weights[5] = weights_14;
            weights[6] = weights_15;
            weights[7] = weights_12;
            weights[8] = weights_13;
            weights[9] = weights_22;
            weights[10] = weights_23;
        } else if (numTotalWidths == 12 || numTotalWidths == 13) {
            weights[0] = weights_1;
            weights[1] = weights_18;
            weights[2] = weights_19;
            weights[3] = weights_4;
            weights[4] = weights_5;
            weights[5] = weights_14;
            weights[6] = weights_15;
            weights[7] = weights_16;
            weights[8] = weights_17;
            weights[9] = weights_22;
            weights[10] = weights_23;
            weights[11] = weights_20;
            weights[12] = weights_21;
        } else if (numTotalWidths == 14 || numTotalWidths == 15) {
            weights[0] = weights_1;
            weights[1] = weights_2;
            weights[2] = weights_3;
            weights[3] = weights_4;
            weights[4] = weights_5;
            weights[5] = weights_6;
            weights[6] = weights_7;
            weights[7] = weights_8;
            weights[8] = weights_9;
            weights[9] = weights_10;
            weights[10] = weights_11;
            weights[11] = weights_12;
            weights[12] = weights_13;
            weights[13] = weights_14;
            weights[14] = weights_15;
        } else if (numTotalWidths == 16 || numTotalWidths == 17) {
            weights[0] = weights_1;
            weights[1] = weights_2;
            weights[2] = weights_3;
            weights[3] = weights_4;
            weights[4] = weights_5;
            weights[5] = weights_6;
            weights[6] = weights_7;
            weights[7] = weights_8;
            weights[8] = weights_9;
            weights[9] = weights_10;
            weights[10] = weights_11;
            weights[11] = weights_12;
            weights[12] = weights_13;
            weights[13] = weights_18;
            weights[14] = weights_19;
            weights[15] = weights_16;
            weights[16] = weights_17;
        } else if (numTotalWidths == 18 || numTotalWidths == 19) {
            weights[0] = weights_1;
            weights[1] = weights_2;
            weights[2] = weights_3;
            weights[3] = weights_4;
            weights[4] = weights_5;
            weights[5] = weights_6;
            weights[6] = weights_7;
            weights[7] = weights_8;
            weights[8] = weights_9;
            weights[9] = weights_10;
            weights[10] = weights_11;
            weights[11] = weights_12;
            weights[12] = weights_13;
            weights[13] = weights_18;
            weights[14] = weights_19;
            weights[15] = weights_20;
            weights[16] = weights_21;
            weights[17] = weights_22;
            weights[18] = weights_23;
        } else if (numTotalWidths == 20 || numTotalWidths == 21) {
            weights[0] = weights_1;
            weights[1] = weights_2;
            weights[2] = weights_3;
            weights[3] = weights_4;
            weights[4] = weights_5;
            weights[5] = weights_6;
            weights[6] = weights_7;
            weights[7] = weights_8;
            weights[8] = weights_9;
            weights[9] = weights_14;
            weights[10] = weights_15;
            weights[11] = weights_12;
            weights[12] = weights_13;
            weights[13] = weights_18;
            weights[14] = weights_19;
            weights[15] = weights_16;
            weights[16] = weights_17;
            weights[17] = weights_22;
            weights[18] = weights_23;
            weights[19] = weights_20;
            weights[20] = weights_21;
        }

        // Each entry of Widths must be an eight-digit string, since weight rows have eight entries
        // and k or j indexes them directly.
        for (i = 0; i <= numTotalWidths - 1; i++) {

            // Characters at even indexes (first, third, ...) were stored right to left by
            // GetDatabarExpandedBarWidths, so they are read backwards here. Either way, weight k
            // meets odd element k/2 when k is even and an even element when k is odd.
            if ((i + 1) % 2 != 0) {

                for (j = Widths[i].length() - 1, k = 0; j >= 0; j--, k++) {

                    // Each width is one digit, so a one-character substring parses to that width.
                    total += (Integer.parseInt(Widths[i].substring(j,
                            j + 1)) * weights[i][k]);

                }

            } else {

                for (j = 0; j <= Widths[i].length() - 1; j++) {

                    total += (Integer.parseInt(Widths[i].substring(j,
                            j + 1)) * weights[i][j]);

                }

            }

        }

        // The check value is 211 times (characters - 3) plus the sum mod 211. With 4 data
        // characters and a sum of 500 it is 211 + 78 = 289; the largest, for 21 characters, is 18
        // * 211 + 210 = 4008, inside the top range of setRangeParams.
        return ((numTotalWidths - 3) * 211) + Integer.parseInt(Integer.toString(total % 211));

    }

    /**
     * Returns the binomial coefficient m over n
     *
     * @param m
     * @param n
     * @return binomial coefficient of two integers
     */
    public static int binomial(int m, int n) {

        int i = 0;
        int x = 0;
        int y = 0;
        int z = 0;
        int k = 0, l = 0;
        // After the swap, x is the smaller of m - n and n and n is the larger, so the loop
        // multiplies only x factors, using C(m, n) = C(m, m - n).
        x = m - n;

        if (x > n) {

            y = x;
            x = n;
            n = y;

        }

        k = 1;
        l = 1;

        // Divides by 1, 2, 3, ... while multiplying: after j steps k is a product of j consecutive
        // integers divided by j!, which is always a whole number, so no division loses a
        // remainder. Trace C(5, 2): x = 2, n = 3; 5 / 1 = 5, then 20 / 2 = 10.
        for (z = m; z > n; z--) {

            k = k * z;

            if (l <= x) {
                k = k / l;
                l++;
            }

        }

        for (i = l; i <= x; i++) {

            k = k / i;

        }

        return k;
    }

    /**
     * Computes the element widths for a value
     *
     * @param outside true if the narrow element restriction is not applied
     * @param v1 Value
     * @param g Total width of the elements
     * @param widths Maximum width of one element
     * @return the element widths, one digit each
     */
    public static String encodeCombinations(boolean outside, long v1, long g, long widths) {

        int i;
        // Width being tried for the current element; every element starts at 1.
        int k = 1;
        String sFinderPattern = "";
        // Width still to share among the current element and the ones after it.
        long _g = g;
        // Bit i stays set while element i has width 1, so next == 0 means neither the current
        // element nor any earlier one is narrow.
        int next = 0;
        int countWidths = 0;

        // Picks the first three widths one at a time and gives the fourth the rest. Combinations
        // are counted in a fixed order and v1 is the rank of the wanted one.
        for (i = 0; i < 3; i++) {
            next = next | (1 << i);

            while (true) {
                // Starts from the ways to split what is left after this element, _g - k, into the
                // 3 - i remaining elements of at least 1 each: C(_g - k - 1, 2 - i).
                countWidths = binomial((int) (_g - k - 1), 2 - i);

                // With the narrow rule on and no width-1 element yet, removes the splits whose
                // remaining elements are all at least 2, since they would leave no narrow element.
                // C(_g - k - (4 - i), 2 - i) counts those, and they exist only when the remainder
                // can give 2 to every element.
                if (!outside && next == 0 && (_g - k - (3 - i)) >= (3 - i)) {
                    countWidths -= binomial((int) (_g - k - (4 - i)), 2 - i);
                }

                // With two or more elements left, removes splits where one remaining element
                // exceeds widths. For each too-wide size, from the largest possible down to widths
                // + 1, it counts the ways to split the rest and multiplies by the 3 - i positions
                // that element could occupy.
                if ((3 - i) > 1) {
                    int lessWidths = 0;
                    for (int mxWidth = (int) (_g - k - (2 - i)); mxWidth > widths; mxWidth--) {
                        lessWidths += binomial((int) (_g - k - mxWidth - 1), 1 - i);
                    }
                    countWidths -= lessWidths * (3 - i);
                } else if (_g - k > widths) {
                    countWidths--; // the last element must not exceed the maximum width
                }

                // v1 below the count means the wanted combination uses width k; otherwise every
                // combination with width k is skipped and k + 1 is tried.
                if (v1 < countWidths) {
                    break;
                }

                v1 -= countWidths;
                k++;
                // Clearing bit i records that this element is no longer narrow.
                next = next & ~(1 << i);
            }

            // Commits width k and reduces what the later elements share.
            _g = _g - k;

            sFinderPattern = sFinderPattern + Long.toString(k);
            k = 1;
        }

        // The last element takes the rest, so the four widths always sum to g. Trace (false, 0,
        // 12, 7): first element, k = 1 counts 45 - 9 = 36 and picks 1; second, k = 1 counts 9 - 4
        // = 5 and picks 1; third, k = 1 and 2 count 0 because 9 and 8 exceed 7, and k = 3 counts
        // 1. The rest is 7, giving 1137.
        sFinderPattern = sFinderPattern + Long.toString(_g);
        return sFinderPattern;
    }

    /**
     * Begins the process to get barcode width
     *
     * @param iTotalWidth Number of segments per row, used when padding
     * @param FullString Data string
     * @return element widths of the symbol, or "-1" if the symbol size is out of range
     */
    public final String GetDatabarExpandedBarWidths(int iTotalWidth, String FullString) {

        int i = 0;
        String sFinderPattern = "";
        StringBuffer sAlBits = new StringBuffer(), sbTotalBars = new StringBuffer();
        String[] FinderValues;
        int[] total = null;
        int[] left = null;
        int[] right = null;
        String[] leftOdds = null;
        String[] rightOdds = null;
        String[] TotalWidths = null;
        // Encoding mode for the data: 1 numeric, 2 alphanumeric, 3 ISO; the data always starts in
        // numeric mode.
        int currentChar = 1;

        // computePadding reads columnCount both while encoding a trailing digit and when sizing
        // the symbol, so it is set before either.
        columnCount = iTotalWidth;

        sbTotalBars.append("0"); // linkage flag

        // Get AI type
        if (FullString.length() < 4) {
            // Fewer than four characters cannot start with (01), so everything goes to general
            // encoding under key 00.
            sFinderPattern = "00";
        } else if (FullString.equals("(01)")) {
            // An input of exactly (01) is caught here so the charAt(4) below never reads past the
            // end; parseElementString then finds no digits, leaves linkageBits empty and the key
            // falls back to 00.
            sFinderPattern = "1";
        } else {
            // Compressed keys need the string to start with (01). Index 4 is the first digit of
            // the GTIN, and the weight and amount keys below require it to be 9.
            if (FullString.charAt(0) == '(' && FullString.charAt(1) == '0' && FullString.charAt(2) == '1' && FullString.charAt(3) == ')') {
                if (FullString.charAt(4) == '9') {

                    // A (310x) or (320x) weight together with one of the (11), (13), (15) or (17)
                    // date AIs gives a 7-bit key. indexOf > 0 skips position 0, which holds (01).
                    // The weight is the six characters after the six-character AI, and the date is
                    // everything after the date AI, so the date must end the string or parsing
                    // fails and the key is cleared.
                    if (FullString.indexOf("(310") > 0 && FullString.indexOf("(11)") > 0) {
                        String weight = FullString.substring(FullString.indexOf("(310") + 6, FullString.indexOf("(310") + 12);
                        String date = FullString.substring(FullString.indexOf("(11)") + 4);
                        try {
                            long a = Integer.parseInt(weight);
                            long b = Integer.parseInt(date);
                            // Keeping the weight at or below 99999 means the first of its six
                            // digits is 0, which is why parseElementString stores only the last
                            // five; zero is rejected as well.
                            if (a > 0 && a <= 99999 && b > 0 && b <= 999999) {
                                sFinderPattern = "0111000";
                            } else {
                                sFinderPattern = "";
                            }
                        } catch (Exception ex) {
                            sFinderPattern = "";
                        }
                    } else if (FullString.indexOf("(320") > 0 && FullString.indexOf("(11)") > 0) {
                        // The same test repeats for each weight and date pair with its own key.
                        // The first matching pair in this order wins, so a string with a (310x)
                        // weight and both (11) and (13) takes the (11) key.
                        String weight = FullString.substring(FullString.indexOf("(320") + 6, FullString.indexOf("(320") + 12);
                        String date = FullString.substring(FullString.indexOf("(11)") + 4);
                        try {
                            long a = Integer.parseInt(weight);
                            long b = Integer.parseInt(date);
                            if (a > 0 && a <= 99999 && b > 0 && b <= 999999) {
                                sFinderPattern = "0111001";
                            } else {
                                sFinderPattern = "";
                            }
                        } catch (Exception ex) {
                            sFinderPattern = "";
                        }
                    } else if (FullString.indexOf("(310") > 0 && FullString.indexOf("(13)") > 0) {
                        String weight = FullString.substring(FullString.indexOf("(310") + 6, FullString.indexOf("(310") + 12);
                        String date = FullString.substring(FullString.indexOf("(13)") + 4);
                        try {
                            long a = Integer.parseInt(weight);
                            long b = Integer.parseInt(date);
                            if (a > 0 && a <= 99999 && b > 0 && b <= 999999) {
                                sFinderPattern = "0111010";
                            } else {
                                sFinderPattern = "";
                            }
                        } catch (Exception ex) {
                            sFinderPattern = "";
                        }
                    } else if (FullString.indexOf("(320") > 0 && FullString.indexOf("(13)") > 0) {
                        String weight = FullString.substring(FullString.indexOf("(320") + 6, FullString.indexOf("(320") + 12);
                        String date = FullString.substring(FullString.indexOf("(13)") + 4);
                        try {
                            long a = Integer.parseInt(weight);
                            long b = Integer.parseInt(date);
                            if (a > 0 && a <= 99999 && b > 0 && b <= 999999) {
                                sFinderPattern = "0111011";
                            } else {
                                sFinderPattern = "";
                            }
                        } catch (Exception ex) {
                            sFinderPattern = "";
                        }
                    } else if (FullString.indexOf("(310") > 0 && FullString.indexOf("(15)") > 0) {
                        String weight = FullString.substring(FullString.indexOf("(310") + 6, FullString.indexOf("(310") + 12);
                        String date = FullString.substring(FullString.indexOf("(15)") + 4);
                        try {
                            long a = Integer.parseInt(weight);
                            long b = Integer.parseInt(date);
                            if (a > 0 && a <= 99999 && b > 0 && b <= 999999) {
                                sFinderPattern = "0111100";
                            } else {
                                sFinderPattern = "";
                            }
                        } catch (Exception ex) {
                            sFinderPattern = "";
                        }
                    } else if (FullString.indexOf("(320") > 0 && FullString.indexOf("(15)") > 0) {
                        String weight = FullString.substring(FullString.indexOf("(320") + 6, FullString.indexOf("(320") + 12);
                        String date = FullString.substring(FullString.indexOf("(15)") + 4);
                        try {
                            long a = Integer.parseInt(weight);
                            long b = Integer.parseInt(date);
                            if (a > 0 && a <= 99999 && b > 0 && b <= 999999) {
                                sFinderPattern = "0111101";
                            } else {
                                sFinderPattern = "";
                            }
                        } catch (Exception ex) {
                            sFinderPattern = "";
                        }
                    } else if (FullString.indexOf("(310") > 0 && FullString.indexOf("(17)") > 0) {
                        String weight = FullString.substring(FullString.indexOf("(310") + 6, FullString.indexOf("(310") + 12);
                        String date = FullString.substring(FullString.indexOf("(17)") + 4);
                        try {
                            long a = Integer.parseInt(weight);
                            long b = Integer.parseInt(date);
                            if (a > 0 && a <= 99999 && b > 0 && b <= 999999) {
                                sFinderPattern = "0111110";
                            } else {
                                sFinderPattern = "";
                            }
                        } catch (Exception ex) {
                            sFinderPattern = "";
                        }
                    } else if (FullString.indexOf("(320") > 0 && FullString.indexOf("(17)") > 0) {
                        String weight = FullString.substring(FullString.indexOf("(320") + 6, FullString.indexOf("(320") + 12);
                        String date = FullString.substring(FullString.indexOf("(17)") + 4);
                        try {
                            long a = Integer.parseInt(weight);
                            long b = Integer.parseInt(date);
                            if (a > 0 && a <= 99999 && b > 0 && b <= 999999) {
                                sFinderPattern = "0111111";
                            } else {
                                sFinderPattern = "";
                            }
                        } catch (Exception ex) {
                            sFinderPattern = "";
                        }
                    } else if (FullString.indexOf("(3103)") > 0) {
                        // Reached only when no date AI pairs with the weight; the value after
                        // (3103) must be 1 to 32767 so it fits the 15 bits parseElementString
                        // gives it.
                        String weight = FullString.substring(FullString.indexOf("(3103)") + 6);
                        try {
                            long a = Integer.parseInt(weight);
                            if (a > 0 && a <= 32767) {
                                sFinderPattern = "0100";
                            } else {
                                sFinderPattern = "";
                            }
                        } catch (Exception ex) {
                            sFinderPattern = "";
                        }
                    } else if (FullString.indexOf("(3202)") > 0 || FullString.indexOf("(3203)") > 0) {
                        // (3202) may reach 9999 and (3203) 22767, because parseElementString adds
                        // 10000 to a (3203) value; the two ranges stay apart and both end within
                        // 15 bits, at 32767.
                        String weight;
                        int maxValue = 0;
                        if (FullString.indexOf("(3202)") > 0) {
                            weight = FullString.substring(FullString.indexOf("(3202)") + 6);
                            maxValue = 9999;
                        } else {
                            weight = FullString.substring(FullString.indexOf("(3203)") + 6);
                            maxValue = 22767;
                        }
                        try {
                            long a = Integer.parseInt(weight);
                            if (a > 0 && a <= maxValue) {
                                sFinderPattern = "0101";
                            } else {
                                sFinderPattern = "";
                            }
                        } catch (Exception ex) {
                            sFinderPattern = "";
                        }
                    } else if (FullString.indexOf("(3920)") > 0 || FullString.indexOf("(3921)") > 0 || FullString.indexOf("(3922)") > 0 || FullString.indexOf("(3923)") > 0) {
                        // indexOf("(392") + 6 skips the whole (392x) AI; everything after it must
                        // parse as 1 to 999999, so nothing else may follow.
                        String amount = FullString.substring(FullString.indexOf("(392") + 6);
                        try {
                            long a = Integer.parseInt(amount);
                            if (a > 0 && a <= 999999) {
                                sFinderPattern = "01100";
                            } else {
                                sFinderPattern = "";
                            }
                        } catch (Exception ex) {
                            sFinderPattern = "";
                        }
                    } else if (FullString.indexOf("(3930)") > 0 || FullString.indexOf("(3931)") > 0 || FullString.indexOf("(3932)") > 0 || FullString.indexOf("(3933)") > 0) {

                        // (393x) gets key 01101 with no range check here; parseElementString reads
                        // its fields and falls back to 00 if they do not parse.
                        sFinderPattern = "01101";
                    } else {
                        sFinderPattern = "";
                    }

                } else {
                    // With a first digit other than 9, key 1 is used when 14 or more characters
                    // follow (01), and key 00 otherwise.
                    if (FullString.substring(4, FullString.length()).length() > 13) {
                        sFinderPattern = "1";
                    } else {
                        sFinderPattern = "00";
                    }
                }
            } else {
                if (FullString.substring(0, 4).equals("(01)")) {
                    if (FullString.substring(4, FullString.length()).length() > 13) {
                        sFinderPattern = "1";
                    } else {
                        sFinderPattern = "00";
                    }
                } else {
                    sFinderPattern = "00";
                }
            }
        }

        // Every key above is assigned from a string literal and Java interns literals, so this ==
        // test and the similar ones below match; a key built at run time would not.
        if (sFinderPattern == "") {
            sFinderPattern = "00";
        }

        // Split the input into the compressed fields and the remaining data
        parseElementString(sFinderPattern, FullString);
        // A parse failure leaves linkageBits empty, so a compressed key falls back to 00 and the
        // string is parsed again as general data; key 00 itself always yields empty linkageBits.
        if (!sFinderPattern.equals("00") && linkageBits.length() == 0) {
            sFinderPattern = "00";
            parseElementString(sFinderPattern, FullString);
        }

        // Add the method key bits
        sbTotalBars.append(sFinderPattern);

        String sValue = "";
        String sValue1 = "";
        String sTempCharValue = "";
        char[] sTemp = null;

        // encodedData still holds characters here; sValue is the method key and sValue1 the
        // compressed bits.
        sTempCharValue = encodedData;
        sValue = sFinderPattern;
        sValue1 = linkageBits;
        sTemp = sTempCharValue.toCharArray();
        StringBuffer sb;
        String build = "";
        sb = new StringBuffer();
        boolean storeData = true;
        int i_temp = 0;

        // Encode the data; i is stepped back when the encoding mode changes
        for (i = 0; i <= (sTempCharValue.length() - 1); i++) {
            // storeData stays true when no numeric pair was written for position i.
            storeData = true;

            // The mode blocks run in order within one pass, so a latch from numeric to alpha or
            // from alpha to ISO encodes the same character in the new mode in this same pass.
            // Latches back toward numeric or alpha step i back instead.
            if (currentChar == 1) {
                //Numeric Mode
                if (i <= sTempCharValue.length() - 2) {
                    // Encode two digits together
                    if (Character.isDigit(sTemp[i]) && Character.isDigit(sTemp[i + 1])) {

                        // Two digits make one 7-bit value, and i moves past the second one.
                        String z = encodeNumeric(sTempCharValue.substring(i, i + 2));
                        sb.append(z);
                        i = i + 1; //<-increment counter
                        storeData = false;
                        numericMode = true;

                    } //Capture the corner case of a number followed by FNC1
                    else if (Character.isDigit(sTemp[i]) && sTemp[i + 1] == 202) {
                        // A digit followed by FNC1 pairs with it, FNC1 counting as 10.
                        sb.append(encodeNumeric(sTempCharValue.substring(i, i + 2)));
                        i = i + 1;
                        storeData = false;
                        numericMode = true;

                    } else if (Character.isDigit(sTemp[i + 1]) && sTemp[i] == 202) {
                        // FNC1 followed by a digit is paired the same way.
                        sb.append(encodeNumeric(sTempCharValue.substring(i, i + 2)));
                        i = i + 1;
                        storeData = false;
                        numericMode = true;

                    }
                }

                if (storeData == true) {
                    //Go to alpha mode, 4 Zeros
                    if (i <= sTempCharValue.length() - 2) {
                        // With two or more characters left and no pair possible, 0000 latches to
                        // alpha mode.
                        sb.append("0000");
                        currentChar = 2;
                    }

                    // A single non-digit as the last character also latches to alpha.
                    if (i == sTempCharValue.length() - 1 && !Character.isDigit(sTemp[i])) {
                        //Go to alpha mode, 4 Zeros as single num
                        sb.append("0000");
                        currentChar = 2;
                    }

                    // A single digit at the end has no partner, so its encoding depends on how
                    // many free bits remain in the last 12-bit character.
                    if (i == sTempCharValue.length() - 1 && Character.isDigit(sTemp[i])) {

                        // Total bits before this digit: the data so far, the linkage flag, the key
                        // and linkageBits, plus 2 for the keys that also carry variable-length
                        // bits (lengths 1, 2 and 5: 1, 00, 01100, 01101). This matches the later
                        // nTotalBits.
                        int totalLen = sb.length() + 1 + sValue.length() + sValue1.length();
                        if (sValue.length() == 1 || sValue.length() == 2 || sValue.length() == 5) {
                            totalLen = totalLen + 2;
                        }
                        // val is how many bits padding would add to reach whole characters, i.e.
                        // the room left for this digit.
                        int val = computePadding(totalLen);
                        if (val >= 7) {
                            // With at least 7 free bits the digit is paired with FNC1 (value 10)
                            // as d * 11 + 10 + 8; for 5 that is 73, binary 1001001.
                            String Binary = toBinaryString(Integer.parseInt(sTempCharValue.substring(i, i + 1)) * 11 + 18);
                            Binary = stringFunctions.PadLeft(7, Binary);
                            sb.append(Binary);
                        } else if (val >= 4 && val <= 6) {
                            //go back to alpha mode since we can't code a single digit
                            sb.append("0000");
                            // With 4 to 6 free bits the stream latches to alpha, and the alpha
                            // block below encodes the digit in this same pass.
                            currentChar = 2;
                        } else {
                            //add fnc1 and pad
                            String binary = sTempCharValue.substring(i, i + 1) + (char) 202;
                            // With fewer than 4 free bits the digit is paired with FNC1 through
                            // encodeNumeric.
                            sb.append(encodeNumeric(binary));
                        }
                        numericMode = true;
                    }
                }
            } //if(currentChar == 1) //Numeric Mode

            if (currentChar == 2) //Alpha Mode
            {
                //Check for FNC1(202) in alpha mode
                if (sTemp[i] == 202) {
                    sb.append("01111");
                } else {
                    //Check to see if we should go to ISO mode
                    if (!Character.isDigit(sTemp[i]) && sTemp[i] != 202 && !(sTemp[i] <= 90 && sTemp[i] >= 65) && sTemp[i] != 42 && sTemp[i] != 44 && sTemp[i] != 45 && sTemp[i] != 46 && sTemp[i] != 47) {
                        //Go to ISO mode
                        sb.append("00100");
                        // Any character other than digits, FNC1, A to Z and * , - . / latches to
                        // ISO with 00100; the ISO block encodes it in this same pass.
                        currentChar = 3;
                    } else {
                        //Switch back to numeric if 6 digits follow, or exactly 4 digits end the data
                        if ((i <= sTempCharValue.length() - 6 && Character.isDigit(sTemp[i]) && Character.isDigit(sTemp[i + 1]) && Character.isDigit(sTemp[i + 2]) && Character.isDigit(sTemp[i + 3]) && Character.isDigit(sTemp[i + 4]) && Character.isDigit(sTemp[i + 5])) || (i == sTempCharValue.length() - 4 && Character.isDigit(sTemp[i]) && Character.isDigit(sTemp[i + 1]) && Character.isDigit(sTemp[i + 2]) && Character.isDigit(sTemp[i + 3]))) {
                            //Switch to Numeric but adjust the the character position back
                            sb.append("000");
                            // The loop's i++ cancels this decrement, so numeric mode starts on
                            // this digit in the next pass; the mode is now 1, so the alpha
                            // encoding below is skipped.
                            i = i - 1;
                            currentChar = 1;
                        }
                    }
                }

                if (currentChar == 2) {
                    // The five symbols take fixed 6-bit codes. Capitals are c - 33 in 6 bits (A is
                    // 32, 100000), and digits are c - 43 sized by PadLeft to 5 bits (0 is 5).
                    if (sTemp[i] == 42) {
                        sb.append("111010");
                    } else if (sTemp[i] == 44) {
                        sb.append("111011");
                    } else if (sTemp[i] == 45) {
                        sb.append("111100");
                    } else if (sTemp[i] == 46) {
                        sb.append("111101");
                    } else if (sTemp[i] == 47) {
                        sb.append("111110");
                    } else if (!Character.isDigit(sTemp[i])) {
                        if (Character.isUpperCase(sTemp[i])) {
                            i_temp = (sTemp[i]) - 33;
                            String q = toBinaryString(i_temp);
                            sb.append(stringFunctions.PadLeft(6, q));
                        }
                    } else {
                        i_temp = (sTemp[i]) - 43;
                        String q = toBinaryString(i_temp);
                        sb.append(stringFunctions.PadLeft(5, q));
                    }

                    // An alpha character leaves the stream out of numeric mode, which matters for
                    // padding.
                    numericMode = false;
                } //if(currentChar == 2)
            }  //if(currentChar == 2) //Alpha Mode

            if (currentChar == 3) //ISO (Latin 1) mode
            {
                if (sTemp[i] == 202) {
                    sb.append("01111");
                } else {
                    //Get upcoming string
                    if (sTempCharValue.substring(i).length() >= 4) {
                        // Looks ahead to decide whether to latch out of ISO mode; this happens
                        // only when at least 4 characters remain.
                        String temp, temp1;
                        temp1 = sTempCharValue.substring(i);
                        char[] oTemp;
                        // The window is the next 10 characters, or all that remain when fewer.
                        if (temp1.length() < 10) {
                            temp = temp1.substring(0, temp1.length());
                        } else {
                            temp = temp1.substring(0, 10);
                        }
                        oTemp = temp.toCharArray();
                        int ctr = 0;
                        build = "";
                        //Four digits followed only by numeric or alphanumeric characters: go to numeric mode
                        if (isDigitOrFnc(oTemp[0]) && isDigitOrFnc(oTemp[1]) && isDigitOrFnc(oTemp[2]) && isDigitOrFnc(oTemp[3])) {
                            build = "000";
                            // FNC1 counts as a digit here, and the test covers only the characters
                            // inside the window.
                            for (ctr = 4; ctr <= temp.length() - 1; ctr++) {
                                if (!isDigitOrFnc(oTemp[ctr]) && !isAlphaNumericSymbol(oTemp[ctr])) {
                                    build = "";
                                    break;
                                }
                            }
                        }

                        //Only alphanumeric characters ahead: go to alpha mode
                        if (build == "" && temp.length() >= 5) {
                            // Latching to alpha needs five alphanumeric characters first and the
                            // rest of the window alphanumeric too.
                            if (isAlphaNumericSymbol(oTemp[0]) && isAlphaNumericSymbol(oTemp[1]) && isAlphaNumericSymbol(oTemp[2]) && isAlphaNumericSymbol(oTemp[3]) && isAlphaNumericSymbol(oTemp[4])) {
                                build = "00100";
                                for (ctr = 5; ctr <= temp.length() - 1; ctr++) {
                                    if (!isAlphaNumericSymbol(oTemp[ctr])) {
                                        build = "";
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // With fewer than four characters left, ISO mode runs to the end.
                        build = "";
                    }

                    // No latch, so the character is encoded in ISO mode. Digits are c - 43 in 5
                    // bits, capitals c - 1 in 7 bits (A is 64, 1000000), lower case c - 7 in 7
                    // bits (a is 90), and the listed punctuation and space get fixed 8-bit codes.
                    if (build == "") {
                        if (Character.isDigit(sTemp[i])) {
                            i_temp = (sTemp[i]) - 43;
                            String q = toBinaryString(i_temp);
                            sb.append(stringFunctions.PadLeft(5, q));
                        } else {
                            if (sTemp[i] == 202) {
                                String q = "01111";
                                sb.append(q);
                            } else {
                                if (Character.isUpperCase(sTemp[i])) {
                                    i_temp = (sTemp[i]) - 1;
                                    String q = toBinaryString(i_temp);
                                    sb.append(stringFunctions.PadLeft(7, q));
                                } else {
                                    if (Character.isLowerCase(sTemp[i])) {
                                        i_temp = (sTemp[i]) - 7;
                                        String q5 = toBinaryString(i_temp);
                                        sb.append(stringFunctions.PadLeft(7, q5));
                                    } else {
                                        switch (sTemp[i]) {
                                            case 33:
                                                sb.append("11101000");
                                                break;
                                            case 34:
                                                sb.append("11101001");
                                                break;
                                            case 37:
                                                sb.append("11101010");
                                                break;
                                            case 38:
                                                sb.append("11101011");
                                                break;
                                            case 39:
                                                sb.append("11101100");
                                                break;
                                            case 40:
                                                sb.append("11101101");
                                                break;
                                            case 41:
                                                sb.append("11101110");
                                                break;
                                            case 42:
                                                sb.append("11101111");
                                                break;
                                            case 43:
                                                sb.append("11110000");
                                                break;
                                            case 44:
                                                sb.append("11110001");
                                                break;
                                            case 45:
                                                sb.append("11110010");
                                                break;
                                            case 46:
                                                sb.append("11110011");
                                                break;
                                            case 47:
                                                sb.append("11110100");
                                                break;
                                            case 58:
                                                sb.append("11110101");
                                                break;
                                            case 59:
                                                sb.append("11110110");
                                                break;
                                            case 60:
                                                sb.append("11110111");
                                                break;
                                            case 61:
                                                sb.append("11111000");
                                                break;
                                            case 62:
                                                sb.append("11111001");
                                                break;
                                            case 63:
                                                sb.append("11111010");
                                                break;
                                            case 95:
                                                sb.append("11111011");
                                                break;
                                            case 32:
                                                sb.append("11111100");
                                                break;
                                            default:
                                                // Any other character adds no bits and is left out
                                                // of the encoding.
                                                build = "";
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                        // An ISO character also leaves the stream out of numeric mode.
                        numericMode = false;
                    } else {
                        // A latch writes its bits, switches mode and steps i back, so the next
                        // pass encodes this character in the new mode.
                        sb.append(build);
                        if (build == "000") {
                            currentChar = 1;
                        } else if (build == "00100") {
                            currentChar = 2;
                        }
                        i--;
                    }
                }
            }  //if(currentChar == 3) //ISO(Latin 1) mode

        } //end for statement

        //Empty data counts as ending in numeric mode
        if (sb.length() == 0) {
            numericMode = true;
        }

        // From here on encodedData is the bit string, no longer the characters.
        encodedData = sb.toString();

        int nTotalBits, nFinderPatternWidths, nSymbolChars;
        int nWidthFormatField;
        String[] TotalWidthsA;
        String szTempString;

        // nTotalBits counts the whole stream before padding: key, linkage flag, variable-length
        // bits, linkageBits and data.
        nTotalBits = sValue.length();

        // Keys 1, 00, 01100 and 01101 also carry two variable-length bits, hence 3 together with
        // the linkage flag; the other keys add only the flag.
        if (sValue == "1") {
            nTotalBits += 3;
        } else if (sValue == "00") {
            nTotalBits += 3;
        } else if (sValue == "01100") {
            nTotalBits += 3;
        } else if (sValue == "01101") {
            nTotalBits += 3;
        } else {
            nTotalBits += 1; //Linkage flag
        }

        nTotalBits += linkageBits.length(); //Linkage Bits

        nTotalBits += encodedData.length(); //Encoded info

        //Calculates the number of extra bits to add (Bits to Pad)
        nWidthFormatField = computePadding(nTotalBits);

        //Number of data characters, 12 bits each
        nFinderPatternWidths = (nTotalBits + nWidthFormatField) / 12;

        //Number of symbol characters including the check character
        nSymbolChars = nFinderPatternWidths + 1;
        // Padding makes nTotalBits + nWidthFormatField an exact multiple of 12. Example with
        // columnCount 4: key 00 and 20 data bits give 2 + 3 + 20 = 25 bits, padded by 11 to 36, so
        // 3 data characters and 4 symbol characters. Above 252 bits computePadding returns
        // -nTotalBits, the count becomes 0 and "-1" is returned.
        if ((nSymbolChars < 4) || (nSymbolChars > 22)) {
            return "-1";
        }

        //Check to see if the variable length bits need to be added
        if (sValue == "1" || sValue == "00" || sValue == "01100" || sValue == "01101") {
            // The first variable-length bit is the parity of the symbol character count (0 when
            // even); the second is 1 above 14 characters.
            if ((nSymbolChars % 2) == 0) {
                sAlBits.append("0");
            } else {
                sAlBits.append("1");
            }

            if (nSymbolChars <= 14) {
                sAlBits.append("0");
            } else {
                sAlBits.append("1");
            }
        }

        //Add padding
        if (nWidthFormatField > 0) {
            int nCnt;

            szTempString = "";
            // Still in numeric mode: up to 4 pad bits are plain zeros, and more need the 0000
            // latch first, with the rest left for the pattern.
            if (numericMode) {
                if (nWidthFormatField <= 4) {
                    for (nCnt = 0; nCnt < nWidthFormatField; nCnt++) {
                        szTempString = szTempString + '0';
                    }
                    nWidthFormatField = 0;
                } else {
                    //Leave numeric mode before the padding pattern
                    szTempString = "0000";
                    nWidthFormatField -= 4;
                }

            }
            if (nWidthFormatField > 0) {
                // Fills the remainder with 00100 repeated and cut to length; 11 bits give 00100
                // 00100 0.
                do {

                    for (nCnt = 1; nCnt <= 5; nCnt++) {
                        if (nCnt == 3) {
                            szTempString = szTempString + "1";
                        } else {
                            szTempString = szTempString + "0";

                        }
                        nWidthFormatField--;
                        if (nWidthFormatField == 0) {
                            break;
                        }

                    }
                } while (nWidthFormatField > 0);

            }
        } else {
            szTempString = "";
        }

        // The stream is now flag, key, variable-length bits, linkageBits, data and padding. Its
        // length is nTotalBits + nWidthFormatField, so it splits into whole 12-bit characters.
        sbTotalBars.append(sAlBits.toString());
        sbTotalBars.append(sValue1);
        sbTotalBars.append(encodedData);
        sbTotalBars.append(szTempString);

        TotalWidthsA = new String[nFinderPatternWidths];
        total = new int[nFinderPatternWidths];
        left = new int[nFinderPatternWidths];
        right = new int[nFinderPatternWidths];
        leftOdds = new String[nFinderPatternWidths];
        rightOdds = new String[nFinderPatternWidths];
        TotalWidths = new String[nFinderPatternWidths];
        int ctrWidth = 1;
        int nVal1;
        int nVal5;
        double nVal2, nVal3, nVal4;

        nVal5 = 0;
        for (ctrWidth = 1; ctrWidth <= nFinderPatternWidths; ctrWidth++) {
            // Takes the next 12 bits of the stream.
            TotalWidthsA[ctrWidth - 1] = sbTotalBars.substring(nVal5, (12 + nVal5));
            nVal5 += 12;
            sValue = TotalWidthsA[ctrWidth - 1];
            sValue1 = sValue;

            nVal4 = sValue.length();
            nVal2 = 0;
            nVal3 = 0;

            //Read the 12 bits as a binary number
            while (nVal4 > 0) {
                // Reads the 12 bits as a binary number from the right, giving a value from 0 to
                // 4095.
                if (sValue1.charAt(((int) nVal4) - 1) == '1') {
                    nVal2 += Math.pow(2, nVal3);
                }
                nVal3++;
                nVal4--;
            }

            nVal1 = (int) nVal2;
            total[ctrWidth - 1] = nVal1;

            // Every value from 0 to 4095 falls into one of setRangeParams' ranges, so the range
            // fields are set for this value.
            setRangeParams(total[ctrWidth - 1]);
            if (valueDivisor == 0) {
                return "";
            }
            // Splits the position within the range into an odd part (quotient) and an even part
            // (remainder). Example: 1000 is in 348 to 1387, so 652 / 20 gives odd value 32 and
            // even value 12, encoded as four odd widths summing to 10 (at most 5 each) and four
            // even widths summing to 7 (at most 4 each).
            left[ctrWidth - 1] = (total[ctrWidth - 1] - rangeOffset) / valueDivisor;
            right[ctrWidth - 1] = (total[ctrWidth - 1] - rangeOffset) % valueDivisor;

            // Odd widths keep the narrow-element rule (outside false); even widths are built
            // without it.
            leftOdds[ctrWidth - 1] = encodeCombinations(false, left[ctrWidth - 1], oddTotal, oddMax);
            rightOdds[ctrWidth - 1] = encodeCombinations(true, right[ctrWidth - 1], evenTotal, evenMax);
            TotalWidths[ctrWidth - 1] = "";

            // Odd-numbered characters are written right to left and even-numbered ones left to
            // right, alternating odd and even widths. With odd widths abcd and even widths efgh,
            // an odd position gives hdgcfbea and an even one aebfcgdh.
            if ((ctrWidth % 2) != 0) {
                for (i = 3; i >= 0; i--) {
                    TotalWidths[ctrWidth - 1] = TotalWidths[ctrWidth - 1] + (rightOdds[ctrWidth - 1].substring(i, i + 1));
                    TotalWidths[ctrWidth - 1] = TotalWidths[ctrWidth - 1] + (leftOdds[ctrWidth - 1].substring(i, i + 1));
                }
            } else {
                for (i = 0; i <= 3; i++) {
                    TotalWidths[ctrWidth - 1] = TotalWidths[ctrWidth - 1] + (leftOdds[ctrWidth - 1].substring(i, i + 1));
                    TotalWidths[ctrWidth - 1] = TotalWidths[ctrWidth - 1] + (rightOdds[ctrWidth - 1].substring(i, i + 1));
                }
            }

        }

        //Finder pattern widths for the symbol size
        switch (nSymbolChars) {

            // One finder pattern per two symbol characters, rounded up: 2 for 4 characters up to
            // 11 for 21 or 22. Each entry is five element widths.
            case 4:
                FinderValues = new String[]{"18411", "11481"};
                break;
            case 5:
            case 6:
                FinderValues = new String[]{"18411", "11463", "36411"};
                break;
            case 7:
            case 8:
                FinderValues = new String[]{"18411", "11643", "36411", "11823"};
                break;
            case 9:
            case 10:
                FinderValues = new String[]{
                        "18411", "11562", "36411", "11823", "34611"};
                break;
            case 11:
            case 12:
                FinderValues = new String[]{
                        "18411", "11562", "36411", "11823", "32811", "11922"};
                break;
            case 13:
            case 14:
                FinderValues = new String[]{
                        "18411", "11562", "36411", "11823", "26511", "11922", "22911"};
                break;
            case 15:
            case 16:
                FinderValues = new String[]{"18411", "11481", "36411", "11463", "34611",
                        "11643", "32811", "11823"};
                break;
            case 17:
            case 18:
                FinderValues = new String[]{"18411", "11481", "36411", "11463", "34611",
                        "11643", "32811", "11562", "26511"};
                break;
            case 19:
            case 20:
                FinderValues = new String[]{"18411", "11481", "36411", "11463", "34611",
                        "11643", "32811", "11562", "22911", "11922"};
                break;
            case 21:
            case 22:
                FinderValues = new String[]{"18411", "11481", "36411", "11463", "34611",
                        "11823", "32811", "11562", "26511", "11922", "22911"};
                break;
            default:
                FinderValues = null;
                break;
        }

        // The range check above limits nSymbolChars to 4 through 22, so FinderValues is always set
        // here.
        numFinderPatterns = FinderValues.length;

        int nCheckSum;
        int ctrTemp;
        int ctrFinder = 1;
        String sFinderV, sFinderL, sFinderVStr;
        StringBuffer bfTotalWidths = new StringBuffer();

        // The check character comes from the data widths and goes through the same range split as
        // a data character.
        nCheckSum = computeChecksum(TotalWidths, nFinderPatternWidths);
        setRangeParams(nCheckSum);
        ctrWidth = (nCheckSum - rangeOffset) / valueDivisor;

        // The even widths come from the remainder and the odd widths from the quotient; they are
        // then written left to right, odd first, like an even-numbered data character.
        sFinderL = encodeCombinations(true, (nCheckSum - rangeOffset) % valueDivisor, evenTotal, evenMax);
        sFinderV = encodeCombinations(false, ctrWidth, oddTotal, oddMax);

        sFinderVStr = "";
        for (ctrTemp = 0; ctrTemp <= 3; ctrTemp++) {
            sFinderVStr = sFinderV.substring(ctrTemp, ctrTemp + 1);
            sFinderVStr = sFinderVStr + (sFinderL.substring(ctrTemp, ctrTemp + 1));
            bfTotalWidths.append(sFinderVStr);
        }

        sFinderVStr = bfTotalWidths.toString();

        //Check character, then the 1st Finder Pattern
        szTempString = sFinderVStr;
        // Layout: check character, first finder, then the data characters with the next finder
        // after every second one. For 4 symbol characters this gives check, finder 0, data 1, data
        // 2, finder 1, data 3.
        szTempString = szTempString + FinderValues[0];
        ctrFinder = 1;

        for (ctrWidth = 1; ctrWidth <= nFinderPatternWidths; ctrWidth++) {
            szTempString = szTempString + TotalWidths[ctrWidth - 1];

            if ((ctrWidth % 2) == 0) {
                szTempString = szTempString + FinderValues[ctrFinder];
                ctrFinder++;
            }
        }

        //Add a closing finder pattern when not all of them were used
        if (ctrFinder != FinderValues.length) {
            szTempString = szTempString + FinderValues[ctrFinder - 1];

        }
        bfTotalWidths = new StringBuffer();

        bfTotalWidths.append(szTempString);

        // Each character of the result is one element width: eight for the check character and for
        // each data character, five for each finder.
        return bfTotalWidths.toString();
    }

    /**
     * Different cases of Application Identifiers
     *
     * @param Key
     * @param FullString
     */
    public final void parseElementString(String Key, String FullString) {

        //Key 00: the whole string is encoded as general data
        if (Key == "00") {
            linkageBits = "";
            // Parentheses are removed and the AI digits stay inline with their values.
            encodedData = FullString.replaceAll("\\(", "").replaceAll("\\)", "");
            return;
        }

        String sValue = "";
        String sValue1 = "";
        String[] sValue2;

        try {
            // Key 1 stores the digit at index 4 in 4 bits and indexes 5 to 16 in 40 bits; index
            // 17, the last of the 14 GTIN digits, is not stored. For (01)12345678901231(10)AB this
            // stores 1 and 234567890123, and 10AB is left as data.
            if (Key == "1") {
                sValue = toBinaryString(Integer.parseInt(FullString.substring(4, 5)));
                sValue = stringFunctions.PadLeft(4, sValue);
                sValue = sValue + encodeDigits12(FullString.substring(5, 17));
                linkageBits = sValue;
                // Under 19 characters nothing follows the GTIN.
                if (FullString.length() < 19) {
                    encodedData = "";
                } else {
                    encodedData = FullString.substring(18).replaceAll("\\(", "").replaceAll("\\)", "");
                }
            } else if (Key == "0100") {

                // Key 0100 stores indexes 5 to 16 in 40 bits and the (3103) value in 15 bits,
                // leaving no general data. The first digit is not stored; the caller picks this
                // key only when it is 9.
                encodedData = "";
                sValue = encodeDigits12(FullString.substring(5, 17));
                int iVal = Integer.parseInt(FullString.substring(FullString.indexOf("(3103)") + 6));
                sValue1 = toBinaryString(iVal);
                sValue1 = stringFunctions.PadLeft(15, sValue1);
                sValue = sValue + sValue1;
                linkageBits = sValue;

            } else if (Key == "0101") {
                encodedData = "";
                sValue = encodeDigits12(FullString.substring(5, 17));
                int s;

                if (FullString.indexOf("(3202)") > 0) {
                    s = FullString.indexOf("(3202)");

                } else {
                    s = FullString.indexOf("(3203)");

                }

                // (3203) values move up by 10000 so they sit above every (3202) value, which is at
                // most 9999, still inside 15 bits.
                int iVal = Integer.parseInt(FullString.substring(s + 6));
                if (FullString.indexOf("(3203)") > 0) {
                    iVal += 10000;
                }

                sValue1 = toBinaryString(iVal);

                sValue1 = stringFunctions.PadLeft(15, sValue1);
                sValue = sValue + sValue1;
                linkageBits = sValue;
            } else if (Key == "01100") {
                // Key 01100 stores the 40 bits, then 2 bits for the last digit of (392x);
                // everything after the AI is left as general data.
                sValue = encodeDigits12(FullString.substring(5, 17));
                int iVal = Integer.parseInt(FullString.substring(FullString.indexOf("(392") + 4, FullString.indexOf("(392") + 5));
                sValue1 = toBinaryString(iVal);

                sValue1 = stringFunctions.PadLeft(2, sValue1);
                sValue = sValue + sValue1;
                linkageBits = sValue;
                encodedData = FullString.substring(FullString.indexOf("(392") + 6).replaceAll("\\(", "").replaceAll("\\)", "");
            } else if (Key == "01101") {
                // Key 01101 stores the 40 bits, 2 bits for the last digit of (393x), then the
                // three characters after the AI in 10 bits; the rest is general data.
                sValue = encodeDigits12(FullString.substring(5, 17));
                int iVal = Integer.parseInt(FullString.substring(FullString.indexOf("(393") + 4, FullString.indexOf("(393") + 5));

                sValue1 = toBinaryString(iVal);
                sValue1 = stringFunctions.PadLeft(2, sValue1);
                sValue2 = new String[]{sValue1};
                sValue1 = toBinaryString(Integer.parseInt(FullString.substring(FullString.indexOf("(393") + 6, FullString.indexOf("(393") + 9)));
                sValue1 = stringFunctions.PadLeft(10, sValue1);
                sValue = sValue + sValue2[0];
                sValue = sValue + sValue1;
                linkageBits = sValue;
                encodedData = FullString.substring(FullString.indexOf("(393") + 9).replaceAll("\\(", "").replaceAll("\\)", "");
            } else if (Key == "") {
                encodedData = "";
                linkageBits = "";
            } else {
                encodedData = "";
                // The 7-bit keys store the 40 bits, a 20-bit weight and a 16-bit date, with no
                // general data.
                sValue = encodeDigits12(FullString.substring(5, 17));

                if (FullString.indexOf("(310") >= 0) {
                    // The weight number is x from (310x) or (320x) followed by the last five of
                    // the six weight digits (the one at +6 is skipped). For example (3103)001234
                    // gives 301234; the most is 999999, which fits in 20 bits.
                    sValue1 = sValue1 + (FullString.substring(FullString.indexOf("(310") + 4, FullString.indexOf("(310") + 5));
                    sValue1 = sValue1 + (FullString.substring(FullString.indexOf("(310") + 7, FullString.indexOf("(310") + 12));
                } else {
                    sValue1 = sValue1 + (FullString.substring(FullString.indexOf("(320") + 4, FullString.indexOf("(320") + 5));
                    sValue1 = sValue1 + (FullString.substring(FullString.indexOf("(320") + 7, FullString.indexOf("(320") + 12));
                }

                //Weight as 20 bits
                sValue1 = toBinaryString(Integer.parseInt(sValue1));
                sValue1 = stringFunctions.PadLeft(20, sValue1);
                sValue = sValue + sValue1;

                int bValue, dValue, eValue, fValue;

                //38400 stands for a missing date
                int iVal, nV1, nV2, nV3;
                // A date packs YYMMDD as YY * 384 + (MM - 1) * 32 + DD. The largest, for 99, 12
                // and 31, is 38399, so 38400 is free as the marker and every value fits 16 bits.
                nV1 = 384;
                nV2 = 32;
                nV3 = 38400;

                //Check whether any of the date AI's exist
                if (FullString.indexOf("(11)") == -1 &&
                        FullString.indexOf("(13)") == -1 &&
                        FullString.indexOf("(15)") == -1 &&
                        FullString.indexOf("(17)") == -1) {
                    iVal = nV3;
                } else {
                    // Only the first date AI found, in the order (11), (13), (15), (17), is used.
                    if (FullString.indexOf("(11)") >= 0) {
                        iVal = FullString.indexOf("(11)");

                    } else if (FullString.indexOf("(13)") >= 0) {
                        iVal = FullString.indexOf("(13)");

                    } else if (FullString.indexOf("(15)") >= 0) {
                        iVal = FullString.indexOf("(15)");

                    } else if (FullString.indexOf("(17)") >= 0) {
                        iVal = FullString.indexOf("(17)");

                    } else {
                        iVal = 0;
                    }

                    bValue = iVal + 6;
                    // The six characters after the date AI are read as YY, MM and DD in turn.
                    dValue = Integer.parseInt(FullString.substring(iVal + 4, bValue));

                    bValue = iVal + 8;
                    eValue = Integer.parseInt(FullString.substring(iVal + 6, bValue));

                    bValue = iVal + 10;
                    fValue = Integer.parseInt(FullString.substring(iVal + 8, bValue));

                    iVal = (dValue * nV1) + ((eValue - 1) * nV2) + fValue;
                }

                sValue1 = toBinaryString(iVal);
                sValue1 = stringFunctions.PadLeft(16, sValue1);
                sValue = sValue + sValue1;

                linkageBits = sValue;
            }
        } catch (Exception ex) {
            // Any substring or parse failure above ends here with both fields empty, and the
            // caller then encodes the whole string with key 00.
            encodedData = "";
            linkageBits = "";
        }
    }

    /**
     * Encodes 12 digits as four 10-bit groups of three digits
     *
     * @param InputString digits to encode
     * @return Encoded bit string
     */
    public final String encodeDigits12(String InputString) {

        String bin1, bin2, bin3, bin4;

        // Each group of three digits, 0 to 999, fits in 10 bits; 123456789012 becomes 123, 456,
        // 789 and 12. The input needs at least 12 digit characters, or substring or parseInt
        // throws.
        bin1 = toBinaryString(Integer.parseInt(InputString.substring(0, 3)));
        bin1 = stringFunctions.PadLeft(10, bin1);

        bin2 = toBinaryString(Integer.parseInt(InputString.substring(3, 6)));
        bin2 = stringFunctions.PadLeft(10, bin2);

        bin3 = toBinaryString(Integer.parseInt(InputString.substring(6, 9)));
        bin3 = stringFunctions.PadLeft(10, bin3);
        bin4 = toBinaryString(Integer.parseInt(InputString.substring(9, 12)));
        bin4 = stringFunctions.PadLeft(10, bin4);

        bin1 = bin1 + bin2;
        bin1 = bin1 + bin3;
        bin1 = bin1 + bin4;

        return bin1;
    }

    /**
     * Encodes pairs of digits (FNC1 counts as 10) as 7 bit values
     *
     * @param InputString characters to encode
     * @return Encoded bit string
     */
    public final String encodeNumeric(String InputString) {

        int iVal, jx;
        String binval;
        StringBuffer sb = new StringBuffer();
        char[] sTemp = InputString.toCharArray();

        // Two characters are used per step (the extra iVal++ at the end), so the length must be
        // even or sTemp[iVal + 1] runs past the end.
        for (iVal = 0; iVal <= (InputString.length() - 1); iVal++) {
            // A non-digit, in practice FNC1, counts as 10.
            jx = 10;
            if (Character.isDigit(sTemp[iVal])) {
                jx = Integer.parseInt(InputString.substring(iVal, iVal + 1));
            }
            if (Character.isDigit(sTemp[iVal + 1])) {
                jx = jx * 11 + Integer.parseInt(InputString.substring(iVal + 1, iVal + 2));
            } else {
                jx = jx * 11 + 10;
            }
            // The value is first * 11 + second + 8: 12 gives 21, and FNC1 followed by 9 gives 127,
            // so the pairs the caller sends all fit in 7 bits.
            binval = toBinaryString(jx + 8);
            binval = stringFunctions.PadLeft(7, binval);
            sb.append(binval);
            iVal++;
        }

        return sb.toString();
    }

    /**
     * Sets the character group parameters for a 12 bit value
     *
     * @param Value character value
     */
    public final void setRangeParams(long Value) {

        // Range sizes are multiples of their divisors: 348 = 4 * 87, 1040 = 20 * 52, 1560 = 52 *
        // 30, 1040 = 104 * 10 and 204 = 204 * 1. Values above 4191 match no branch and leave the
        // previous settings; the values passed here stay at or below 4095.
        if (Value <= 347) {
            rangeOffset = 0;
            oddTotal = 12;
            evenTotal = 5;
            oddMax = 7;
            evenMax = 2;
            valueDivisor = 4;
        } else if (Value > 347 && Value <= 1387) {
            rangeOffset = 348;
            oddTotal = 10;
            evenTotal = 7;
            oddMax = 5;
            evenMax = 4;
            valueDivisor = 20;
        } else if (Value > 1387 && Value <= 2947) {
            rangeOffset = 1388;
            oddTotal = 8;
            evenTotal = 9;
            oddMax = 4;
            evenMax = 5;
            valueDivisor = 52;
        } else if (Value > 2947 && Value <= 3987) {
            rangeOffset = 2948;
            oddTotal = 6;
            evenTotal = 11;
            oddMax = 3;
            evenMax = 6;
            valueDivisor = 104;
        } else if (Value > 3987 && Value <= 4191) {
            rangeOffset = 3988;
            oddTotal = 4;
            evenTotal = 13;
            oddMax = 1;
            evenMax = 8;
            valueDivisor = 204;
        }
    }

    /**
     * Returns the number of bits needed to be added
     *
     * @param TotalBits Total number of bits
     * @return Number of bits needed to be added
     */
    public final int computePadding(int TotalBits) {

        int nVal = 0;
        // Above 252 bits, which is 21 data characters, nVal stays 0 and the result is -TotalBits,
        // which makes the caller's character count 0.
        if (TotalBits <= 252) {
            // Rounds up to whole 12-bit characters, with at least 3.
            nVal = (TotalBits + 11) / 12;
            if (nVal < 3) {
                nVal = 3;
            }
            // Adds one character when the symbol character count, nVal + 1 with the check
            // character, would leave a single one in the last row of columnCount. For example 50
            // bits give nVal 5, and with columnCount 5 (5 + 1 + 5) % 5 = 1, so nVal becomes 6 and
            // 22 bits are padded instead of 10. With columnCount 1 no character is ever added.
            if ((nVal + 1 + columnCount) % columnCount == 1) {
                nVal += 1;
            }
        }
        return nVal * 12 - TotalBits;
    }
}
