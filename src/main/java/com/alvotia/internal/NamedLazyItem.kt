package com.alvotia.internal

internal class NamedLazyItem(
    override val name: String,
    val value: Any?,
    val block: (RequestPayload) -> Unit
) : PayloadField {

    init {
        // The lazy value is created here but never kept or read.
        lazy(NamedLazyItemInitializer(this))
    }

    /**
     * Each call runs block with the payload; name and value are not passed to it.
     */
    override fun applyTo(payload: RequestPayload) {
        block(payload)
    }
}
