/*
 * Callback that receives the zero-based index of the tapped menu row.
 */
package com.ly.tqdoctor.wight.pop;

public interface MenuDialogItemListener{
    void onClick(int index);
    }
