/*
 * Plain RecyclerView holder that only hands the given item view to its superclass.
 */
package com.bradedex.community.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseBindingViewHolder extends RecyclerView.ViewHolder{
    public BaseBindingViewHolder(View convertView) {
        super(convertView);
    }
}
