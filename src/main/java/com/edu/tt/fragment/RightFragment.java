/*
 * Presents three mutually exclusive options and a start button. Tapping one of the three rows
 * repaints all three so that only the tapped row gets the selected background and checked icon,
 * and records that row's number in tag. The start button only shows a toast and does not read tag.
 */
package com.edu.tt.fragment;

import android.view.View;

import com.edu.tt.R;
import com.edu.tt.base.BaseFragment;
import com.edu.tt.databinding.FragmentRightBinding;
import com.edu.tt.utility.UIHelper;

public class RightFragment extends BaseFragment<FragmentRightBinding> implements View.OnClickListener {

    /**
     * Number of the selected option, from 1 to 3; it starts at 1, meaning option one before any
     * tap.
     */
    private int tag = 1;

    @Override
    protected void init() {
        // The fragment itself handles all four clicks, so onClick tells the views apart by
        // comparing references.
        mDataBinding.llOne.setOnClickListener(this);
        mDataBinding.llTwo.setOnClickListener(this);
        mDataBinding.llThree.setOnClickListener(this);
        mDataBinding.tvBegin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch sets all three rows, not just the tapped one, so any previous selection is
        // cleared; for example, tapping llTwo after llOne gives llOne btn_del_bg and air_uncheck,
        // and llTwo btn_air_bg and air_check.
        if (v == mDataBinding.llOne) {
            mDataBinding.llOne.setBackground(getContext().getResources().getDrawable(R.drawable.btn_air_bg));
            mDataBinding.ivOne.setImageResource(R.mipmap.air_check);
            mDataBinding.llTwo.setBackground(getContext().getResources().getDrawable(R.drawable.btn_del_bg));
            mDataBinding.ivTwo.setImageResource(R.mipmap.air_uncheck);
            mDataBinding.llThree.setBackground(getContext().getResources().getDrawable(R.drawable.btn_del_bg));
            mDataBinding.ivThree.setImageResource(R.mipmap.air_uncheck);

            tag = 1;
        } else if (v == mDataBinding.llTwo) {
            mDataBinding.llOne.setBackground(getContext().getResources().getDrawable(R.drawable.btn_del_bg));
            mDataBinding.ivOne.setImageResource(R.mipmap.air_uncheck);
            mDataBinding.llTwo.setBackground(getContext().getResources().getDrawable(R.drawable.btn_air_bg));
            mDataBinding.ivTwo.setImageResource(R.mipmap.air_check);
            mDataBinding.llThree.setBackground(getContext().getResources().getDrawable(R.drawable.btn_del_bg));
            mDataBinding.ivThree.setImageResource(R.mipmap.air_uncheck);

            tag = 2;
        } else if (v == mDataBinding.llThree) {
            mDataBinding.llOne.setBackground(getContext().getResources().getDrawable(R.drawable.btn_del_bg));
            mDataBinding.ivOne.setImageResource(R.mipmap.air_uncheck);
            mDataBinding.llTwo.setBackground(getContext().getResources().getDrawable(R.drawable.btn_del_bg));
            mDataBinding.ivTwo.setImageResource(R.mipmap.air_uncheck);
            mDataBinding.llThree.setBackground(getContext().getResources().getDrawable(R.drawable.btn_air_bg));
            mDataBinding.ivThree.setImageResource(R.mipmap.air_check);

            tag = 3;
        } else if (v == mDataBinding.tvBegin) {
            UIHelper.showToast("净化完成！");
        }
    }

    @Override
    protected int getBindLayout() {
        return R.layout.fragment_right;
    }
}
