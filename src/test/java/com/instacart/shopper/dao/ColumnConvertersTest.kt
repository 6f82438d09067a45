/*
 * Each test builds a converter directly and either pins its stored form or round-trips a value
 * through encode and decode, or serialize and deserialize. All of them share one plain Moshi
 * instance with no added adapters.
 */
package com.instacart.shopper.dao

import com.instacart.shopper.dao.setting.BooleanSettingSerializer
import com.instacart.shopper.dao.setting.DateSettingSerializer
import com.instacart.shopper.dao.setting.EntitySettingSerializer
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The converters between stored columns or setting rows and the app's values: epoch seconds,
 * JSON lists and maps through Moshi, and the setting serializers.
 */
@RunWith(RobolectricTestRunner::class)
class ColumnConvertersTest {

  /**
   * Built with no custom adapters, so only Moshi's built-in adapters for strings, ints, lists,
   * maps and arrays are in play.
   */
  private val moshi = Moshi.Builder().build()

  @Test
  fun epochColumnHoldsWholeSeconds() {
    val adapter = ISEpochToDateSqlDelightAdapter()
    // Milliseconds are dropped on encode: 1_700_000_000_999 ms becomes 1_700_000_000 s, and
    // decoding gives back the whole second, 1_700_000_000_000 ms.
    assertEquals(1_700_000_000L, adapter.encode(Date(1_700_000_000_999L)))
    assertEquals(Date(1_700_000_000_000L), adapter.decode(1_700_000_000L))
  }

  @Test
  fun jsonColumnsRoundTripAndRejectANullRow() {
    val list = ISListSqlDelightAdapter<String, List<String>>(moshi, String::class.java)
    assertEquals("[\"a\",\"b\"]", list.encode(listOf("a", "b")))
    assertEquals(listOf("a", "b"), list.decode("[\"a\",\"b\"]"))

    // The boxed Integer class is passed as the element type, since map values are objects.
    val map = ISMapSqlDelightAdapter<Int, Map<String, Int>>(moshi, Int::class.javaObjectType)
    assertEquals(mapOf("x" to 1, "y" to 2), map.decode(map.encode(mapOf("x" to 1, "y" to 2))))

    // Decoding the text null must throw NullPointerException; returning anything fails the test
    // through the AssertionError.
    try {
      list.decode("null")
      throw AssertionError("a JSON null row must not decode")
    } catch (expected: NullPointerException) {
    }
  }

  @Test
  fun settingSerializersReadBackWhatTheyWrite() {
    val bool = BooleanSettingSerializer()
    assertTrue(bool.deserialize(moshi, bool.serialize(moshi, true)))
    // TRUE reads as true regardless of case, while yes reads as false.
    assertTrue(bool.deserialize(moshi, "TRUE"))
    assertFalse(bool.deserialize(moshi, "yes"))

    val date = DateSettingSerializer()
    val at = Date(1_700_000_000_123L)
    // The millisecond part, 123, survives the setting round trip, unlike the epoch column above.
    assertEquals(at, date.deserialize(moshi, date.serialize(moshi, at)))

    // Types.arrayOf builds the String[] type that Moshi uses to read the value back.
    val strings = EntitySettingSerializer<Array<String>>("string_array", Types.arrayOf(String::class.java))
    assertArrayEquals(arrayOf("a", "b"), strings.deserialize(moshi, strings.serialize(moshi, arrayOf("a", "b"))))
  }
}
