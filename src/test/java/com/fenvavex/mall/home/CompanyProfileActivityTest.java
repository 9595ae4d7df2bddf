/*
 * Checks the company-profile screens under Robolectric against a MallServer shared by the class.
 * The first test loads the profile page's list, waits for news from the server, and follows each
 * tap by taking the started intent from the activity's shadow and building the target screen. The
 * second test adds extra news to the store to check that the news centre loads a second page on
 * scroll, and removes them afterwards so the shared store is restored.
 */
package com.fenvavex.mall.home;

import static com.fenvavex.mall.ShownTexts.click;
import static com.fenvavex.mall.ShownTexts.find;
import static com.fenvavex.mall.ShownTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.search.WebViewActivity;

import java.util.List;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The company profile (ActionClickUtil Q_Y_J_S): its page with news, the profile, the news centre,
 * a news item and the online service.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileActivityTest {

    private static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MallTestSupport.stopServer(server);
    }

    /** Starts the screen that the intent opens, as the app would; its content view. */
    private static <A extends Activity> View start(Class<A> screen, Intent intent) {
        // Checks that the intent targets the expected screen before building it. The helper
        // returns the content view, so callers search texts and ids from there.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get().findViewById(android.R.id.content);
    }

    @Test
    public void showsTheCompanyAndLeadsToProfileAndNews() throws Exception {
        CompanyProfileActivity activity = Robolectric.buildActivity(CompanyProfileActivity.class).setup().get();
        View page = activity.findViewById(R.id.company_profile_rv);
        MallTestSupport.await(() -> find(page, "示例商城春季家电节开幕") != null);
        assertTrue(texts(page).containsAll(List.of("公司简介", "新闻中心", "新增华南服务网点")));

        // The profile title opens the profile with the company's content uuid (getCompanyPage).
        MallTestSupport.settle();
        click(page, "公司简介");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The profile is opened with the content uuid taken from the company page.
        assertEquals("cc-profile", intent.getStringExtra(CompanyProfileDetailActivity.COMPANYCONTENTUUID));
        TextView introduction = start(CompanyProfileDetailActivity.class, intent)
                .findViewById(R.id.tv_activity_company_profile_detail_content);
        MallTestSupport.await(() -> introduction.getText().toString().contains("示例商城成立于2015年"));

        // "更多" opens the news centre, and a news item its detail.
        click(page, "更多");
        View centre = start(NewCenterActivity.class, shadowOf(activity).getNextStartedActivity());
        MallTestSupport.await(() -> texts(centre).containsAll(List.of("示例商城春季家电节开幕", "新增华南服务网点", "以旧换新补贴上线")));
        // The tap is on the company page's news row, not on the centre just opened.
        click(page, "新增华南服务网点");
        View news = start(NewDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        TextView title = news.findViewById(R.id.tv_new_detail_title);
        MallTestSupport.await(() -> "新增华南服务网点".equals(title.getText().toString()));
        assertEquals("2024-02-15 10:30:00", ((TextView) news.findViewById(R.id.tv_new_detail_date)).getText().toString());

        // Further down: contact us and the address map; the online service opens its page.
        RecyclerView rows = (RecyclerView) page;
        // Scrolls to the last position so the bottom rows, which a RecyclerView does not bind off
        // screen, get laid out.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        MallTestSupport.await(() -> find(page, "在线客服") != null);
        assertTrue(texts(page).containsAll(List.of("销售热线: 400-000-0000", "公司地址")));
        click(page, "在线客服");
        Intent service = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("在线客服", service.getStringExtra("title"));
    }

    @Test
    public void newsCentreLoadsTheNextPage() throws Exception {
        // 20 older news behind the 3 seeded ones: 23 in all, a page of 20 and a page of 3.
        com.google.gson.JsonArray contents = server.store().list("companyContents");
        com.google.gson.JsonArray added = new com.google.gson.JsonArray();
        for (int i = 0; i < 20; i++) {
            // Each copy of the seeded news is given its own contentUuid and an older createTime.
            com.google.gson.JsonObject news = server.store().find("companyContents", "contentUuid", "news-3").deepCopy();
            news.addProperty("contentUuid", "news-old-" + i);
            news.addProperty("createTime", "2020-01-01 00:00:00");
            added.add(news);
        }
        contents.addAll(added);
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            NewCenterActivity.startActionActivit(from, NewCenterActivity.COMPANY_NEW);
            NewCenterActivity centre = Robolectric.buildActivity(NewCenterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            RecyclerView list = centre.findViewById(R.id.new_center_rv);
            // The first load shows 20 items, a full page out of 23.
            MallTestSupport.await(() -> list.getAdapter().getItemCount() == 20);
            // Scrolling far past the end triggers loading the next page, which adds the remaining
            // 3 for 23 in all.
            list.scrollBy(0, 100_000);
            MallTestSupport.await(() -> list.getAdapter().getItemCount() == 23);
        } finally {
            // Removing the copies in finally keeps the 20 extra news out of other tests, even when
            // this one fails.
            added.forEach(contents::remove);
        }
    }
}
