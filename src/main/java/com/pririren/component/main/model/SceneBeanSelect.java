/*
 * Mutable holder pairing a SceneBean with a selection flag and a useOrNot string, each with a
 * plain getter and setter; they start as false and null until set.
 */
package com.pririren.component.main.model;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

public class SceneBeanSelect {
    private boolean isSelect;
    private String useOrNot;
    private SceneBean sceneBean;

    public String getUseOrNot() {
        return useOrNot;
    }

    public void setUseOrNot(String useOrNot) {
        this.useOrNot = useOrNot;
    }

    public SceneBean getSceneBean() {
        return sceneBean;
    }

    public void setSceneBean(SceneBean sceneBean) {
        this.sceneBean = sceneBean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
