/*
 * Binds alarm rows: each TimeInfo shows as a zero-padded hour and minute, and its switch and
 * status text follow isOpen. A long press reports the row's position. A switch tap writes the new
 * state both to the bound item and to a JSON array kept in shared preferences under
 * "strClockJsonArray". That array is read again on every tap and indexed by adapter position, so
 * it must hold an entry for each row, in the same order.
 */
package com.edu.tt.adapter;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.edu.tt.MyApplication;
import com.edu.tt.R;
import com.edu.tt.adapter.databinding.BindingHolder;
import com.edu.tt.adapter.databinding.ItemViewBindingTemplate;
import com.edu.tt.databinding.ItemAlarmListBinding;
import com.edu.tt.modes.TimeInfo;
import com.edu.tt.utility.ShareUtils;

public class AlarmClockListAdapter extends ItemViewBindingTemplate<TimeInfo, ItemAlarmListBinding> {
    private OnItemClickListener listener;
    private int mposition = -1;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final BindingHolder<ItemAlarmListBinding> holder,TimeInfo item) {
        super.onBindViewHolder(holder, item);
        // Each part below 10 gets a leading "0", so hour 7 and minute 5 give "07:05", and hour 12
        // and minute 30 give "12:30". The values are not range-checked.
        if(item.getHour()<10&&item.getMinute()<10){
            holder.getViewDataBinding().name.setText("0"+item.getHour()+":0"+item.getMinute());
        }else if(item.getHour()<10&&item.getMinute()>=10){
            holder.getViewDataBinding().name.setText("0"+item.getHour()+":"+item.getMinute());
        }else if(item.getHour()>=10&&item.getMinute()<10){
            holder.getViewDataBinding().name.setText(item.getHour()+":0"+item.getMinute());
        }else {
            holder.getViewDataBinding().name.setText(item.getHour()+":"+item.getMinute());
        }
        // Calling setChecked from code does not fire the click listener set below, so binding a
        // row never writes to preferences.
        holder.getViewDataBinding().swOpen.setChecked(item.isOpen());
        if(item.isOpen()){
            holder.getViewDataBinding().tvStatus.setText("按摩床定时启动已开启");
        }else {
            holder.getViewDataBinding().tvStatus.setText("按摩床定时启动已关闭");
        }
        holder.getViewDataBinding().cvLine.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(listener!=null){
                    // The position is read when the press happens, not when the row was bound, so
                    // it follows later inserts and moves.
                    listener.onClick(holder.getAdapterPosition());
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        holder.getViewDataBinding().swOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The array is read fresh on each tap, so any change saved elsewhere since the row
                // was bound is kept when the array is written back.
                JSONArray strClockJsonArray = JSONArray.parseArray(ShareUtils.getString(MyApplication.getInstance().getApplicationContext(), "strClockJsonArray", ""));
                // By the time the click listener runs, the switch has already toggled, so
                // isChecked gives the new state.
                if(holder.getViewDataBinding().swOpen.isChecked()){
                    holder.getViewDataBinding().tvStatus.setText("按摩床定时启动已开启");
                }else {
                    holder.getViewDataBinding().tvStatus.setText("按摩床定时启动已关闭");
                }
                // The stored array is indexed by adapter position, so its order must match the
                // list order. The stored copy and the bound TimeInfo both take the new isOpen.
                strClockJsonArray.getJSONObject(holder.getAdapterPosition()).put("isOpen",holder.getViewDataBinding().swOpen.isChecked());
                item.setOpen(holder.getViewDataBinding().swOpen.isChecked());
                // The whole array is serialized and saved again, replacing the stored string in
                // one write.
                ShareUtils.putString(MyApplication.getInstance().getApplicationContext(), "strClockJsonArray", strClockJsonArray.toJSONString());
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_alarm_list;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
