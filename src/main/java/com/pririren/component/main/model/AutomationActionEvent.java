/*
 * Carries an ActionExpand list; getSceneTask returns the exact reference passed to the
 * constructor.
 */
package com.pririren.component.main.model;

import java.util.List;

public class AutomationActionEvent {
    private List<ActionExpand> send;

    public AutomationActionEvent(List<ActionExpand> send) {
        this.send = send;
    }

    public List<ActionExpand> getSceneTask() {
        return send;
    }
}
