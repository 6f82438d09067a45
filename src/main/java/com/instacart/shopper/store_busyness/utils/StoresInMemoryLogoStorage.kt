/*
 * Caches marker descriptors per store. logoPacks maps a warehouse id to a pack holding the store's
 * original logo and the variants already built from it. getLogo returns a cached variant or builds
 * one, using a shared default pack for stores without their own. getLogoForCluster builds a new
 * descriptor on every call by stacking the members' logos side by side.
 */
package com.instacart.shopper.store_busyness.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.SparseArray
import android.view.View
import com.google.android.gms.maps.model.BitmapDescriptor
import com.instacart.shopper.lfw.shared.ui.bitmap.LfwBitmapTransformerImpl
import com.instacart.shopper.store_busyness.R
import com.instacart.shopper.store_busyness.StoreClusterItem

internal class StoresInMemoryLogoStorage(
    private val view: View,
    private val defaultLogoBitmap: Bitmap,
    private val transformer: LfwBitmapTransformerImpl,
) {
    /**
     * Keys are warehouse ids narrowed with toInt(). Entries are added outside this class, and ids
     * with no entry fall back to the default logo.
     */
    internal val logoPacks = SparseArray<StoreBusynessLogoPack>()
    private val defaultLogoPack = StoreBusynessLogoPack(defaultLogoBitmap)

    private val clusterLogoStacksHorizontalOffset = view.resources
        .getDimension(R.dimen.store_busyness_cluster_logo_stacks_horizontal_offset)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun getLogo(item: StoreClusterItem): BitmapDescriptor {
        val storePack = logoPacks.get(item.store.warehouseId.toInt()) ?: defaultLogoPack
        val promoData = item.store.promotionData

        val hashNull = -1
        val halo = item.halo
        // -1 marks an absent halo color or icon in the key.
        val haloColor = halo?.color ?: hashNull

        val icon = halo?.icon ?: promoData?.promoTag
        val iconColor = icon?.hashCode() ?: hashNull

        // logoVariant is a unique halo case
        // we take a base logo, halo color and icon and construct a logo uniqueness key
        val logoVariantKey = "${haloColor}-${iconColor}"

        // The variant is built only on the first request for a key, and later calls return the
        // same descriptor. For example, halo color 5 with no icon gives the key "5--1".
        return storePack.logoVariants.getOrPut(logoVariantKey) {
            val color = item.halo?.color
            // Drawing works on b, which is created from the pack's original bitmap.
            val b = Bitmap.createBitmap(storePack.originalBitmap)
            b.toBitmapDescriptorWithDemandIndicator(view, color, icon, transformer)
        }
    }

    fun getLogoForCluster(items: Collection<StoreClusterItem>): BitmapDescriptor {
        val bitmaps = items.map { storeClusterItem ->
            logoPacks.get(storeClusterItem.store.warehouseId.toInt())?.originalBitmap ?: defaultLogoBitmap
        }

        // Logos are stacked horizontally, each shifted by the configured offset
        val width = bitmaps[0].width + ((bitmaps.size - 1) * clusterLogoStacksHorizontalOffset).toInt()
        // Height comes from the first logo, and the width grows by the offset for each logo after
        // it. For example, three 100 px logos with a 40 px offset give a width of 180.
        val height = bitmaps[0].height
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        // Each logo is drawn over the one before it, so the last logo ends up on top.
        bitmaps.forEachIndexed { index, bitmap ->
            canvas.drawBitmap(bitmap, index * clusterLogoStacksHorizontalOffset, 0f, paint)
        }

        // Halo and tag of the last item in the cluster are used for the whole cluster
        val storeClusterItem = items.lastOrNull()
        // When items is empty, halo and icon are both null, so only the stacked bitmap is wrapped.
        val halo = storeClusterItem?.halo?.color
        val icon = storeClusterItem?.halo?.icon
            ?: storeClusterItem?.store?.promotionData?.promoTag
        return resultBitmap.toBitmapDescriptorWithDemandIndicator(view, halo, icon, transformer)
    }

    internal inner class StoreBusynessLogoPack(
        val originalBitmap: Bitmap,
    ) {
        /**
         * Keyed by halo color and tag hash. The map is insertion-ordered, and this class never
         * removes entries from it.
         */
        val logoVariants = LinkedHashMap<String, BitmapDescriptor>()
    }
}
