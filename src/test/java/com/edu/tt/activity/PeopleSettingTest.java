/*
 * Runs the friend-request list, friend list, warning settings and warning config screens against
 * BackendServer. Tests set up data through ApiClient, including a second account that sends the
 * friend request, then act on the screen's rows. Saved results are read back with ApiClient.
 * SettingActivity shows four warning rows and opens WarnConfigActivity for one of them.
 * WarnConfigActivity keeps a static configList, and the last test checks that the screen still
 * works from its intent after that field is cleared.
 */
package com.edu.tt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import stubs.backend.BackendServer;

/** Friend requests, friends and the warning config against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PeopleSettingTest extends BackendScreens {

    @Test
    public void applyListShowsRequestsAndAcceptingOneReloadsIt() {
        signIn("13900000020", "小张");
        // The second account asks to add the first user's phone, which puts one entry in the first
        // user's apply list.
        call(ApiClient.addFriend(BackendServer.signIn("13900000021", "pw", "小王"), "张三", "13900000020", "1101"));
        Activity a = Robolectric.buildActivity(PeopleApplyListActivity.class).setup().get();
        await(() -> rows(a, R.id.list) == 1);
        View row = row(a, R.id.list, 0);
        assertEquals("小王申请添加您为亲友", text(row, R.id.name));
        assertEquals("13900000021", text(row, R.id.city));
        // Tapping the row accepts the request; the list then reloads with nothing left and shows
        // its empty view.
        row.findViewById(R.id.ll_item).performClick();
        awaitToast("已同意");
        await(() -> a.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void selectPeopleListsFriendsAndAddOpensAddPeople() {
        String me = signIn("13900000020", "小张");
        call(ApiClient.addFriend(BackendServer.signIn("13900000021", "pw", "小王"), "张三", "13900000020", "1101"));
        // The request is accepted through the API with the id of the first apply entry, which
        // makes the other account a friend.
        String id = call(ApiClient.getApplyList(me)).getJSONArray("data").getJSONObject(0).getString("id");
        call(ApiClient.agreeFriend(me, id));
        Activity a = Robolectric.buildActivity(SelectPeopleActivity.class).setup().get();
        await(() -> rows(a, R.id.list) == 1);
        assertEquals("13900000021", text(row(a, R.id.list, 0), R.id.tv_phone));
        a.findViewById(R.id.ll_add).performClick();
        awaitStarted(a, AddPeopleActivity.class);
    }

    /**
     * All settings tests need the four warning rows loaded; row 1 is the heart-rate warning and
     * row 2 is the breathing warning.
     */
    private static Activity settings() {
        Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        await(() -> rows(a, R.id.list) == 4);
        return a;
    }

    @Test
    public void warningSwitchesAreSaved() {
        String token = signIn("13900000022", "小张");
        Activity a = settings();
        View row = row(a, R.id.list, 2);
        assertEquals("呼吸预警", text(row, R.id.tv_title));
        CompoundButton sw = row.findViewById(R.id.sw_open);
        assertFalse(sw.isChecked());
        // The switch change stays local until save is pressed; afterwards entry 2 of the stored
        // config must have state true.
        sw.performClick();
        a.findViewById(R.id.tv_save).performClick();
        awaitToast("保存成功！");
        assertTrue(call(ApiClient.getWarningConfig(token)).getJSONArray("data").getJSONObject(2).getBooleanValue("state"));
    }

    @Test
    public void warnConfigSavesThresholdsAndTimesAndPicksARange() {
        String token = signIn("13900000022", "小张");
        Activity s = settings();
        row(s, R.id.list, 1).findViewById(R.id.cv_line).performClick();
        awaitStarted(s, WarnConfigActivity.class);
        // Built without the started intent, the screen still shows the heart-rate entry picked in
        // settings, so that choice reaches it by some other route than extras.
        Activity a = Robolectric.buildActivity(WarnConfigActivity.class).setup().get();
        assertEquals("心率预警", text(a, R.id.tv_title));
        assertEquals("00:00", text(a, R.id.et_stime));
        assertEquals(2, rows(a, R.id.list));
        EditText max = row(a, R.id.list, 0).findViewById(R.id.et_maxnum);
        assertEquals("100", max.getText().toString());
        max.setText("110");
        ((EditText) a.findViewById(R.id.et_stime)).setText("21:00");

        a.findViewById(R.id.tv_select).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list position 2 in the range dialog and confirms, and tv_select must then show
        // that range's label.
        picker.getListView().performItemClick(null, 2, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "22时-次日08时".equals(text(a, R.id.tv_select)));

        a.findViewById(R.id.tv_save).performClick();
        awaitToast("保存成功！");
        // Entry 1 is the heart-rate config; its first threshold maximum and its start time must
        // hold the edited values.
        JSONObject saved = call(ApiClient.getWarningConfig(token)).getJSONArray("data").getJSONObject(1);
        assertEquals("110", saved.getJSONObject("threshold").getJSONArray("value").getJSONObject(0).getString("maxnum"));
        assertEquals("21:00", saved.getJSONObject("time").getString("stime"));
    }

    @Test
    public void saveBeforeAnyConfigLoadedDoesNothing() {
        // No user is signed in, so loading fails with the expired-login toast; pressing save with
        // nothing loaded must leave the screen working and the button clickable.
        Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        awaitToast("登录已失效，请重新登录");
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(a.findViewById(R.id.tv_save).isClickable());
    }

    @Test
    public void warnConfigReopensFromItsIntentAndRecycledRowsKeepTheirMaximum() throws Exception {
        signIn("13900000022", "小张");
        Activity s = settings();
        row(s, R.id.list, 1).findViewById(R.id.cv_line).performClick();
        Intent i = awaitStarted(s, WarnConfigActivity.class);
        Field list = WarnConfigActivity.class.getDeclaredField("configList");
        list.setAccessible(true);
        // Clearing the static field leaves only the intent's extras to rebuild the screen from.
        list.set(null, null); // as after the process was killed
        Activity a = Robolectric.buildActivity(WarnConfigActivity.class, i).setup().get();
        assertEquals("心率预警", text(a, R.id.tv_title));
        RecyclerView.Adapter adapter = ((RecyclerView) a.findViewById(R.id.list)).getAdapter();
        // A single holder bound to row 0, then row 1, then row 0 again, as recycling does; row 0's
        // maximum must come back as 100 and not keep row 1's value.
        RecyclerView.ViewHolder h = adapter.createViewHolder(a.findViewById(R.id.list), adapter.getItemViewType(0));
        adapter.bindViewHolder(h, 0);
        adapter.bindViewHolder(h, 1);
        adapter.bindViewHolder(h, 0);
        assertEquals("100", text(h.itemView, R.id.et_maxnum));
    }
}
