/*
 * Lookup contract over ROM properties by name, consumed by SystemParm's vendor checks.
 */
package com.jalnelix.sdk.systemrom;

public interface RomProperties {
    String getProperty(String name);

    boolean hasProperty(String name);
}
