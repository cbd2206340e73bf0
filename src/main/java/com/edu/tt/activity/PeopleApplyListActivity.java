/*
 * Lists pending friend requests and lets the user accept them. init reads the stored token, sets
 * up a MultiTypeAdapter that binds ResultListData.Data rows through AddedPersonListAdapter, and
 * fetches the list, and pull-to-refresh fetches it again. Accepting a row sends agreeFriend with
 * that row's id, and a successful reply triggers a fresh getFriendList, so the list shows whatever
 * the server now returns. Both requests are composed with bindUntilDestroy, and their failures are
 * reported as toasts.
 */
package com.edu.tt.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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
import com.edu.tt.databinding.ActivityPeopleApplyListBinding;
import com.edu.tt.modes.ActiviDetailInfo;
import com.edu.tt.modes.ResultListData;
import com.edu.tt.modes.ResultObjData;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PeopleApplyListActivity extends BaseActivity<ActivityPeopleApplyListBinding> {

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, PeopleApplyListActivity.class));
    }

    /**
     * Empty until init loads it from ShareUtils. Every request uses this value, so init must set
     * it before any fetch.
     */
    private String token = "";
    private int userid = -1;

    //创建一个多类型的adapter 用于包装 等不同类型的item进行显示
    private MultiTypeAdapter multiTypeAdapter;

    @Override
    protected int getBindLayout() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            //两个参数从上到下属性：显示状态栏，View全屏
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_people_apply_list;
    }

    @Override
    protected void init() {

        mDataBinding.close.setOnClickListener(v -> onBackPressed());
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mDataBinding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request starts rather than when it returns,
                // so the spinner stops before the list updates.
                getFriendList(token);
                mDataBinding.refreshLayout.finishRefresh();
            }
        });
        // Must be read before the getFriendList call below, which would otherwise send the empty
        // default.
        token = ShareUtils.getString(this, "token", "");
        userid = ShareUtils.getInt(this, "userid", -1);
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter = new MultiTypeAdapter();
        // Only ResultListData.Data rows are registered, which matches the list that getFriendList
        // passes to reloadData.
        multiTypeAdapter.register(ResultListData.Data.class, addedPersonListAdapter);
        mDataBinding.list.setAdapter(multiTypeAdapter);

        getFriendList(token);
        // The id supplied by the adapter is passed unchanged as the applicant id for agreeFriend.
        addedPersonListAdapter.setOnItemClickListener(new AddedPersonListAdapter.OnItemClickListener() {
            @Override
            public void onClick(String id) {
                agreeFriend(token, id);
            }
        });
    }

    private AddedPersonListAdapter addedPersonListAdapter = new AddedPersonListAdapter();
    private List<ActiviDetailInfo> dataList = new ArrayList<>();

    //获取好友申请列表
    @SuppressLint("CheckResult")
    private void getFriendList(String token) {
        // CheckResult is suppressed because the returned Disposable is not kept. bindUntilDestroy
        // disposes the request when the screen closes.
        ApiClient.getApplyList(token).compose(bindUntilDestroy()).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject data) throws Exception {
                // Parses the raw JSON again into ResultListData. Any status other than 200 shows
                // the server message and leaves the current list as it is.
                Log.d("tt_debug", "send code response : " + data.toString());
                ResultListData resultObjData = JSONObject.parseObject(data.toJSONString(), ResultListData.class);
                if (resultObjData.getStatus() == 200) {
                    for (int i = 0; i < resultObjData.getData().size(); i++) {
                        // Resets every row's tag to 0 before display.
                        resultObjData.getData().get(i).setTag(0);
                    }
                    // An empty result hides the list and shows the empty view instead. The adapter
                    // is not reloaded in that case, so old rows stay in it but are not visible.
                    if (resultObjData.getData().size() == 0) {
                        mDataBinding.list.setVisibility(View.GONE);
                        mDataBinding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mDataBinding.llEmpty.setVisibility(View.GONE);
                        mDataBinding.list.setVisibility(View.VISIBLE);
                        multiTypeAdapter.reloadData(resultObjData.getData());
                    }
                } else {
                    UIHelper.showToast(resultObjData.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Request errors arrive here, as do exceptions thrown in the success handler. The
                // displayed list is kept as it was.
                Log.d("tt_debug", "send code error : " + throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }

    //同意好友申请，成功后刷新申请列表
    @SuppressLint("CheckResult")
    private void agreeFriend(String token, String possessId) {
        ApiClient.agreeFriend(token, possessId).compose(bindUntilDestroy()).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject data) throws Exception {
                Log.d("tt_debug", "send code response : " + data.toString());
                // On success the list is only reloaded from the server and is not edited locally.
                ResultObjData resultObjData = JSONObject.parseObject(data.toJSONString(), ResultObjData.class);
                if (resultObjData.getStatus() == 200) {
                    getFriendList(token);
                    UIHelper.showToast("已同意");
                } else {
                    UIHelper.showToast(resultObjData.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the list is not fetched again, so the request row stays visible for
                // another try.
                Log.d("tt_debug", "send code error : " + throwable.toString());
                UIHelper.showToast("网络异常,请稍后重试");
            }
        });
    }
}
