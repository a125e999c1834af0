/*
 * Screen where a resident applies to have goods released from a community: it collects a house, a
 * visit time, an ID card type and number, and a list of goods, then submits them through the
 * presenter. initView asks the presenter to load its lookups and fills the role, name, masked
 * phone and ID number from the global user bean. As the user picks values, the presenter calls
 * back into changeTimeContent, changeCardType and addGoods. Choosing a house, from the dialog or
 * from an intent extra, resets the owner/tenant role. On commit, isCanCommit validates the form
 * and builds goodsList, setMapValue packs the form, and toPassCode routes by role.
 */
package com.bradedex.community.ui.activity.release;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ArticlesGrantedBean;
import com.bradedex.community.bean.ArticlesGrantedData;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.ArticlesGrantedPresenter;
import com.bradedex.community.ui.activity.MyWebViewActivity;
import com.bradedex.community.ui.adapter.ArticlesGrantedAdapter;
import com.bradedex.community.ui.toast.SelectHouseDialog;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.utils.DrawableUtils;
import com.bradedex.community.view.ArticlesGrantedView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

public class ArticlesGrantedActivity extends BaseActivity<ArticlesGrantedView, ArticlesGrantedPresenter> implements ArticlesGrantedView, SelectHouseDialog.onSelectHouseListener {

    @BindView(R.id.id_goods_list)
    FillListView listView;
    @BindView(R.id.id_community)
    TextView community;
    @BindView(R.id.id_tv_unit)
    TextView unit;
    @BindView(R.id.id_name_content)
    TextView nameType;
    @BindView(R.id.id_phone_content)
    TextView userName;
    @BindView(R.id.id_purpose_content)
    TextView userPhone;
    @BindView(R.id.id_valid_time_content)
    TextView tvTimeContent;
    @BindView(R.id.id_card_number_content)
    TextView cardType;
    @BindView(R.id.id_et_card_number)
    EditText cardNumber;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;

    /**
     * Set only by selectHouse, so it stays empty and blocks commit until a house is chosen.
     */
    private String houseId;
    private String houseName;
    private String projectId;
    private String projectName;
    private ArticlesGrantedAdapter adapter;
    /**
     * Goods added through addGoods; the same list instance is handed to the adapter on every add,
     * and isCanCommit reads the items back through the adapter.
     */
    private List<ArticlesGrantedData.ResultBean.ChildrenBeanXX.ChildrenBeanX> list;
    /**
     * "1" for owner and "2" for tenant; sent as ownerType and kept in step with userType and the
     * nameType label.
     */
    private String ownerType;
    private String cardTypeId = "1";
    /**
     * Rebuilt from the adapter's items on every isCanCommit pass and serialized by setMapValue, so
     * setMapValue relies on a prior successful validation.
     */
    private List<ArticlesGrantedBean> goodsList;
    private int userType = 0;     //0:业主；1：租户

    @Override
    public ArticlesGrantedPresenter initPresenter() {
        return new ArticlesGrantedPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_articles_granted;
    }

    @Override
    protected void initView() {
        presenter.queryAllTypeAndCheck();
        presenter.getCardType();

        // The role starts from the account identity; a house chosen later through selectHouse
        // overrides it.
        if (String.valueOf(MyApplication.getBaseUserBean().getIdentity()).equals("业主")) {
            userType = 0;
            nameType.setText("业主");
        } else {
            userType = 1;
            nameType.setText("租户");
        }
        // Derived from the label just set, so owner maps to "1" and tenant to "2".
        ownerType = TextUtils.equals("业主", String.valueOf(nameType.getText().toString())) ? "1" : "2";
        // Falls back to the role label when the account has no real name; for example, an empty
        // true name shows 业主 for an owner.
        userName.setText(MyApplication.getBaseUserBean().getTruename().isEmpty() ? nameType.getText().toString() : String.valueOf(MyApplication.getBaseUserBean().getTruename()));
        userPhone.setText(setUserPhone(String.valueOf(MyApplication.getBaseUserBean().getPhone())));
        cardNumber.setText((MyApplication.getBaseUserBean().getIdCard() == null) ? "" : MyApplication.getBaseUserBean().getIdCard());
        // A house passed in by the caller is applied straight away, exactly as if it had been
        // picked from the dialog.
        HouseListBean.ListBean serializable = (HouseListBean.ListBean) getIntent().getSerializableExtra("serializable");
        if(serializable!=null){
            selectHouse(serializable);
        }
    }

    @Override
    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Masks the middle four digits only for 11-character input, so 13800001111 becomes
     * 138****1111; any other length is returned unchanged.
     */
    private String setUserPhone(String phone) {
        if (phone.length() == 11) {
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return phone;
    }

    @Override
    public void changeTimeContent(String value) {
        tvTimeContent.setText(value);
    }

    @Override
    public void changeCardType(String value, String id) {
        cardTypeId = id;
        cardType.setText(value);
    }

    @Override
    public void addGoods(ArticlesGrantedData.ResultBean.ChildrenBeanXX.ChildrenBeanX value) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new ArticlesGrantedAdapter(this);
            listView.setAdapter(adapter);
        }
        list.add(value);
        adapter.setData(list);
    }

    @Override
    public void toPassCode(String passCode, String passCodeId, String msg) {
        // Tenants only get a toast, showing the server message or a default success text when it
        // is empty, and the screen closes. Owners are taken to PassCodeActivity with the code, its
        // id and type 1.
        if (userType == 1) {
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showLong(this, "申请成功");
            } else {
                ToastUtils.showLong(this, msg);
            }
            finish();
        } else {
            Intent intent = new Intent(this, PassCodeActivity.class);
            intent.putExtra("passCode", passCode);
            intent.putExtra("passCodeId", passCodeId);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        }
    }

    //确认协议
    @OnCheckedChanged(R.id.cb_protocol)
    public void onCheckChange(CompoundButton buttonView, boolean isChecked) {
        // Swaps the left drawable to match the checked state; commit is refused while the box is
        // unchecked.
        DrawableUtils.setCheckBoxDrawableLeft(this, cbProtocol, isChecked ? R.mipmap.cb_red_check : R.mipmap.cb_red_uncheck);
    }

    @OnClick({R.id.id_back, R.id.id_rl_choose_room, R.id.id_rl_time, R.id.id_tv_commit, R.id.button_forward, R.id.button_forward_btn, R.id.id_rl_card_type, R.id.id_rl_add_goods, R.id.tv_protocol})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_rl_choose_room:
                // The house dialog is built once and then reused, and its choice comes back
                // through selectHouse.
                if (dialog == null) {
                    dialog = new SelectHouseDialog(this, this);
                }
                dialog.show();
                break;
            case R.id.id_rl_time:                  //选择时间
                presenter.chooseEffectiveTime();
                break;
            case R.id.id_rl_card_type:              //选择证件类型
                presenter.chooseCardType();
                break;
            case R.id.id_rl_add_goods://添加物品
                presenter.showChooseDialog();
                break;
            case R.id.id_tv_commit:
                if (isCanCommit()) {
                    // Validation also fills goodsList, which setMapValue then serializes, so these
                    // two calls must stay in this order.
                    showProgressDialog("");
                    presenter.goodsPass(setMapValue());
                }
                break;
            // Opens the release record list with type "1", the same type value that setMapValue
            // sends with each submission.
            case R.id.button_forward_btn:
                startActivity(new Intent(ArticlesGrantedActivity.this, ReleaseRecordsListActivity.class)
                        .putExtra("type", "1"));
                break;
            case R.id.tv_protocol:
                //点击跳转协议
                MyWebViewActivity.go(this, " https://app.example/community_admin/statics/h5/privacyPolicy.html", 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing its message. The order
     * is: house, name present, name longer than one character, phone of 11 characters starting
     * with 1, visit time, at least one goods item, a description for every item, then the protocol
     * box.
     */
    private boolean isCanCommit() {
        if (TextUtils.isEmpty(community.getText().toString())
                || TextUtils.isEmpty(houseId)) {
            ToastUtils.showLong(this, "请选择房屋");
            return false;
        } else if (TextUtils.isEmpty(userName.getText().toString())) {
            ToastUtils.showLong(this, "请输入姓名");
            return false;
        }else if (userName.getText().toString().trim().length()==1){
            ToastUtils.showLong(this, "请输入真实姓名");
            return false;
        }  else if (TextUtils.isEmpty(userPhone.getText().toString())
                || userPhone.getText().toString().length() != 11) {
            ToastUtils.showLong(this, "请输入完善手机号");
            return false;
        } else if (!userPhone.getText().toString().substring(0, 1).equals("1")) {
            ToastUtils.showLong(this, "手机号码格式错误，请重新输入");
            return false;
        } else if (TextUtils.isEmpty(tvTimeContent.getText().toString())) {
            ToastUtils.showLong(this, "请选择来访时间");
            return false;
        }else if (list==null||list.size()==0){
            ToastUtils.showLong(this, "请添加放行的物品");
            return false;
        } else {
            // goodsList is reused and cleared, so repeated commit taps never pile up duplicate
            // entries. adapter is non-null here because a non-empty list can only have been filled
            // by addGoods, which creates it.
            if (goodsList == null) {
                goodsList = new ArrayList<>();
            } else {
                goodsList.clear();
            }
            // Every item needs a description; the first blank one aborts with its type name in the
            // message, and the next attempt clears the partly filled goodsList.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getContent()==null||adapter.getData().get(i).getContent().isEmpty()) {
                    ToastUtils.showLong(this, "请添加" + adapter.getData().get(i).getDicName() + "物品描述");
                    return false;
                }
                goodsList.add(new ArticlesGrantedBean(String.valueOf(adapter.getData().get(i).getGoodsNumber()), adapter.getData().get(i).getDicName(), adapter.getData().get(i).getContent()));
            }
            // The protocol check comes after goodsList is built, so a refusal here still leaves
            // goodsList current.
            if (!cbProtocol.isChecked()) {
                ToastUtils.showLong(this, "请先阅读并同意相关协议");
                return false;
            }
        }
        return true;
    }

    /**
     * Packs the form into the string map sent by goodsPass. type is always "1", and the contact
     * and creator names use the same real-name-or-role fallback as the screen. The phone is the
     * unmasked account phone, and the goods go as one JSON array string.
     */
    private Map<String, String> setMapValue() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("projectId", projectId);
        map.put("projectName", projectName);
        map.put("houseId", houseId);
        map.put("houseName", houseName);
        map.put("ownerType", ownerType);
        map.put("contactName", MyApplication.getBaseUserBean().getTruename().isEmpty() ? nameType.getText().toString() : String.valueOf(MyApplication.getBaseUserBean().getTruename()));
        map.put("contactPhone", String.valueOf(MyApplication.getBaseUserBean().getPhone()));
        map.put("passTime", changeTime(tvTimeContent.getText().toString().trim()));
        map.put("cardType", cardType.getText().toString());
        map.put("cardNum", cardNumber.getText().toString());
        map.put("createId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
        map.put("createName", String.valueOf(MyApplication.getBaseUserBean().getTruename().isEmpty() ? nameType.getText().toString() : String.valueOf(MyApplication.getBaseUserBean().getTruename())));

        map.put("intoPdPassGoodsList", new Gson().toJson(goodsList));
        return map;
    }

    /**
     * Turns the displayed visit date into the request format: it drops the first five characters,
     * turns 年 and 月 into hyphens and 日 into a space, then appends the current time of day as
     * HH:mm:ss. The input must be at least five characters long, or substring throws.
     */
    private String changeTime(String value) {
        String time = value.substring(5).replace("年", "-").replace("月", "-").replace("日", " ");
        time += (DateFormat.format("HH:mm:ss", System.currentTimeMillis())).toString();
        return time;
    }

    /**
     * Created lazily on the first tap on the house picker.
     */
    private SelectHouseDialog dialog;

    @Override
    public void selectHouse(HouseListBean.ListBean listBean) {
        projectName = listBean.getCommunity_name();
        houseName = listBean.getHouse_name();
        houseId = listBean.getHouse_id();
        projectId = listBean.getCommunity_id();
        community.setText(projectName);
        unit.setText(houseName);

        // An isgrant of 0 marks the user as tenant ("2") and anything else as owner ("1").
        // userType and the label follow, and the shown name is refreshed because its fallback
        // depends on that label.
        ownerType = listBean.getIsgrant() == 0 ? "2" : "1";
        if (ownerType.equals("1")) {
            userType = 0;
            nameType.setText("业主");
        } else {
            userType = 1;
            nameType.setText("租户");
        }
        userName.setText(MyApplication.getBaseUserBean().getTruename().isEmpty() ? nameType.getText().toString() : String.valueOf(MyApplication.getBaseUserBean().getTruename()));

    }
}
