package com.alvotia.internal

internal object ConstantIds : () -> List<Int> {
    /**
     * Returns a new list of these thirty-seven values on every call, always in this order.
     */
    override fun invoke(): List<Int> {
        return listOf(
            712634712,
            823745823,
            354515,
            465626,
            712634734,
            823745845,
            4283777,
            5394888,
            1389226,
            2500337,
            231412449,
            342523560,
            32270060,
            43381171,
            612694889,
            723806000,
            224004822,
            335115933,
            85920825,
            97031936,
            404554476,
            515665587,
            2032347,
            3143458,
            4624263,
            7349223,
            15240081,
            26351192,
            712634713,
            888615,
            5478087,
            7612174,
            2650888,
            22,
            813474580,
            702363469,
            823745856
        )
    }
}
