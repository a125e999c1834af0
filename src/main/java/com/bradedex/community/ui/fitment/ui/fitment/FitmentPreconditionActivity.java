/*
 * Collects an eleven-item yes/no inspection checklist, an optional problem description and a
 * handwritten signature, then hands them to the presenter as one JSON string. A message area is
 * shown whenever any item's first option is not checked. Tapping the signature area opens a
 * signature screen. Its returned bytes are saved to a cache file, compressed with Luban and
 * uploaded through the presenter. uploadSuccess stores the URL in fileUrl only after Glide has
 * displayed it. Submit is refused until fileUrl is set, and also refused when any item is abnormal
 * and the description is empty. submitSuccess opens the protocol screen and finishes with
 * RESULT_OK.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.fitment.ui.presenter.FitmentPreconditionPresenter;
import com.bradedex.community.ui.fitment.ui.view.IFitmentPreconditionView;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.utils._Files;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FitmentPreconditionActivity extends BaseActivity<IFitmentPreconditionView, FitmentPreconditionPresenter> implements IFitmentPreconditionView {

    /**
     * Supplies the presenter paired with this activity as its view. uploadSuccess and
     * submitSuccess below are the view callbacks that data comes back through.
     */
    @Override
    public FitmentPreconditionPresenter initPresenter() {
        return new FitmentPreconditionPresenter(this);
    }

    /**
     * Each rbN_1 is the first option of its group, and its checked state becomes the "normal" flag
     * of the matching inspection item at submit time.
     */
    @Bind(R.id.rb_1_1)
    RadioButton rb11;
    @Bind(R.id.rb_2_1)
    RadioButton rb21;
    @Bind(R.id.rb_3_1)
    RadioButton rb31;
    @Bind(R.id.rb_4_1)
    RadioButton rb41;
    @Bind(R.id.rb_5_1)
    RadioButton rb51;
    @Bind(R.id.rb_6_1)
    RadioButton rb61;
    @Bind(R.id.rb_7_1)
    RadioButton rb71;
    @Bind(R.id.rb_8_1)
    RadioButton rb81;
    @Bind(R.id.rb_9_1)
    RadioButton rb91;
    @Bind(R.id.rb_10_1)
    RadioButton rb101;
    @Bind(R.id.rb_11_1)
    RadioButton rb111;
    @Bind(R.id.edit_message)
    EditText editMessage;
    @Bind(R.id.iv_sign)
    ImageView ivSign;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.layout_sign)
    ViewGroup layoutSign;
    @Bind(R.id.scrollview)
    ScrollView scrollView;
    @Bind(R.id.tv_max)
    TextView tvMax;

    /**
     * The groups are used only to attach the shared checked-change listener. Item state is read
     * from the rbN_1 buttons.
     */
    @Bind(R.id.radio_1)
    RadioGroup radio1;
    @Bind(R.id.radio_2)
    RadioGroup radio2;
    @Bind(R.id.radio_3)
    RadioGroup radio3;
    @Bind(R.id.radio_4)
    RadioGroup radio4;
    @Bind(R.id.radio_5)
    RadioGroup radio5;
    @Bind(R.id.radio_6)
    RadioGroup radio6;
    @Bind(R.id.radio_7)
    RadioGroup radio7;
    @Bind(R.id.radio_8)
    RadioGroup radio8;
    @Bind(R.id.radio_9)
    RadioGroup radio9;
    @Bind(R.id.radio_10)
    RadioGroup radio10;
    @Bind(R.id.radio_11)
    RadioGroup radio11;
    @Bind(R.id.layout_message)
    ViewGroup layoutMessage;

    /**
     * These identifiers come from the launching intent's extras and are forwarded unchanged to the
     * protocol screen. houseId is also used for the owner-name lookup on submit.
     */
    private String projectId;
    private String houseId;
    private String houseName;
    private String projectName;
    private File currentFile;
    private String houseTypeName;
    /**
     * Recomputed on each submit: it is reset to false, then set by getInspectItemInfos for any
     * unchecked item.
     */
    private boolean hasFalse;
    /**
     * Stays null until a signature image has been uploaded and loaded successfully. submit uses it
     * as the gate for "signed".
     */
    private String fileUrl;
    ACache aCache;

    @Override
    protected void initView() {
        // The cache is read on submit to get the stored HouseListBean for the owner-name fallback.
        aCache=ACache.get(this);
        // A missing extra leaves the field null. It is then put into the submitted JSON as is.
        projectId = getIntent().getStringExtra("EXTRA_PROJECT_ID");
        houseId = getIntent().getStringExtra("EXTRA_HOURSE_ID");
        houseName = getIntent().getStringExtra("EXTRA_HOURSE_NAME");
        projectName = getIntent().getStringExtra("EXTRA_PROJECT_NAME");
        houseTypeName = getIntent().getStringExtra("EXTRA_HOURSE_TYPE_NAME");
        setTitle("装前自检");
        showBackwardView("", true);
        editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100, e.g. 37 characters gives "37/100". The
                // watcher only displays the count and does not cut the text.
                tvMax.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // One listener serves all eleven groups. On any change it re-checks all eleven first
        // options rather than only the group that changed. Before the first change, the message
        // area keeps the visibility the layout gives it.
        RadioGroup.OnCheckedChangeListener radioListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //有异常显示输入框
                if (rb11.isChecked() && rb21.isChecked() && rb31.isChecked() && rb41.isChecked() && rb51.isChecked()
                        && rb61.isChecked() && rb71.isChecked() && rb81.isChecked() && rb91.isChecked() && rb101.isChecked() && rb111.isChecked()) {
                    // Every item is marked with its first option, so no description is needed and
                    // the area is hidden.
                    layoutMessage.setVisibility(View.GONE);
                } else {
                    layoutMessage.setVisibility(View.VISIBLE);
                }
            }
        };
        radio1.setOnCheckedChangeListener(radioListener);
        radio2.setOnCheckedChangeListener(radioListener);
        radio3.setOnCheckedChangeListener(radioListener);
        radio4.setOnCheckedChangeListener(radioListener);
        radio5.setOnCheckedChangeListener(radioListener);
        radio6.setOnCheckedChangeListener(radioListener);
        radio7.setOnCheckedChangeListener(radioListener);
        radio8.setOnCheckedChangeListener(radioListener);
        radio9.setOnCheckedChangeListener(radioListener);
        radio10.setOnCheckedChangeListener(radioListener);
        radio11.setOnCheckedChangeListener(radioListener);
    }

    @Override
    public void uploadSuccess(final String url) {
        // fileUrl is set only in onResourceReady. If the URL fails to load, the previous fileUrl
        // is kept and tvSign is shown again as the prompt. Returning false in both callbacks lets
        // Glide go on to update ivSign itself.
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                tvSign.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                tvSign.setVisibility(View.GONE);
                fileUrl = url;
                return false;
            }
        }).into(ivSign);
    }

    @Override
    public void submitSuccess() {
        // Forwards the five house and project extras, plus "ASFASFDA" set to false and "TYPS" set
        // to "notice", to the protocol screen.
        startActivity(new Intent(this, FitmentProtocolActivity.class).putExtra("ASFASFDA",false)
                .putExtra("EXTRA_HOURSE_ID", houseId)
                .putExtra("EXTRA_HOURSE_NAME", houseName)
                .putExtra("EXTRA_PROJECT_ID", projectId)
                .putExtra("EXTRA_PROJECT_NAME", projectName)
                .putExtra("EXTRA_HOURSE_TYPE_NAME", houseTypeName)
                .putExtra("TYPS","notice"));

        // The caller gets RESULT_OK, and this screen closes once the protocol screen has been
        // started.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_precondition;
    }

    @OnClick({R.id.tv_submit, R.id.layout_sign})
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 11 is the one onActivityResult matches to handle the returned
            // signature.
            case R.id.layout_sign:
                startActivityForResult(new Intent(v.getContext(), FitmentSignatureActivity.class), 11);
                break;
            case R.id.tv_submit:
                //提交
                if (fileUrl == null) {
                    ToastUtils.toast("请签字确认");
                    scrollView.scrollTo(0, layoutSign.getTop());
                    return;
                }
                try {
                    String name = MyApplication.getBaseUserBean().getName();
                    String phone = MyApplication.getBaseUserBean().getPhone();
                    // When the user bean has no name, the cached house list is searched for the
                    // entry whose house id equals houseId, then for the owner whose phone equals
                    // the user's phone. break leaves only the owner loop, so a later matching
                    // house can still overwrite name. If nothing matches, name stays "".
                    HouseListBean houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");
                    if(TextUtils.isEmpty(name)){
                        name = "";
                        for (HouseListBean.ListBean e : houseListBean.getList()) {
                            if(houseId.equals(e.getHouse_id())){
                                for (HouseListBean.ListBean.OwnersBean ownersBean : e.getOwners()) {
                                    if(ownersBean.getPhone().equals(phone)){
                                        name=ownersBean.getOwnerName();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Reset before the items are built, because each getInspectItemInfos call
                    // below may set it.
                    hasFalse = false;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("houseId", houseId);
                    jsonObject.put("projectId", projectId);
                    jsonObject.put("projectName", projectName);
                    jsonObject.put("houseName", houseName);
                    jsonObject.put("name", name);
                    jsonObject.put("phone", phone);
                    JSONArray jsonArray = new JSONArray();
                    // Items are added in fixed order, pairing rb_1_1 through rb_11_1 with these
                    // keys. If rb41 is unchecked, for example, the fourth entry is
                    // {"inspectItem":"visual_ext","normal":false} and hasFalse becomes true.
                    jsonArray.put(getInspectItemInfos("line_telephone", rb11.isChecked()));
                    jsonArray.put(getInspectItemInfos("line_closed_circuit", rb21.isChecked()));
                    jsonArray.put(getInspectItemInfos("line_internet", rb31.isChecked()));
                    jsonArray.put(getInspectItemInfos("visual_ext", rb41.isChecked()));
                    jsonArray.put(getInspectItemInfos("door_contact", rb51.isChecked()));
                    jsonArray.put(getInspectItemInfos("other", rb61.isChecked()));
                    jsonArray.put(getInspectItemInfos("drainage_kitchen", rb71.isChecked()));
                    jsonArray.put(getInspectItemInfos("drainage_toilet", rb81.isChecked()));
                    jsonArray.put(getInspectItemInfos("drainage_living_balcony", rb91.isChecked()));
                    jsonArray.put(getInspectItemInfos("drainage_balcony", rb101.isChecked()));
                    jsonArray.put(getInspectItemInfos("drainage_other", rb111.isChecked()));
                    jsonObject.put("inspectItemInfos", jsonArray);
                    jsonObject.put("signUrl", fileUrl);
                    String msg = editMessage.getText().toString();
                    // This check must come after the eleven items are built, since only then is
                    // hasFalse final. Text made only of spaces passes, because isEmpty checks
                    // length alone.
                    if (hasFalse && msg.isEmpty()) {
                        ToastUtils.toast("请描述出现的问题");
                        return;
                    }
                    jsonObject.put("problemDescription", msg);
                    // The presenter receives the serialized JSON object with the identity fields,
                    // the items, signUrl and problemDescription.
                    presenter.submitData(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Builds one item entry and, as a side effect, records in hasFalse that at least one item is
     * abnormal.
     */
    private JSONObject getInspectItemInfos(String item, boolean isCheck) throws JSONException {
        if (!isCheck)
            hasFalse = true;
        JSONObject object = new JSONObject();
        object.put("inspectItem", item);
        object.put("normal", isCheck);
        return object;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling the signature screen keeps any
        // earlier signature.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                // The signature image arrives as encoded bytes under the "data" extra. It is
                // decoded and written to a new file in the external cache dir, named by the
                // current time in milliseconds.
                byte[] bis = data.getByteArrayExtra("data");
                Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
                File file1 = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                String path = file1.getPath();
                _Files.saveToFile(bitmap, path);
                // Luban compresses the saved file. Only the compressed file's path is uploaded,
                // and on failure the user is asked to sign again.
                Luban.with(FitmentPreconditionActivity.this)
                        .load(path)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                currentFile = file;
                                presenter.uploadData(file.getPath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.toast("签名图片处理失败，请重新签名");
                            }
                        }).launch();
            }
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        // Going back only finishes the screen without setting a result, so the caller receives the
        // default RESULT_CANCELED.
        finish();
    }
}
