package com.instacart.telvaren

import android.util.TypedValue
import java.io.File
import android.view.ContextThemeWrapper
import android.view.animation.AnimationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The R numbers that the code holds resolve, in the table that the aapt step links, to resources of
 * their own type and name.
 */
@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {

  private val context = RuntimeEnvironment.getApplication()
  private val res = context.resources

  @Test
  fun everyRNumberNamesAResourceOfItsTypeAndName() {
    // All R classes of the build: the tree's own and those written for the libraries.
    val self = ClassLoader.getSystemResource("com/instacart/telvaren/R.class")
    val classes = File(self.toURI()).parentFile.parentFile.parentFile.parentFile
    val wrong = mutableListOf<String>()
    var checked = 0
    classes.walkTopDown().filter { it.name.startsWith("R$") && it.name.endsWith(".class") }.forEach { file ->
      val name = file.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.')
      val type = name.substringAfter("R$")
      // a library's R (written from the table) may name a resource that only a qualified
      // configuration holds, e.g. a layout-land one; the tree's own R classes must all resolve
      val own = File("../src/main/java/" + name.substringBefore(".R$").replace('.', '/') + "/R.java").exists()
      for (field in Class.forName(name).fields) {
        if (type == "styleable") {
          val ids = field.get(null) as? IntArray ?: continue
          for (id in ids.filter { it ushr 24 >= 0x7f }) {
            checked++
            if (res.getResourceTypeName(id) != "attr") wrong += "$name.${field.name}: $id"
          }
          continue
        }
        val id = field.getInt(null)
        checked++
        val found = try {
          // a field stands for a dotted name with underscores, e.g. TextAppearance.Compat.Notification
          res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_')
        } catch (e: android.content.res.Resources.NotFoundException) {
          "nothing"
        }
        if (found == "nothing" && !own) continue
        if (found != "$type/${field.name}") wrong += "$name.${field.name} (0x${id.toString(16)}): $found"
      }
    }
    assertTrue("checked only $checked", checked > 10000)
    assertTrue(wrong.take(20).joinToString("\n"), wrong.isEmpty())
  }

  @Test
  fun stringTakesItsFormatArguments() {
    assertEquals("string", res.getResourceTypeName(R.string.format_order_cell))
    assertEquals("format_order_cell", res.getResourceEntryName(R.string.format_order_cell))
    // ISBatchesViewActivity.getBatchLabel passes the batch id and its state's text.
    val text = context.getString(R.string.format_order_cell, 42L, "Acknowledged")
    assertTrue(text, text.contains("42") && text.contains("Acknowledged"))
  }

  @Test
  fun pluralPicksItsQuantityAndTakesArguments() {
    assertEquals("plurals", res.getResourceTypeName(R.plurals.is_schedule_confirmReliability))
    // ISPickupHoursActivityPresenter passes the count twice: as quantity and as first argument.
    val one = res.getQuantityString(R.plurals.is_schedule_confirmReliability, 1, 1, "details")
    val many = res.getQuantityString(R.plurals.is_schedule_confirmReliability, 3, 3, "details")
    assertTrue(one, one.contains("1") && one.contains("details"))
    assertTrue(many, many.contains("3") && many.contains("details"))
    assertNotEquals(one.replace("1", "#"), many.replace("3", "#"))
  }

  @Test
  fun colourIsAnOpaqueColour() {
    assertEquals("color", res.getResourceTypeName(R.color.is_hour_text_color))
    val colour = context.getColor(R.color.is_hour_text_color)
    assertEquals(0xff, colour ushr 24)
    assertNotEquals(context.getColor(R.color.is_hour_text_color), context.getColor(R.color.is_hour_check))
  }

  @Test
  fun animAndAttrKeepTheirTypeIds() {
    // The code has anim at type 0x01 and attr at 0x04, where aapt puts attr first.
    val anim = com.instacart.design.R.anim.ds_alert_fade_in
    assertEquals(0x7f01, anim ushr 16)
    assertEquals("anim", res.getResourceTypeName(anim))
    assertEquals(300L, AnimationUtils.loadAnimation(context, anim).duration)

    val attr = com.instacart.design.R.attr.ds_font_regular
    assertEquals(0x7f04, attr ushr 16)
    assertEquals("attr", res.getResourceTypeName(attr))
    assertEquals("ds_font_regular", res.getResourceEntryName(attr))
  }

  @Test
  fun themeGivesTheDesignFontAndTheLibraryAttributes() {
    val themed = ContextThemeWrapper(context, com.telvaren.coreui.R.style.ISTheme_NoTitleBar)
    val value = TypedValue()
    // ISContextExt.getFontFromAttribute resolves the font attribute through the theme.
    assertTrue(themed.theme.resolveAttribute(com.instacart.design.R.attr.ds_font_regular, value, true))
    assertEquals("font", res.getResourceTypeName(value.resourceId))
    // BatchListMapFragment reads appcompat's attribute through the R class that aapt wrote.
    assertTrue(themed.theme.resolveAttribute(androidx.appcompat.R.attr.actionBarSize, value, true))
    assertTrue(value.getDimension(res.displayMetrics) > 0f)
  }
}
