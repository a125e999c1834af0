/*
 * Groups the report label interfaces. A view and a presenter share the same success and error
 * callbacks, and a model loads labels for a community and label type and reports to a Persenter.
 */
package com.bradedex.community.presenter;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.TypeListBean;

import java.util.List;

public class ReportLabelContract {

    public interface DataView extends BaseView {
        void onLabelListNext(List<TypeListBean.RowsBean> data);

        void onLabelListError(String code, String data);
    }

    public interface Persenter {
        void onLabelListNext(List<TypeListBean.RowsBean> data);
        void onLabelListError(String code, String data);
    }

    public interface Model {
        void getLabelList(String communityId, String labelType, Persenter persenter);

    }

}
