/*
 * Shows the record list for the one person passed in as "bean", fetched page by page.
 * Pull-to-refresh resets to page 1, and scrolling to the end loads the next page into the same
 * adapter list. page, canLoadMore and isLoading are shared between the scroll listener, the
 * refresh listener and the response callbacks. Tapping a record opens PersionFileDetailAct.
 */
package com.ly.tqdoctor.activity.file;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.ly.tqdoctor.R;
import com.ly.tqdoctor.activity.BaseActivity;
import com.ly.tqdoctor.adapter.PersonsItemFileAdapter;
import com.ly.tqdoctor.constant.Constant;
import com.ly.tqdoctor.entity.FilePersonEntity;
import com.ly.tqdoctor.entity.PersonFilesEntity;
import com.ly.tqdoctor.joggle.NetBackListener;
import com.ly.tqdoctor.util.HttpConnectionUtil;
import com.ly.tqdoctor.util.TqDoctorAppManager;

public class PersonsFileAct extends BaseActivity {
    private RecyclerView recyclerView;

    PersonsItemFileAdapter personsItemAdapter;
    RelativeLayout rel_empty;

    FilePersonEntity.DataBean bean;

    SwipeRefreshLayout swiperereshlayout;
    /**
     * page is 1-based. It is raised before each next-page request and lowered again when that
     * request fails.
     */
    int page = 1, pageSize = 10;
    /**
     * Turns false once a page returns fewer than pageSize records, which stops further scroll
     * loads until a refresh.
     */
    boolean canLoadMore = true;
    /**
     * Set at the start of every request and cleared by every response, so scroll events cannot
     * start a second page load while one is pending.
     */
    boolean isLoading = false;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected int contentViewId() {
        return R.layout.act_file_persons_files;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TqDoctorAppManager.getInstance().addActivity(this);
        // Requires the "bean" extra that PersonsAct supplies; its name becomes the title and its
        // uuid is used in every request.
        bean = (FilePersonEntity.DataBean) getIntent().getSerializableExtra("bean");
        setTitle(bean.getName());
        showBackbtn(true);
        rel_empty = findViewById(R.id.rel_empty);
        swiperereshlayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager=new LinearLayoutManager(this));
        personsItemAdapter = new PersonsItemFileAdapter(this);
        personsItemAdapter.setItemClickListener(position -> {
            if (isFastClick()) return;
            PersonFilesEntity.DataBean.ContentBean record = personsItemAdapter.getDatas().get(position);
            Intent intent = new Intent(getBaseContext(), PersionFileDetailAct.class);
            intent.putExtra("title", bean.getName());
            // If a record carries its body bean, that bean is passed; otherwise only the id is
            // passed, as a string.
            if (record.getBodyBean() != null)
                intent.putExtra("bean", record.getBodyBean());
            else
                intent.putExtra("id", "" + record.getId());
            startActivity(intent);
        });
        recyclerView.setAdapter(personsItemAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the last visible position passes size minus 2, which means the final
                // item is on screen. With 10 items the threshold is 8, so it fires at position 9.
                if (canLoadMore && !isLoading && linearLayoutManager.findLastVisibleItemPosition()>
                        personsItemAdapter.getDatas().size()-2){
                         page ++;
                         getDisease();
                }
            }
        });


        // A refresh resets the page and the load flag and empties the list before fetching, so the
        // first page replaces everything.
        swiperereshlayout.setOnRefreshListener(() -> {
            page = 1;
            canLoadMore = true;
            personsItemAdapter.getDatas().clear();
            getDisease();
        });
        // Shows the refresh spinner for the first load; each response callback hides it.
        swiperereshlayout.setRefreshing(true);
        getDisease();


    }

    private void getDisease() {
        isLoading = true;
        // The page is selected by the uuid, pageSize and page query parameters.
        HttpConnectionUtil.getHttp(this).getRequest(Constant.getDisease + "?uuid=" + bean.getUuid() + "&pageSize=" + pageSize + "&page=" + page
                , new NetBackListener() {
                    @Override
                    public void onSuccess(boolean success, String info, String msg) {
                        if (success) {
                            if ("1".equals(getResultCode(msg))) {
                                PersonFilesEntity filePersonEntity = new Gson().fromJson(msg, PersonFilesEntity.class);
                                if (filePersonEntity != null
                                        && filePersonEntity.getData() != null
                                        && filePersonEntity.getData().getContent() != null) {
                                    personsItemAdapter.getDatas().addAll(filePersonEntity.getData().getContent());
                                    personsItemAdapter.notifyDataSetChanged();
                                    // A short page is the last one. For example, with pageSize 10,
                                    // a page of 7 records sets canLoadMore to false.
                                    if (filePersonEntity.getData().getContent().size() < pageSize)
                                        canLoadMore = false;
                                    else
                                        canLoadMore = true;

                                }
                                // The empty view depends on the total loaded so far, not on the
                                // size of this page.
                                if (personsItemAdapter.getDatas().size() > 0) {
                                    rel_empty.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    rel_empty.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        } else
                            showToast(msg);
                        if (swiperereshlayout.isRefreshing()) {
                            swiperereshlayout.setRefreshing(false);
                        }
                        isLoading = false;
                        dismissLoading();
                    }

                    @Override
                    public void onFail(String info) {
                        isLoading = false;
                        // Rolling page back means the next scroll retries the same page; a failed
                        // first page stays at 1.
                        if (page > 1) page--;
                        if (swiperereshlayout.isRefreshing()) {
                            swiperereshlayout.setRefreshing(false);
                        }
                        dismissLoading();
                        showToast(info);
                    }
                });
    }
}
