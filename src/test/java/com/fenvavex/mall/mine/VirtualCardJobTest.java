/*
 * Exercises the virtual card screens against a mall server that lives for the whole class. tabs()
 * builds the two-tab card list and returns each tab's root view, cardNos() reads a tab's card
 * numbers by binding every adapter position, and bindScreen() opens the binding form. The tests
 * use two accounts, and only the second one has a card added. The first account's lists therefore
 * stay as seeded whichever test runs first.
 */
package com.fenvavex.mall.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;

import java.util.ArrayList;
import java.util.List;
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
 * Virtual cards: the usable and unusable cards, searching by number, binding a card.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualCardJobTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /** The pages of the two tabs ("可用", "不可用") as VirtualCardActivity.startActionActivit opens it. */
    private static List<View> tabs() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VirtualCardActivity.class).putExtra("tabSelect", 0);
        VirtualCardActivity activity = Robolectric.buildActivity(VirtualCardActivity.class, intent).setup().get();
        List<View> tabs = new ArrayList<>();
        // The list is refilled on every check, so a poll that sees only one attached fragment
        // leaves nothing stale behind. The condition also requires rows in the first tab, because
        // the tabs exist before their replies arrive.
        MallTestSupport.await(() -> {
            tabs.clear();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null) {
                    tabs.add(f.getView());
                }
            }
            // Index 0 is taken as the usable tab and index 1 as the unusable one, which relies on
            // the fragment manager listing them in tab order.
            return tabs.size() == 2 && ((RecyclerView) tabs.get(0).findViewById(R.id.fragment_virtual_card_rv)).getAdapter().getItemCount() > 0;
        });
        MallTestSupport.settle();
        return tabs;
    }

    /** The card numbers a tab shows, each row as it shows when scrolled to. */
    @SuppressWarnings("unchecked")
    private static List<String> cardNos(View tab) {
        RecyclerView rv = tab.findViewById(R.id.fragment_virtual_card_rv);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a freshly created and bound holder instead of a laid-out child,
            // so rows the RecyclerView never laid out are read too. For example, a tab with 2
            // items yields 2 numbers however few of them fit on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            numbers.add(((TextView) row.itemView.findViewById(R.id.tv_item_virtual_card_id)).getText().toString());
        }
        return numbers;
    }

    private static VirtualCardAddActivity bindScreen() {
        return Robolectric.buildActivity(VirtualCardAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VirtualCardAddActivity.class)).setup().get();
    }

    @Test
    public void cardsListByStateAndSearchByNumber() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        List<View> tabs = tabs();
        assertEquals(List.of("VC100001", "VC100002"), cardNos(tabs.get(0)));
        // Used up, and past its end day.
        assertEquals(List.of("VC100003", "VC100004"), cardNos(tabs.get(1)));
        RecyclerView usable = tabs.get(0).findViewById(R.id.fragment_virtual_card_rv);
        // Unlike cardNos, this reads the first laid-out child, so it depends on the settle in
        // tabs() having laid the list out.
        assertEquals("¥320.00", ((TextView) usable.getChildAt(0).findViewById(R.id.tv_item_virtual_card_balance)).getText().toString());

        EditText search = tabs.get(0).findViewById(R.id.et_fragment_virtual_card_search);
        search.setText("100002");
        // The search runs on the keyboard's search action, not on a text change. "100002" narrows
        // the usable list to the one card whose number contains it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MallTestSupport.await(() -> usable.getAdapter().getItemCount() == 1);
        MallTestSupport.settle();
        assertEquals(List.of("VC100002"), cardNos(tabs.get(0)));
    }

    @Test
    public void aRebuiltScreenKeepsTheUsableTabsCards() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VirtualCardActivity.class).putExtra("tabSelect", 0);
        // recreate() destroys and rebuilds the activity, so what is checked is the page restored
        // into the new instance.
        VirtualCardActivity activity = Robolectric.buildActivity(VirtualCardActivity.class, intent).setup().recreate().get();
        // "android:switcher:<pager id>:<position>" is the tag a FragmentPagerAdapter gives its
        // pages, so this finds the restored page 0 rather than any fresh instance.
        View usable = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_virtual_card + ":0").getView();
        MallTestSupport.await(() -> ((RecyclerView) usable.findViewById(R.id.fragment_virtual_card_rv)).getAdapter().getItemCount() > 0);
        MallTestSupport.settle();
        assertEquals(List.of("VC100001", "VC100002"), cardNos(usable));
    }

    @Test
    public void boundCardJoinsTheUsableList() throws Exception {
        MallTestSupport.logIn("13900000002", "lisi2024");
        VirtualCardAddActivity activity = bindScreen();
        EditText number = activity.findViewById(R.id.et_virtual_card_add_id);
        number.setText("VC200002");
        ((EditText) activity.findViewById(R.id.et_virtual_card_add_pw)).setText("888888");
        activity.findViewById(R.id.tv_virtual_card_add_bt).performClick();
        MallTestSupport.await(() -> "绑定成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A successful bind clears the number field.
        assertEquals("", number.getText().toString());

        // The second account already held VC300001, and the newly bound card joins it in the
        // usable tab.
        assertEquals(List.of("VC200002", "VC300001"), cardNos(tabs().get(0)));
    }

    @Test
    public void bindingChecksAndRefusals() throws Exception {
        MallTestSupport.logIn("13800000001", "abc123456");
        VirtualCardAddActivity activity = bindScreen();
        EditText number = activity.findViewById(R.id.et_virtual_card_add_id);
        EditText password = activity.findViewById(R.id.et_virtual_card_add_pw);
        View bind = activity.findViewById(R.id.tv_virtual_card_add_bt);
        // Each row holds a number, a password and the expected toast. A whitespace-only number
        // counts as missing, and the two server refusals carry the "(1)" suffix.
        String[][] cases = {
                {" ", "123", "请输入卡号"},
                {"VC200001", "", "请输入卡密"},
                {"VC200001", "000000", "卡号或卡密错误(1)"},
                {"VC300001", "778899", "该卡已被绑定(1)"},
        };
        for (String[] c : cases) {
            number.setText(c[0]);
            password.setText(c[1]);
            bind.performClick();
            // Each expected text differs from the previous case's, so the await cannot be met by
            // the toast left over from the case before.
            MallTestSupport.await(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The refused attempts must not have bound VC200001 to this account.
        assertEquals("", server.store().find("virtualCards", "cardNo", "VC200001").get("customerUuid").getAsString());
    }
}
