/*
 * Builds SuccessfulActivity from a hand-made intent carrying its four extras and checks what its
 * button does: with activityType "DepositActivity" it starts MainActivity on the mine tab and
 * finishes, and with an empty activityType it only finishes.
 */
package com.fenvavex.mall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "done" page the mine screens open after an application: its texts, and where its button
 * leads.
 */
@RunWith(RobolectricTestRunner.class)
public class SuccessfulActivityTest {

    /** The intent SuccessfulActivity.startActionActivit builds. */
    private static SuccessfulActivity open(String titlebar, String btn, String remake, String activityType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessfulActivity.class);
        intent.putExtra("titlebar", titlebar);
        intent.putExtra("btn_str", btn);
        intent.putExtra("remake_str", remake);
        intent.putExtra("activityType", activityType);
        // setup() takes the activity through create, start and resume, so the texts from the
        // extras are already bound when the test reads them.
        return Robolectric.buildActivity(SuccessfulActivity.class, intent).setup().get();
    }

    @Test
    public void afterAWithdrawalTheButtonReturnsToTheMineTab() {
        SuccessfulActivity page = open("提现申请", "返回首页", "您的提现申请已提交,工作人员将在3个工作日内处理!", "DepositActivity");
        assertEquals("您的提现申请已提交,工作人员将在3个工作日内处理!", ((TextView) page.findViewById(R.id.successful_tv)).getText().toString());
        assertEquals("返回首页", ((TextView) page.findViewById(R.id.successful_btn)).getText().toString());

        // No looper is idled here, so the test relies on the button starting MainActivity and
        // finishing within the click itself.
        page.findViewById(R.id.successful_btn).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MineFragment.TAG, next.getStringExtra("tag"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void afterAComplaintTheButtonOnlyClosesThePage() {
        SuccessfulActivity page = open("投诉成功", "返回我的订单", "投诉成功!", "");
        page.findViewById(R.id.successful_btn).performClick();
        // An activityType other than "DepositActivity", here empty, starts nothing; the page just
        // finishes.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(page.isFinishing());
    }
}
