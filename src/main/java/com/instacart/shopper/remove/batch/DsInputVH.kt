/*
 * Binds a DsInputHM onto a design Input view and wires a text watcher, keeping a reference so
 * recycle can detach it.
 */
package com.instacart.shopper.remove.batch

import android.text.InputType
import android.view.View
import com.instacart.design.inputs.Input
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISBaseViewHolder

class DsInputVH(private val rootView: View) : ISBaseViewHolder<ISBaseHolderModel>(rootView) {
    private var watcher: DsInputTextWatcher? = null

    override fun bind(model: ISBaseHolderModel) {
        model as DsInputHM
        val ds = rootView as Input

        ds.hint = model.hint.orEmpty()
        ds.imeOptions = model.imeOptions
        ds.inputType = InputType.TYPE_CLASS_TEXT

        // Text is set before the watcher is attached, so binding the model's own text does not
        // fire onTextChange.
        ds.text = model.text

        val watcher = DsInputTextWatcher(model)
        ds.addTextChangedListener(watcher)
        this.watcher = watcher
    }

    override fun recycle() {
        watcher?.let { (rootView as Input).removeTextChangedListener(it) }
    }
}
