/*
 * Gives the income list a type of its own. Every row is built and handled by
 * BusinessSlideLineAdapter.
 */
package com.bradedex.community.ui.activity.fission.adapter;

import android.content.Context;

/**
 * 收益列表：每行一条文字记录
 */
public class IncomeStatementAdapter extends BusinessSlideLineAdapter {

    public IncomeStatementAdapter(Context context) {
        super(context);
    }
}
