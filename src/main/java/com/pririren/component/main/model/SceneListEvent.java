/*
 * Carries a SceneDevice list; getList returns the exact reference passed to the constructor.
 */
package com.pririren.component.main.model;

import java.util.List;

public class SceneListEvent {
    private List<SceneDevice> send;

    public SceneListEvent(List<SceneDevice> send) {
        this.send = send;
    }

    public List<SceneDevice> getList() {
        return send;
    }
}
