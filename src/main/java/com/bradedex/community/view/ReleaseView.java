/*
 * Declares only an empty listener interface, with no callbacks at all.
 */
package com.bradedex.community.view;

public interface ReleaseView {
    interface ListListener {
    }
}
