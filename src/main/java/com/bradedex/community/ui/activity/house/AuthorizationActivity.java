/*
 * Fills a header and an owner list from a house object sent through the Intent, with no network
 * call. The ListView uses the platform's one-line row layout. Visibility of the empty label
 * depends only on whether any owner rows were built.
 */
package com.bradedex.community.ui.activity.house;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.base.TitleActivity;
import com.bradedex.community.bean.acachebean.HouseListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权: shows the house passed under "bean" (by MyHouseAdapter) and the owners on record for it.
 */
public class AuthorizationActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization);
        setTitle(R.string.house_authorization_title);
        showBackwardView("", true);
        // A missing or differently keyed extra gives null here, which the next branch allows for.
        HouseListBean.ListBean bean = (HouseListBean.ListBean) getIntent().getSerializableExtra("bean");
        TextView tvHouse = findViewById(R.id.tv_house);
        TextView tvEmpty = findViewById(R.id.tv_empty);
        List<String> owners = new ArrayList<>();
        // With no bean, the header keeps its layout text and the list is empty, so the empty label
        // shows.
        if (bean != null) {
            tvHouse.setText(bean.getCommunity_name() + " " + bean.getHouse_name());
            if (bean.getOwners() != null) {
                for (HouseListBean.ListBean.OwnersBean o : bean.getOwners()) {
                    // Each row is the name and phone separated by two spaces. For example, owner
                    // "A" with phone "123" becomes "A  123".
                    owners.add(o.getOwnerName() + "  " + o.getPhone());
                }
            }
        }
        ((ListView) findViewById(R.id.listView)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, owners));
        // Set after the adapter so the label matches the rows just built. A house with a null
        // owner list also counts as empty.
        tvEmpty.setVisibility(owners.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }
}
