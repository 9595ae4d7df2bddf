/*
 * Hosts the personal-centre fragment against a local mall server and checks what it shows in three
 * states. Logged in, it shows the header texts, the collect, store and coupon counts, the four
 * order badges, the logistics banner, the marquee notices, and the first tool entry, which starts
 * the address manager. Logged out, it shows the login prompt, and a tap sends the user to login.
 * When the load fails, it shows the re-login error, and the retry button starts LoginActivity with
 * the fragment's tag. That last test swaps the server address for a dead one and restores it in
 * finally.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.mine.Screens.row;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.HttpManager;
import com.fenvavex.mall.login.LoginActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The personal centre tab: the header, its counts, the order badges and the logistics banner
 * for a logged-in user; the login prompt for a logged-out one.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * The class shares one server, and a test's changes to its store remain for the tests that run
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

    @Test
    public void loggedInShowsTheUserAndTheCounts() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        // host attaches the fragment, and settle runs before any view is read so that the loads
        // have had their turn.
        MineFragment fragment = MallTestSupport.host(new MineFragment());
        MallTestSupport.settle();
        View root = fragment.getView();

        assertEquals("Hi～,张三", text(root, R.id.mine_top_username_tv));
        assertEquals("3", text(root, R.id.mine_top_collect_num_tv));
        assertEquals("2", text(root, R.id.tv_store_num));
        assertEquals("2", text(root, R.id.tv_top_coupon_num));
        // 我的订单: 待付款 3, 待发货 2, 待收货 2, 待评价 1 (one completed order is reviewed already).
        RecyclerView rows = root.findViewById(R.id.mine_rv);
        // Rows of mine_rv are found by position: 0 is the header with the marquee, 3 the order
        // block, 4 the logistics banner and 10 the tool centre. Adding or moving a row in the
        // adapter shifts these indexes and breaks the checks.
        RecyclerView orders = row(rows, 3).findViewById(R.id.rv_my_order);
        // The four badges follow the order of the states, so the counts read 3, 2, 2 and 1 from
        // left to right.
        assertEquals("3", text(row(orders, 0), R.id.tv_my_order_num));
        assertEquals("2", text(row(orders, 1), R.id.tv_my_order_num));
        assertEquals("2", text(row(orders, 2), R.id.tv_my_order_num));
        assertEquals("1", text(row(orders, 3), R.id.tv_my_order_num));
        // The newest parcel heads the logistics banner.
        assertEquals(View.VISIBLE, row(rows, 4).findViewById(R.id.rl_express).getVisibility());
        assertEquals("【深圳市】快件交给派送员李师傅，正在派送途中，电话13500000001",
                text(row(rows, 4), R.id.tv_new_express_content));
        // The header's marquee runs the rotation notices in their order.
        MarqueeView notices = row(rows, 0).findViewById(R.id.mine_sign_note_tv);
        assertEquals(3, notices.getNotices().size());
        assertEquals("每日签到领积分，累计7天再送50积分", notices.getNotices().get(0).toString());
        // 工具中心 starts with 收货地址.
        row(row(rows, 10).findViewById(R.id.rv_my_order1), 0).performClick();
        Intent addresses = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ConsigneeManagerActivity.class.getName(), addresses.getComponent().getClassName());
        // The default of -1 makes an absent extra fail the check instead of matching a real enter
        // type.
        assertEquals(ConsigneeManagerActivity.ENTER_TYPE_FOR_NORMAL, addresses.getIntExtra(ConsigneeManagerActivity.ENTER_TYPE_KEY, -1));
        // The title strip of the header row sits below the status bar, not under it.
        View title = root.findViewById(R.id.cl_title_content);
        // The threshold is 12 dp converted to pixels; at density 1.0 it is 12 px, so the top
        // padding has to be more than 12 px. This shows that the status-bar height was added on
        // top.
        assertTrue(title.getPaddingTop() > Math.round(12 * title.getResources().getDisplayMetrics().density));
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndSendsTapsToLogin() throws Exception {
        // The fragment is hosted without a logIn call, and the checks expect the logged-out
        // header.
        MineFragment fragment = MallTestSupport.host(new MineFragment());
        View root = fragment.getView();

        assertEquals("登录/注册", text(root, R.id.mine_top_username_tv));
        // While logged out, even the settings icon leads to LoginActivity instead of settings.
        root.findViewById(R.id.mine_top_setting_img).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadWithoutACachedProfileAsksToLogInAgain() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        String address = System.getProperty(HttpManager.SERVER_PROPERTY);
        MallServer down = new MallServer();
        // The server is started and then stopped straight away, so the fragment's requests go to
        // an address where nothing answers and fail.
        System.setProperty(HttpManager.SERVER_PROPERTY, down.start());
        down.stop();
        MineFragment fragment;
        try {
            fragment = MallTestSupport.host(new MineFragment());
            MallTestSupport.await(() -> fragment.getView().findViewById(R.id.status_error_retry).isShown());
        } finally {
            // The real address is put back in finally, so later tests in the class reach the live
            // server again even if the wait fails.
            System.setProperty(HttpManager.SERVER_PROPERTY, address);
        }
        // With no profile to fall back on, the failure shows the re-login message instead of the
        // profile.
        assertEquals("登录状态过期,重新登录", text(fragment.getView(), R.id.status_error_text));

        fragment.getView().findViewById(R.id.status_error_retry).performClick();
        Intent login = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries MineFragment.TAG under "tag".
        assertEquals(MineFragment.TAG, login.getStringExtra("tag"));
    }
}
