/*
 * Follows a review of a completed order from its detail screen through submission, then checks the
 * order list and my-reviews lists the app shows afterward, all against one mall server started for
 * the class. The review written early in the first test changes the server's order and comment
 * rows, and the later steps of that test rely on this: the new review must come first among four.
 * A second test only builds the two review-publishing screens from their static starters' intents.
 */
package com.fenvavex.mall.mine.ui.activity;

import static com.fenvavex.mall.mine.Screens.row;
import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.mine.OrderDetailModel;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.MyEvaluationActivity;
import com.fenvavex.mall.mine.MyEvaluationFragment;
import com.fenvavex.mall.mine.MyOrderActivity;
import com.fenvavex.mall.mine.MyOrderListFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Reviewing a completed order's items and store and seeing my reviews; the review
 * screens nothing reaches open with the extras their starters pass.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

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
    public void reviewsACompletedOrderOnceThenSeesItInMyReviews() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity1.class)
                .putExtra("orderType", "我的订单").putExtra("tabSelect", 0).putExtra("order_id", "ord-1001-06");
        OrderDetailActivity1 order = Robolectric.buildActivity(OrderDetailActivity1.class, detail).setup().get();
        MallTestSupport.settle();
        order.findViewById(R.id.btn_right_detail).performClick();
        Intent review = shadowOf(order).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), review.getComponent().getClassName());
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, review).setup().get();

        RecyclerView items = activity.findViewById(R.id.recycler_view_push_evalua);
        ((EditText) row(items, 0).findViewById(R.id.et_goods_evaluate)).setText("制冷快，很安静");
        // The reset lets the await be met only by this submit's toast.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_issue).performClick();
        MallTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("评论成功!", ShadowToast.getTextOfLatestToast());
        List<String> started = new ArrayList<>();
        Intent orders = null;
        // Drains every intent the submit started, recording each class and keeping the
        // MyOrderActivity one for the order list below. If no such intent was started, orders
        // stays null.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            started.add(next.getComponent().getClassName());
            orders = next.getComponent().getClassName().equals(MyOrderActivity.class.getName()) ? next : orders;
        }
        // The list of started classes is the failure message, so a missing start shows what was
        // started instead.
        assertTrue(started.toString(), started.contains(MyEvaluationActivity.class.getName()));
        JsonObject comment = server.store().find("comments", "orderDetailUuid", "od-1001-06-1");
        assertEquals("制冷快，很安静", comment.get("appContent").getAsString());
        assertEquals("5", comment.get("appScore").getAsString());
        // appraiseState 1 marks the order reviewed, and the second submit below is refused by the
        // server with the "(1)" suffix.
        assertEquals("1", server.store().find("orders", "uuid", "ord-1001-06").get("appraiseState").getAsString());

        // a reviewed order is not reviewed twice
        ShadowToast.reset();
        activity.findViewById(R.id.tv_issue).performClick();
        MallTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该订单不能评价(1)", ShadowToast.getTextOfLatestToast());

        // the completed orders the app goes to: the reviewed order keeps its actions, not 评价订单
        MyOrderActivity completed = Robolectric.buildActivity(MyOrderActivity.class, orders).setup().get();
        Fragment page = completed.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyOrderListFragment && f.isMenuVisible()).findFirst().get();
        RecyclerView orderList = page.getView().findViewById(R.id.fragment_my_order_list_rv);
        MallTestSupport.await(() -> rows(orderList) > 0);
        View reviewed = row(orderList, 0);
        assertEquals("订单编号:202505100930000006", text(reviewed, R.id.order_no_tv));
        assertEquals(View.VISIBLE, reviewed.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals("删除订单", text(reviewed, R.id.btn_left));
        // The right button, where the review action would sit, is hidden now that the order is
        // reviewed.
        assertEquals(View.GONE, reviewed.findViewById(R.id.btn_right).getVisibility());

        // my reviews: all of them, newest first, and those with pictures
        MyEvaluationFragment all = MallTestSupport.host(MyEvaluationFragment.newInstance(MyEvaluationActivity.ALL_EVALUATIONFRAGMENT));
        RecyclerView list = all.getView().findViewById(R.id.myevluation_rv);
        // Four reviews in all, with the one just written at row 0, shows the newest-first order.
        MallTestSupport.await(() -> rows(list) == 4);
        assertEquals("制冷快，很安静", text(row(list, 0), R.id.tv_comment));
        MyEvaluationFragment pictures = MallTestSupport.host(MyEvaluationFragment.newInstance(MyEvaluationActivity.PIC_EVALUATIONFRAGMENT));
        RecyclerView withPictures = pictures.getView().findViewById(R.id.myevluation_rv);
        // Two of this customer's reviews carry pictures.
        MallTestSupport.await(() -> rows(withPictures) == 2);
    }

    @Test
    public void theOtherReviewScreensOpenWithTheirStartersExtras() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        // Each starter gets a minimal line with only a uuid, a product uuid and a product name.
        OrderDetailModel line = new OrderDetailModel();
        line.setUuid("od-1001-12-1");
        line.setProductUuid("pr-2010");
        line.setProductName("清泉 RO反渗透净水器 600G");
        ArrayList<OrderDetailModel> lines = new ArrayList<>();
        lines.add(line);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // The fully qualified name separates the screen in com.fenvavex.mall.mine from the one in
        // this package. The only check on either screen is that setup leaves it open with its
        // starter's extras.
        com.fenvavex.mall.mine.PublishCommentActivity.startActionActivity(from, "我的订单", 4, null, "ord-1001-12", lines);
        Activity old = Robolectric.buildActivity(com.fenvavex.mall.mine.PublishCommentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(false, old.isFinishing());

        // This starter takes a boolean first and no tab index.
        PublishCommentActivity.startActionActivity(from, false, "我的订单", null, "ord-1001-12", lines);
        PublishCommentActivity newer = Robolectric.buildActivity(PublishCommentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(false, newer.isFinishing());
    }
}
