package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Type

/**
 * The qualifiers that turn a JSON null from the server into a default value instead of a failure.
 */
@RunWith(RobolectricTestRunner::class)
class NullDefaultJsonAdaptersTest {

    private val moshi = Moshi.Builder()
        .add(ZeroIfNullJsonAdapterFactory)
        .add(DefaultBoolJsonAdapterFactory)
        .build()

    private fun <T> adapter(type: Type, qualifier: Class<out Annotation>): JsonAdapter<T> =
        moshi.adapter(type, setOf(Types.createJsonQualifierImplementation(qualifier)))

    @Test
    fun zeroIfNullReadsNullAsZeroAndKeepsNumbers() {
        val ints = adapter<Int>(Int::class.javaPrimitiveType!!, ZeroIfNull::class.java)
        val longs = adapter<Long>(Long::class.javaPrimitiveType!!, ZeroIfNull::class.java)
        val doubles = adapter<Double>(Double::class.javaPrimitiveType!!, ZeroIfNull::class.java)

        assertEquals(0, ints.fromJson("null"))
        assertEquals(0L, longs.fromJson("null"))
        assertEquals(0.0, doubles.fromJson("null")!!, 0.0)
        assertEquals(42, ints.fromJson("42"))
        assertEquals(7L, longs.fromJson("7"))
        assertEquals(2.5, doubles.fromJson("2.5")!!, 0.0)
        assertEquals("0", ints.toJson(null))
    }

    @Test
    fun zeroIfNullRejectsNonNumbersAndNonPrimitiveTypes() {
        val ints = adapter<Int>(Int::class.javaPrimitiveType!!, ZeroIfNull::class.java)

        assertThrows(JsonDataException::class.java) { ints.fromJson("\"12\"") }
        assertThrows(IllegalStateException::class.java) {
            adapter<String>(String::class.java, ZeroIfNull::class.java)
        }
    }

    @Test
    fun trueAndFalseIfNullReadNullAsTheirDefault() {
        val trueIfNull = adapter<Boolean>(Boolean::class.javaPrimitiveType!!, TrueIfNull::class.java)
        val falseIfNull = adapter<Boolean>(Boolean::class.javaPrimitiveType!!, FalseIfNull::class.java)

        assertEquals(true, trueIfNull.fromJson("null"))
        assertEquals(false, falseIfNull.fromJson("null"))
        assertEquals(false, trueIfNull.fromJson("false"))
        assertEquals(true, falseIfNull.fromJson("true"))
        assertEquals("true", trueIfNull.toJson(null))
        assertThrows(JsonDataException::class.java) { falseIfNull.fromJson("1") }
    }

    @Test
    fun trueAndFalseIfNullTogetherOrOnANonBooleanAreRejected() {
        assertThrows(IllegalStateException::class.java) {
            moshi.adapter<Boolean>(
                Boolean::class.javaPrimitiveType!!,
                setOf(
                    Types.createJsonQualifierImplementation(TrueIfNull::class.java),
                    Types.createJsonQualifierImplementation(FalseIfNull::class.java),
                )
            )
        }
        assertThrows(IllegalStateException::class.java) {
            adapter<Int>(Int::class.javaPrimitiveType!!, TrueIfNull::class.java)
        }
    }
}
