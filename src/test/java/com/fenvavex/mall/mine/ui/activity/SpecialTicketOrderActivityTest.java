/*
 * Opens the special-ticket order list as the first seeded user and reads its four rows, each with
 * an audit state and a contract button labelled by that state. Clicking the button on the passed
 * row starts signing on the server, and the row and the store's invoiceAudits record then show it.
 * The signed row's download button leads to a VIEW intent for the contract file. The same button
 * on the pending row is refused by the server, and the row keeps its label.
 */
package com.fenvavex.mall.mine.ui.activity;

import static com.fenvavex.mall.mine.Screens.rows;
import static com.fenvavex.mall.ShownTexts.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.Screens;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Special-ticket orders: the orders with their audit and contract state, starting the
 * contract signing, opening the signed contract, and the signing the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialTicketOrderActivityTest {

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
    public void signingAndDownloadingTheContract() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        SpecialTicketOrderActivity activity = Robolectric.buildActivity(SpecialTicketOrderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_special_ticket);
        // The indexes below assume this order of rows: pending, rejected, passed and signed.
        MallTestSupport.await(() -> rows(list) == 4);

        View pending = Screens.row(list, 0);
        assertEquals("202505252000000004", text(pending, R.id.tv_order_no));
        assertEquals("审核状态：已提交待审核", text(pending, R.id.tv_store_status));
        assertEquals("审核状态：审核驳回", text(Screens.row(list, 1), R.id.tv_store_status));
        View signed = Screens.row(list, 3);
        assertEquals("合同签署成功", text(signed, R.id.btn_contract));
        assertEquals(View.VISIBLE, signed.findViewById(R.id.btn_download_contract).getVisibility());

        // Passed the audit: signing starts and the row says so.
        View passed = Screens.row(list, 2);
        assertEquals("审核状态：审核通过", text(passed, R.id.tv_store_status));
        assertEquals("发起合同签署", text(passed, R.id.btn_contract));
        passed.findViewById(R.id.btn_contract).performClick();
        // Row 2 is looked up again on every poll, since the list may bind a fresh view once the
        // state changes.
        MallTestSupport.await(() -> "合同签署中".equals(text(Screens.row(list, 2), R.id.btn_contract)));
        // signState "2" is what the store holds for ord-1001-06 while its signing is in progress.
        assertEquals("2", server.store().find("invoiceAudits", "orderUuid", "ord-1001-06").get("signState").getAsString());

        Screens.row(list, 3).findViewById(R.id.btn_download_contract).performClick();
        // The file's intent starts only after an asynchronous step, so peek polls without taking
        // it and get then takes it.
        MallTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://files.example/contract/202504181600000007.pdf", view.getDataString());

        // Not yet through the audit: the server refuses to sign.
        Screens.row(list, 0).findViewById(R.id.btn_contract).performClick();
        MallTestSupport.await(() -> "专票审核通过后才可发起合同签署(1)".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the pending row still offers signing.
        assertEquals("发起合同签署", text(Screens.row(list, 0), R.id.btn_contract));
    }
}
