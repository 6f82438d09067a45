// Stand-in for the scanning SDK's LabelDateComponentFormat: the order of day, month and year in a
// label date.
package com.belritra.datacapture.label.data

enum class LabelDateComponentFormat { DMY, MDY, YMD }
