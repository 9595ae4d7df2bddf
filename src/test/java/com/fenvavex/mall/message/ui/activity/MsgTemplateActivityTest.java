/*
 * Opens MsgTemplateActivity in its logistics mode as a logged-in user and checks the parcel list
 * served by MallServer, the tracking dialog a row opens, and a pull-to-refresh after a parcel is
 * added to the server's store. Both tests share one server per class, so the second removes what
 * it added before it ends.
 */
package com.fenvavex.mall.message.ui.activity;

import static com.fenvavex.mall.mine.Screens.row;
import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logistics messages: the user's parcels, newest first, and one parcel's tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgTemplateActivityTest {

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
    public void parcelsAndTheirTracking() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        // This extra value picks the logistics list; the recycler view read below belongs to that
        // mode.
        Intent intent = new Intent().putExtra("msg_template_flag", "msg_template_flag_logistics");
        MsgTemplateActivity activity = Robolectric.buildActivity(MsgTemplateActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_logistics);
        MallTestSupport.await(() -> rows(list) == 3);
        View newest = row(list, 0);
        assertEquals("正在派件", text(newest, R.id.tv_states));
        assertEquals("2025-05-28 08:40:00", text(newest, R.id.tv_logistics_time));
        assertEquals("已签收", text(row(list, 2), R.id.tv_states));

        newest.performClick();
        MallTestSupport.settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Row 0 is the stored parcel lg-1001-04, so the dialog's number and step count are
        // compared with that record rather than with fixed values.
        JsonObject parcel = server.store().find("logistics", "uuid", "lg-1001-04");
        // The shown text is the express_num label with the parcel's nu appended directly, with no
        // separator.
        assertEquals(activity.getString(R.string.express_num) + parcel.get("nu").getAsString(), text(dialog, R.id.iv_new_express_num));
        assertEquals(parcel.getAsJsonArray("steps").size(), rows(dialog.findViewById(R.id.recycler_view_express)));
    }

    @Test
    public void pullToRefreshShowsANewParcelWithoutTrackingYet() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        Intent intent = new Intent().putExtra("msg_template_flag", "msg_template_flag_logistics");
        MsgTemplateActivity activity = Robolectric.buildActivity(MsgTemplateActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_logistics);
        MallTestSupport.await(() -> rows(list) == 3);

        // A parcel just handed to the courier: no tracking steps yet.
        JsonObject parcel = server.store().find("logistics", "uuid", "lg-1001-05").deepCopy();
        // deepCopy keeps the stored lg-1001-05 unchanged; the new uuid and later sendTime make a
        // distinct parcel that the list is expected to put first.
        parcel.addProperty("uuid", "lg-1001-07");
        parcel.addProperty("sendTime", "2025-05-29 09:00:00");
        parcel.add("steps", new JsonArray());
        // The shared store is changed under its monitor, so this does not interleave with other
        // code that synchronizes on the same store object.
        synchronized (server.store()) {
            server.store().list("logistics").add(parcel);
        }
        try {
            SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout_logistics);
            refresh.autoRefresh();
            // Waiting for RefreshState.None as well as four rows makes sure the refresh has
            // finished before row 0 is read.
            MallTestSupport.await(() -> rows(list) == 4 && refresh.getState() == RefreshState.None);
            // The time is empty even though sendTime is set, so the row's time is not taken from
            // sendTime.
            assertEquals("", text(row(list, 0), R.id.tv_logistics_time));
        } finally {
            synchronized (server.store()) {
                // Removed in finally so the other test, which expects three rows, is unaffected
                // whatever order JUnit runs them in.
                server.store().list("logistics").remove(parcel);
            }
        }
    }
}
