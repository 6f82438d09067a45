// Stand-in for the scanning SDK's toast hint styles.
package com.belritra.datacapture.core.internal.module.ui

enum class NativeToastHintStyle {
    SUCCESS,
}
