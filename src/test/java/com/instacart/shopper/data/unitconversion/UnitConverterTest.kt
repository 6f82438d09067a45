/*
 * Checks the imperial and metric converters against strings from the app's own resources, so each
 * expectation uses the same format strings as the converter. The locale is forced to US before the
 * resources are read, so number formatting does not vary by machine.
 */
package com.instacart.shopper.data.unitconversion

import android.content.res.Resources
import com.instacart.shopper.data.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The distance and duration texts the trip and store screens show: where each converter switches
 * from the small unit to the large one, and how minutes turn into hours.
 */
@RunWith(RobolectricTestRunner::class)
class UnitConverterTest {

  private lateinit var res: Resources

  @Before
  fun setUp() {
    Locale.setDefault(Locale.US)
    res = RuntimeEnvironment.getApplication().resources
  }

  @Test
  fun imperialShowsRoundedFeetUnderATenthOfAMileThenMiles() {
    val imperial = ImperialUnitConverter(res)
    // 100 m is about 328.08 feet, rounded to 328.
    assertEquals(res.getString(R.string.x_feet, 328), imperial.distance(100.0))
    // 160.6 m is about 526.9 feet, shown as 527, which is still under the 528 feet of a tenth of a
    // mile.
    assertEquals(res.getString(R.string.x_feet, 527), imperial.distance(160.6))
    // 160.9 m rounds to 528 feet, the first distance shown in miles
    assertEquals(res.getString(R.string.x_miles, "2"), imperial.distance(3218.68))
    assertEquals(
        res.getString(R.string.x_miles, "1.5"),
        imperial.distance(2414.01, DecimalOptions(skipDecimalIfOverOne = false)),
    )
  }

  @Test
  fun metricShowsRoundedMetersUnderAHundredThenKilometers() {
    val metric = MetricUnitConverter(res)
    // 99.4 m rounds to 99, under the 100 m switch to kilometers.
    assertEquals(res.getString(R.string.x_meters, 99), metric.distance(99.4))
    assertEquals(res.getString(R.string.x_km, "3"), metric.distance(3000.0))
    assertEquals(
        res.getString(R.string.x_km, "1.5"),
        metric.distance(1500.0, DecimalOptions(skipDecimalIfOverOne = false)),
    )
  }

  @Test
  fun timeTruncatesToMinutesThenToWholeHours() {
    val converter = MetricUnitConverter(res)
    // Seconds are cut to whole minutes: 119 s gives 1 minute and 3599 s gives 59.
    assertEquals(res.getString(R.string.x_minutes, 1L), converter.time(119))
    assertEquals(res.getString(R.string.x_minutes, 59L), converter.time(3599))
    // 7199 s is just under two hours yet shows one hour, because hours are truncated too.
    assertEquals(res.getQuantityString(R.plurals.x_hours, 1, 1), converter.time(7199))
    assertEquals(res.getQuantityString(R.plurals.x_hours, 2, 2), converter.time(7200))
  }
}
