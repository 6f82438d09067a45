package com.instacart.telvaren

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.ISApplication
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import java.lang.reflect.Modifier
import org.junit.After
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

  @After
  fun resetProcessState() {
    RxJavaPlugins.reset()
    RxAndroidPlugins.reset()
    ComponentHolder.components.clear()
    synchronized(Timber.FOREST) {
      Timber.FOREST.clear()
      Timber.forestAsArray = Timber.TREE_ARRAY_EMPTY
    }
    // WorkManager's process-wide instance, which the next application initializes again
    com.instacart.telvaren.v2.resetWorkManager()
  }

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
}
