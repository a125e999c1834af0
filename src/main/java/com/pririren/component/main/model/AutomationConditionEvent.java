/*
 * Carries one ConditionExpand; getCondition returns the exact reference passed to the constructor.
 */
package com.pririren.component.main.model;

public class AutomationConditionEvent {
    private ConditionExpand send;

    public AutomationConditionEvent(ConditionExpand send) {
        this.send = send;
    }

    public ConditionExpand getCondition() {
        return send;
    }
}
