/*
 * Inflates a single survey answer option: an image face inside a framed background. It reads the
 * optional face image, description, background and face size from XML attributes. After that,
 * callers restyle it at runtime through `setBackground` and `setFaceColor`. The init block builds
 * `binding` by hand. Every later method works through that binding, so the inflated layout must
 * have a FrameLayout root and contain the face view.
 */
package com.instacart.shopper.survey_view.epoxy

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.instacart.shopper.survey.view.R
import com.instacart.shopper.survey.view.databinding.SurveyResponseOptionViewBinding

class ResponseOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    /**
     * Both binding root slots refer to the inflated inner FrameLayout, not to this view.
     */
    val binding: SurveyResponseOptionViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated detached and then added explicitly, so the child is nested inside
        // this FrameLayout.
        val view = inflater.inflate(R.layout.survey_response_option_view, this, false)
        addView(view)
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        val root = view as FrameLayout
        val faceId = R.id.shopper_survey_sentiment_emoji_view_face
        val face = ViewBindings.findChildViewById<ImageView>(view, faceId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(faceId))
        // The inflated root doubles as the background view
        binding = SurveyResponseOptionViewBinding(root, root, face)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ResponseOptionView,
            0, 0
        )
        // A resource id of 0 means the attribute was absent, so the face keeps its layout-defined
        // image.
        typedArray.getResourceId(R.styleable.ResponseOptionView_imageDrawable, 0)
            .takeIf { it != 0 }
            ?.let { face.setImageResource(it) }

        // This is null when the attribute is not set.
        this.contentDescription =
            typedArray.getString(R.styleable.ResponseOptionView_contentDescription)

        typedArray.getResourceId(R.styleable.ResponseOptionView_background, 0)
            .takeIf { it != 0 }
            ?.let {
                root.background = AppCompatResources.getDrawable(root.context, it)
            }

        // The -1 default marks an absent size. Sizes are truncated, so 24.7px becomes 24. The
        // value is written into the face's existing layout params.
        typedArray.getDimension(R.styleable.ResponseOptionView_emoji_width, -1f).toInt()
            .takeIf { it >= 0 }
            ?.let { face.layoutParams.width = it }
        typedArray.getDimension(R.styleable.ResponseOptionView_emoji_height, -1f).toInt()
            .takeIf { it >= 0 }
            ?.let { face.layoutParams.height = it }

        // This must come after every attribute read, because the TypedArray cannot be used once
        // recycled.
        typedArray.recycle()
    }

    /**
     * This changes the inner root's background, not this view's own background. It overloads
     * View.setBackground by taking a resource id.
     */
    fun setBackground(drawableId: Int) {
        binding.shopperSurveySentimentEmojiViewBackground.background =
            AppCompatResources.getDrawable(binding.shopperSurveySentimentEmojiViewBackground.context, drawableId)
    }

    /**
     * Tints the face with one solid color for every view state.
     */
    fun setFaceColor(colorResId: Int) {
        binding.shopperSurveySentimentEmojiViewFace.imageTintList =
            ContextCompat.getColor(binding.shopperSurveySentimentEmojiViewFace.context, colorResId)
                .let(ColorStateList::valueOf)
    }

    /**
     * The listener receives the inner root view rather than this ResponseOptionView.
     */
    fun setOnOptionViewClickListener(listener: (View) -> Unit) {
        setOnClickListener { listener(binding.rootView) }
    }
}
