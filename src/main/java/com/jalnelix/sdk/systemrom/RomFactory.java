package com.jalnelix.sdk.systemrom;

/**
 * Phone maker's system ROM, as sent in the "system_type" of the request header.
 */
public enum RomFactory {
    MIUI("miui"),
    HUAWEI("emui"),
    MEIZU("flyme"),
    VIVO("vivo"),
    OPPO("oppo"),
    OTHER("other");

    private final String value;

    RomFactory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
