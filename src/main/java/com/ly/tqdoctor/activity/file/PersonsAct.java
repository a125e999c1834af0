/*
 * Shows the family archive list: the signed-in user comes first, followed by the family members
 * fetched by phone number. Tapping an entry opens PersonsFileAct for that person. The add button
 * opens PersonAddAct for a result, and a returned result code of 100 rebuilds the list.
 */
package com.ly.tqdoctor.activity.file;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.ly.tqdoctor.R;
import com.ly.tqdoctor.activity.BaseActivity;
import com.ly.tqdoctor.adapter.PersonsItemAdapter;
import com.ly.tqdoctor.constant.Constant;
import com.ly.tqdoctor.constant.TqDoctorParams;
import com.ly.tqdoctor.entity.FilePersonEntity;
import com.ly.tqdoctor.entity.UserEntity;
import com.ly.tqdoctor.joggle.NetBackListener;
import com.ly.tqdoctor.util.HttpConnectionUtil;
import com.ly.tqdoctor.util.TqDoctorAppManager;

public class PersonsAct extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;

    PersonsItemAdapter personsItemAdapter;
    /**
     * Entry for the signed-in user, built from the stored user data. It is kept so it can be put
     * back first after the list is cleared.
     */
    FilePersonEntity.DataBean dataBean;


    @Override
    protected int contentViewId() {
        return R.layout.act_file_persons;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TqDoctorAppManager.getInstance().addActivity(this);
        setTitle("档案库");
        showBackbtn(true);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        personsItemAdapter = new PersonsItemAdapter(this);
        UserEntity.DataBean userData = TqDoctorParams.getInstance().getUserData();
        dataBean = new FilePersonEntity.DataBean();
        dataBean.setUuid(userData.getUuid());
        dataBean.setName(userData.getName());
        dataBean.setPhotoUrl(userData.getImg());
        // The user entry is added before the fetch, so fetched members are appended after it and
        // the user always comes first.
        personsItemAdapter.getDatas().add(dataBean);

        personsItemAdapter.setItemClickListener(position -> {
            if (isFastClick()) return;
            FilePersonEntity.DataBean person = personsItemAdapter.getDatas().get(position);
            Intent intent = new Intent(getBaseContext(), PersonsFileAct.class);
            // The whole entry is passed as a Serializable extra under "bean"; PersonsFileAct needs
            // its uuid and name.
            intent.putExtra("bean", person);
            startActivity(intent);
        });
        recyclerView.setAdapter(personsItemAdapter);

        getFamily();

    }

    @Override
    public void onClick(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.txt_add:
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(new Intent(getBaseContext(), PersonAddAct.class), 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100; PersonAddAct sets result 100 only after a successful add.
        // Clearing before re-adding the user entry keeps members from being listed twice.
        if (100 == requestCode && 100 == resultCode) {
            personsItemAdapter.getDatas().clear();
            personsItemAdapter.getDatas().add(dataBean);
            getFamily();
        }
    }

    private void getFamily() {
        showLoading();
        // The phone number is appended straight onto the getFamily URL.
        HttpConnectionUtil.getHttp(this).getRequest(Constant.getFamily
                        + TqDoctorParams.getInstance().getPhone()
                , new NetBackListener() {
                    @Override
                    public void onSuccess(boolean success, String info, String msg) {
                        if (success) {
                            // A successful response whose result code is not "1" leaves the list
                            // as it is and shows nothing.
                            if ("1".equals(getResultCode(msg))) {
                                FilePersonEntity filePersonEntity = new Gson().fromJson(msg, FilePersonEntity.class);
                                if (filePersonEntity != null) {
                                    // addAll appends after the user entry that is already in the
                                    // list.
                                    personsItemAdapter.getDatas().addAll(filePersonEntity.getData());
                                    personsItemAdapter.notifyDataSetChanged();
                                }
                            }
                        } else
                            showToast(msg);
                        dismissLoading();
                    }

                    @Override
                    public void onFail(String info) {
                        dismissLoading();
                        showToast(info);
                    }
                });
    }
}
