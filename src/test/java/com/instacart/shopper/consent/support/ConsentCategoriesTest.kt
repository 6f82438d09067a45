package com.instacart.shopper.consent.support

import com.instacart.shopper.consent.support.ConsentedCategoriesRepoImpl.Companion.toConsentCategories
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Stored consent ids are read back into categories: strictly necessary is always granted and ids
 * that name no category are dropped.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentCategoriesTest {

    @Test
    fun emptyStoreStillGrantsStrictlyNecessary() {
        assertEquals(setOf(Consent.Category.StrictlyNecessary), emptySet<String>().toConsentCategories())
    }

    @Test
    fun storedAnalyticsIdIsRead() {
        assertEquals(
            setOf(Consent.Category.Analytics, Consent.Category.StrictlyNecessary),
            setOf("2").toConsentCategories()
        )
    }

    @Test
    fun unknownIdsAreDropped() {
        assertEquals(setOf(Consent.Category.StrictlyNecessary), setOf("7", "analytics").toConsentCategories())
    }
}
