/*
 * Exercises _BaseRequestData through FakeData, a subclass that answers each request synchronously
 * with a queued result or error, while Recorder logs the listener callbacks as strings. The tests
 * then compare the pages asked for and the order of start, success and error events. A third test
 * drives _BaseRecyclerAdapter through replacing, inserting, appending and removing items.
 */
package com.selsaza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.interfaces.IList;
import com.selsaza.core.interfaces.IPageData;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.network.OnHttpLoadingListener;
import com.selsaza.core.network._BaseRequestData;
import com.selsaza.core.utils._Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Paging, success/error routing of the core request layer, and the list adapter updates. */
@RunWith(RobolectricTestRunner.class)
public class RequestDataRulesTest {

    /**
     * One result page: hasNextPage is true while currentPage is below pages, so Page(2, ...)
     * reports more data after page 1 and none after page 2.
     */
    static class Page implements IList<String>, IPageData {
        final List<String> items;
        final int pages;

        Page(int pages, String... items) {
            this.pages = pages;
            this.items = Arrays.asList(items);
        }

        @Override
        public List<String> getListData() {
            return items;
        }

        @Override
        public boolean hasNextPage(int currentPage) {
            return currentPage < pages;
        }
    }

    /**
     * Builds a fixed IHttpResult; with ok false it carries code 500 and the failure message the
     * error test expects to reach onLoadError.
     */
    static IHttpResult<Page> result(final boolean ok, final Page page) {
        return new IHttpResult<Page>() {
            public boolean isSuccess() { return ok; }
            public Page getData() { return page; }
            public String getMessage() { return ok ? "" : "服务繁忙"; }
            public String getCode() { return ok ? "200" : "500"; }
        };
    }

    /** Answers each request with whatever the test queued. */
    static class FakeData extends _BaseRequestData<String, Page> {
        /**
         * Holds _getNextPage() as read at each request, the page the base class is about to ask
         * for.
         */
        final List<Integer> pagesAsked = new ArrayList<>();
        IHttpResult<Page> next;
        /**
         * Once set, error wins over next for every later request.
         */
        String error;

        FakeData() { super("list"); }

        @Override
        protected void __requestProtocol(String id, Object[] params) {
            pagesAsked.add(_getNextPage());
            _onStart();
            if (error != null) _onError(error); else _onComplete(next);
        }

        /**
         * Left empty because the tests observe only through the listener set with
         * _setOnLoadingListener.
         */
        @Override protected void __onStart(String id, HttpRequest request) { }
        @Override protected void __onComplete(String id, HttpRequest request, IHttpResult<Page> result) { }
        @Override protected void __onError(String id, HttpRequest request, IHttpResult<Page> result, boolean p, String msg) { }
    }

    static class Recorder implements OnHttpLoadingListener<String, IHttpResult<Page>> {
        final List<String> events = new ArrayList<>();
        /**
         * Start events carry isRefresh and success events carry currentPage, so one string list
         * checks both ordering and paging.
         */
        public void onLoadStart(String api, HttpRequest r) { events.add("start:" + r.isRefresh); }
        public void onLoadComplete(String api, HttpRequest r, IHttpResult<Page> res) { events.add("ok:" + r.currentPage); }
        public void onLoadError(String api, HttpRequest r, IHttpResult<Page> res, boolean p, String msg) { events.add("error:" + msg); }
    }

    @Test
    public void refreshStartsAtPageOneAndLoadMoreAsksForTheNextPage() {
        FakeData data = new FakeData();
        Recorder recorder = new Recorder();
        data._setOnLoadingListener(recorder);

        // Trace: refresh asks page 1, Page(2) at page 1 has more; the load asks page 2, Page(2) at
        // page 2 has none; _reLoadData(true) refreshes back to page 1.
        data.next = result(true, new Page(2, "a"));
        data._refreshData("q");
        assertTrue(data.hasMoreData());
        data.next = result(true, new Page(2, "b"));
        data._loadData("q");
        assertFalse(data.hasMoreData());
        data._reLoadData(true);

        assertEquals(Arrays.asList(1, 2, 1), data.pagesAsked);
        assertEquals(Arrays.asList("start:true", "ok:1", "start:false", "ok:2", "start:true", "ok:1"), recorder.events);
        assertFalse(data._isLoading());
    }

    @Test
    public void failedResultsAndErrorsGoToOnLoadErrorAndKeepThePage() {
        FakeData data = new FakeData();
        Recorder recorder = new Recorder();
        data._setOnLoadingListener(recorder);

        data.next = result(true, new Page(3, "a"));
        data._refreshData();
        // A result with isSuccess false is routed to onLoadError with its message, not to
        // onLoadComplete.
        data.next = result(false, null);
        data._loadData();
        data.error = "请求超时";
        data._loadData();

        // Neither failure advances the page, so both failed loads ask for page 2 again; events are
        // start, ok:1, start, error, start, error, hence indexes 3 and 5.
        assertEquals(Arrays.asList(1, 2, 2), data.pagesAsked);
        assertEquals("error:服务繁忙", recorder.events.get(3));
        assertEquals("error:请求超时", recorder.events.get(5));
    }

    @Test
    public void adapterReplacesAppendsAndInsertsItems() {
        // Seeded with a single null item, so the count starts at 1.
        _BaseRecyclerAdapter<String> adapter = new _BaseRecyclerAdapter<String>(_Arrays.asList((String) null)) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int position, String item) { }
        };
        assertEquals(1, adapter.getItemCount());
        // Inserting at index 0 places both items ahead of the existing null.
        adapter._addItemToUpdate(0, Arrays.asList("u1", "u2"));
        assertEquals(Arrays.asList("u1", "u2", null), adapter.getListData());
        // Setting one null item still leaves a list of one element, so the count is 1 again.
        adapter._setItemToUpdate((String) null);
        assertEquals(1, adapter.getItemCount());
        // Replaces the whole list, then appends, giving x followed by y.
        adapter._setItemToUpdate(Arrays.asList("x"));
        adapter._addItemToUpdate(Arrays.asList("y"));
        assertEquals(Arrays.asList("x", "y"), adapter.getListData());
        // Removing x leaves y, so the adapter is not empty.
        adapter._removeItemToUpdate("x");
        assertFalse(adapter._isEmpty());
    }
}
