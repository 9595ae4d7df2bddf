/*
 * Drives the message centre and the notices screen against a local mall server for two logged-in
 * users. The first test checks that the first user has an empty conversation list and three
 * notices, that tapping a notice opens its detail dialog, and that the two header entries start
 * their screens. The second test points the app at an address where nothing answers so that the
 * notices load fails. It then restores the address and checks that the retry button brings the
 * notices back.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.mine.Screens.row;
import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.HttpManager;
import com.fenvavex.mall.message.ui.activity.MsgTemplateActivity;
import com.timmy.tdialog.TDialog;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Messages: the message centre with no customer-service conversations and the system
 * notices for the user, a notice in full, the notices screen; a failed load and its retry.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * One server serves the whole class: it starts before the first test and stops after the last,
     * so whatever a test changes in its store is still there for the tests that follow.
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

    @Test
    public void centreShowsTheUsersNoticesAndOpensThem() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        MallTestSupport.settle();
        RecyclerView conversations = activity.findViewById(R.id.rv_msg);
        RecyclerView notices = activity.findViewById(R.id.rv_notice_msg);
        // The first user has no customer-service conversations, so that list stays empty while
        // three notices come back; checking rows 0 and 2 pins the order they are shown in.
        assertEquals(0, rows(conversations));
        assertEquals(3, rows(notices));
        assertEquals("五一大促开启", text(row(notices, 0), R.id.tv_sobot_content));
        assertEquals("优惠券到账", text(row(notices, 2), R.id.tv_sobot_content));

        row(notices, 1).performClick();
        MallTestSupport.settle();
        // The detail is a TDialog fragment added under the tag "msgDetail", and its texts are read
        // from the dialog window's decor view rather than from the activity's views.
        TDialog dialog = (TDialog) activity.getSupportFragmentManager().findFragmentByTag("msgDetail");
        View shown = dialog.getDialog().getWindow().getDecorView();
        assertEquals("系统维护通知", text(shown, R.id.tv_notice_msg_title));
        assertEquals("4月20日凌晨2:00-4:00系统维护，期间暂停下单与支付。", text(shown, R.id.tv_notice_msg_note));

        activity.findViewById(R.id.tv_notice_msg).performClick();
        // getNextStartedActivity takes started intents off a queue in the order they were started,
        // so each check has to follow its own click.
        assertEquals(NoticeMsgActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_logistics).performClick();
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(MsgTemplateActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("msg_template_flag_logistics", logistics.getStringExtra("msg_template_flag"));
    }

    @Test
    public void noticesScreenRetriesAFailedLoad() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        String address = System.getProperty(HttpManager.SERVER_PROPERTY);
        // A server that is started and then stopped at once leaves behind an address where nothing
        // answers, so every request the screen makes fails and the error view with its retry
        // button is shown.
        MallServer down = new MallServer();
        System.setProperty(HttpManager.SERVER_PROPERTY, down.start());
        down.stop();
        NoticeMsgActivity activity;
        try {
            activity = Robolectric.buildActivity(NoticeMsgActivity.class).setup().get();
            // The null check is needed because the retry view may not be in the tree until the
            // error layout has been put in place.
            MallTestSupport.await(() -> activity.findViewById(R.id.status_error_retry) != null
                    && activity.findViewById(R.id.status_error_retry).isShown());
        } finally {
            // The address is restored in finally so that a failed wait cannot leave later tests
            // pointed at the dead address; the retry below can reach the real server only because
            // this line has already run.
            System.setProperty(HttpManager.SERVER_PROPERTY, address);
        }

        activity.findViewById(R.id.status_error_retry).performClick();
        RecyclerView notices = activity.findViewById(R.id.rv_notice_msg);
        // The second user also has three notices, so this wait ends only once the retried load has
        // filled the list.
        MallTestSupport.await(() -> rows(notices) == 3);
        assertEquals("店铺认证通过", text(row(notices, 2), R.id.tv_sobot_content));
    }
}
