/*
 * Declares a single callback that signals a successful save and carries no data.
 */
package com.bradedex.community.view;

public interface PeopleEditView {
    void saveSuccess();
}
