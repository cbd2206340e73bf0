/*
 * Onboarding screen: a ViewPager shows four inflated pages, and a row of four dots marks the
 * current one. The page-change listener lights the matching dot and hides the back button on the
 * last page. On that page a start button inside the fourth page takes the back button's place.
 * Both buttons go through onClick, which opens PhoneLoginActivity with the extra tag "1" and
 * finishes this screen.
 */
package com.edu.tt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu.tt.R;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityGuideBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */
public class GuideActivity extends BaseActivity<ActivityGuideBinding> implements View.OnClickListener {
    /**
     * Pages are inflated once and kept for the life of the activity; the adapter adds and removes
     * these same instances.
     */
    private View view1, view2, view3, view4;
    /**
     * List order is page order, and the adapter looks pages up in it by position.
     */
    private List<View> mList = new ArrayList<>();

    @Override
    protected int getBindLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        mDataBinding.btnBack.setOnClickListener(this);
        // Lights the first dot up front, because the listener is only called when the page
        // changes, not for the page shown at start.
        setPointImg(true, false, false, false);
        //给ViewPager 添加数据
        view1 = View.inflate(this, R.layout.pager_item_one, null);
        view2 = View.inflate(this, R.layout.pager_item_two, null);
        view3 = View.inflate(this, R.layout.pager_item_three, null);
        view4 = View.inflate(this, R.layout.pager_item_four, null);
        // The start button lives inside the fourth page's layout, so it is found on view4 rather
        // than through the binding.
        View btnStart = view4.findViewById(R.id.btn_start);
        btnStart.setOnClickListener(this);

        mList.add(view1);
        mList.add(view2);
        mList.add(view3);
        mList.add(view4);

        GuideAdapter mAdapter = new GuideAdapter();
        mDataBinding.mViewPager.setAdapter(mAdapter);
        //ViewPager 滑动监听
        mDataBinding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 视图滑动过程中执行的方法
             *
             * @param positionOffset 当前视图偏移的比例 0.0-1.0
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * 视图滑动结束后执行的方法
             * @param position 当前视图的下标
             */
            @Override
            public void onPageSelected(int position) {
                // Each case lights exactly one dot; for example, position 2 gives (false, false,
                // true, false). Only position 3, the last page, hides the back button. With four
                // pages no other position occurs.
                switch (position) {
                    case 0:
                        setPointImg(true, false, false, false);
                        mDataBinding.btnBack.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        setPointImg(false, true, false, false);
                        mDataBinding.btnBack.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        setPointImg(false, false, true, false);
                        mDataBinding.btnBack.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        setPointImg(false, false, false, true);
                        mDataBinding.btnBack.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back || id == R.id.btn_start) {
            Intent intent = new Intent(this, PhoneLoginActivity.class);
            intent.putExtra("tag", "1");
            startActivity(intent);
            // Finishing takes the guide off the back stack, so going back from the login screen
            // does not return here.
            finish();
        }
    }

    /**
     * One flag per dot, in order; true sets point_on and false sets point_off.
     */
    private void setPointImg(boolean isPoint1, boolean isPoint2, boolean isPoint3, boolean isPoint4) {
        if (isPoint1) {
            mDataBinding.point1.setBackgroundResource(R.drawable.point_on);
        } else {
            mDataBinding.point1.setBackgroundResource(R.drawable.point_off);
        }

        if (isPoint2) {
            mDataBinding.point2.setBackgroundResource(R.drawable.point_on);
        } else {
            mDataBinding.point2.setBackgroundResource(R.drawable.point_off);
        }

        if (isPoint3) {
            mDataBinding.point3.setBackgroundResource(R.drawable.point_on);
        } else {
            mDataBinding.point3.setBackgroundResource(R.drawable.point_off);
        }

        if (isPoint4) {
            mDataBinding.point4.setBackgroundResource(R.drawable.point_on);
        } else {
            mDataBinding.point4.setBackgroundResource(R.drawable.point_off);
        }
    }

    /**
     * ViewPager 滑动适配器
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view itself is returned as the page key, which is why isViewFromObject
            // compares by identity.
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached from the container and stays in mList, so it can be added
            // again when the user swipes back.
            container.removeView(mList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
