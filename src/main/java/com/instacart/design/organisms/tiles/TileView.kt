package com.instacart.design.organisms.tiles

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.instacart.design.icon.R
import com.instacart.design.icon.databinding.DsTileABinding
import com.instacart.design.icon.databinding.DsTileBBinding
import com.instacart.design.icon.databinding.DsTileCBinding
import com.instacart.design.internal.Utils
import com.instacart.design.view.setOnClick
import com.instacart.design.R as DS

/** Tile that wraps variety of horizontally scrolling tile component views */
@Deprecated("")
class TileView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Set only by setInHorizontalScrollView; it decides both the width given in the layout params
     * and the measuring rule in onMeasure.
     */
    private var isInHorizontalScrollView = false

    /**
     * Kept so setConfiguration can reuse the inflated layout when the next model is the same tile
     * type, rather than inflating again.
     */
    private var currentComponent: TileTypeView<*>? = null

    val cardCornerRadius = context.resources.getDimension(R.dimen.ds_radius_tile)

    /**
     * Uses the whole display's width from the system resources, not the width of the window or the
     * parent.
     */
    private val screenWidth: Float
        get() {
            return Resources.getSystem().displayMetrics.widthPixels.toFloat()
        }

    /**
     * Screen width minus keyline_1 on both sides and one 8pt space. For example, a 1080px screen
     * with 48px keylines and a 24px space gives 1080 - 96 - 24 = 960.
     */
    fun fullScreenWidth(): Int {
        return ((screenWidth -
            resources.getDimensionPixelSize(DS.dimen.ds_keyline_1) * 2 -
            resources.getDimensionPixelSize(DS.dimen.ds_space_8pt))).toInt()
    }

    init {
        val horizontalMarginRes = Utils.horizontalMarginRes
        background = RippleDrawable(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    DS.color.ds_system_grayscale_20
                )
            ),
            Utils.roundRectDrawable(
                cornerRadius = cardCornerRadius,
                color = ContextCompat.getColor(
                    context,
                    R.color.ds_tile_background
                )
            ),
            null
        )
    }

    /**
     * A horizontal scroll parent measures children with UNSPECIFIED width, so without a cap a tile
     * would just size itself to its content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var updatedWidthMeasureSpec = widthMeasureSpec
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        if (isInHorizontalScrollView) {
            // C tiles may grow up to the full usable width but shrink to fit their content. Their
            // minimumWidth keeps them at least half that width.
            if (currentComponent is TileComponentC) {
                updatedWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(fullScreenWidth(), MeasureSpec.AT_MOST)
            } else if (widthMode == MeasureSpec.UNSPECIFIED) {
                updatedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    fullScreenWidth() / 2,
                    MeasureSpec.EXACTLY
                )
            }
        }
        super.onMeasure(updatedWidthMeasureSpec, heightMeasureSpec)
    }

    fun setConfiguration(model: Tile) {
        val cornerRadius = cardCornerRadius
        when (model) {
            is Tile.A -> {
                var componentA = currentComponent as? TileComponentA
                if (componentA == null) {
                    // Switching tile type drops the old layout. Inflating with attachToRoot=false
                    // and then calling addView gives the child this FrameLayout's params.
                    removeAllViews()
                    val view = LayoutInflater.from(context).inflate(R.layout.ds_tile_a, this, false)
                    addView(view)
                    val binding = DsTileABinding.bind(view)
                    val newComponent = TileComponentA(
                        cornerRadius = cornerRadius,
                        binding = binding
                    )
                    minimumWidth = 0
                    currentComponent = newComponent
                    componentA = newComponent
                }
                componentA.binding.title.text = null
                throw NullPointerException()
            }
            is Tile.B -> {
                var componentB = currentComponent as? TileComponentB
                if (componentB == null) {
                    removeAllViews()
                    val view = LayoutInflater.from(context).inflate(R.layout.ds_tile_b, this, false)
                    addView(view)
                    val binding = DsTileBBinding.bind(view)
                    val newComponent = TileComponentB(
                        cornerRadius = cornerRadius,
                        binding = binding
                    )
                    minimumWidth = 0
                    currentComponent = newComponent
                    componentB = newComponent
                }
                val binding = componentB.binding
                binding.title.text = null
                val description = binding.description
                description.text = null
                description.visibility = View.GONE
                throw NoWhenBranchMatchedException()
            }
            is Tile.C -> {
                var componentC = currentComponent as? TileComponentC
                if (componentC == null) {
                    removeAllViews()
                    val view = LayoutInflater.from(context).inflate(R.layout.ds_tile_c, this, false)
                    addView(view)
                    val binding = DsTileCBinding.bind(view)
                    val newComponent = TileComponentC(binding = binding)
                    // Half the usable width is the floor for C tiles. A and B reset it to 0, so
                    // their width comes only from onMeasure.
                    minimumWidth = fullScreenWidth() / 2
                    currentComponent = newComponent
                    componentC = newComponent
                }
                val binding = componentC.binding
                binding.title.text = model.title
                val subtext = binding.subtext
                subtext.text = model.subtext
                // Subtext is hidden when it is null, empty or only whitespace, so it takes no
                // space.
                subtext.visibility = if (!model.subtext.isNullOrBlank()) View.VISIBLE else View.GONE
                val imageView = binding.image
                // Both options apply the component's image background first, so images and icons
                // share the same backdrop.
                when (val option = model.image) {
                    is Tile.C.Option.Image -> {
                        componentC.applyImageBackground()
                        option.image.apply(imageView)
                    }
                    is Tile.C.Option.Icon -> {
                        componentC.applyImageBackground()
                        imageView.setImageDrawable(option.icon.toDrawable(componentC.context, null))
                    }
                }
            }
        }
        setOnClick(action = model.onSelected)
    }

    fun setInHorizontalScrollView(isInScrollView: Boolean) {
        isInHorizontalScrollView = isInScrollView
        // Without params yet there is nothing to update. setLayoutParams applies the flag once
        // params are assigned.
        val layoutParams = layoutParams ?: return
        if (isInHorizontalScrollView) {
            layoutParams.width = WRAP_CONTENT
        } else {
            layoutParams.width = MATCH_PARENT
        }
    }

    /**
     * Re-applies the width rule every time params are replaced, so params from a parent or adapter
     * cannot override WRAP_CONTENT/MATCH_PARENT.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        val layoutParams = layoutParams ?: return
        if (isInHorizontalScrollView) {
            layoutParams.width = WRAP_CONTENT
        } else {
            layoutParams.width = MATCH_PARENT
        }
    }
}
