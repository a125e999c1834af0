/*
 * Abstract MVP base for the app's screens, built on the title-bar activity. onCreate builds a join
 * point and hands ScreenAspect a closure; the closure calls onCreateAround, which runs the real
 * setup. On a fresh start that setup wires context, keyboard manager, network flag, layout, status
 * bar, view binding, the activity stack and the presenter. When the system recreates the activity
 * with saved state, it instead restarts the startup page in a cleared task. The presenter is
 * attached on create and on every resume, and detached on destroy.
 */
package com.bradedex.community.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.leo.magic.screen.ScreenAspect;

import com.bradedex.base.library.toast.SpotsDialogs;
import com.bradedex.community.R;
import com.bradedex.community.utils.AppManager;
import com.bradedex.community.utils.StatusBarUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.loader.autohideime.HideIMEUtil;

import www.jinke.com.library.utils.commont.NetWorksUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends TitleActivity
{
    /**
     * Built once by the static block below and reused to make the join point for every onCreate
     * call.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    public T presenter;
    /**
     * Set only on a fresh create, so it stays null on the saved-state path.
     */
    public BaseActivity mContext;
    public SpotsDialogs progressDialog;
    //判断网络
    public boolean isConnected = false;
    /**
     * Null until a fresh onCreate runs; hideKeyBoard checks for that.
     */
    private InputMethodManager imm = null;

    static
    {
        initStaticParts();
    }

    //onCreate 切点的静态信息
    private static void initStaticParts()
    {
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.bradedex.community.base.BaseActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 75);
    }

    //onCreate 的实际内容，由 ScreenAspect 环绕执行
    static final void onCreateAround(BaseActivity activity, Bundle savedInstanceState, JoinPoint point)
    {
        // Must run first: it reaches TitleActivity.onCreate, which builds the title frame that
        // setContentView below inflates into.
        activity.superOnCreate(savedInstanceState);
        // Any non-null saved state takes this branch only, so presenter stays null and initView
        // never runs for this instance.
        if (savedInstanceState != null)
        {
            //如果Activity已被销毁，跳转到开屏页并清空Activity栈
            // Named, not referenced, so this base class builds apart from the screens it starts.
            Intent intent = new Intent().setClassName(activity, "com.bradedex.community.ui.activity.base.StartupPageActivity");
            // CLEAR_TASK works only together with NEW_TASK; it finishes every activity in the
            // task, this one included, before the startup page starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else
        {
            //1.上下文
            activity.mContext = activity;
            activity.imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);

            //网络状态
            activity.isConnected = NetWorksUtils.isConnected(activity);
            //2.加载布局
            activity.setContentView(activity.getContentViewId());
            // Passes a color resource id from getStatusBarColor, white unless a subclass overrides
            // it.
            StatusBarUtils.setWindowStatusBarColor(activity, activity.getStatusBarColor(),1);
            //绑定Activity
            ButterKnife.bind(activity);

            //添加Activity到堆栈
            AppManager.addActivity(activity);
            // 初始化
            HideIMEUtil.wrap(activity);
            //3.初始化数据
            //3.1 MVP
            activity.presenter = activity.initPresenter();
            // initPresenter may return null for screens without a presenter; onResume and
            // onDestroy then skip it too.
            if (activity.presenter != null)
            {
                activity.presenter.attach(activity);
            }
            // Runs last, so bound views and the attached presenter already exist when subclass
            // setup starts.
            activity.initView();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        try
        {
            JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, point};
            // ScreenAspect's around advice receives the closure, and the closure runs
            // onCreateAround with this activity, the bundle and the join point.
            aspect.around(new BaseActivityOnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable)
        {
            // rethrow never returns; writing throw here only satisfies the compiler, and checked
            // throwables leave onCreate unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Checks only when a press starts; the event is still dispatched normally afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if (StatusBarUtils.isShouldHideInput(v, event))
            {
                hideKeyBoard();
            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * 获取状态栏颜色
     * @return id
     */
    protected int getStatusBarColor()
    {
        return R.color.white;
    }

    public void hideKeyBoard()
    {
        if (imm != null)
        {
            // Uses the decor view's token, so the keyboard is hidden whichever view holds focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    //加载布局  //3.1 加载布局
    protected abstract int getContentViewId();

    //初始化MVP
    public abstract T initPresenter();

    //初始化数据
    protected abstract void initView();

    //显示进度条
    public void showProgressDialog(String cancelOnTouchOutside)
    {
        // Created lazily on first use and reused for later calls.
        if (progressDialog == null)
        {
            progressDialog = new SpotsDialogs(this);
        }
        if (cancelOnTouchOutside != null)
        {
            // Boolean.valueOf yields true only for "true" in any case, so "yes" gives false; a
            // null argument leaves the earlier setting unchanged.
            progressDialog.setCanceledOnTouchOutside(Boolean.valueOf(cancelOnTouchOutside));
        }
        progressDialog.show();
    }

    /*
    隐藏进度条
    */
    public void hideDialog()
    {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (presenter != null)
        {
            // Attaches again on every resume; after a fresh create the presenter gets attach
            // twice, once here and once in onCreate.
            presenter.attach((V) this);
        }
    }

    /*
        释放
     */
    @Override
    protected void onDestroy()
    {
        if (presenter != null)
        {
            // Detached before super.onDestroy so the presenter lets go of the view while the
            // activity still exists.
            presenter.dettach();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    public void showToastMsg(String message)
    {
        ToastUtils.showShort(this, message);
    }

    //原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E
    {
        // E is inferred as an unchecked type at the call site, so any throwable, checked or not,
        // passes through without being declared or wrapped.
        throw (E) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState)
    {
        // Gives the static onCreateAround a way to reach the superclass onCreate, which super
        // cannot do from a static method.
        super.onCreate(savedInstanceState);
    }
}
