/*
 * Declares adding and removing ImageInfo entries; implementations decide what that tracks.
 */
package com.jalnelix.storage;

public interface ImageInfoRegistry {

    void addObserver(ImageInfo imageInfo);

    void removeObserver(ImageInfo imageInfo);
}
