package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bradedex.community.bean.BrokeNoticeListBean;

import java.util.List;

/**
 * Property notices of the announcement page: the same rows as DynamicPropertyAdapter.
 */
public class AnnouncementNewAdapter extends DynamicPropertyAdapter {

    public AnnouncementNewAdapter(@NonNull Context context, int layoutId, @NonNull List<BrokeNoticeListBean.ListBean> data) {
        super(context, layoutId, data);
    }
}
