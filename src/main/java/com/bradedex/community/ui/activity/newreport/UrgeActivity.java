/*
 * Collects an urge request for an existing matter and submits it through ReportUrgePresenter. The
 * request holds a required text description, up to six pictures or videos and up to six audio
 * files. The matter id comes from the launching Intent. onCreate is wrapped by ScreenAspect
 * through a closure, and views are bound after the superclass call. Saving checks the description,
 * builds a string map of matter, project, user and content fields, and passes it with both media
 * lists to presenter.videoCompress. Results come back through the ReportUrgeView callbacks, and
 * success finishes with RESULT_OK.
 */
package com.bradedex.community.ui.activity.newreport;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.presenter.ReportUrgePresenter;
import com.bradedex.community.view.ReportUrgeView;
import com.bradedex.community.widget.NodeAudioView;
import com.bradedex.community.widget.NodePicView;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UrgeActivity extends BaseActivity<ReportUrgeView, ReportUrgePresenter> implements ReportUrgeView {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.pic_view)
    NodePicView picView;
    @Bind(R.id.audioView)
    NodeAudioView audioView;
    @Bind(R.id.save)
    TextView save;
    /**
     * Taken from the matterId extra; if the launcher did not set it, the value is null and the
     * submitted map carries a null matterId.
     */
    private String matterId;

    static {
        ajc$preClinit();
    }

    // Join point describing onCreate, advised by ScreenAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("UrgeActivity.java", UrgeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.bradedex.community.ui.activity.newreport.UrgeActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 76);
    }

    @Override
    public ReportUrgePresenter initPresenter() {
        return new ReportUrgePresenter(this);
    }

    @Override
    protected void initView() {
        matterId = getIntent().getStringExtra("matterId");
        setTitle("催办");
        showBackwardView("", true);
        picView.setActivity(this);
        // Allows up to 6 items; ofAll lets the picker offer both images and videos.
        picView.setMaxNum(6);
        picView.setPicType(PictureMimeType.ofAll());
        picView.setData("图片/视频", false);
        picView.setTvContent(6, 0, false);

        audioView.setData("音频", false);
        audioView.setActivity(this);
        audioView.setMaxNum(6);
        // File extensions the audio view accepts.
        audioView.setPicType("wav", "mp3", "amr", "aac", "war", "wma", "aif", "midi", "mpeg", "flac", "lamr", "m4a");
    }

    /**
     * Holds the real onCreate body so the aspect can wrap it. Binding runs only after the
     * superclass onCreate has returned.
     */
    static final void onCreate_aroundBody0(UrgeActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        ButterKnife.bind(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Records this call's target and its saved-state argument for the advice.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] closureState = {this, savedInstanceState, joinPoint};
            // The original body runs only when the aspect runs this closure. The order of the
            // state array must match the indexes read in UrgeActivity$AjcClosure1.run.
            aspect.around(new UrgeActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, unchanged and unwrapped, even if it is a
            // checked exception.
            throw rethrow$(throwable);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge;
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        //提交
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            showToastMsg("请输入催办描述");
            return;
        }
        Map<String, String> paramsFile = new HashMap<>();
        paramsFile.put("matterId", matterId);
        // The project id comes from the presenter, not from the Intent.
        paramsFile.put("projectId", presenter.getCommitId());
        // Concatenating with an empty string turns the uid into a String, since the map holds only
        // strings.
        paramsFile.put("userId", "" + MyApplication.getBaseUserBean().getUid());
        // Falls back to the nickname when the real name is null or empty.
        paramsFile.put("userName", TextUtils.isEmpty(MyApplication.getBaseUserBean().getTruename()) ? MyApplication.getBaseUserBean().getNickName() : MyApplication.getBaseUserBean().getTruename());
        paramsFile.put("userPhone", MyApplication.getBaseUserBean().getPhone());
        paramsFile.put("urgeContent", etContent.getText().toString().trim());
        // Fixed channel value sent with every urge from this screen.
        paramsFile.put("urgeChannel", "2");
        // Passes both media lists and the field map to the presenter; the outcome arrives through
        // onSubmitSuccess or onSubmitError.
        presenter.videoCompress(picView.getFile(), audioView.getFile(), paramsFile);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        finish();
    }

    @Override
    public void showMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hindLoading() {
        hideDialog();
    }

    @Override
    public void onSubmitSuccess(String message) {
        // Shows a fixed text instead of the message. The empty RESULT_OK Intent only tells the
        // caller that the submit succeeded; it carries no extras.
        showToastMsg("提交成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onSubmitError(String code, String message) {
        // Only the message is shown, and the screen stays open so the user can submit again.
        showToastMsg(message);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable pass through a method that declares none.
        // The return type exists only so callers can write throw rethrow$(...).
        throw (T) thrown;
    }

    private void super$onCreate(Bundle savedInstanceState) {
        // Gives the static body a way to reach BaseActivity.onCreate, since super cannot be used
        // from a static method.
        super.onCreate(savedInstanceState);
    }
}
