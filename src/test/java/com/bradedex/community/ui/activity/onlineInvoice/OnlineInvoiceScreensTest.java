package com.bradedex.community.ui.activity.onlineInvoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Online invoice, opened from the home and service tabs. */
@RunWith(RobolectricTestRunner.class)
public class OnlineInvoiceScreensTest {

    @Before
    public void setUp() {
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setAccessToken(StubServer.registerAccount("13800000061", "pw"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
    }

    @Test
    public void invoicingListsThePayRecordsOfTheDefaultHouse() throws Exception {
        JsonObject house = new JsonObject();
        house.addProperty("house_id", "h1");
        house.addProperty("community_name", "阳光小区");
        house.addProperty("house_name", "1栋101");
        house.addProperty("dft_house", 1);
        StubServer.put("house", house);
        JsonObject pay = new JsonObject();
        pay.addProperty("id", "p1");
        pay.addProperty("houseId", "h1");
        pay.addProperty("totalAmount", "120.00");
        pay.addProperty("enableAmount", "120.00");
        StubServer.put("invoicePay", pay);
        SharedPreferencesUtils.setInvoiceNotice(MyApplication.getInstance(), true);

        OnlineInvoiceActivity invoice = Robolectric.buildActivity(OnlineInvoiceActivity.class,
                new Intent(MyApplication.getInstance(), OnlineInvoiceActivity.class)).setup().get();
        assertEquals(View.GONE, invoice.findViewById(R.id.ll_invoiceListArea).getVisibility());
        invoice.findViewById(R.id.tv_getOnlineInvoice).performClick();

        ListView list = invoice.findViewById(R.id.lv_invoice);
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ll_invoiceListArea).getVisibility());
        assertEquals("阳光小区1栋101", ((TextView) invoice.findViewById(R.id.tv_houseName)).getText().toString());
    }
}
