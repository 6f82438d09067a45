/*
 * Wraps a context so that windows added through its application context's window manager are made
 * not touchable. getApplicationContext returns a wrapper on every API level except 28. That
 * wrapper answers WINDOW_SERVICE lookups with WindowManagerWrapper, and passes every other service
 * through. The wrapper forwards each window-manager call to the real manager. Only addView
 * differs: it ORs FLAG_NOT_TOUCHABLE into WindowManager.LayoutParams, and any Throwable thrown
 * while adding is dropped.
 */
package com.instacart.trailmix.util

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

internal class SafeToastContext(base: Context) : ContextWrapper(base) {

    override fun getApplicationContext(): Context {
        // On API 28 the real application context is returned unwrapped, so its windows keep their
        // flags.
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) baseContext.applicationContext else ApplicationContextWrapper(baseContext.applicationContext)
    }

    private inner class ApplicationContextWrapper(base: Context) : ContextWrapper(base) {

        override fun getSystemService(name: String): Any? {
            // Each lookup builds a new wrapper around the real manager.
            return if (Context.WINDOW_SERVICE == name) WindowManagerWrapper(baseContext.getSystemService(name) as WindowManager) else super.getSystemService(name)
        }
    }

    private class WindowManagerWrapper(private val base: WindowManager) : WindowManager {

        override fun removeViewImmediate(view: View?) {
            base.removeViewImmediate(view)
        }

        override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
            // Set FLAG_NOT_TOUCHABLE on the window before adding it; failures while adding are swallowed.
            try {
                // Plain ViewGroup.LayoutParams are passed on unchanged.
                if (params is WindowManager.LayoutParams) {
                    params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                }

                base.addView(view, params)
            } catch (thr: Throwable) {
                // ignore
            }
        }

        override fun removeView(view: View?) {
            base.removeView(view)
        }

        override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {
            base.updateViewLayout(view, params)
        }

        override fun getDefaultDisplay(): Display {
            return base.defaultDisplay
        }

        override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver?, deviceId: Int) {
            base.requestAppKeyboardShortcuts(receiver, deviceId)
        }

        override fun getCurrentImeTouchRegion(): android.graphics.Region? = base.currentImeTouchRegion
    }
}
