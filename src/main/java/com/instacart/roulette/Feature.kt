package com.instacart.roulette

sealed class Feature {
  abstract val name: String

  companion object {
    /** Swaps the bits selected by [m] with the bits [shift] positions above them. */
    @JvmStatic
    fun bitPermuteStep(x: Int, m: Int, shift: Int): Int {
      // t marks masked bits that differ from the bit shift above; x=0b10, m=0b01, shift=1 gives
      // t=1, result 0b01.
      val t: Int = m and (x xor (x ushr shift))
      return x xor t xor (t shl shift)
    }

    /** Swaps the bits selected by [m] with the bits [shift] positions above them. */
    @JvmStatic
    fun bitPermuteStep(shift: Int, x: Long, m: Long): Long {
      val t: Long = m and (x xor (x ushr shift))
      return x xor t xor (t shl shift)
    }
  }
}
