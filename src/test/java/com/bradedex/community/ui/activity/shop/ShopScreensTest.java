/*
 * Drives the shop's index and search screens under Robolectric against StubServer records. The
 * index shows the categories as pager pages, and each page lists the goods whose favoritesId
 * matches its category's. A goods row opens its clickUrl through ACTION_VIEW, and the search lists
 * the goods whose title contains the typed text.
 */
package com.bradedex.community.ui.activity.shop;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop: its categories as tabs and the way to the search, and a search over the goods on
 * record.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    @Before
    public void setUp() {
        // Every test needs a signed-in user before its screen loads.
        ScreenTestUtil.signIn();
    }

    @Test
    public void shopIndexShowsTheCategoriesAndLeadsToTheSearch() {
        // One category gives exactly one pager page.
        record("shopType", "id", "1", "className", "精选", "favoritesId", "11");
        ShopIndexActivity shop = Robolectric.buildActivity(ShopIndexActivity.class, intent(ShopIndexActivity.class)).setup().get();
        final ViewPager pages = shop.findViewById(R.id.view_page);
        idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        // The right-hand toolbar icon starts the search screen.
        shop.findViewById(R.id.iv_right).performClick();
        assertEquals(ShopSearchActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCategoryPageListsTheGoodsOfItsCategoryAndAGoodsRowOpensItsLink() {
        record("shopType", "id", "1", "className", "精选", "favoritesId", "11");
        // Only the first goods shares the category's favoritesId "11", so the page must show one
        // row and leave out the second.
        record("shopItem", "favoritesId", "11", "title", "保温杯", "reservePrice", "39", "clickUrl", "https://shop.example/item/1");
        record("shopItem", "favoritesId", "12", "title", "雨伞", "reservePrice", "25");
        ShopIndexActivity shop = Robolectric.buildActivity(ShopIndexActivity.class, intent(ShopIndexActivity.class)).setup().get();
        // The list is looked up on every idle because it lives in the page fragment, which may
        // have no view yet; null means keep waiting.
        idleUntil(() -> {
            RecyclerView goods = shop.findViewById(R.id.listview);
            return goods != null && goods.getAdapter().getItemCount() == 1;
        });
        assertEquals("保温杯", ((TextView) row(shop.findViewById(R.id.listview), 0).findViewById(R.id.tv_title)).getText().toString());

        // a browser is installed, so the goods' link opens in it
        Uri link = Uri.parse("https://shop.example/item/1");
        // Registers an activity for ACTION_VIEW of the goods link, so a view intent for it
        // resolves when the row is tapped.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(shop.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), browser);
        ScreenTestUtil.tapText(shop.getWindow().getDecorView(), "保温杯");
        // The started intent carries the goods' clickUrl as its data.
        assertEquals(link, ScreenTestUtil.nextStarted(shop).getData());
    }

    @Test
    public void searchListsTheMatchingGoods() {
        record("shopItem", "favoritesId", "11", "title", "保温杯", "reservePrice", "39");
        record("shopItem", "favoritesId", "11", "title", "雨伞", "reservePrice", "25");
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class, intent(ShopSearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.edit)).setText("保温");
        search.findViewById(R.id.iv_search).performClick();
        final RecyclerView list = search.findViewById(R.id.listview);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("保温杯", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
