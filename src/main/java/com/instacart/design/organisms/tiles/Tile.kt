/*
 * A deprecated sealed model for tiles: three data-class variants share a nullable id and a click
 * callback. ItemCallback lets a ListAdapter diff them. It matches items by id and treats them as
 * unchanged only when data-class equality holds, which includes the onSelected function object.
 */
package com.instacart.design.organisms.tiles

import androidx.recyclerview.widget.DiffUtil

import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.shopper.safety.toolkit.TileIcon

@Deprecated("TBD")
sealed class Tile {
    abstract val id: Any?
    abstract val onSelected: (() -> Unit)?

    class ItemCallback<T : Tile> : DiffUtil.ItemCallback<Tile>() {
        override fun areItemsTheSame(oldItem: Tile, newItem: Tile): Boolean {
            // All tiles with a null id match each other here, so tiles left without an id are
            // diffed as the same item.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Tile, newItem: Tile): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: Tile, newItem: Tile): Any? {
            // The whole new tile becomes the change payload, so a partial rebind receives the
            // replacement item itself.
            return newItem
        }
    }

    @Deprecated("TBD")
    data class A(
        val image: TileIcon? = null,
        val title: String? = null,
        override val id: Any? = null,
        override val onSelected: (() -> Unit)? = null
    ) : Tile()

    @Deprecated("TBD")
    data class B(
        val imageType: TileIcon? = null,
        val title: String? = null,
        val subtext: String? = null,
        val textOptions: List<Instruction.Text.Option>? = null,
        override val id: Any? = null,
        override val onSelected: (() -> Unit)? = null
    ) : Tile()

    @Deprecated("TBD")
    data class C(
        // Either Icon OR Image
        val image: Option,
        val title: String,
        val subtext: String? = null,
        override val id: Any = title,
        override val onSelected: (() -> Unit)? = null
    ) : Tile() {
        sealed class Option {
            data class Icon(
                val icon: IconResourceImpl,
                val backgroundColor: Int? = null
            ) : Option()

            data class Image(val image: TileIcon) : Option()
        }
    }

    companion object {
        /**
         * Shortcut that wraps icon in an Icon option with no background color and uses the title
         * as the id.
         */
        fun C(icon: IconResourceImpl, title: String, onSelected: () -> Unit): C =
            C(image = C.Option.Icon(icon), title = title, onSelected = onSelected)
    }
}
