/*
 * Tests UserInfoActivity against BackendServer. userInfo() opens it with name and phone extras and
 * an empty avatar url. The tests cover saving a nickname and seeing an already-open home drawer
 * update, refusing an empty nickname, and uploading a picked avatar then downloading it from the
 * stored URL. They also cover logout, which clears the token, opens login and finishes both
 * screens.
 */
package com.edu.tt.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.edu.tt.R;
import com.edu.tt.api.ApiClient;
import com.edu.tt.utility.ShareUtils;
import com.google.android.material.navigation.NavigationView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** UserInfoActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends BackendScreens {

    /**
     * The empty avatarurl extra means there is no avatar to load when the screen opens.
     */
    private static Activity userInfo() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("name", "旧名").putExtra("phone", "13900000030").putExtra("avatarurl", "");
        return Robolectric.buildActivity(UserInfoActivity.class, i).setup().get();
    }

    @Test
    public void newNicknameIsSavedAndTheHomeDrawerReloads() {
        signIn("13900000030", "旧名");
        // Home is built first so its drawer header can be watched after the save made in another
        // activity.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(R.id.navigation_view);
        await(() -> "旧名".equals(text(nav.getHeaderView(0), R.id.tv_nick)));
        Activity a = userInfo();
        ((EditText) a.findViewById(R.id.et_name)).setText("新名");
        a.findViewById(R.id.tv_save).performClick();
        awaitToast("修改成功！");
        // Nothing reloads home here, so the new header nickname shows the save reaches the open
        // home screen by itself.
        await(() -> "新名".equals(text(nav.getHeaderView(0), R.id.tv_nick)));
    }

    @Test
    public void emptyNicknameIsRefused() {
        Activity a = userInfo();
        ((EditText) a.findViewById(R.id.et_name)).setText("");
        a.findViewById(R.id.tv_save).performClick();
        awaitToast("昵称不能为空");
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        String token = signIn("13900000030", "旧名");
        Activity a = userInfo();
        a.findViewById(R.id.cv_head).performClick();
        // The head click starts the picker for a result; the reply is built by hand with a
        // LocalMedia whose real path is a five-byte temp file.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("head", ".png");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        // PictureSelector.putIntentResult packs the media list into the intent in the form the
        // picker returns it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        awaitToast("修改成功！");

        // The avatar URL stored for the user must point at the files path, and downloading it must
        // return the same five bytes; the nickname must stay unchanged.
        String url = call(ApiClient.getMyInfo(token)).getJSONObject("data").getString("avatarurl");
        assertTrue(url, url.startsWith("http://api.app.example:18080/files/"));
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            for (int b; (b = in.read()) >= 0; ) served.write(b);
        }
        assertArrayEquals(bytes, served.toByteArray());
        assertEquals("旧名", call(ApiClient.getMyInfo(token)).getJSONObject("data").getString("nickname"));
    }

    @Test
    public void logoutClearsTheTokenAndOpensLogin() {
        signIn("13900000030", "旧名");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Activity a = userInfo();
        a.findViewById(R.id.tv_out).performClick();
        awaitStarted(a, PhoneLoginActivity.class);
        // The token must read back as empty, not as the default passed here.
        assertEquals("", ShareUtils.getString(a, "token", "x"));
        // Logout finishes both the user-info screen and the home screen opened before it.
        assertTrue(home.isFinishing() && a.isFinishing());
    }
}
