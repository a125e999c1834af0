/*
 * Tracks one API's load cycle. start builds an HttpRequest holding the parameters and the page
 * number, and the subclass sends it in __requestProtocol. The subclass then reports back through
 * _onStart, _onComplete or _onError. These update the loading flag, the last successful result and
 * the loaded page, then call the subclass hook and the listener, in that order. A refresh asks for
 * page 1 and a load-more asks for one past the last page that succeeded.
 */
package com.selsaza.core.network;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.interfaces.IList;
import com.selsaza.core.interfaces.IPageData;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 一个接口的加载过程：开始、完成、出错，分页（刷新 / 加载更多）和监听。
 * 子类在 __requestProtocol 里发出请求，结果交回 _onComplete / _onError。
 * 绑定的 Activity 结束或 Fragment 脱离后，不再回调。
 *
 * @param <Id>     接口标识
 * @param <Result> 界面需要的数据类型
 */
public abstract class _BaseRequestData<Id, Result> {

    private final Id id;
    /**
     * Held weakly, so that a pending request does not keep the screen alive. If neither reference
     * is set, results are always delivered.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<Fragment> fragmentRef;
    private OnHttpLoadingListener<Id, IHttpResult<Result>> listener;

    /**
     * The most recent request, replaced on every start even if an earlier one has not answered
     * yet. Callbacks always report with whichever request is current.
     */
    private HttpRequest request;
    /** 已成功加载到的页码，0 表示还没有 */
    private int loadedPage = 0;
    private boolean loading = false;
    /**
     * Only successful results are stored here, so a failure leaves the previous result in place.
     */
    private IHttpResult<Result> lastResult;

    public _BaseRequestData(Id id) {
        this.id = id;
    }

    public _BaseRequestData(Id id, Activity activity) {
        this(id);
        this.activityRef = new WeakReference<>(activity);
    }

    public _BaseRequestData(Id id, Fragment fragment) {
        this(id);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public void _setOnLoadingListener(OnHttpLoadingListener<Id, IHttpResult<Result>> listener) {
        this.listener = listener;
    }

    //刷新：从第一页开始
    public void _refreshData(Object... params) {
        start(params, true);
    }

    //加载更多：下一页
    public void _loadData(Object... params) {
        start(params, false);
    }

    //用上次的参数重新加载
    public void _reLoadData(boolean isRefresh) {
        // Before any request has been made, this reloads with no parameters.
        start(request == null ? new Object[0] : request.requestParam, isRefresh);
    }

    public boolean _isLoading() {
        return loading;
    }

    //是否已有成功加载的结果
    public boolean _hasCache() {
        return lastResult != null;
    }

    public HttpRequest _getRequestParams() {
        return request;
    }

    //正在请求的页码
    public int _getNextPage() {
        // Example: after page 2 succeeds and _loadData starts, this returns 3. Before any start it
        // returns 1.
        return request == null ? HttpRequest.FIRST_PAGE : request.currentPage;
    }

    //上次结果是否还有下一页
    public boolean hasMoreData() {
        // Until some data has arrived, more data is assumed to exist.
        if (lastResult == null || lastResult.getData() == null) {
            return true;
        }
        Object data = lastResult.getData();
        if (data instanceof IPageData) {
            // loadedPage is the page number of the last success, for example 2 after the second
            // page has loaded.
            return ((IPageData) data).hasNextPage(loadedPage);
        }
        if (data instanceof IList) {
            List<?> list = ((IList<?>) data).getListData();
            // A list page that is not empty means more may follow, and an empty page ends paging.
            return list != null && !list.isEmpty();
        }
        if (data instanceof List) {
            return !((List<?>) data).isEmpty();
        }
        // Any other data type counts as a single page.
        return false;
    }

    /**
     * This only clears the flag. A response that is still on its way is handled as usual when it
     * arrives.
     */
    public void _cancelLoadData() {
        loading = false;
    }

    public Id getId() {
        return id;
    }

    private void start(Object[] params, boolean isRefresh) {
        HttpRequest r = new HttpRequest();
        r.requestParam = params;
        r.isRefresh = isRefresh;
        // Example: with loadedPage at 2, a load-more asks for page 3. A refresh always asks for
        // page 1 and, if it succeeds, sets loadedPage back to 1.
        r.currentPage = isRefresh ? HttpRequest.FIRST_PAGE : loadedPage + 1;
        request = r;
        // The loading flag is not set here; the subclass sets it by calling _onStart.
        __requestProtocol(id, params);
    }

    //请求开始，子类在发出请求前调用
    protected void _onStart() {
        // The flag is set even when detached, so _isLoading still reflects the request in flight.
        loading = true;
        if (isDetached()) {
            return;
        }
        __onStart(id, request);
        if (listener != null) {
            listener.onLoadStart(id, request);
        }
    }

    //收到结果：成功走完成，否则走出错
    protected void _onComplete(IHttpResult<Result> result) {
        loading = false;
        if (isDetached()) {
            return;
        }
        // A null or unsuccessful result is treated as an error with isParseError false, and its
        // message, if any, becomes the error text.
        if (result == null || !result.isSuccess()) {
            String msg = result == null ? null : result.getMessage();
            __onError(id, request, result, false, msg);
            if (listener != null) {
                listener.onLoadError(id, request, result, false, msg);
            }
            return;
        }
        lastResult = result;
        // loadedPage moves only on success, so a failed load-more asks for the same page the next
        // time. request is set by start, so this call must follow a start.
        loadedPage = request.currentPage;
        __onComplete(id, request, result);
        if (listener != null) {
            listener.onLoadComplete(id, request, result);
        }
    }

    protected void _onError(String errorMsg) {
        loading = false;
        if (isDetached()) {
            return;
        }
        __onError(id, request, null, false, errorMsg);
        if (listener != null) {
            listener.onLoadError(id, request, null, false, errorMsg);
        }
    }

    private boolean isDetached() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            // A cleared reference or a finishing activity counts as detached.
            return activity == null || activity.isFinishing();
        }
        if (fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            // A fragment that has been collected, or that has no activity, counts as detached.
            return fragment == null || fragment.getActivity() == null;
        }
        // A loader bound to no screen is never detached.
        return false;
    }

    protected String valueOf(Object obj) {
        return String.valueOf(obj);
    }

    /**
     * Unchecked cast to the type the caller expects. A mismatch shows up as a ClassCastException
     * where the value is used.
     */
    @SuppressWarnings("unchecked")
    public <T> T cast(Object obj) {
        return (T) obj;
    }

    protected abstract void __onStart(Id id, HttpRequest request);

    protected abstract void __onComplete(Id id, HttpRequest request, IHttpResult<Result> result);

    protected abstract void __requestProtocol(Id id, Object[] params);

    protected abstract void __onError(Id id, HttpRequest request, IHttpResult<Result> result, boolean isParseError, String errorMsg);
}
