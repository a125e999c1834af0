package com.bradedex.community.ui.fitment;

import static com.bradedex.community.ui.fitment.FitmentTestUtil.HOUSE_ID;
import static com.bradedex.community.ui.fitment.FitmentTestUtil.PROJECT_ID;
import static com.bradedex.community.ui.fitment.FitmentTestUtil.houseIntent;
import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.ui.fitment.entity.FitmentApplyInfoEntity;
import com.bradedex.community.ui.fitment.entity.StatusEntity;
import com.bradedex.community.ui.fitment.entity.ViolationEntity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentApplyActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentHomeActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentInfoActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentPreconditionActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentProtocolActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentStatusActivity;
import com.bradedex.community.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The rules the renovation screens rest on: form checks, phase gates and audit states. */
@RunWith(RobolectricTestRunner.class)
public class FitmentRulesTest {

    @Before
    public void setUp() {
        FitmentTestUtil.signIn();
    }

    @Test
    public void homeFetchesTheDefaultHouseWhenNoneIsSaved() {
        SharedPreferencesUtils.saveDefaultHouse(MyApplication.getInstance(), new DefaultHouseBean());
        FitmentHomeActivity home = Robolectric.buildActivity(FitmentHomeActivity.class).setup().get();
        TextView name = home.findViewById(R.id.tv_name);
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("幸福里 1栋101", name.getText().toString());
        assertEquals(HOUSE_ID, SharedPreferencesUtils.getDefaultHouseInfo(home).getHouse_id());
    }

    @Test
    public void laterPhasesEnableTheEarlierEntriesAndOnlyAPassedAcceptanceMayStartAgain() {
        FitmentHomeActivity home = Robolectric.buildActivity(FitmentHomeActivity.class).setup().get();
        StatusEntity status = new StatusEntity();
        status.phase = "first_accept";
        status.status = "fa_passed";
        home.statusNext(status);
        assertTrue(home.findViewById(R.id.tv_licence).isEnabled());
        assertTrue(home.findViewById(R.id.tv_first).isEnabled());
        assertFalse(home.findViewById(R.id.tv_retry).isEnabled());
        assertEquals(View.GONE, home.findViewById(R.id.tv_reset).getVisibility());

        status.phase = "second_accept";
        status.status = "sa_passed";
        home.statusNext(status);
        assertTrue(home.findViewById(R.id.tv_retry).isEnabled());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_reset).getVisibility());
    }

    @Test
    public void basicInfoIsCheckedFieldByFieldBeforeItIsSent() {
        FitmentApplyActivity apply = Robolectric.buildActivity(FitmentApplyActivity.class,
                houseIntent(FitmentApplyActivity.class)).setup().get();
        View page = apply.fragment1.getView();
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入业主姓名", ShadowToast.getTextOfLatestToast());

        FitmentScreensTest.fillBasicInfo(page);
        ((EditText) page.findViewById(R.id.edit_id)).setText("1101051949");
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确的18位业主身份证号码", ShadowToast.getTextOfLatestToast());

        FitmentScreensTest.fillBasicInfo(page);
        FitmentScreensTest.pick(page, R.id.tv_unit, 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_company).getVisibility());
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入装修公司名称", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.records("fitmentBaseInfo").isEmpty());
    }

    @Test
    public void drawingsNeedTheRequiredGroupsAndTheCompanyOnesOnlyForACompany() {
        FitmentApplyActivity apply = Robolectric.buildActivity(FitmentApplyActivity.class,
                houseIntent(FitmentApplyActivity.class)).setup().get();
        View page = apply.fragment2.getView();
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传拆改图", ShadowToast.getTextOfLatestToast());

        apply.fragment2.show(true);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_company).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_must_2).getVisibility());
    }

    @Test
    public void selfInspectionNeedsASignatureAndADescriptionOfAnyFault() {
        FitmentPreconditionActivity screen = Robolectric.buildActivity(FitmentPreconditionActivity.class,
                houseIntent(FitmentPreconditionActivity.class)).setup().get();
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请签字确认", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.rb_3_2).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_message).getVisibility());
        screen.uploadSuccess(FitmentTestUtil.SIGNATURE_URL);
        idleUntil(() -> screen.findViewById(R.id.tv_sign).getVisibility() == View.GONE);
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请描述出现的问题", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.records("fitmentSelfTest").isEmpty());
    }

    @Test
    public void anAgreementIsSubmittedOnlyWhenSigned() {
        Intent intent = houseIntent(FitmentProtocolActivity.class).putExtra("TYPS", "fps").putExtra("ASFASFDA", true);
        FitmentProtocolActivity screen = Robolectric.buildActivity(FitmentProtocolActivity.class, intent).setup().get();
        assertEquals("消防安全责任书", ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedApplicationMayBeResubmittedOnlyOnceNoItemIsUnqualified() {
        FitmentApplyInfoEntity entity = new FitmentApplyInfoEntity();
        entity.projectName = "幸福里";
        entity.auditStatus = "unqualified";
        entity.applyBasicInfo = new FitmentApplyInfoEntity.ApplyBasicInfoBean();
        FitmentApplyInfoEntity.OwnerMaterialsBean bean = new FitmentApplyInfoEntity.OwnerMaterialsBean();
        bean.type = "weg";
        bean.auditStatus = "unqualified";
        entity.ownerMaterials = new ArrayList<>(Collections.singletonList(bean));
        Intent intent = new Intent(MyApplication.getInstance(), FitmentInfoActivity.class)
                .putExtra("EXTRA_HOURSE_ID", HOUSE_ID).putExtra("EXTRA_PROJECT_ID", PROJECT_ID);
        FitmentInfoActivity info = Robolectric.buildActivity(FitmentInfoActivity.class, intent).setup().get();
        info.initData(entity);
        assertEquals("客服意见  (不通过)", ((TextView) info.findViewById(R.id.tv_serviceTitle)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_submit).getVisibility());

        info.findViewById(R.id.tv_submit).performClick();
        assertEquals("请修改审核不通过项", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.records("fitmentAudit").isEmpty());
    }

    @Test
    public void violationsReplaceTheAcceptanceStatus() {
        Intent intent = new Intent(MyApplication.getInstance(), FitmentStatusActivity.class)
                .putExtra(Intent.EXTRA_DOCK_STATE, 1).putExtra("EXTRA_HOURSE_ID", HOUSE_ID)
                .putExtra("EXTRA_PROJECT_ID", PROJECT_ID).putExtra(Intent.EXTRA_TITLE, "二次验收");
        FitmentStatusActivity status = Robolectric.buildActivity(FitmentStatusActivity.class, intent).setup().get();
        ViolationEntity entity = new ViolationEntity();
        entity.judgeCode = "has_illegal";
        ViolationEntity.IllegalInfosBean illegal = new ViolationEntity.IllegalInfosBean();
        illegal.type = "私拆承重墙";
        illegal.scenePhotoUrls = new ArrayList<>(Arrays.asList(FitmentTestUtil.SIGNATURE_URL));
        entity.illegalInfos = new ArrayList<>(Collections.singletonList(illegal));
        status.initData(entity);
        assertEquals(View.VISIBLE, status.findViewById(R.id.layout_list).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.layout_status).getVisibility());
        status.findViewById(R.id.tv_submit).performClick();
        assertEquals("装改完成才能申请验收", ShadowToast.getTextOfLatestToast());

        entity.judgeCode = "can";
        status.initData(entity);
        assertEquals(View.VISIBLE, status.findViewById(R.id.tv_apply).getVisibility());
    }
}
