package com.instacart.shopper.delivery.translation.translationitem

import com.instacart.shopper.data.translation.TranslationItem
import com.instacart.shopper.data.translation.hashText
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo.TranslationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Customer notes in delivery, chat and batch details show a translation spec built from the
 * translation result: the state follows the result, the translated entry is found by the text's
 * hash, and the click callback is the caller's.
 */
@RunWith(RobolectricTestRunner::class)
class TranslationSpecTest {

  private val note = "Leave it at the door"
  private val callback: (TranslatedTextSpec) -> Unit = {}

  @Test
  fun successFindsTheTranslationByTheTextsHash() {
    val item = TranslationItem(note, "Déjelo en la puerta", "h64")
    val spec = TranslationResult.Success(mapOf(note.hashText() to item)).toTranslationSpec(note, "Milk", callback)!!

    assertEquals(TranslatedTextSpec.State.TRANSLATED, spec.state)
    assertEquals("h64", spec.hashKey)
    assertSame(callback, spec.onClick)
  }

  @Test
  fun stateFollowsTheResult() {
    assertEquals(TranslatedTextSpec.State.FAILED, TranslationResult.Success(emptyMap()).toTranslationSpec(note, null, callback)!!.state)
    assertEquals(TranslatedTextSpec.State.FAILED, TranslationResult.Failed(RuntimeException()).toTranslationSpec(note, null, callback)!!.state)
    val pending = TranslationResult.Shimmer(setOf(note), LinkedHashMap())
    assertEquals(TranslatedTextSpec.State.SHIMMER, pending.toTranslationSpec(note, null, callback)!!.state)
  }

  @Test
  fun noSpecWhenNotNeededOrBlank() {
    assertNull(TranslationResult.NotNeeded.toTranslationSpec(note, null, callback))
    assertNull(TranslationResult.Success(emptyMap()).toTranslationSpec(" ", null, callback))
  }
}
