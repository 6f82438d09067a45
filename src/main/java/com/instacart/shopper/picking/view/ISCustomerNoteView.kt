/*
 * Shows a customer's note with a titled header, a letter-avatar fallback for the sender's photo,
 * expandable text and a more/less toggle. The layout is inflated and bound in init, so binding
 * exists before bind or onFinishInflate run. Each bind fills the views, resets the toggle to its
 * collapsed look and queues a one-shot layout check that shows the toggle only when the text is
 * cut short. The click handler set in onFinishInflate then flips the toggle and the text together.
 */
package com.instacart.shopper.picking.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ShapeDrawable
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.picking.view.databinding.IsCustomerNoteContentBinding
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.coreui.views.ExpandableTextView
import java.util.Locale

internal class ISCustomerNoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    val binding: IsCustomerNoteContentBinding

    /**
     * Looked up from ComponentHolder on every read, not cached.
     */
    private val analyticsApi: AnalyticsApi
        get() = (ComponentHolder.requireComponent(PickingViewParent::class.java) as PickingViewParent).analyticsApi()

    init {
        val child = LayoutInflater.from(context).inflate(R.layout.is_customer_note_content, this, false)
        addView(child)
        binding = IsCustomerNoteContentBinding.bind(child)

        orientation = VERTICAL
    }

    /**
     * backupAvatarUrl must be non-empty, since first() throws on an empty string. Its first
     * letter, uppercased, picks the background: "maria" gives 'M' and the orange drawable, and
     * non-letters fall to brussel sprouts.
     */
    fun bind(name: String?, avatarUrl: String?, backupAvatarUrl: String, content: String?) {
        textView.text = content
        // Null or empty content hides the whole view, and each bind that leaves it visible tracks
        // another view event.
        isVisible = !content.isNullOrEmpty()
        if (isVisible) {
            analyticsApi.track(AnalyticsEvent("batch.customer_notes.view"))
        }

        // Set custom note header title
        binding.isCustomerNoteTitle.text = context.getString(R.string.is_note_from, name)

        // Set avatar
        binding.isCustomerNoteAvatar.apply {
            // Placeholder and error image: a background picked by the first letter, with the text drawn on top
            val backgroundResId = when (backupAvatarUrl.uppercase(Locale.US).first()) {
                in 'A'..'C' -> R.drawable.is_avatar_lemon
                in 'D'..'F' -> R.drawable.is_avatar_blueberry
                in 'G'..'I' -> R.drawable.is_avatar_strawberry
                in 'J'..'L' -> R.drawable.is_avatar_artichoke
                in 'X'..'Z' -> R.drawable.is_avatar_banana
                in 'P'..'Q' -> R.drawable.is_avatar_cabbage
                in 'M'..'O' -> R.drawable.is_avatar_orange
                in 'T'..'U' -> R.drawable.is_avatar_onion
                in 'V'..'W' -> R.drawable.is_avatar_grape
                in 'R'..'S' -> R.drawable.is_avatar_watermelon
                else -> R.drawable.is_avatar_brussel_sprouts
            }

            val bitmap = BitmapFactory.decodeResource(this@ISCustomerNoteView.resources, backgroundResId)
                .copy(Bitmap.Config.ARGB_8888, true)
            // Text is half the bitmap height, so a 96 px bitmap gives 48 px text.
            val textSize = bitmap.height * 0.5f
            // Serves as both placeholder and error image, so the letter avatar remains if the
            // avatarUrl load fails.
            val missingAvatar = ShapeDrawable(ISMissingAvatarSquareShape(bitmap, backupAvatarUrl, textSize)).apply {
                intrinsicHeight = bitmap.height
                intrinsicWidth = bitmap.width
            }

            Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                            .data(avatarUrl)
                            .target(this)
                            .placeholder(missingAvatar)
                            .error(missingAvatar)
                            .build()
            )
        }

        // Set custom note toggle
        with(binding.isCustomerNoteToggle) {
            // Every bind restarts the toggle at "more" with a down chevron.
            setText(R.string.is_more)
            setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    Icons.ChevronDown.toDrawable(this@ISCustomerNoteView.context, null),
                    null
            )
        }

        // The listener removes itself after its first callback, so the check runs once per bind,
        // after the new text is laid out, even when layout was still null.
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    with(textView) {
                        layout?.let {
                            val numLines = it.lineCount
                            if (numLines > 0) {
                                // Shown when the last line is ellipsized or the line count exceeds
                                // maxLines; a layout with no lines leaves the toggle's visibility
                                // unchanged.
                                if (it.getEllipsisCount(numLines - 1) > 0 || numLines > maxLines) {
                                    binding.isCustomerNoteToggle.visibility = View.VISIBLE
                                } else {
                                    binding.isCustomerNoteToggle.visibility = View.GONE
                                }
                            }
                        }
                    }
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every link type in the note becomes clickable.
        textView.autoLinkMask = Linkify.ALL

        toggle.setOnClickListener {
            // Read before textView.toggle(), so a collapsed note switches to the up chevron and
            // "less" and tracks an expand event.
            val expanded = textView.expanded
            val iconRes = if (expanded) {
                Icons.ChevronDown
            } else {
                Icons.ChevronUp
            }

            toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    /* start */ null,
                    /* top */ null,
                    /* end */ iconRes.toDrawable(context, null),
                    /* bottom */ null
            )
            toggle.setText(if (expanded) R.string.is_more else R.string.is_less)

            if (!expanded) {
                analyticsApi.track(AnalyticsEvent("batch.customer_notes.expand"))
            }

            textView.toggle()
        }
    }

    val text: CharSequence?
        get() = binding.isCustomerNoteText.text

    val textView: ExpandableTextView
        get() = binding.isCustomerNoteText

    private val toggle: TextView
        get() = binding.isCustomerNoteToggle
}
