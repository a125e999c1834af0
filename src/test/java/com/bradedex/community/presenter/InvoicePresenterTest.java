package com.bradedex.community.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bradedex.community.TestBackend;
import com.bradedex.community.bean.InvoiceMoneyBean;
import com.bradedex.community.view.IInvoiceDetailView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Issuing an e-invoice (InvoiceDetailPresenter through InvoiceDetailImpl) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InvoicePresenterTest {

    private final List<String> seen = new ArrayList<>();
    private InvoiceDetailPresenter presenter;

    @Before
    public void setUp() {
        TestBackend.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new InvoiceDetailPresenter(activity);
        presenter.attach(new IInvoiceDetailView() {
            public void onSubmitBack() { seen.add("issued"); }
            public void getInvoiceMoneyDetail(InvoiceMoneyBean bean) { seen.add("amount:" + bean.getTotalAmount()); }
            public void onError(String code, String msg) { seen.add("error:" + msg); }
            public void getMoneyDetailError(String code, String msg) { seen.add("no amount:" + msg); }
        });
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the presenter");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theAmountIsShownOrItsOwnErrorIsReported() throws Exception {
        presenter.getInvoiceMoneyDetail(new HashMap<String, String>());
        await(() -> !seen.isEmpty());
        assertEquals("no amount:暂无数据", seen.get(0));

        JsonObject money = new JsonObject();
        money.addProperty("totalAmount", "88.00");
        StubServer.put("invoiceMoney", money);
        presenter.getInvoiceMoneyDetail(new HashMap<String, String>());
        await(() -> seen.size() > 1);
        assertEquals("amount:88.00", seen.get(1));
    }

    @Test
    public void anIssuedInvoiceIsKeptByTheServer() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("invoiceTitle", "Li Lei");
        presenter.issueInvoice(params);
        await(() -> !seen.isEmpty());
        assertEquals("issued", seen.get(0));
        assertEquals("Li Lei", StubServer.records("invoice").get(0).get("invoiceTitle").getAsString());
    }
}
