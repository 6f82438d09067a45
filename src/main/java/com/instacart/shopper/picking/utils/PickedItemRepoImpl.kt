/*
 * Fulfils the picked-item repository by passing each call straight to the picked-item DAO and
 * returning its Completable or Single unchanged, so errors and threading come from the DAO.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.dao.picking.PickedItemDaoImpl
import com.instacart.shopper.data.orderitem.ISItem

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class PickedItemRepoImpl(val pickedItemDao: PickedItemDaoImpl) : PickedItemRepo {

    override fun savePickedItem(item: ISItem): Completable {
        return pickedItemDao.savePickedItem(item)
    }

    override fun pickedItem(): Single<ISItem> {
        return pickedItemDao.getPickedItem()
    }
}
