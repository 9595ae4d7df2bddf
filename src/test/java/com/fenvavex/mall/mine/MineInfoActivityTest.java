/*
 * Exercises the profile screen and its editors against a local mall server, then reads the stored
 * user record to confirm each change. Each editor is started for a result: the Editor helper
 * builds it from the started intent, waits for it to finish after its own save, and feeds its
 * result back to the profile. The birthday goes through a picker dialog, and the avatar is fed to
 * the profile as a picker result. Both are awaited through their toasts. The last test opens the
 * nickname editor directly to show which inputs it refuses, and confirms that nothing reaches the
 * server.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile: nickname, gender and birthday through their editors, the avatar through the
 * picker and the upload; the nickname's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class MineInfoActivityTest {

    /**
     * One server serves the whole class; what a test stores stays in place for the tests that run
     * after it.
     */
    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /**
     * Logs in as the first user, builds the profile, and settles so that its fields are filled
     * before a test reads them.
     */
    private static MineInfoActivity open() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        MineInfoActivity activity = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        MallTestSupport.settle();
        return activity;
    }

    /** Runs the editor the profile started; done() hands its result back to the profile. */
    private static final class Editor<A extends Activity> {
        /**
         * Holds the intent and request code that the profile started the editor with. The editor
         * is built from that same intent, so it gets the extras the profile supplied, such as the
         * current nickname the test then finds in the field.
         */
        final ShadowActivity.IntentForResult started;
        final A activity;

        Editor(MineInfoActivity info, Class<A> type) {
            // The editor must be built right after the click that starts it, because this call
            // takes the next queued start-for-result.
            started = shadowOf(info).getNextStartedActivityForResult();
            activity = Robolectric.buildActivity(type, started.intent).setup().get();
        }

        void done(MineInfoActivity info) throws InterruptedException {
            // The editor finishes only after its own save, so done waits for isFinishing before
            // reading the result code and data.
            MallTestSupport.await(activity::isFinishing);
            // receiveResult looks up the request code from the started intent and delivers the
            // editor's result to the profile. Without this step the profile would never learn of
            // the change and its text would stay the same.
            shadowOf(info).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
    }

    /**
     * Reads the first user's record straight from the server's store, bypassing the app.
     */
    private static JsonObject user() {
        return server.store().find("users", "uuid", "cu-1001");
    }

    @Test
    public void editNicknameGenderAndBirthday() throws Exception {
        MineInfoActivity info = open();
        assertEquals("张三", text(info, R.id.tv_nickname));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("1990-05-01", text(info, R.id.tv_birth));
        assertEquals("zhangsan", text(info, R.id.tv_user_name));

        info.findViewById(R.id.linear_nickname).performClick();
        Editor<ChangeNicknameActivity> nickname = new Editor<>(info, ChangeNicknameActivity.class);
        EditText field = nickname.activity.findViewById(R.id.et_nickname);
        assertEquals("张三", field.getText().toString());
        field.setText("张三丰abc");
        ((TitleBar) nickname.activity.findViewById(R.id.title_address_manage)).getDefaultRight().performClick();
        nickname.done(info);
        assertEquals("张三丰abc", text(info, R.id.tv_nickname));

        info.findViewById(R.id.linear_sex).performClick();
        Editor<ChangeGanderActivity> gender = new Editor<>(info, ChangeGanderActivity.class);
        // Choosing the woman option is what makes the stored sex "2" below.
        gender.activity.findViewById(R.id.line_woman).performClick();
        gender.done(info);
        assertEquals("女", text(info, R.id.tv_sex));

        // The date picker opens at the stored birthday, so a plain confirm keeps it.
        info.findViewById(R.id.linear_birth).performClick();
        // Idling the main looper lets the picker dialog come up before getLatestDialog fetches it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.fenvavex.dev_uikit.R.id.picker_submit).performClick();
        // The toast is the only sign that the birthday request has completed, so the wait is on
        // its text.
        MallTestSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1990-05-01", text(info, R.id.tv_birth));

        // All three edits have reached the store: the new nickname, sex "2" for the woman option,
        // and the birthday unchanged.
        assertEquals("张三丰abc", user().get("nickName").getAsString());
        assertEquals("2", user().get("sex").getAsString());
        assertEquals("1990-05-01", user().get("birthday").getAsString());
    }

    @Test
    public void pickedAvatarIsUploadedAndBecomesTheHeadImage() throws Exception {
        MineInfoActivity info = open();
        // A few bytes in a temporary .jpg file are enough here, since the content only has to
        // travel as an upload.
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);

        info.findViewById(R.id.linear_avatar).performClick();
        Intent grid = shadowOf(info).getNextStartedActivity();
        // The avatar tap starts the image grid, and receiveResult returns a one-item list to the
        // profile as if it had been chosen there.
        shadowOf(info).receiveResult(grid, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        MallTestSupport.await(() -> "头像更新成功".equals(ShadowToast.getTextOfLatestToast()));

        String headImg = user().get("headImg").getAsString();
        // headImg keeps the upload key together with its "upload/" prefix, and the store finds the
        // uploaded file under that same key.
        assertTrue(headImg.startsWith("upload/"));
        assertNotNull(server.store().upload(headImg));
    }

    @Test
    public void nicknameChecksTheInputBeforeSending() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        // An empty nickname extra makes the field start out empty, so the first save has nothing
        // to send.
        ChangeNicknameActivity nickname = Robolectric.buildActivity(ChangeNicknameActivity.class,
                new Intent().putExtra(ChangeNicknameActivity.INTENT_NICKNAME_KEY, "")).setup().get();
        EditText field = nickname.findViewById(R.id.et_nickname);
        TitleBar title = nickname.findViewById(R.id.title_address_manage);

        title.getDefaultRight().performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Spaces and signs are dropped as they are typed, so "a b!c" is three characters.
        field.setText("a b!c");
        assertEquals("abc", field.getText().toString());
        title.getDefaultRight().performClick();
        assertEquals("昵称长度不够", ShadowToast.getTextOfLatestToast());
        assertFalse(nickname.isFinishing());
        // The editor stays open and the second user's stored nickname is unchanged, so neither
        // refusal sent a request.
        assertEquals("李四", server.store().find("users", "uuid", "cu-1002").get("nickName").getAsString());
    }
}
