/*
 * Checks the parking list and the vehicle pass-code list under Robolectric, after setUp signs in
 * through ScreenTestUtil. parking() puts on StubServer a space owned by 赵业主 with a given phone.
 * The list test stores two spaces and expects only the one whose phone is ScreenTestUtil.PHONE.
 * The pass-code screen gets its data as an intent extra and is checked straight after setup,
 * without waiting.
 */
package com.bradedex.community.ui.activity.vehicle;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.bean.AuthorizeonBean;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** My parking spaces (opened from the service menus with no extras) and the vehicle pass codes. */
@RunWith(RobolectricTestRunner.class)
public class VehicleScreensTest {

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
    }

    private static void parking(String house, String phone) {
        // The ownerList phone is what the list test varies to tell the signed-in owner's space
        // from someone else's.
        StubServer.put("parking", new Gson().fromJson("{\"houseTypeName\":\"产权车位\",\"projectName\":\"西湖小区\",\"houseName\":\""
                + house + "\",\"ownerList\":[{\"ownerName\":\"赵业主\",\"phone\":\"" + phone + "\"}]}", JsonObject.class));
    }

    @Test
    public void myParkingListsTheSpacesOfTheSignedInOwner() {
        parking("B1-008", ScreenTestUtil.PHONE);
        parking("B1-009", "13900000000");
        MyParkingActivity screen = Robolectric.buildActivity(MyParkingActivity.class, intent(MyParkingActivity.class)).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recycle_vehicle);
        // The test waits for at least one row, then asserts exactly one, so the B1-009 space under
        // 13900000000 must be left out.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("产权车位", ((TextView) row(list, 0).findViewById(R.id.tx_type)).getText().toString());
        assertEquals("赵业主", ((TextView) row(list, 0).findViewById(R.id.tx_owner_info)).getText().toString());
    }

    @Test
    public void myParkingWithNoSpaceShowsTheEmptyTip() {
        MyParkingActivity screen = Robolectric.buildActivity(MyParkingActivity.class, intent(MyParkingActivity.class)).setup().get();
        final LoadingLayout loading = screen.findViewById(R.id.loadingLayout);
        // With no parking record stored, the loading layout must reach its Empty status.
        idleUntil(() -> loading.getStatus() == LoadingLayout.Empty);
    }

    @Test
    public void passCodesShowTheVisitorsCodes() {
        AuthorizeonBean codes = new Gson().fromJson("{\"dataItems\":[{\"attributes\":{\"content\":\"访客车辆\",\"visitorName\":\"钱七\","
                + "\"equipRandomKey\":\"8831\",\"visitorTel\":\"13900000009\"}}]}", AuthorizeonBean.class);
        VehicleAuthorizedListActivity screen = Robolectric.buildActivity(VehicleAuthorizedListActivity.class,
                intent(VehicleAuthorizedListActivity.class).putExtra(VehicleAuthorizedListActivity.LOAD_LIST_DATA, codes)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        // The row is built with getView directly, with no layout pass; the key 8831 is shown after
        // the 通行码： prefix.
        TextView code = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_passCode);
        assertEquals("通行码：8831", code.getText().toString());
    }
}
