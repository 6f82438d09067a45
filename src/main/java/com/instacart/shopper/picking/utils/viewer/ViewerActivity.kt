/*
 * Shows one image full screen above a message id and a comment taken from the launching intent,
 * and closes on a single tap. Every intent extra is read lazily. The real work happens in the
 * lifecycle observer's onCreate callback. That callback picks a URL, loads it with Coil into a
 * zoomable image view, and holds the activity's enter transition until the load ends.
 */
package com.instacart.shopper.picking.utils.viewer

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import coil.transition.CrossfadeTransition
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.picking.utils.impl.databinding.ActivityViewerBinding
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase
import kotlin.LazyThreadSafetyMode

private const val KEY_IMAGE_URL = "imageUrl"
private const val KEY_LARGE_IMAGE_URL = "large_image_url"
private const val KEY_LARGE_IMAGE_FORCE = "large_image_force"
private const val KEY_MESSAGE_ID = "message_id"
private const val KEY_COMMENT = "comment"

class ViewerActivity : BaseActivity<Any>() {

    /**
     * A missing extra becomes an empty string, and a blank value makes onCreate finish the
     * activity.
     */
    private val imageUrl: String by lazy {
        intent.getStringExtra(KEY_IMAGE_URL).orEmpty()
    }

    private val largeImageUrl: String? by lazy {
        intent.getStringExtra(KEY_LARGE_IMAGE_URL)
    }

    private val largeImageForce: Boolean by lazy {
        intent.getBooleanExtra(KEY_LARGE_IMAGE_FORCE, false)
    }

    // Merge layout: inflated straight into the activity's content view
    private val binding: ActivityViewerBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The layout is attached to the content view on first access, which is in onCreate. With
        // no lock, the binding must only be touched from the main thread, which is also where
        // Coil's target callbacks run.
        ActivityViewerBinding.inflate(layoutInflater, findViewById<ViewGroup>(android.R.id.content), true)
    }

    override fun inject(bundle: Bundle?, component: Any) {
    }

    override fun parentComponent(): Any = Unit

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            enableEdgeToEdgeShopper()
            // This check runs before the binding is first touched, so a blank URL finishes the
            // activity without inflating the layout.
            if (imageUrl.isBlank()) {
                finish()
                return
            }

            val messageId: String? = intent.getStringExtra(KEY_MESSAGE_ID)
            val comment: String? = intent.getStringExtra(KEY_COMMENT)
            binding.viewerMessageTextview.text = messageId
            binding.viewerCommentTextview.text = comment
            binding.viewerMessageTextview.windowInsetsPadding()
            binding.viewerCommentTextview.windowInsetsPadding()

            // Every path below must call supportStartPostponedEnterTransition, whether the load
            // succeeds, fails or has no URL. Otherwise the enter transition stays postponed.
            supportPostponeEnterTransition()
            // With force set, only the large URL is used, even when it is null; otherwise the
            // large URL falls back to imageUrl. Example: force set and no large URL gives null, so
            // nothing loads and the image view stays empty.
            val url = if (largeImageForce) {
                largeImageUrl
            } else {
                largeImageUrl ?: imageUrl
            }
            if (url != null) {
                with(ImageRequest.Builder(this@ViewerActivity)
                    .data(url)
                    .allowHardware(false)
                    .transitionFactory(CrossfadeTransition.Factory(durationMillis = 100))
                    .target(object : Target {
                        override fun onStart(placeholder: Drawable?) = Unit

                        override fun onError(error: Drawable?) {
                            supportStartPostponedEnterTransition()
                        }

                        override fun onSuccess(result: Drawable) {
                            binding.viewerOverlayImageview.setImageDrawable(result)
                            supportStartPostponedEnterTransition()
                        }
                    })) {
                    val imageRequest = build()
                    Coil.imageLoader(this@ViewerActivity)
                        .enqueue(imageRequest)
                }
            } else {
                supportStartPostponedEnterTransition()
            }
            // These two calls run right after enqueue, without waiting for the image to arrive.
            binding.viewerOverlayImageview.setDisplayType(ImageViewTouchBase.DisplayType.FIT_WIDTH)
            binding.viewerOverlayImageview.setSingleTapListener { finish() }
        }
    }
}
