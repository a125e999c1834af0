/*
 * Drives the service-supervision screens under Robolectric against StubServer records: the open
 * and taken tasks, a task's steps, a finished step's details, the paged finished tasks and the
 * step submit form. Each test signs in, seeds records with ScreenTestUtil.record, builds the
 * screen from the intent it is normally started with, and idles until the reply shows. The
 * finished-detail and submit screens are opened through their own static startActivity from a
 * plain Activity. The start-for-result intent it records then builds the screen under test, with
 * step beans parsed from JSON by step.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;
import com.bradedex.community.bean.serviceSupervise.TaskExecutionBean;
import com.bradedex.community.ui.activity.media.LocalMediaListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The service-supervision screens: the task list, a finished step's details and the submit form,
 * started as the home screen and the task list start them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceSuperviseScreensTest {

    @Before
    public void setUp() {
        // Every test needs a signed-in user before its screen sends requests.
        ScreenTestUtil.signIn();
    }

    /**
     * Parses a TaskExecutionBean with Gson, so a test sets only the fields the screen reads, such
     * as execution_code and execution_name.
     */
    private static TaskExecutionBean step(String json) {
        return new Gson().fromJson(json, TaskExecutionBean.class);
    }

    @Test
    public void superviseListsTheTasksToTakeAndTheTakenOnes() {
        // One open task and one taken task are seeded; each list is expected to show its own.
        record("superviseTask", "task_code", "t1", "task_name", "打扫楼道", "task_value", "5");
        record("superviseAccepted", "task_code", "t2", "task_name", "检查消防通道", "task_value", "8");
        ServiceSuperviseActivity supervise = Robolectric.buildActivity(ServiceSuperviseActivity.class,
                intent(ServiceSuperviseActivity.class)).setup().get();
        final RecyclerView open = supervise.findViewById(R.id.recycle_task_list);
        final RecyclerView taken = supervise.findViewById(R.id.recycle_task_list_accepted);
        idleUntil(() -> open.getAdapter() != null && open.getAdapter().getItemCount() == 1);
        assertEquals("打扫楼道", ((TextView) row(open, 0).findViewById(R.id.tv_task_name)).getText().toString());
        // A task_value of "5" is shown as "+5".
        assertEquals("+5", ((TextView) row(open, 0).findViewById(R.id.tv_points)).getText().toString());
        // The taken row's action shows the to_finish_task string.
        assertEquals(supervise.getString(R.string.to_finish_task),
                ((TextView) row(taken, 0).findViewById(R.id.tv_task)).getText().toString());
    }

    @Test
    public void takingATaskOpensItsSteps() {
        // The task carries a situation_code, and two steps are stored under its task_code.
        record("superviseTask", "task_code", "t1", "task_name", "打扫楼道", "task_value", "5", "situation_code", "s1");
        record("superviseStep", "task_code", "t1", "execution_code", "e1", "execution_name", "楼道");
        record("superviseStep", "task_code", "t1", "execution_code", "e2", "execution_name", "楼梯");
        ServiceSuperviseActivity supervise = Robolectric.buildActivity(ServiceSuperviseActivity.class,
                intent(ServiceSuperviseActivity.class)).setup().get();
        final RecyclerView open = supervise.findViewById(R.id.recycle_task_list);
        idleUntil(() -> open.getAdapter() != null && open.getAdapter().getItemCount() == 1);
        // Tapping the task's action records it as taken and starts the step screen.
        row(open, 0).findViewById(R.id.tv_task).performClick();
        TaskItemActivity steps = Robolectric.buildActivity(TaskItemActivity.class, nextStarted(supervise)).setup().get();
        assertEquals("t1", StubServer.records("superviseAccepted").get(0).get("task_code").getAsString());
        final TextView total = steps.findViewById(R.id.tv_total_num);
        idleUntil(() -> total.getText().length() > 0);
        // The two seeded steps give the count "共2项".
        assertEquals("共2项", total.getText().toString());
    }

    /** Opens a finished step's detail as the task screen does, once it shows the step's description. */
    private static FinishedTaskDetailActivity openFinishedStep(String code, String name) {
        // A plain Activity is the caller, so the detail screen's own startActivity runs and its
        // intent can be read back.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // code and name are placed into the JSON text as they stand, so they must not contain
        // quotes. The request code is 0.
        FinishedTaskDetailActivity.startActivity(caller, step("{\"execution_code\":\"" + code + "\",\"execution_name\":\"" + name + "\"}"), 0);
        FinishedTaskDetailActivity detail = Robolectric.buildActivity(FinishedTaskDetailActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        // Returns only once the description has text, which callers take as the reply having been
        // shown.
        idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_desc_info)).getText().length() > 0);
        return detail;
    }

    @Test
    public void finishedTaskDetailShowsTheSubmittedResult() {
        // The execution record holds a description, submit_results "1" and an attachment listing
        // one image.
        record("superviseExecution", "executionCode", "e1", "situation_description", "通道畅通",
                "submit_results", "1", "attachment", "{\"imgs\":[\"https://example.com/1.jpg\"]}");
        FinishedTaskDetailActivity detail = openFinishedStep("e1", "消防通道");
        final TextView desc = detail.findViewById(R.id.tv_desc_info);
        assertEquals("通道畅通", desc.getText().toString());
        assertEquals("消防通道", ((TextView) detail.findViewById(R.id.tv_inspection_name)).getText().toString());
        // submit_results "1" shows the supervise_result_ok string.
        assertEquals(detail.getString(R.string.supervise_result_ok), ((TextView) detail.findViewById(R.id.tv_submit_result)).getText().toString());
        // The attachment's one image becomes the media list's one item.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_image_video)).getAdapter().getItemCount());
    }

    @Test
    public void finishedTaskDetailWithoutAttachmentShowsTheResult() {
        // An empty attachment string must still let the description show.
        record("superviseExecution", "executionCode", "e2", "situation_description", "已清理",
                "submit_results", "1", "attachment", "");
        FinishedTaskDetailActivity detail = openFinishedStep("e2", "楼道");
        final TextView desc = detail.findViewById(R.id.tv_desc_info);
        assertEquals("已清理", desc.getText().toString());
    }

    @Test
    public void finishedTasksPageOnWithoutRepeats() {
        // 25 finished tasks are stored; the first load shows 20, leaving 5 for the next page.
        for (int i = 0; i < 25; i++) {
            record("superviseFinished", "task_code", "f" + i, "task_name", "任务" + i, "task_value", "1");
        }
        FinishedTaskActivity finished = Robolectric.buildActivity(FinishedTaskActivity.class,
                intent(FinishedTaskActivity.class)).setup().get();
        final RecyclerView list = finished.findViewById(R.id.recyclerview_finishend_task);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        // scrolled to the end, the user pulls the list up
        list.scrollToPosition(19);
        View pull = finished.findViewById(R.id.refreshLayout);
        // One gesture on the refresh layout: down at y 500, move to 200 after 30 ms, up after 60
        // ms, an upward drag of 300 pixels.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 100, 200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 200, 0));
        idleUntil(() -> list.getAdapter().getItemCount() > 20);
        // 20 from the first page plus the remaining 5 gives 25, so no first-page row was added
        // again.
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void submitNeedsAPictureOrVideo() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the form for step e2 with situation code "s1" and request code 0.
        TaskSuperviseSubmitActivity.startActivity(caller, step("{\"execution_code\":\"e2\",\"execution_name\":\"垃圾分类\"}"), "s1", 0);
        TaskSuperviseSubmitActivity submit = Robolectric.buildActivity(TaskSuperviseSubmitActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("垃圾分类", ((TextView) submit.findViewById(R.id.tv_supervise_name)).getText().toString());
        ((EditText) submit.findViewById(R.id.edt_desc_info)).setText("分类到位");
        // Submitting a description with no picture or video is refused with a toast.
        submit.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择至少一张图片或者视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitUploadsThePictureAndKeepsTheStepsResult() throws java.io.IOException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TaskSuperviseSubmitActivity.startActivity(caller, step("{\"execution_code\":\"e2\",\"execution_name\":\"垃圾分类\"}"), "s1", 0);
        TaskSuperviseSubmitActivity submit = Robolectric.buildActivity(TaskSuperviseSubmitActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) submit.findViewById(R.id.edt_desc_info)).setText("分类到位");
        // A three-byte file in the cache dir is the picture; its path and size go into the bean
        // the album returns.
        java.io.File picture = new java.io.File(submit.getCacheDir(), "bin.jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMediaBean bean = new LocalMediaBean();
        bean.setPath(picture.getPath());
        bean.setSize(picture.length());
        // The first media row's upload-image entry opens a popup, whose "从相册选择" entry starts the
        // local media list for a result.
        ScreenTestUtil.tapText(row(submit.findViewById(R.id.recycler_media), 0), submit.getString(R.string.supervise_upload_image));
        ScreenTestUtil.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
        android.content.Intent album = shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals(LocalMediaListActivity.class.getName(), album.getComponent().getClassName());
        // The album's reply is delivered with RESULT_OK and the bean under "beans" as a Parcelable
        // array.
        shadowOf(submit).receiveResult(album, Activity.RESULT_OK, new android.content.Intent().putExtra("beans", new android.os.Parcelable[]{bean}));
        submit.findViewById(R.id.btn_submit).performClick();
        // Waits until the upload and the submit have stored the execution record.
        idleUntil(() -> !StubServer.records("superviseExecution").isEmpty());
        JsonObject kept = StubServer.records("superviseExecution").get(0);
        assertEquals("e2", kept.get("executionCode").getAsString());
        assertEquals("分类到位", kept.get("situation_description").getAsString());
        assertEquals(1, kept.get("submit_results").getAsInt());
        // The attachment holds the picture as a one-element imgs array, under a server path ending
        // in the local file name.
        assertEquals("{\"imgs\":[\"supervise/files/1/bin.jpg\"]}", kept.get("attachment").getAsString());
    }
}
