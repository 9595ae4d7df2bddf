/*
 * Tests the coupon screen, which claims a coupon as soon as it opens, against the mall server
 * started for the class. openFor builds the intent with the coupon type uuid and opens it through
 * ProductScreens.open. closeAll runs after each test. The test logs in and opens the screen for
 * one coupon type, then checks the amount, the terms, the validity range and the list of goods. It
 * opens the screen a second time for the same type and expects the limit refusal, because the
 * first opening already made the claim.
 */
package com.fenvavex.mall.home;

import static com.fenvavex.mall.home.ui.activity.ProductScreens.open;
import static com.fenvavex.mall.home.ui.activity.ProductScreens.row;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.ui.activity.ProductScreens;

import mallserver.MallServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A campaign link's coupon: claimed on opening, its terms and the goods it applies to;
 * a second claim beyond the limit shows the refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponSuccessfulActivityTest {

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
     * Runs after every test, whatever its outcome, so that screens opened through
     * ProductScreens.open are closed before the next test.
     */
    @After
    public void closeScreens() {
        ProductScreens.closeAll();
    }

    /** As ActionClickUtil opens it for a L_Q_C_G action with the coupon as its actionId. */
    private static CouponSuccessfulActivity openFor(String couponTypeUuid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponSuccessfulActivity.class);
        // The coupon type uuid is the only extra, so the screen has to load everything else
        // itself, starting with the claim.
        intent.putExtra(CouponSuccessfulActivity.INTENT_COUPON_DETAIL_UUID, couponTypeUuid);
        return open(CouponSuccessfulActivity.class, intent);
    }

    @Test
    public void couponIsClaimedOnceAndItsGoodsListed() throws Exception {
        // Claiming needs a signed-in user, and both openings below count against this same
        // account.
        MallTestSupport.logIn("13800000001", "abc123456");
        CouponSuccessfulActivity activity = openFor("ct-p-005");
        View screen = activity.getWindow().getDecorView();
        // The amount is awaited because it appears only once the claim answers; the remaining
        // texts are then read without waiting.
        MallTestSupport.await(() -> "80.00".equals(text(screen, R.id.coupon_successful_money_tv)));
        assertEquals("恭喜您优惠券领取成功", text(screen, R.id.coupon_successful_tv));
        assertEquals("满1000可用", text(screen, R.id.coupon_successful_content0_tv));
        assertEquals("2024-01-01至2099-12-31", text(screen, R.id.coupon_successful_date_tv));
        RecyclerView goods = activity.findViewById(R.id.coupon_successful_rv);
        // Four goods rows are expected for this coupon type; row 0 is checked by its product name.
        assertEquals(4, goods.getAdapter().getItemCount());
        assertEquals("海风 8公斤波轮洗衣机 全自动", text(row(goods, 0), R.id.tv_coupon_shop_name));

        // Same coupon type, same user: the first opening used up the claim limit, so this screen
        // shows the refusal text and keeps its button visible.
        CouponSuccessfulActivity again = openFor("ct-p-005");
        View refused = again.getWindow().getDecorView();
        MallTestSupport.await(() -> "已达到领取上限".equals(text(refused, R.id.coupon_successful_tv)));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.coupon_successful_btn).getVisibility());
    }
}
