/*
 * Hosts the step fragments of a renovation application and moves between them. initView creates
 * every fragment with the launching Intent's extras, adds them all to one container, and leaves
 * only fragment1 visible. The supplemental agreement fragment and its tab appear only when
 * haveSsaNext is true. Fragments call goStep to hide the current fragment, show the target and
 * check the matching tab. The FitmentApply3Fragment with index 6 reads the isOk flags of the
 * earlier fragments before submitting.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.selsaza.core.widget.view._RadioButton;

public class FitmentApplyActivity extends BaseActivity {

    @Bind(R.id.radio)
    RadioGroup radioGroup;
    @Bind(R.id.img_6)
    ImageView img6;
    @Bind(R.id.rb_6)
    _RadioButton rb6;
    public FitmentApply1Fragment fragment1;
    public FitmentApply2Fragment fragment2;
    /**
     * fragment3 to fragment5 share one class and differ only by index, which selects the step's
     * data and what happens after saving.
     */
    public FitmentApply3Fragment fragment3;
    public FitmentApply3Fragment fragment4;
    public FitmentApply3Fragment fragment5;
    public FitmentApplySupplementalAgreementFragment agreementFragment;
    /**
     * The fragment now shown; switchFragment hides it when moving to another step.
     */
    Fragment currentFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_apply;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("装修申请");
        showBackwardView("", true);
        if (getIntent() == null) return;
        fragment1 = new FitmentApply1Fragment();
        fragment1.setArguments(getIntent().getExtras());

        fragment2 = new FitmentApply2Fragment();
        fragment2.setArguments(getIntent().getExtras());

        fragment3 = new FitmentApply3Fragment();
        fragment3.setArguments(getIntent().getExtras());
        // index is set before the transaction adds the fragment, so it is in place when the
        // fragment's initView sends it to the presenter.
        fragment3.index = 4;

        fragment4 = new FitmentApply3Fragment();
        fragment4.setArguments(getIntent().getExtras());
        fragment4.index = 5;

        fragment5 = new FitmentApply3Fragment();
        fragment5.setArguments(getIntent().getExtras());
        fragment5.index = 6;

        agreementFragment = new FitmentApplySupplementalAgreementFragment();
        agreementFragment.setArguments(getIntent().getExtras());

        boolean haveSsaNext = getIntent().getBooleanExtra("haveSsaNext", false);

        img6.setVisibility(haveSsaNext ? View.VISIBLE : View.GONE);
        rb6.setVisibility(haveSsaNext ? View.VISIBLE : View.GONE);

        // All fragments are added at once and the others hidden, so their state survives
        // switching; fragment1 is added last and stays visible as currentFragment.
        if (!haveSsaNext) {
            // commitAllowingStateLoss commits even if the activity state was already saved, at the
            // cost of this transaction being lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_root, fragment2).hide(fragment2)
                    .add(R.id.layout_root, fragment3).hide(fragment3)
                    .add(R.id.layout_root, fragment4).hide(fragment4)
                    .add(R.id.layout_root, fragment5)
                    .hide(fragment5)
                    .add(R.id.layout_root, currentFragment = fragment1)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_root, fragment2).hide(fragment2)
                    .add(R.id.layout_root, fragment3).hide(fragment3)
                    .add(R.id.layout_root, fragment4).hide(fragment4)
                    .add(R.id.layout_root, fragment5)
                    .hide(fragment5)
                    .add(R.id.layout_root, agreementFragment)
                    .hide(agreementFragment)
                    .add(R.id.layout_root, currentFragment = fragment1)
                    .commitAllowingStateLoss();
        }

    }

    private void switchFragment(Fragment from, Fragment to) {
        // Asking for the fragment already shown does nothing, so no empty transaction is
        // committed.
        if (from == to) {
            return;
        }
        getSupportFragmentManager().beginTransaction().hide(from).show(to).commitAllowingStateLoss();
        currentFragment = to;
    }

    /**
     * Step numbers map to fragments: 2 to 5 show fragment2 to fragment5, and 7 shows the agreement
     * fragment, which is only added to the container when haveSsaNext is true. 6 ends the activity
     * with RESULT_OK, and any other value does nothing.
     */
    public void goStep(int step) {
        switch (step) {
            case 2:
                switchFragment(currentFragment, fragment2);
                radioGroup.check(R.id.rb_2);
                break;
            case 3:
                switchFragment(currentFragment, fragment3);
                radioGroup.check(R.id.rb_3);
                break;
            case 4:
                switchFragment(currentFragment, fragment4);
                radioGroup.check(R.id.rb_4);
                break;
            case 5:
                switchFragment(currentFragment, fragment5);
                radioGroup.check(R.id.rb_5);
                break;
            case 6:
                setResult(RESULT_OK);
                finish();
                break;
            case 7:
                switchFragment(currentFragment, agreementFragment);
                radioGroup.check(R.id.rb_6);
                break;

        }
    }

    /**
     * super.onBackward runs first, then the activity is closed without setting a result.
     */
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}
