/*
 * Pairs a tab title with an id in public fields; the no-argument constructor leaves both null.
 */
package com.bradedex.community.bean.shop;

import java.io.Serializable;

public class TabFragmentTitleItem implements Serializable {

    public String title;
    public String id;

    public TabFragmentTitleItem(){}
    public TabFragmentTitleItem(String title, String id){
        this.title=title;
        this.id=id;
    }
}
