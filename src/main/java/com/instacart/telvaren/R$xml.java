package com.instacart.telvaren;

/**
 * XML resource IDs. Resources.getXml returns an XmlResourceParser, which must be closed after
 * reading.
 */
public final class R$xml {
    public static int is_network_security_config = 2132148226;

    /**
     * Never instantiated; read the fields statically.
     */
    private R$xml() {
    }
}
