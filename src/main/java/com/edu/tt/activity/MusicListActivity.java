/*
 * Shows a one-row list whose only item switches an alarm on and off. Each tap on the row
 * alternates between starting the warning through WarningUtils and closing it, and isPlay tracks
 * which call comes next. init wires the close button and a pull-to-refresh and load-more layout
 * that ends at once without loading anything. It also sets up a MultiTypeAdapter that hands
 * ActiviDetailInfo rows to MusicListAdapter.
 */
package com.edu.tt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.edu.tt.R;
import com.edu.tt.adapter.MusicListAdapter;
import com.edu.tt.adapter.multitype.MultiTypeAdapter;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityMusicListBinding;
import com.edu.tt.modes.ActiviDetailInfo;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utils.WarningUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MusicListActivity extends BaseActivity<ActivityMusicListBinding> {

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, MusicListActivity.class));
    }

    //创建一个多类型的adapter 用于包装 等不同类型的item进行显示
    private MultiTypeAdapter multiTypeAdapter;

    /**
     * True means the next tap starts the warning. It begins true, so the first tap starts it and
     * the second closes it.
     */
    private boolean isPlay = true;

    private static final String SHARE_IS_BAOJING = "isBAOJING";
    private boolean isCheck = false;

    @Override
    protected int getBindLayout() {
        // Lets content draw under a transparent status bar. The version check is needed because
        // setStatusBarColor requires API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            //两个参数从上到下属性：显示状态栏，View全屏
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_music_list;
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
                mDataBinding.refreshLayout.finishRefresh();
            }
        });

        // Runs once, adding a single row labelled as the alarm entry.
        for (int i = 0; i < 1; i++) {
            ActiviDetailInfo activiDetailInfo = new ActiviDetailInfo();
            activiDetailInfo.setConventionName("报警");
            dataList.add(activiDetailInfo);
        }
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter = new MultiTypeAdapter();
        // Rows are matched to binders by item class, so every ActiviDetailInfo in dataList is
        // bound by musicListAdapter.
        multiTypeAdapter.register(ActiviDetailInfo.class, musicListAdapter);
        mDataBinding.list.setAdapter(multiTypeAdapter);
        //将数据list 设置到这个适配器中
        if (dataList != null) {
            multiTypeAdapter.reloadData(dataList);
        }

        musicListAdapter.setOnItemClickListener(new MusicListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                // Rebinds every row on each tap. The toggle below does not depend on which index
                // was tapped.
                multiTypeAdapter.notifyDataSetChanged();
                isCheck = ShareUtils.getBoolean(MusicListActivity.this, SHARE_IS_BAOJING, false);
                if (isPlay) {
                    WarningUtils.startWarn(true, true);
                    isPlay = false;
                } else {
                    WarningUtils.closeWarn();
                    isPlay = true;
                }
            }
        });
    }

    /**
     * Both fields are created with the object, before init runs, so the register, reloadData and
     * listener calls in init always find them set.
     */
    private MusicListAdapter musicListAdapter = new MusicListAdapter();
    private List<ActiviDetailInfo> dataList = new ArrayList<>();
}
