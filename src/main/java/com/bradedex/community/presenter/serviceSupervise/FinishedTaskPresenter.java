/*
 * Presenter for a paged list of finished tasks. refreshData sets a flag and reloads from row 0,
 * while a plain loadFinishedTask asks for the rows after those already held. On a refresh response
 * the shared list is cleared, otherwise new rows are appended, and the whole list goes to the view
 * each time. The flag is cleared after every response, success or error, so the next call is a
 * page load.
 */
package com.bradedex.community.presenter.serviceSupervise;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.serviceSupervise.ServiceSuperviseTaskBean;
import com.bradedex.community.http.serviceSupervise.ServiceSuperviseHttpMethods;
import com.bradedex.community.http.serviceSupervise.ServiceSuperviseSubscriber;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.serviceSupervise.IFinishedTaskView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinishedTaskPresenter<F extends BaseView> extends ServiceSuperviseBasePresenter<IFinishedTaskView> {

    private List<ServiceSuperviseTaskBean> mFinishedTaskList = new ArrayList<>();
    /**
     * True only between a refresh request and its response. It decides both the request offsets
     * and whether the list is cleared.
     */
    private boolean refreshData = false;

    public void refreshData() {
        refreshData = true;
        loadFinishedTask();
    }

    public void loadFinishedTask() {
        showProgressDialog();

        Map<String, String> params = new HashMap<>();
        if (refreshData) {
            // A refresh always asks for the first 20 rows, whatever is already loaded.
            params.put("startRow", "0");
            params.put("rowNumber", "20");
        } else {
            // Both offsets come from the list size. For example, 40 loaded items give startRow 40
            // and rowNumber 60.
            params.put("startRow", String.valueOf(mFinishedTaskList.size()));
            params.put("rowNumber", String.valueOf(mFinishedTaskList.size() + 20));
        }
        params = ServiceSuperviseHttpMethods.createSign(params);

        ServiceSuperviseSubscriber<HttpResult<ServiceSuperviseTaskBean[]>> subscriber =
                new ServiceSuperviseSubscriber<>(new SubscriberOnNextListener<ServiceSuperviseTaskBean[]>() {
                    @Override
                    public void onNext(ServiceSuperviseTaskBean[] superviseTaskBeen) {
                        cancelProgressDialog();
                        if (superviseTaskBeen != null && mView != null) {
                            if (refreshData) {
                                // The old list is dropped only once new data arrives, so a failed
                                // or null refresh keeps what the view already shows.
                                mFinishedTaskList.clear();
                            }
                            mFinishedTaskList.addAll(Arrays.asList(superviseTaskBeen));
                            mView.onReceiveTaskList(mFinishedTaskList);
                        }
                        // Reset even when the result or the view is null, so a leftover refresh
                        // flag does not clear the next page's results.
                        refreshData = false;
                    }

                    @Override
                    public void onError(String code, String msg) {
                        cancelProgressDialog();
                        if (mView != null) {
                            mView.onLoadFailed();
                        }
                        refreshData = false;
                    }
                }, null);
        ServiceSuperviseHttpMethods.getInstance().getFinishedTaskList(subscriber, params);
    }
}
