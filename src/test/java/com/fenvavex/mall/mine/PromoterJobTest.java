/*
 * Drives the promoter screens against a MallServer started once for the class, switching users
 * with MallTestSupport.logIn. The application form's button label reflects the user's application
 * state, so the tests wait on that label before acting. A successful application finishes the form
 * and opens SuccessfulActivity. The query screen needs the picture code, which the tests read back
 * from the server's captchas list. The query passes the result to a result screen as a state
 * extra, and that screen maps the state to text. Bills lead to their order lines through billUuid,
 * and the partner screen shows the promoter code, the referrer and the referred users.
 */
package com.fenvavex.mall.mine;

import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.login.SuccessfulActivity;
import com.google.gson.JsonElement;

import java.util.concurrent.TimeUnit;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Promoters: applying, querying the result with a picture code, the distribution bills and
 * the referred customers.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoterJobTest {

    /**
     * Shared by all tests. Its store keeps what earlier tests changed, such as a submitted
     * application or a newly issued captcha, for the rest of the class.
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



    private static <A extends Activity> A open(Class<A> screen) {
        // Starts the screen with an explicit Intent and runs it through setup, so it is created,
        // started and resumed before the test touches it.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The application form once the state of the user's application is shown on its button. */
    private static SaveExtendActivity applicationForm(String button) throws InterruptedException {
        SaveExtendActivity activity = open(SaveExtendActivity.class);
        // The label changes with the state the server reports for the user. Waiting on the exact
        // text therefore also checks which state arrived, and each test passes the label its user
        // should see.
        MallTestSupport.await(() -> button.equals(text(activity, R.id.tv_extend_bt)));
        return activity;
    }

    /** The code drawn on the query screen's picture, once it is shown. */
    private static String pictureCode(ApplyExtendResultActivity activity) throws InterruptedException {
        ImageView icon = activity.findViewById(R.id.iv_apply_extend_result_icon);
        // The picture appears only after a captcha has been issued. This makes the newest entry of
        // captchas the code now shown, while reading the list earlier could return an older one.
        MallTestSupport.await(() -> icon.getDrawable() != null);
        JsonElement last = server.store().list("captchas").get(server.store().list("captchas").size() - 1);
        return last.getAsJsonObject().get("code").getAsString();
    }

    @Test
    public void applyingWaitsForReview() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        SaveExtendActivity form = applicationForm("提交申请!");
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_idcard, "440304199005010035");
        type(form, R.id.et_extend, "TG1002");
        form.findViewById(R.id.tv_extend_bt).performClick();
        // A successful application finishes the form, and the success screen's intent is checked
        // only after that.
        MallTestSupport.await(form::isFinishing);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(SuccessfulActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("恭喜你申请成功！", next.getStringExtra("remake_str"));

        // Opening the form again as the same user now shows the pending label. The disabled button
        // keeps a second application from being sent.
        SaveExtendActivity again = applicationForm("已申请，审核中!");
        assertFalse(again.findViewById(R.id.tv_extend_bt).isEnabled());
    }

    @Test
    public void queryingAnApplicationShowsItsResult() throws Exception {
        ApplyExtendResultActivity query = open(ApplyExtendResultActivity.class);
        type(query, R.id.et_apply_extend_result_phone, "13900000002");
        type(query, R.id.et_apply_extend_result_code, pictureCode(query));
        query.findViewById(R.id.tvv_apply_extend_result_bt).performClick();
        // peek leaves the intent in place for the getNextStartedActivity that follows.
        MallTestSupport.await(() -> shadowOf(query).peekNextStartedActivity() != null);
        Intent next = shadowOf(query).getNextStartedActivity();
        assertEquals(ApplyExtendSearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The query hands the application state on as a string extra. The result screen renders
        // "1" as an approved application.
        assertEquals("1", next.getStringExtra("state"));

        // The result screen reads state from the same intent and shows its text during setup, so
        // it is checked without a wait.
        ApplyExtendSearchResultActivity result = Robolectric.buildActivity(ApplyExtendSearchResultActivity.class, next).setup().get();
        assertEquals("审核通过", text(result, R.id.tv_search_result_content));
    }

    @Test
    public void distributionBillsAndTheirOrderLines() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        DistributionListActivity bills = open(DistributionListActivity.class);
        RecyclerView list = bills.findViewById(R.id.distribution_rv);
        // Two bills are expected. settle lets both rows be laid out before they are read by
        // position.
        MallTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        MallTestSupport.settle();
        assertEquals("账单编号:DB20240401", text(list.getChildAt(0), R.id.tv_item_distribution_bill_no));
        assertEquals("待结算", text(list.getChildAt(0), R.id.tv_item_distribution_state_name));
        // The second row is the bill whose uuid is passed on. The detail screen then loads that
        // bill's order lines.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(bills).getNextStartedActivity();
        assertEquals("db-0001", next.getStringExtra("billUuid"));

        DistributionDetailActivity detail = Robolectric.buildActivity(DistributionDetailActivity.class, next).setup().get();
        RecyclerView lines = detail.findViewById(R.id.distribution_detail_rv);
        MallTestSupport.await(() -> lines.getAdapter().getItemCount() == 2);
        MallTestSupport.settle();
        assertEquals("订单编号：O202403050001", text(lines.getChildAt(0), R.id.tv_item_distribution_detail_order_no));
        assertEquals("¥149.95", text(lines.getChildAt(0), R.id.tv_item_distribution_detail_cash_money));
    }

    @Test
    public void partnersShowTheCodeTheReferrerAndTheReferred() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        ExtendpartnerActivity promoter = open(ExtendpartnerActivity.class);
        RecyclerView list = promoter.findViewById(R.id.extend_partner_rv);
        MallTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        MallTestSupport.settle();
        // A promoter with no referrer sees its own code, the referrer line hidden, and the list of
        // users it referred.
        assertEquals("我的推广码：TG1002", text(promoter, R.id.tv_extend_partner_no));
        assertEquals(View.GONE, promoter.findViewById(R.id.tv_extend_partner_person_name).getVisibility());
        assertEquals("张三", text(list.getChildAt(0), R.id.tv_viewholder_item_extend_partner_name));

        // Logging in again within the same test switches the session, so the next screen loads
        // this user's data. This user is listed as referred by the first one, so the referrer line
        // appears once it has loaded.
        MallTestSupport.logIn("13800000001", "abc123456");
        ExtendpartnerActivity referred = open(ExtendpartnerActivity.class);
        MallTestSupport.await(() -> "我的推荐人：lisi_shop".equals(text(referred, R.id.tv_extend_partner_person_name)));
        assertEquals(View.VISIBLE, referred.findViewById(R.id.tv_extend_partner_person_name).getVisibility());
    }

    @Test
    public void applicationChecksAndRefusals() throws Exception {
        // A promoter's button is closed at once.
        MallTestSupport.logIn("13900000002", "lisi2024");
        // For a user who is already a promoter, the tap is refused with a toast that is read at
        // once, without a wait.
        SaveExtendActivity promoter = applicationForm("您已成为推广员了!");
        promoter.findViewById(R.id.tv_extend_bt).performClick();
        assertEquals("您已成为推广员了，请勿重复操作！", ShadowToast.getTextOfLatestToast());

        // A rejected applicant may apply again: the form's checks, then an unknown promoter code.
        MallTestSupport.logIn("13700000003", "wangwu888");
        SaveExtendActivity form = applicationForm("申请驳回，请联系工作人员!");
        // Each case gives a name, an ID number and the toast expected. The second ID number
        // differs from the accepted one only in its last digit.
        String[][] cases = {
                {"", "440304199005010035", "请输入姓名或姓名不得包含Emoji表情"},
                {"王五", "440304199005010036", "请正确输入证件号"},
        };
        for (String[] c : cases) {
            type(form, R.id.et_name, c[0]);
            type(form, R.id.et_idcard, c[1]);
            form.findViewById(R.id.tv_extend_bt).performClick();
            // One second passes between taps, so each tap is handled rather than dropped as too
            // quick.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The name field still holds the last case's name, so only the ID number is put back. The
        // promoter code is one the server does not know.
        type(form, R.id.et_idcard, "440304199005010035");
        type(form, R.id.et_extend, "TG9999");
        form.findViewById(R.id.tv_extend_bt).performClick();
        MallTestSupport.await(() -> "推广码不存在(1)".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal from the server leaves the form open, unlike the success path, which finishes
        // it.
        assertFalse(form.isFinishing());

        // The query: a malformed phone, a wrong picture code, then the rejected application.
        ApplyExtendResultActivity query = open(ApplyExtendResultActivity.class);
        // The code is read first, while the picture on screen is still backed by the newest
        // captcha.
        String code = pictureCode(query);
        View submit = query.findViewById(R.id.tvv_apply_extend_result_bt);
        // A seven-digit phone number is refused on the screen itself, so the toast is read without
        // a wait.
        type(query, R.id.et_apply_extend_result_phone, "1370000");
        submit.performClick();
        assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
        type(query, R.id.et_apply_extend_result_phone, "13700000003");
        // Any code other than the real one will do. "0000" is used unless that is the real code,
        // in which case "1111" is.
        type(query, R.id.et_apply_extend_result_code, code.equals("0000") ? "1111" : "0000");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        submit.performClick();
        MallTestSupport.await(() -> "验证码错误(1)".equals(ShadowToast.getTextOfLatestToast()));
        type(query, R.id.et_apply_extend_result_code, code);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        submit.performClick();
        // With the right code the query goes through and starts the result screen.
        MallTestSupport.await(() -> shadowOf(query).peekNextStartedActivity() != null);
        Intent rejected = shadowOf(query).getNextStartedActivity();
        // "0" is the state of a rejected application, and the result screen shows its rejection
        // text.
        assertEquals("0", rejected.getStringExtra("state"));
        ApplyExtendSearchResultActivity result = Robolectric.buildActivity(ApplyExtendSearchResultActivity.class, rejected).setup().get();
        assertEquals("证件信息不符，申请驳回", text(result, R.id.tv_search_result_content));

        // A state the result screen does not know sends the user back.
        ApplyExtendSearchResultActivity unknown = Robolectric.buildActivity(ApplyExtendSearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyExtendSearchResultActivity.class).putExtra("state", "9")).setup().get();
        // An unmapped state such as "9" finishes the result screen during setup and leaves a toast
        // explaining the return.
        assertTrue(unknown.isFinishing());
        assertEquals("数据异常已返回申请查询界面", ShadowToast.getTextOfLatestToast());
    }
}
