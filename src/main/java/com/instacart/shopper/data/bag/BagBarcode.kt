package com.instacart.shopper.data.bag

/**
 * The hyphen-separated fields of a bag label, e.g. "12345-3" gives ["12345", "3"]; a label with no
 * hyphen gives a single field.
 */
fun getDataArray(barcode: String): List<String> = barcode.split("-")

/**
 * The bag number of a label: the last hyphen-separated field, or the last four characters of a
 * label with no hyphen (the delivery id comes before them), e.g. "12345-3" gives "3" and
 * "123450003" gives "0003".
 */
fun getBagNumber(barcode: String): String {
    val fields = getDataArray(barcode)
    return if (fields.size > 1) fields.last() else barcode.takeLast(4)
}
