package com.alvotia.internal

internal class NamedLazyItem(
    override val key: String,
    val value: Any,
    val block: (RequestPayload) -> Unit
) : PayloadField {

    init {
        // The lazy value is created here but never kept or read.
        lazy(NamedLazyItemInitializer(this))
    }

    /**
     * Each call runs block with the payload; key and value are not passed to it.
     */
    override fun handle(payload: RequestPayload) {
        block(payload)
    }
}
