/*
 * Pairs a new list of holder models with the index to scroll to.
 */
package com.instacart.shopper.remove.batch

import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import java.util.ArrayList

class HolderModelUpdate(

    val scrollToIndex: Int,

    val items: ArrayList<ISBaseHolderModel>
)
