/*
 * Seeds a fresh SQLDelight database with four cached features. It then builds a RouletteClientImpl
 * on the same driver and evaluates toggles and experiments against it without any poll.
 */
package com.instacart.roulette

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.roulette.cache.Feature as CachedFeature
import com.instacart.roulette.roulette.DatabaseImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * How the feature flags every job reads are answered before the first poll: from the features
 * stored on disk, a toggle being on only when the stored answer matched, and an experiment giving
 * its upper-cased variant or falling back to its default.
 */
@RunWith(RobolectricTestRunner::class)
class RouletteEvaluationTest {

  private lateinit var client: RouletteClientImpl

  /**
   * Only the name, variant and reason differ between the seeded features; the other columns are
   * fixed.
   */
  private fun stored(name: String, variant: String, reason: String) =
      CachedFeature(name, variant, 1, "rules", "user_id", "1", reason, 0)

  @Before
  fun setUp() {
    val app = RuntimeEnvironment.getApplication()
    // A null name gives an in-memory database, so each test starts from just these four rows.
    val driver = AndroidSqliteDriver(DatabaseImpl.Schema, app, null)
    DatabaseImpl(driver).featureQueries.run {
      insertFeature(stored("on", "treatment", "ruleset"))
      insertFeature(stored("assigned", "treatment", "static_assignment"))
      insertFeature(stored("off", "treatment", "no_match"))
      insertFeature(stored("experiment", "variant_b", "ruleset"))
    }
    // The client is handed the same driver, so it sees the rows inserted above.
    client = RouletteClientImpl(
        ContextThemeWrapper(app, 0),
        "test",
        "http://127.0.0.1/",
        Dispatchers.Unconfined,
        driver,
        { OkHttpClient() },
        "1.0",
        "shoppers",
        null,
    )
  }

  @Test
  fun aToggleIsOnOnlyWhenTheStoredAnswerMatched() {
    // Both ruleset and static_assignment count as a match.
    assertTrue(client.evaluate(FeatureToggle("on")))
    assertTrue(client.evaluate(FeatureToggle("assigned")))
    // no_match turns the toggle off even though a variant is stored, and a name with no row is off
    // too.
    assertFalse(client.evaluate(FeatureToggle("off")))
    assertFalse(client.evaluate(FeatureToggle("unknown")))
  }

  @Test
  fun anExperimentGivesTheUpperCasedVariantOrItsDefault() {
    // The stored variant_b comes back upper-cased, and an unknown name falls back to CONTROL, the
    // default newExperiment gives.
    assertEquals("VARIANT_B", client.evaluate(Features.newExperiment("experiment")))
    assertEquals("CONTROL", client.evaluate(Features.newExperiment("unknown")))

    // This experiment's mapper accepts only TREATMENT and throws on anything else.
    val strict = FeatureExperiment("experiment", "CONTROL") { variant ->
      require(variant == "TREATMENT") { "no variant $variant" }
      variant
    }
    // The mapper throws for the stored variant, and evaluate returns the default instead of
    // passing the exception on.
    assertEquals("CONTROL", client.evaluate(strict))
  }
}
