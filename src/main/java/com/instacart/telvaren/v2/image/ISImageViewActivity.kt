/*
 * Full-screen activity that shows one drawable resource passed in its intent extras, loaded with
 * Coil's shared image loader, plus a button that finishes the activity. The binding is built
 * lazily on its first access in onCreate, by inflating the layout and looking up the close button
 * and image view by id. Edge-to-edge setup runs before super.onCreate, and system-bar padding is
 * applied after the content view is set.
 */
package com.instacart.telvaren.v2.image

import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.instacart.design.molecules.Button
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityImageviewBinding
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.getIntValue
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding

class ISImageViewActivity : BaseActivity<ApplicationParent>(), Trackable {

    /**
     * LazyThreadSafetyMode.NONE builds the binding without locking, so its first read must happen
     * on a single thread; here that read is in onCreate.
     */
    private val binding: ActivityImageviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_imageview, null, false)
        // Holds the id of the view being looked up, for the error message
        var missingId = R.id.is_image_view_activity_close
        val closeButton = ViewBindings.findChildViewById<Button>(view, missingId)
        if (closeButton != null) {
            missingId = R.id.is_image_view_activity_img
            val image = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (image != null) {
                return@lazy ActivityImageviewBinding(view as ConstraintLayout, closeButton, image)
            }
        }
        // Reached when either view is missing. missingId then names the first view that was not
        // found, for example the image id when the close button exists but the image does not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()

        val drawableResourceId = intent.extras?.getIntValue("drawable_resource_id", 0)
        // A missing extra or a value of 0 skips loading and leaves the image view empty.
        if (drawableResourceId != null && drawableResourceId != 0) {
            val imageView = binding.isImageViewActivityImg
            val drawableId = intent.extras?.getIntValue("drawable_resource_id", 0) ?: 0
            val loader: ImageLoader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context).data(drawableId)
            builder.target(imageView)
            loader.enqueue(builder.build())
        }

        binding.isImageViewActivityClose.setOnClickListener { finish() }
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        return AnalyticsEvent("image_view", screenName)
    }
}
