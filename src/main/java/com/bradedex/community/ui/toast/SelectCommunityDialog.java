/*
 * Shows a titled list of community names and returns the picked UserCommunityBean.ListBean to
 * SelectCommunityListener. setCommunityList fills the adapter with one name per bean in the same
 * order as communityList, so a row position indexes straight into communityList in onItemClick.
 * The cancel text only dismisses.
 */
package com.bradedex.community.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.UserCommunityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's communities; tapping one passes it to the listener and closes the dialog.
 */
public class SelectCommunityDialog extends Dialog implements AdapterView.OnItemClickListener {

    public interface SelectCommunityListener {
        void selectCommunity(UserCommunityBean.ListBean listBean);
    }

    private final SelectCommunityListener listener;
    private final ArrayAdapter<String> adapter;
    /**
     * Starts empty, so before setCommunityList the list has no rows to tap.
     */
    private List<UserCommunityBean.ListBean> communityList = new ArrayList<>();

    public SelectCommunityDialog(Context context, SelectCommunityListener listener, String title) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        setContentView(R.layout.dialog_select_community);
        ((TextView) findViewById(R.id.tx_title)).setText(title);
        ListView listView = findViewById(R.id.list_view);
        // The adapter gets its own growable ArrayList because clear and add change the backing
        // list.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        findViewById(R.id.tx_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCommunityList(List<UserCommunityBean.ListBean> list) {
        // Null becomes an empty list. A non-null list is kept by reference, not copied, so later
        // changes by the caller change what a tap returns without updating the names shown.
        communityList = list == null ? new ArrayList<UserCommunityBean.ListBean>() : list;
        adapter.clear();
        for (UserCommunityBean.ListBean bean : communityList) {
            // Each row shows getEsProjectName of the bean at the same index.
            adapter.add(bean.getEsProjectName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener gets the bean before the dialog closes.
        if (listener != null) listener.selectCommunity(communityList.get(position));
        dismiss();
    }
}
