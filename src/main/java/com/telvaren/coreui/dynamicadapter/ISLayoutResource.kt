package com.telvaren.coreui.dynamicadapter

import androidx.annotation.LayoutRes

/**
 * The layout a holder model inflates; its id also serves as the model's view type.
 */
data class ISLayoutResource(@LayoutRes val id: Int)
