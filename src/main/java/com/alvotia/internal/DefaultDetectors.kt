/*
 * Acts as a no-argument function that returns the default detector categories: twenty-eight
 * singleton objects in a fixed order.
 */
package com.alvotia.internal

object DefaultDetectors : () -> List<CategoryBase> {
    override fun invoke(): List<CategoryBase> {
        // Each call builds a separate read-only list, but every list holds the same object
        // instances. Any state kept inside a category is therefore shared by all lists returned,
        // and a caller that depends on position gets the same order every time.
        return listOf(
            FirstDetectorCategory,
            SecondDetectorCategory,
            ThirdDetectorCategory,
            FourthDetectorCategory,
            FifthDetectorCategory,
            SixthDetectorCategory,
            SeventhDetectorCategory,
            EighthDetectorCategory,
            NinthDetectorCategory,
            TenthDetectorCategory,
            EleventhDetectorCategory,
            TwelfthDetectorCategory,
            ThirteenthDetectorCategory,
            FourteenthDetectorCategory,
            FifteenthDetectorCategory,
            SixteenthDetectorCategory,
            SeventeenthDetectorCategory,
            EighteenthDetectorCategory,
            NineteenthDetectorCategory,
            TwentiethDetectorCategory,
            TwentyFirstDetectorCategory,
            TwentySecondDetectorCategory,
            TwentyThirdDetectorCategory,
            TwentyFourthDetectorCategory,
            TwentyFifthDetectorCategory,
            TwentySixthDetectorCategory,
            TwentySeventhDetectorCategory,
            TwentyEighthDetectorCategory
        )
    }
}
