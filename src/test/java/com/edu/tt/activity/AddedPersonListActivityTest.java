/*
 * Runs the add-a-person flow under Robolectric with two users on the backend. The test signs in as
 * one user and adds the other through AddPeopleActivity. It then switches the app's sign-in to the
 * other user, who accepts in PeopleApplyListActivity, and switches back to delete the entry.
 * Answers arrive asynchronously, so each outcome is awaited through a row's text, the empty view
 * or the latest toast. Before each list check, the list controller is paused and resumed so the
 * screen is shown again after changes made elsewhere.
 */
package com.edu.tt.activity;

import static com.edu.tt.activity.ScreensRun.await;
import static com.edu.tt.activity.ScreensRun.openStarted;
import static com.edu.tt.activity.ScreensRun.row;
import static com.edu.tt.activity.ScreensRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.tt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** Adding a person, the list (待验证 until the other user accepts, then 删除), and removing them. */
@RunWith(RobolectricTestRunner.class)
public class AddedPersonListActivityTest {
    /**
     * Sign-in token of the user who adds; the test switches back to it with signInAs.
     */
    private String me;
    private String friend;

    @Before
    public void users() throws Exception {
        // friend comes from backendWithUser before BackendServer.signIn registers me, and the app
        // ends setup signed in as me.
        friend = ScreensRun.backendWithUser("13800000022");
        me = BackendServer.signIn("13800000021", "123456", "我");
        ScreensRun.signInAs(me);
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /**
     * Replaces the whole text of the EditText with the given id, as a user edit would.
     */
    private static void type(AddPeopleActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void addListAcceptAndRemoveAPerson() throws Exception {
        ActivityController<AddedPersonListActivity> c = Robolectric.buildActivity(AddedPersonListActivity.class).setup();
        AddedPersonListActivity list = c.get();
        // The list starts empty; awaiting the empty view gives the first load time to answer.
        await(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.tv_add).performClick();
        AddPeopleActivity add = openStarted(list, AddPeopleActivity.class);
        type(add, R.id.et_name, "张三");
        // This phone has ten digits, so the tap stops at the phone check with its toast; the name
        // is already filled and passes.
        type(add, R.id.et_phone, "1380000002");
        add.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13800000022");
        type(add, R.id.et_idcard, "110101199001011234");
        add.findViewById(R.id.tv_sure).performClick();
        // Once name, eleven-digit phone and ID card are given, the screen finishes itself; the
        // toast is read after that.
        await(add::isFinishing);
        assertEquals("已发送申请，等待对方验证", ShadowToast.getTextOfLatestToast());

        // Back on the list: the person waits for the other user; a tap removes nothing.
        c.pause().resume();
        RecyclerView rows = list.findViewById(R.id.list);
        // The count alone is not enough, because the row view can still be null until layout runs;
        // both are awaited.
        await(() -> rows.getAdapter().getItemCount() == 1 && row(rows, 0) != null);
        assertEquals("张三", text(row(rows, 0), R.id.name));
        assertEquals("待验证", text(row(rows, 0), R.id.tv_del));
        row(rows, 0).findViewById(R.id.ll_item).performClick();

        // The other user accepts in their apply list.
        ScreensRun.signInAs(friend);
        // Built after switching sign-in, so the apply list loads the friend's pending request.
        PeopleApplyListActivity apply = Robolectric.buildActivity(PeopleApplyListActivity.class).setup().get();
        RecyclerView applyRows = apply.findViewById(R.id.list);
        await(() -> applyRows.getAdapter().getItemCount() == 1 && row(applyRows, 0) != null);
        row(applyRows, 0).findViewById(R.id.ll_item).performClick();
        // Acceptance is awaited through its toast because the answer comes from the server later.
        await(() -> "已同意".equals(ShadowToast.getTextOfLatestToast()));

        ScreensRun.signInAs(me);
        c.pause().resume();
        // After switching back and resuming, the row's label turns from 待验证 to 删除, and only then
        // does a tap remove it.
        await(() -> row(rows, 0) != null && "删除".equals(text(row(rows, 0), R.id.tv_del)));
        row(rows, 0).findViewById(R.id.ll_item).performClick();
        await(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        // With no rows left, the list view is hidden and the empty view shown.
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void addPeopleChecksTheNameAndLeaves() {
        // With every field blank, the first check to fail is the name, so its toast appears.
        AddPeopleActivity add = Robolectric.buildActivity(AddPeopleActivity.class).setup().get();
        add.findViewById(R.id.tv_sure).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.back).performClick();
        assertTrue(add.isFinishing());
    }
}
