/*
 * Shows a contact-picking screen. init reads the saved token, wires the close button and the add
 * row (which opens AddPeopleActivity), and sets up a vertical list whose MultiTypeAdapter renders
 * ResultListData.Data items through SelectPeopleListAdapter. It then requests the first friend
 * page. getFriendList shows a loading dialog, and both of its result callbacks hide it again. A
 * successful response either hides the list when it is empty or reloads the adapter with the
 * returned items.
 */
package com.edu.tt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.adapter.SelectPeopleListAdapter;
import com.edu.tt.adapter.multitype.MultiTypeAdapter;
import com.edu.tt.api.ApiClient;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivitySelectPeopleBinding;
import com.edu.tt.modes.ActiviDetailInfo;
import com.edu.tt.modes.ResultListData;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：选择联系人页面
 */
public class SelectPeopleActivity extends BaseActivity<ActivitySelectPeopleBinding> {

    private List<ActiviDetailInfo> mDatas = new ArrayList<>();
    /**
     * Created with the field so that init can register it with the MultiTypeAdapter as the binder
     * for ResultListData.Data rows.
     */
    private SelectPeopleListAdapter mAdapter = new SelectPeopleListAdapter();
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Replaced in init by the stored value before any request is made.
     */
    private String token = "";
    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context,SelectPeopleActivity.class));
    }
    @Override
    protected int getBindLayout() {
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar;
        // the layout id is returned on every path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            //设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_select_people;
    }

    @Override
    protected void init() {
        // The value stored under "token" is read, with an empty string when none is saved, and
        // passed to every request from this screen.
        token = ShareUtils.getString(this, "token", "");
        mDataBinding.close.setOnClickListener((v)-> onBackPressed());
        mDataBinding.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPeopleActivity.launchActivity(SelectPeopleActivity.this);
            }
        });
        // Nested scrolling is turned off so the RecyclerView does not take part in nested
        // scrolling with a scrolling parent.
        mDataBinding.list.setNestedScrollingEnabled(false);
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter = new MultiTypeAdapter();
        // After registration, any ResultListData.Data passed to reloadData is bound by mAdapter.
        multiTypeAdapter.register(ResultListData.Data.class, mAdapter);

        mDataBinding.list.setAdapter(multiTypeAdapter);

        // Pages are requested by a string number, and only page "0" is ever loaded here.
        getFriendList(token, "0");
    }

    private void getFriendList(String token, String pageNo){
        showLoadingDialog("请销后...",false);
        ApiClient.getFriendList(token, pageNo)
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        Log.d("tracer","send code response : " + jsonObject.toString());
                        // The JSONObject is serialised back to text and parsed into ResultListData
                        // to get typed status, data and message. If parsing or the code below
                        // throws, RxJava passes the exception to the error consumer.
                        ResultListData result = JSONObject.parseObject(jsonObject.toJSONString(),ResultListData.class);
                        if(result.getStatus() == 200){
                            // Every item's tag is reset to 0 before display; for example, three
                            // friends end with tags 0, 0, 0.
                            for(int i=0;i<result.getData().size();i++){
                                result.getData().get(i).setTag(0);
                            }
                            // An empty page only hides the list and does not reload the adapter,
                            // so earlier rows stay in it unseen.
                            if(result.getData().size() == 0){
                                mDataBinding.list.setVisibility(View.GONE);
                            }else{
                                mDataBinding.list.setVisibility(View.VISIBLE);
                                multiTypeAdapter.reloadData(result.getData());
                            }
                        }else{
                            // A non-200 status shows the server's message and leaves the list as
                            // it was.
                            UIHelper.showToast(result.getMessage());
                        }
                        // Reached for both 200 and non-200 statuses, so the dialog never outlives
                        // a parsed response.
                        hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("tracer","send code error : " + throwable.toString());
                        // Network or processing failures get a generic message, and the dialog is
                        // hidden so the screen is not left blocked.
                        UIHelper.showToast("网络异常,请稍后重试");
                        hideLoadingDialog();
                    }
                });
    }


}
