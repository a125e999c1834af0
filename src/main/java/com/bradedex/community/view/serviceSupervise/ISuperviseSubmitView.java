/*
 * Submit screen callbacks for upload progress, media and description edits, the pass or fail
 * choice, an album-or-camera dialog request, and submit or load outcomes.
 */
package com.bradedex.community.view.serviceSupervise;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;

import java.util.List;

public interface ISuperviseSubmitView extends BaseView {

    void uploadPercentChange(int current);

    void onMediaListChange(List<LocalMediaBean> mMediaList);

    void onSubmitSuccess();

    void onSubmitFailed();

    void showAlbumCameraChoiceDialog();

    void onSubmitResultChange(boolean isPassed);

    void onDescribeContentChange(String trim);

    /**
     * Receives the current description length together with its allowed maximum.
     */
    void onDescribeInputCharactersChange(int length, int maxLength);

    /**
     * Overload of onSubmitFailed that carries a message; the no-argument form is declared as well.
     */
    void onSubmitFailed(String msg);

    void onLoadContentFailed();

    void onShowExecutionName(String executionName);
}
