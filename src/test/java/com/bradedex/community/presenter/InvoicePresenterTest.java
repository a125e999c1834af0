/*
 * Drives InvoiceDetailPresenter against TestBackend and StubServer through an anonymous view that
 * turns each callback into a tagged string in seen, so a test can check which callback fired and
 * in what order. Each test calls one presenter method, blocks with idleUntil until seen grows, and
 * then checks the newest entry. The issuing test also reads back the invoice record that
 * StubServer stored. setUp starts the backend and attaches the view before any request, because
 * every callback lands in seen through that view.
 */
package com.bradedex.community.presenter;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bradedex.community.TestBackend;
import com.bradedex.community.bean.InvoiceMoneyBean;
import com.bradedex.community.view.IInvoiceDetailView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Issuing an e-invoice (InvoiceDetailPresenter through InvoiceDetailImpl) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InvoicePresenterTest {

    /**
     * Callback log in arrival order. It starts empty in every test because JUnit builds a new
     * instance of the class for each test method.
     */
    private final List<String> seen = new ArrayList<>();
    private InvoiceDetailPresenter presenter;

    @Before
    public void setUp() {
        TestBackend.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new InvoiceDetailPresenter(activity);
        presenter.attach(new IInvoiceDetailView() {
            public void onSubmitBack() { seen.add("issued"); }
            // The prefixes "amount:", "no amount:" and "error:" let one list hold both success and
            // failure results and still show which path ran.
            public void getInvoiceMoneyDetail(InvoiceMoneyBean bean) { seen.add("amount:" + bean.getTotalAmount()); }
            public void onError(String code, String msg) { seen.add("error:" + msg); }
            public void getMoneyDetailError(String code, String msg) { seen.add("no amount:" + msg); }
        });
    }

    @Test
    public void theAmountIsShownOrItsOwnErrorIsReported() {
        // No invoiceMoney record exists yet, so the amount request fails and reports through
        // getMoneyDetailError, not through onError.
        presenter.getInvoiceMoneyDetail(new HashMap<String, String>());
        idleUntil(() -> !seen.isEmpty());
        assertEquals("no amount:暂无数据", seen.get(0));

        // Recording a totalAmount of 88.00 sends the second request down the success path. Waiting
        // for size > 1 skips the error entry that is already in the list.
        record("invoiceMoney", "totalAmount", "88.00");
        presenter.getInvoiceMoneyDetail(new HashMap<String, String>());
        idleUntil(() -> seen.size() > 1);
        assertEquals("amount:88.00", seen.get(1));
    }

    @Test
    public void anIssuedInvoiceIsKeptByTheServer() {
        // The payment record with id ph1 is what the payHistoryId parameter below points at.
        record("invoicePay", "id", "ph1", "totalAmount", "120.00"); // a payment offered for invoicing
        Map<String, String> params = new HashMap<>();
        params.put("invoiceTitle", "Li Lei");
        params.put("payHistoryId", "ph1");
        presenter.issueInvoice(params);
        idleUntil(() -> !seen.isEmpty());
        assertEquals("issued", seen.get(0));
        // The title is read from the first stored invoice record, which shows that the params map
        // reached the server unchanged.
        assertEquals("Li Lei", StubServer.records("invoice").get(0).get("invoiceTitle").getAsString());
    }
}
