/*
 * Loads the system build.prop file from the Android root directory into a Properties table once,
 * when the object is created, and answers every lookup from that snapshot. create() is the only
 * way in, and it throws IOException if the file cannot be opened or read.
 */
package com.jalnelix.sdk.systemrom;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProp implements RomProperties {
    private final Properties properties = new Properties();

    private BuildProp() throws IOException {
        final FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            this.properties.load(in);
        } finally {
            // Runs even when load throws, so the stream is always closed.
            in.close();
        }
    }

    @Override
    public String getProperty(final String name) {
        return this.properties.getProperty(name);
    }

    @Override
    public boolean hasProperty(final String name) {
        return this.properties.containsKey(name);
    }

    public static BuildProp create() throws IOException {
        return new BuildProp();
    }
}
