package com.instacart.telvaren.v2

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every view binding (databinding/XBinding) finds its required views in its layout: the layout is
 * inflated as the code inflates it (a merge into its parent view) and the binding's bind() is
 * called on its root, which throws "Missing required view with ID" for a view the layout lacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class LayoutBindingsTest {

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
