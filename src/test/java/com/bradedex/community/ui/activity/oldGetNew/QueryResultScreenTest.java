package com.bradedex.community.ui.activity.oldGetNew;

import static com.bradedex.community.ui.activity.electric.PayBTestUtil.idleUntil;
import static com.bradedex.community.ui.activity.electric.PayBTestUtil.record;
import static com.bradedex.community.ui.activity.electric.PayBTestUtil.settle;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.ui.widget.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The old-get-new ticket result screen (an older form of QueryResultNewActivity; nothing opens it
 * now). Tickets are set up by the property office: "oldGetNewTicket" records.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryResultScreenTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    private static QueryResultActivity start(String result) {
        Intent intent = new Intent().putExtra(QueryResultActivity.QUERY_RESULT, result)
                .putExtra(QueryResultActivity.WHICH_PAGE, "GoldActivity");
        return Robolectric.buildActivity(QueryResultActivity.class, intent).setup().get();
    }

    @Test
    public void aWaitingTicketIsReceivedAfterAgreeingToTheProtocol() {
        record("oldGetNewTicket", "detailId", "d1", "uid", "u1", "amount", "17.47", "receiveStatus", "1",
                "orderNumSub", "T1", "timeSlot", "2026/07-2026/08", "channelFrom", "0");
        record("oldGetNewTicket", "detailId", "d2", "uid", "u1", "amount", "5", "receiveStatus", "-1",
                "orderNumSub", "T2", "timeSlot", "2026/09-2026/10", "channelFrom", "0");
        QueryResultActivity screen = start("1");
        ListView list = screen.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("立即领取", ((TextView) row.findViewById(R.id.tv_click)).getText().toString());

        row.findViewById(R.id.tv_click).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_agreeProtocol).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("2", StubServer.records("oldGetNewTicket").get(0).get("receiveStatus").getAsString());

        settle();
        screen.findViewById(R.id.rl_alreadyGet).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("去使用", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_click)).getText().toString());
    }

    @Test
    public void resultRules() {
        // no qualification: only the no-data area shows
        QueryResultActivity none = start("0");
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_queryNoDataArea).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.ll_selectTopArea).getVisibility());

        // a tab without tickets shows the empty page
        QueryResultActivity empty = start("1");
        LoadingLayout loading = empty.findViewById(R.id.loadingLayout);
        idleUntil(() -> loading.getStatus() == LoadingLayout.Empty);
    }
}
