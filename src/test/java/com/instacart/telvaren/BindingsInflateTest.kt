package com.instacart.telvaren

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.instacart.telvaren.v2.ISApplication
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/**
 * Every binding class of the build inflates its layout and finds there each view it binds, of the
 * type it casts to; the project's custom views in those layouts inject themselves from the graph.
 * Layouts with a merge root are inflated by the view that they merge into.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class BindingsInflateTest {

  /** What the program left in the test JVM (its graph, WorkManager, process-wide state), as a job run's end does. */
  @After
  fun endProgram() = com.instacart.telvaren.v2.resetProcessState()

  @Test
  fun everyBindingInflatesItsLayout() {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val self = ClassLoader.getSystemResource("com/instacart/telvaren/R.class")
    val classes = File(self.toURI()).parentFile.parentFile.parentFile.parentFile
    val wrong = mutableListOf<String>()
    var inflated = 0
    classes.walkTopDown().filter { it.name.endsWith("Binding.class") && it.parentFile.name == "databinding" }.forEach { file ->
      val name = file.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.')
      val inflate = Class.forName(name).methods.firstOrNull {
        it.name == "inflate" && it.parameterTypes.size == 3 && it.parameterTypes[2] == Boolean::class.javaPrimitiveType
      } ?: return@forEach
      // the layout of the binding's name, e.g. ActivityOrderDetailsBinding -> activity_order_details
      val layoutName = file.name.removeSuffix("Binding.class").replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
      val layoutId = Class.forName(name.substringBefore(".databinding.") + ".R\$layout").getField(layoutName).getInt(null)
      val parser = activity.resources.getLayout(layoutId)
      while (parser.next() != XmlPullParser.START_TAG) Unit
      if (parser.name == "merge") return@forEach
      inflated++
      val parentType = inflate.parameterTypes[1]
      try {
        val parent = if (Modifier.isAbstract(parentType.modifiers)) FrameLayout(activity)
        else parentType.getConstructor(Context::class.java).newInstance(activity)
        inflate.invoke(null, LayoutInflater.from(activity), parent, true)
      } catch (e: Throwable) {
        var cause = e
        while (cause.cause != null) cause = cause.cause!!
        wrong += "$name: $cause"
      }
    }
    assertTrue("inflated only $inflated", inflated > 200)
    assertTrue(wrong.joinToString("\n"), wrong.isEmpty())
  }

  /**
   * Every view binding finds its required views in its layout, merge layouts included: the layout is
   * inflated as the code inflates it (a merge into its parent view) and the binding's bind() is
   * called on its root, which throws "Missing required view with ID" for a view the layout lacks.
   */
  @Test
  fun everyBindingFindsItsViews() {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(com.telvaren.coreui.R.style.ISTheme_NoTitleBar)
    val context = controller.setup().get()
    val classes = File("target/classes")
    val bindings = classes.walk().filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") }
      .map { it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.') }.sorted().toList()
    val missing = bindings.mapNotNull { name ->
      val binding = Class.forName(name)
      val bind = binding.methods.firstOrNull { it.name == "bind" && it.parameterCount == 1 && Modifier.isStatic(it.modifiers) } ?: return@mapNotNull null
      // the layout named as the binding is (ActivityFooBarBinding: activity_foo_bar), in its package's R
      val key = binding.simpleName.removeSuffix("Binding").lowercase()
      val layout = Class.forName(name.substringBeforeLast(".databinding.") + ".R\$layout").fields
        .first { it.name.replace("_", "").lowercase() == key }.getInt(null)
      try {
        bind.invoke(null, inflate(context, layout, binding.getDeclaredField("rootView").type))
        null
      } catch (e: InvocationTargetException) {
        "${binding.simpleName}: ${e.targetException.message}"
      }
    }
    controller.pause().stop().destroy()
    assertEquals(emptyList<String>(), missing)
  }

  /** The layout's root; a merge goes into its parent ([rootType], the view that inflates it, or a frame). */
  private fun inflate(context: Context, layout: Int, rootType: Class<*>): View = try {
    LayoutInflater.from(context).inflate(layout, null, false)
  } catch (e: InflateException) {
    val parent = if (rootType == View::class.java || rootType == ViewGroup::class.java) FrameLayout(context)
      else (runCatching { rootType.getConstructor(Context::class.java, AttributeSet::class.java) }.getOrNull()?.newInstance(context, Robolectric.buildAttributeSet().build())
        ?: rootType.getConstructor(Context::class.java).newInstance(context)) as ViewGroup
    // a custom view inflates its own merge as it is made
    if (parent.childCount == 0) LayoutInflater.from(context).inflate(layout, parent, true)
    parent
  }
}
