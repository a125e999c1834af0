/*
 * Checks BaseActivity through a minimal subclass. ShellActivity supplies the startup-page layout,
 * a ShellPresenter and a title. The tests then watch where that content lands in the base shell,
 * how the presenter is attached and detached, and what the base class does when it is created with
 * a saved-state bundle.
 */
package com.bradedex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screens' base classes: title shell, content, presenter life, restart after recreation. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class ShellPresenter extends BasePresenter<ShellActivity> {
    }

    /**
     * Supplies only what BaseActivity asks of a subclass: a content layout id, a presenter
     * factory, and initView, where the title is set.
     */
    public static class ShellActivity extends BaseActivity<ShellActivity, ShellPresenter> {
        @Override
        protected int getContentViewId() {
            return R.layout.activity_startuppage;
        }

        @Override
        public ShellPresenter initPresenter() {
            return new ShellPresenter();
        }

        @Override
        protected void initView() {
            setTitle("标题");
        }
    }

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void contentGoesIntoTheTitleShellAndPresenterFollowsTheScreen() {
        ActivityController<ShellActivity> controller = Robolectric.buildActivity(ShellActivity.class).setup();
        ShellActivity activity = controller.get();

        View content = activity.findViewById(R.id.layout_content);
        // The startup layout's root must be a direct child of layout_content. This shows the
        // subclass content was inflated inside the title shell rather than replacing it.
        assertSame(content, activity.findViewById(R.id.startup).getParent());
        assertEquals("标题", activity.getPageTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_titlebar).getVisibility());
        ShellPresenter presenter = activity.presenter;
        assertSame(activity, presenter.mView);

        // Running the lifecycle down to destroy must clear the presenter's mView, so the presenter
        // keeps no reference to a dead screen.
        controller.pause().stop().destroy();
        assertNull(presenter.mView);
    }

    @Test
    public void recreatedScreenRestartsFromTheStartupPage() {
        // A non-null Bundle passed to create acts as a restored state. The base class is then
        // expected to skip creating the presenter and to start StartupPageActivity with
        // FLAG_ACTIVITY_CLEAR_TASK.
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).create(new Bundle()).get();

        assertNull(activity.presenter);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bradedex.community.ui.activity.base.StartupPageActivity", next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
