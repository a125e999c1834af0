/*
 * Submits a rated comment and loads label data. Both requests go to a ReportCommentImpl, which
 * reports back through this presenter as its ReportCommentListener. Each public request shows a
 * dialog on mView and is skipped entirely when mView is null. Every callback hides that dialog
 * before it forwards the result, so each show is matched by a hide.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.LabelBean;
import com.bradedex.community.service.ReportCommentBiz;
import com.bradedex.community.service.impl.ReportCommentImpl;
import com.bradedex.community.service.listener.ReportCommentListener;
import com.bradedex.community.view.ReportCommentView;

import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

public class ReportCommentPresenter extends BasePresenter<ReportCommentView> implements ReportCommentListener {
    private Context mContext;
    /**
     * Created in the constructor with the same context and used for every request.
     */
    private ReportCommentBiz mBiz;

    public ReportCommentPresenter(Context context) {
        this.mContext = context;
        mBiz = new ReportCommentImpl(this.mContext);
    }

    /**
     * 添加评论
     *
     * @param rating
     * @param communityId
     * @param evaluateId
     * @param evaluateLabel
     */
    public void addPostComments(String rating, String communityId, String evaluateId, String evaluateLabel) {
        if (null != mView) {
            mView.showDiaog();
            // Turns the 1 to 5 rating into its text label, so rating "4" gives "满意". Any other
            // value leaves content empty, and the request is still sent.
            String content = "";
            switch (rating) {
                case "1":
                    content = "非常不满意";
                    break;
                case "2":
                    content = "不满意";
                    break;
                case "3":
                    content = "一般";
                    break;
                case "4":
                    content = "满意";
                    break;
                case "5":
                    content = "非常满意";
                    break;
            }
            mBiz.addPostItComments(content, rating, communityId, evaluateId, evaluateLabel, this);
        }
    }

    /**
     * 提交评论结果
     */
    @Override
    public void addPostItCommentsNext() {
        if (mView != null) {
            mView.hideDiaog();
            mView.addPostItCommentsNext();
        }
    }

    @Override
    public void onError(String code, String message) {
        if (null != mView) {
            mView.hideDiaog();
            // An empty message hides the dialog but neither shows text nor calls
            // addPostItCommentsError, so in that case the view gets no failure callback.
            if (!StringUtils.isEmpty(message)) {
                mView.showMsg(message);
                mView.addPostItCommentsError();
            }
        }
    }

    @Override
    public void getLabelDataNext(List<LabelBean> list) {
        if (null != mView) {
            mView.hideDiaog();
            mView.getLabelDataNext(list);
        }
    }

    @Override
    public void onGetLabelDataError(String code, String message) {
        if (null != mView) {
            mView.hideDiaog();
            // The same rule holds for label errors: without a message, onGetLabelDataError is not
            // called.
            if (!StringUtils.isEmpty(message)) {
                mView.showMsg(message);
                mView.onGetLabelDataError();
            }
        }

    }

    /**
     * 获取标签数据
     */
    public void getLabelsData() {
        if (null != mView) {
            mView.showDiaog();
            mBiz.getLabelsData(this);
        }
    }

}
