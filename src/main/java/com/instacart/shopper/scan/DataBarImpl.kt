/*
 * Turns input text into a text picture of a multi-row bar pattern. The input is filtered to
 * letters, digits and a fixed punctuation set and capped at 70 characters. CalculateDataBarWidths
 * turns it into a string of width digits. Each digit is expanded into a run of 0 or 1 modules,
 * with the runs alternating between 0 and 1. The first row maps 0 to "a" and 1 to "w". Each later
 * row comes after a CRLF and packs four module maps (its own row, its inverse, a checker pattern
 * and the previous row's inverse) into one letter per column.
 */
package com.instacart.shopper.scan

import com.fenrevik.CalculateDataBarWidths
import com.fenrevik.SpecialStringFunctions

/**
 * Keeps no fields: all buffers are locals, so each call starts from zeroed maps and an empty
 * image.
 */
class DataBarImpl: DataBar {

    /**
     * Returns the letter image, or "Data out of range" when the width calculator signals unusable
     * data. selectedEncoding sets the row width and whether even rows are mirrored.
     */
    override fun FenreVik_DataBar_DataBarExpanded(selectedEncoding: Int, userData: String): String {

        // Module maps indexed by column. Each holds 1000 entries, so a row wider than 1000 modules
        // would index past the end.
        var mapValues = IntArray(1000)
        var mapFirstBar = IntArray(1000)
        var mapSecondBar = IntArray(1000)
        var mapThirdBar = IntArray(1000)
        var mapFourthBar = IntArray(1000)
        // Holds the last rendered row's mapThirdBar, which becomes the next row's mapFirstBar.
        var bitmapRowBitBuffer = IntArray(1000)

        var FinalImage = ""

        // Module width of the first row. Every later row is padded out to at least this width.
        var ModuleCount = 0
        // Number of width digits that make up one row
        var currentRowCount = selectedEncoding / 2 * 21

        var numFinderPatterns = 0
        var sOne = ""
        var DataBarExpandedWidths = CalculateDataBarWidths()

        var DataToProcess = StringBuffer()
        var trimmedData = StringBuffer()
        var Data = ""

        // Fixed-length DataBar symbologies; the symbology name is empty, so expanded data is always used
        if ("" == "Databar" || "" == "DatabarStacked" || "" == "DatabarStackedOmnidirectional" ||
            "" == "DatabarTruncated " || "" == "DatabarLimited"
        ) {
            // Forces the text to exactly 14 characters, by cutting longer input or left-padding
            // shorter input with PadLeft.
            if (userData.length > 14) {
                trimmedData.append(userData.substring(0, 14))
            } else if (userData.length == 14) {
                trimmedData.append(userData)
            } else if (userData.length < 14) {
                trimmedData.append(SpecialStringFunctions.PadLeft(14, userData))
            }
            for (j in 0 until trimmedData.length) {
                // Keeps only digits, and skips the 14th position, so at most 13 digits remain.
                if (Character.isDigit(trimmedData[j]) && j < trimmedData.length - 1) {
                    DataToProcess.append(trimmedData.substring(j, j + 1))
                }
            }
            if (DataToProcess.length < 13) {
                DataToProcess.insert(1, SpecialStringFunctions.PadLeft(13, userData))
            }
            Data = if ("" == "DatabarLimited") {
                try {
                    // Values at or above the bound give empty data. A non-numeric string is
                    // caught, reported on stderr, and also gives empty data.
                    if (DataToProcess.toString().toLong() >= 2015133531096L) "" else DataToProcess.toString()
                } catch (e: Exception) {
                    System.err.println("error in VerifyUserData $e")
                    System.err.println("DataBar Limited values must be less than 4,000,000,000,000")
                    ""
                }
            } else if ("" != "Databar" && "" != "DatabarTruncated" && "" != "DatabarStacked" &&
                "" != "DatabarStackedOmnidirectional" || DataToProcess.toString().length != 13 ||
                DataToProcess.toString().toLong() <= 20577821991960L
            ) {
                DataToProcess.toString()
            } else {
                ""
            }
        } else {

            // Empty input is replaced by thirteen zeros, so the width calculator never receives an
            // empty string.
            if (userData.length == 0) {
                DataToProcess.append("0000000000000")
            } else {
                val allowed = charArrayOf(

                    '\u00ca', '*', ',', '-', '.', '/', '!',

                    '"', '%', '&', '\'', '(', ')', '+',

                    ':', ';', '<', '=', '>', '?', '_',
                    ' '
                )
                var dataString = StringBuffer()
                // Keeps a character if it is a digit, an upper- or lower-case letter (non-ASCII
                // letters count), or is in the allowed set. Every other character is dropped
                // silently.
                for (i in userData.indices) userData.toCharArray().also { chars ->
                    if (Character.isDigit(chars[i]) || Character.isUpperCase(chars[i]) || Character.isLowerCase(
                            chars[i]
                        ) || chars[i] in allowed
                    ) dataString.append(userData[i])
                }
                // Keeps only the first 70 kept characters.
                if (dataString.length <= 70) DataToProcess.append(dataString) else {
                    dataString = StringBuffer(dataString.toString().substring(0, 70))
                    DataToProcess.append(dataString)
                }
            }
            Data = DataToProcess.toString()
        }

        val TotalBarWidths = DataBarExpandedWidths.GetDatabarExpandedBarWidths(selectedEncoding, Data)
        // Read from the calculator right after the width call for this Data. It later decides how
        // short mirrored rows are adjusted.
        numFinderPatterns = DataBarExpandedWidths.numFinderPatterns

        val barWidthsLength = TotalBarWidths.length

        // The width calculation signals unusable data with these results
        if (TotalBarWidths !== "-1" && TotalBarWidths !== "1111-11111" && TotalBarWidths !== "11-111") {

            // The width string fits in one row, so no separator rows are built.
            if (barWidthsLength <= currentRowCount) {
                var sThree = ""
                var i = 0
                // This loop runs only once. currentRowCount shrinks to the string length, sThree
                // wraps every width digit in "11" guards, and i jumps past the end.
                while (i < currentRowCount) {

                    if (TotalBarWidths.length <= currentRowCount) {
                        currentRowCount = TotalBarWidths.length
                        sThree = "11" + TotalBarWidths.substring(
                            i, i + currentRowCount
                        ) + "11"
                    } else sThree = "11" + TotalBarWidths.substring(i, i + currentRowCount) + "11"
                    i += currentRowCount
                }
                var IntBarWidth = 0
                var n = 0
                var l = 0
                var j = 0
                // Each digit is a run length, and runs alternate starting with 0. For example,
                // "11" + "32" + "11" gives 0,1,000,11,0,1, so ModuleCount is 9.
                while (j <= sThree.length - 1) {
                    sOne = sThree.substring(j, j + 1)
                    IntBarWidth = sOne.toInt()
                    ModuleCount += IntBarWidth
                    when (n) {
                        0 -> {
                            var i = 0
                            while (i < IntBarWidth) {
                                mapValues[l] = 0
                                i++; l++
                            }
                        }

                        1 -> {
                            var i = 0
                            while (i < IntBarWidth) {
                                mapValues[l] = 1
                                i++; l++
                            }
                        }
                    }
                    n = n xor 1
                    j++
                }

                // Emits one letter per module of the single row.
                j = 0
                while (j <= ModuleCount - 1) {
                    when (mapValues[j]) {
                        0 -> FinalImage = FinalImage + "a"
                        1 -> FinalImage = FinalImage + "w"
                    }
                    j++
                }


            } else {

                var sThree: String
                var i = 0
                // i goes from 0 to currentRowCount in one pass, so only the first row is rendered
                // here. It fills mapValues, which the second row's separator later reads.
                while (i < currentRowCount) {

                    sThree = "11" + TotalBarWidths.substring(
                        i, i + currentRowCount
                    ) + "11"

                    // Reset so that ModuleCount measures this row only.
                    ModuleCount = 0
                    var IntBarWidth = 0
                    var n = 0
                    var l = 0
                    var j = 0
                    while (j <= sThree.length - 1) {
                        sOne = sThree.substring(j, j + 1)
                        IntBarWidth = sOne.toInt()
                        ModuleCount += IntBarWidth
                        when (n) {
                            0 -> {
                                var i = 0
                                while (i < IntBarWidth) {
                                    mapValues[l] = 0
                                    i++; l++
                                }
                            }

                            1 -> {
                                var i = 0
                                while (i < IntBarWidth) {
                                    mapValues[l] = 1
                                    i++; l++
                                }
                            }
                        }
                        n = n xor 1
                        j++
                    }
                    j = 0
                    while (j <= ModuleCount - 1) {
                        when (mapValues[j]) {
                            0 -> FinalImage = FinalImage + "a"
                            1 -> FinalImage = FinalImage + "w"
                        }
                        j++
                    }

                    i += currentRowCount
                }

                sOne = TotalBarWidths
                // Keeps the width digits that follow the first row, which are split into further
                // rows below.
                sOne = sOne.substring(i, sOne.length)

                // Remaining rows, each preceded by its separator pattern
                var j = 2
                var start = 0
                // j counts rows starting at 2, and start steps through sOne one row at a time. The
                // last row takes whatever digits are left.
                while (start < sOne.length - 1) {

                    if (start + currentRowCount >= sOne.length) {

                        sThree = "11" + sOne.substring(start, sOne.length) + "11"
                    } else {

                        sThree = "11" + sOne.substring(start, start + currentRowCount) + "11"
                    }

                    // On even rows, when selectedEncoding is a multiple of 4, the row is run
                    // through SpecialStringFunctions.Reverse.
                    if ((j and 1) == 0 && selectedEncoding % 4 == 0) sThree = SpecialStringFunctions.Reverse(sThree)
                    var bytesAppended = false
                    // For a short mirrored even row with an odd finder count, the first width
                    // digit of the reversed row is replaced by "2". The lastIndexOf term evaluates
                    // to the final index, so the rest of the row is kept. bytesAppended then stops
                    // the 0/1 start from being flipped.
                    if (sThree.length < currentRowCount && (numFinderPatterns and 1) == 1 && j % 2 == 0 &&
                        selectedEncoding % 4 == 0
                    ) {
                        val sFive = SpecialStringFunctions.Reverse(sThree)
                        sThree = sFive.substring(0, 0) + "2" + sFive.substring(
                            1, sFive.lastIndexOf(sFive[sFive.length - 1]) + 1
                        )
                        bytesAppended = true
                    }

                    var IntBarWidth = 0
                    var n = 0
                    // Other even rows begin their alternation with 1 instead of 0, which swaps
                    // which runs become 1 modules.
                    if (j % 2 == 0 && bytesAppended == false) {
                        n = 1
                    }

                    // Expands this row into mapFourthBar the same way as the first row, and counts
                    // its width in rowModuleCount.
                    var rowModuleCount = 0
                    var l = 0
                    var k = 0
                    while (k <= sThree.length - 1) {
                        IntBarWidth = sThree.substring(k, k + 1).toInt()
                        rowModuleCount += IntBarWidth
                        when (n) {
                            0 -> {
                                var i = 0
                                while (i < IntBarWidth) {
                                    mapFourthBar[l] = 0
                                    i++; l++
                                }
                            }

                            1 -> {
                                var i = 0
                                while (i < IntBarWidth) {
                                    mapFourthBar[l] = 1
                                    i++; l++
                                }
                            }
                        }
                        n = n xor 1
                        k++
                    }

                    // For the second row, the first map is the inverse of the first row's modules.
                    // The four columns at each edge are forced to 0.
                    if (j == 2) {
                        k = 0
                        while (k <= ModuleCount - 1) {
                            if (k > 3 && k < ModuleCount - 3) {
                                when (mapValues[k]) {
                                    1 -> mapFirstBar[k] = 0
                                    0 -> mapFirstBar[k] = 1
                                    else -> if (k >= 18 && k <= 31) {

                                        when (mapValues[k]) {
                                            1 -> mapFirstBar[k] = 0
                                            0 -> mapFirstBar[k] = 1
                                            else -> mapFirstBar[k] = 0
                                        }
                                    } else if (mapValues[k] == 1) mapFirstBar[k] = 0 else mapFirstBar[k] =
                                        1
                                }
                            } else mapFirstBar[k] = 0
                            k++
                        }
                    } else if (j >= 3) {
                        mapFirstBar = bitmapRowBitBuffer
                    }

                    // Builds an alternating checker pattern, with the edges held at 0. n is reset
                    // at k = 0..3, so column 4 is 1, column 5 is 0, and so on.
                    k = 0
                    while (k <= ModuleCount - 1) {
                        if (k <= 3 || k >= ModuleCount - 3) {
                            n = 0
                        }
                        mapSecondBar[k] = 0
                        if (n == 1) mapSecondBar[k] = 1
                        n = n xor 1
                        k++
                    }


                    // mapThirdBar is the inverse of this row inside its edges and 0 outside them.
                    // Because of this, mapFourthBar and mapThirdBar are never both 1.
                    k = 0
                    while (k <= rowModuleCount - 1) {

                        if (k > 3 && k < rowModuleCount - 3) {
                            when (mapFourthBar[k]) {
                                1 -> mapThirdBar[k] = 0
                                0 -> mapThirdBar[k] = 1
                                else -> if (k >= 18 && k <= 31) {

                                    when (mapFourthBar[k]) {
                                        1 -> mapThirdBar[k] = 0
                                        0 -> mapThirdBar[k] = 1
                                        else -> mapThirdBar[k] = 0
                                    }
                                } else if (mapFourthBar[k] == 1) mapThirdBar[k] = 0 else mapThirdBar[k] =
                                    1
                            }
                        } else mapThirdBar[k] = 0
                        k++
                    }

                    val LinkageCharacters = "\r" + "\n"
                    // Rows are separated by CRLF. The first row gets no leading break.
                    FinalImage = FinalImage + LinkageCharacters

                    if (rowModuleCount <= ModuleCount) rowModuleCount = ModuleCount

                    // One letter per column for the combined states of the four module maps
                    k = 0
                    while (k <= rowModuleCount - 1) {

                        // Read the maps as bits in the order fourth, third, second, first. Values
                        // 0 to 7 map to a, p, q, r, s, t, u, v, and values 8 to 11 map to w, x, y,
                        // z. Values from 12 up would need fourth and third both set, which cannot
                        // happen, so every column emits exactly one letter.
                        if (mapFourthBar[k] == 0 && mapThirdBar[k] == 0 && mapSecondBar[k] == 0 && mapFirstBar[k] == 0) FinalImage =
                            FinalImage + "a"
                        if (mapFourthBar[k] == 0 && mapThirdBar[k] == 0 && mapSecondBar[k] == 0 && mapFirstBar[k] == 1) FinalImage =
                            FinalImage + "p"
                        if (mapFourthBar[k] == 0 && mapThirdBar[k] == 0 && mapSecondBar[k] == 1 && mapFirstBar[k] == 0) FinalImage =
                            FinalImage + "q"
                        if (mapFourthBar[k] == 0 && mapThirdBar[k] == 0 && mapSecondBar[k] == 1 && mapFirstBar[k] == 1) FinalImage =
                            FinalImage + "r"
                        if (mapFourthBar[k] == 0 && mapThirdBar[k] == 1 && mapSecondBar[k] == 0 && mapFirstBar[k] == 0) FinalImage =
                            FinalImage + "s"
                        if (mapFourthBar[k] == 0 && mapThirdBar[k] == 1 && mapSecondBar[k] == 0 && mapFirstBar[k] == 1) FinalImage =
                            FinalImage + "t"
                        if (mapFourthBar[k] == 0 && mapThirdBar[k] == 1 && mapSecondBar[k] == 1 && mapFirstBar[k] == 0) FinalImage =
                            FinalImage + "u"
                        if (mapFourthBar[k] == 0 && mapThirdBar[k] == 1 && mapSecondBar[k] == 1 && mapFirstBar[k] == 1) FinalImage =
                            FinalImage + "v"
                        if (mapFourthBar[k] == 1 && mapThirdBar[k] == 0 && mapSecondBar[k] == 0 && mapFirstBar[k] == 0) FinalImage =
                            FinalImage + "w"
                        if (mapFourthBar[k] == 1 && mapThirdBar[k] == 0 && mapSecondBar[k] == 0 && mapFirstBar[k] == 1) FinalImage =
                            FinalImage + "x"
                        if (mapFourthBar[k] == 1 && mapThirdBar[k] == 0 && mapSecondBar[k] == 1 && mapFirstBar[k] == 0) FinalImage =
                            FinalImage + "y"
                        if (mapFourthBar[k] == 1 && mapThirdBar[k] == 0 && mapSecondBar[k] == 1 && mapFirstBar[k] == 1) FinalImage =
                            FinalImage + "z"

                        bitmapRowBitBuffer[k] = mapThirdBar[k]
                        k++
                    }

                    k = 0
                    // Clears the row maps so that a shorter next row does not pick up stale
                    // modules. mapFirstBar and mapSecondBar are rewritten on every row.
                    while (k <= 999) {
                        mapThirdBar[k] = 0
                        mapFourthBar[k] = 0
                        k++
                    }
                    j++
                    start += currentRowCount
                }
            }
        } else {
            // Returned in place of an image when the width calculator reports one of its error
            // results.
            FinalImage = "Data out of range"
        }
        return FinalImage
    }
}
