/*
 * Lists the houses found in LuMiConfig under the title bar of BaseActivity. initView splits the
 * "|"-joined ids and names, pairs them by index and adds one clickable TextView per id to
 * llHouses. A click opens HomeActivity with that house's id and name as extras. The back button
 * finishes the screen.
 */
package www.bradedex.com.charmhome.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.bradedex.com.charmhome.Base.BaseActivity;
import www.bradedex.com.charmhome.HomeActivity;
import www.bradedex.com.charmhome.R;
import www.bradedex.com.charmhome.application.LuMiConfig;

/**
 * Start page of the charm (smart) home: shows the account and the houses the community app put
 * into LuMiConfig (ids and names joined by "|"). Picking a house makes it the one HomeActivity
 * opens with.
 */
public class StartPageActivity extends BaseActivity {
    private TextView tvAccount;
    private LinearLayout llHouses;

    @Override
    protected int getContentViewId() {
        return R.layout.charm_activity_start_page;
    }

    @Override
    protected void findViewById() {
        // Called by BaseActivity.onCreate after this screen's layout has been inflated into the
        // content area, so both views exist here.
        tvAccount = findViewById(R.id.tv_charm_account);
        llHouses = findViewById(R.id.ll_charm_houses);
    }

    @Override
    protected void initView() {
        setTitleText("智能家居");
        tvAccount.setText(LuMiConfig.ACCOUNT);
        // An empty HOURSEID yields no houses. The bar is escaped because split takes a regex, and
        // a bare | would match everywhere.
        String[] ids = TextUtils.isEmpty(LuMiConfig.HOURSEID) ? new String[0] : LuMiConfig.HOURSEID.split("\\|");
        // Names are paired with ids by position. For example, ids "a|b" with names "A" give the
        // houses A and b, since a missing name falls back to its id.
        String[] names = LuMiConfig.HOURSENAME.split("\\|");
        // With no ids, a single placeholder row is shown and the loop below adds nothing.
        if (ids.length == 0) {
            TextView empty = new TextView(this);
            empty.setText("暂无房屋");
            empty.setPadding(32, 32, 32, 32);
            llHouses.addView(empty);
        }
        for (int i = 0; i < ids.length; i++) {
            // The id and name are copied into final locals so that each row's anonymous listener
            // keeps its own pair.
            final String id = ids[i];
            final String name = i < names.length ? names[i] : id;
            TextView house = new TextView(this);
            house.setText(name);
            house.setPadding(32, 32, 32, 32);
            house.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StartPageActivity.this, HomeActivity.class);
                    // HomeActivity receives the house under the extras "houseId" and "houseName".
                    intent.putExtra("houseId", id);
                    intent.putExtra("houseName", name);
                    startActivity(intent);
                }
            });
            llHouses.addView(house);
        }
    }

    @Override
    protected void onBackView(View backview) {
        // BaseActivity's handler does nothing, so finish() is what closes the screen on back.
        super.onBackView(backview);
        finish();
    }
}
