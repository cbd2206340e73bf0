/*
 * Loads the user's added people from ApiClient.getAddedList and shows them through a
 * MultiTypeAdapter, with an empty view when there are none. Taps arrive as ids and are matched
 * against dataList, the last loaded list, before ApiClient.delFriend is called. A successful
 * delete triggers a new load, so the screen always shows the server's list rather than a locally
 * edited copy.
 */
package com.edu.tt.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.adapter.AddedPersonListAdapter;
import com.edu.tt.adapter.multitype.MultiTypeAdapter;
import com.edu.tt.api.ApiClient;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityAddedPersonListBinding;
import com.edu.tt.modes.ResultListData;
import com.edu.tt.modes.ResultObjData;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The people the user has added. A row still waiting for the other user shows 待验证; tapping a
 * row that shows 删除 removes that person. The list reloads each time the screen comes back, so a
 * person added in AddPeopleActivity shows up.
 */
public class AddedPersonListActivity extends BaseActivity<ActivityAddedPersonListBinding> {

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, AddedPersonListActivity.class));
    }

    /**
     * Read once in init; every request on this screen reuses it.
     */
    private String token = "";
    private MultiTypeAdapter multiTypeAdapter;
    private AddedPersonListAdapter addedPersonListAdapter = new AddedPersonListAdapter();
    /**
     * Replaced, not filled, by each successful load. The click handler looks ids up here, so a tap
     * before the first load finds nothing.
     */
    private List<ResultListData.Data> dataList = new ArrayList<>();

    @Override
    protected int getBindLayout() {
        return R.layout.activity_added_person_list;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvAdd.setOnClickListener(v -> AddPeopleActivity.launchActivity(this));
        // There is no paging: load-more ends at once. Pull-to-refresh starts a reload and ends the
        // refresh animation right after starting the request, without waiting for the answer.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mDataBinding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAddedList();
                mDataBinding.refreshLayout.finishRefresh();
            }
        });
        token = ShareUtils.getString(this, "token", "");
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter = new MultiTypeAdapter();
        // Every ResultListData.Data item is drawn by AddedPersonListAdapter.
        multiTypeAdapter.register(ResultListData.Data.class, addedPersonListAdapter);
        mDataBinding.list.setAdapter(multiTypeAdapter);
        // The adapter reports the id as a string, so it is compared with getId() turned into text;
        // for example, "12" matches the item whose getId() is 12. The loop does not break, so each
        // matching entry triggers its own delete call.
        addedPersonListAdapter.setOnItemClickListener(new AddedPersonListAdapter.OnItemClickListener() {
            @Override
            public void onClick(String id) {
                for (ResultListData.Data data : dataList) {
                    // Only accepted people (the rows showing 删除) can be removed.
                    if ((data.getId() + "").equals(id) && data.getState() != 0) {
                        delFriend(id);
                    }
                }
            }
        });
    }

    /**
     * init starts no load, so the screen's first fetch also comes from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddedList();
    }

    @SuppressLint("CheckResult")
    private void getAddedList() {
        ApiClient.getAddedList(token).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject data) throws Exception {
                Log.d("tt_debug", "send code response : " + data.toString());
                ResultListData result = JSONObject.parseObject(data.toJSONString(), ResultListData.class);
                // On any status other than 200 the old rows stay and only the message is shown.
                if (result.getStatus() == 200) {
                    // Tag 1 makes AddedPersonListAdapter show the name and the 待验证/删除 button.
                    for (ResultListData.Data item : result.getData()) {
                        item.setTag(1);
                    }
                    // An empty result swaps the list for the llEmpty view, and a non-empty one
                    // swaps back.
                    dataList = result.getData();
                    if (dataList.size() == 0) {
                        mDataBinding.list.setVisibility(View.GONE);
                        mDataBinding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mDataBinding.llEmpty.setVisibility(View.GONE);
                        mDataBinding.list.setVisibility(View.VISIBLE);
                    }
                    // The adapter gets the same list the click handler searches, so rows and
                    // lookups agree.
                    multiTypeAdapter.reloadData(dataList);
                } else {
                    UIHelper.showToast(result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("tt_debug", "send code error : " + throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }

    @SuppressLint("CheckResult")
    private void delFriend(String id) {
        // After a successful delete the list is fetched again instead of removing the row locally.
        ApiClient.delFriend(token, id).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject data) throws Exception {
                Log.d("tt_debug", "send code response : " + data.toString());
                ResultObjData result = JSONObject.parseObject(data.toJSONString(), ResultObjData.class);
                if (result.getStatus() == 200) {
                    UIHelper.showToast("已删除");
                    getAddedList();
                } else {
                    UIHelper.showToast(result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("tt_debug", "send code error : " + throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }
}
