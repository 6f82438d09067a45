/*
 * Once inflated from XML, the layout builds its binding from its image child and its text child,
 * and the imageView and textView getters read through that binding. Reading either getter before
 * onFinishInflate runs throws, since binding is lateinit.
 */
package com.instacart.shopper.communication

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.instacart.design.view.DesignTextView
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.communication.impl.databinding.CellAvatarViewBinding

class ISAvatarView(
	context: Context,
	attrs: AttributeSet
) : FrameLayout(context, attrs) {

	lateinit var binding: CellAvatarViewBinding

	val imageView: ImageView
		get() {
			return binding.cellAvatarViewImageview
		}

	val textView: TextView
		get() {
			return binding.cellAvatarViewTextview
		}

	override fun onFinishInflate() {
		super.onFinishInflate()
		// Holds the id of the view being looked up, reported if it is missing
		var id = R.id.cell_avatar_view_imageview
		val imageView = ViewBindings.findChildViewById<ImageView>(this, id)
		if (imageView != null) {
			id = R.id.cell_avatar_view_textview
			val textView = ViewBindings.findChildViewById<DesignTextView>(this, id)
			if (textView != null) {
				val binding = CellAvatarViewBinding(this, imageView, textView)
				this.binding = binding
				return
			}
		}
		// Reached only when one of the lookups returned null.
		val resourceName = resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}
}
