/*
 * Exercises the product detail screen, and the screens it leads to, against the mall server
 * started once for the class. Most tests open a product through ProductScreens.detail, find rows
 * of the rv_details list by adapter position, and open sheets by their fragment tag. They read the
 * intents the page starts with next, and closeAll runs after each test. Tests that change data log
 * in one user first. They then read the server's store directly, while holding a lock on the
 * store, to check cart lines and favourites. Row positions, sheet tags and store ids all come from
 * the screen's layout and the server's data, so a change to either one shifts these checks.
 */
package com.fenvavex.mall.home.ui.activity;

import static com.fenvavex.mall.home.ui.activity.ProductScreens.awaitToast;
import static com.fenvavex.mall.home.ui.activity.ProductScreens.click;
import static com.fenvavex.mall.home.ui.activity.ProductScreens.detail;
import static com.fenvavex.mall.home.ui.activity.ProductScreens.loaded;
import static com.fenvavex.mall.home.ui.activity.ProductScreens.next;
import static com.fenvavex.mall.home.ui.activity.ProductScreens.open;
import static com.fenvavex.mall.home.ui.activity.ProductScreens.row;
import static com.fenvavex.mall.home.ui.activity.ProductScreens.sheet;
import static com.fenvavex.mall.ShownTexts.text;
import static com.fenvavex.mall.home.ui.activity.ProductScreens.toast;
import static com.fenvavex.mall.home.ui.activity.ProductScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.History.DataHelper;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.MallTestSupport;
import com.fenvavex.mall.R;
import com.fenvavex.mall.cart.ui.activity.ConfirmOrderActivity1;
import com.fenvavex.mall.cart2.ui.fragment.CartFragmentNew;
import com.fenvavex.mall.login.LoginActivity;
import com.fenvavex.mall.login.view.EditTextPsw;
import com.fenvavex.mall.search.LeaseAgreementActivity;
import com.fenvavex.mall.search.ProductEvaluationActivity;
import com.fenvavex.mall.search.ShareQRActivity;
import com.fenvavex.mall.search.v2.ProductListActivity_v2;
import com.fenvavex.mall.takePhotoView.ImagePreviewDelActivity;
import com.sobot.chat.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import mallserver.MallServer;
import mallserver.Op;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The product page: the detail and its deep link, SKU choice with add to cart
 * and buy now, lease terms, combos, group buys and their result, favourites, reviews, coupons,
 * sharing, customer service, and an action that asked for a log-in going on after it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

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
     * Runs after each test, whatever its outcome, so screens and sheets opened through
     * ProductScreens do not reach into the next test.
     */
    @After
    public void closeScreens() {
        ProductScreens.closeAll();
    }

    /**
     * Every logged-in test uses this one account, whose customer uuid cu-1001 is the one cartLines
     * filters on.
     */
    private static void logIn() throws InterruptedException {
        MallTestSupport.logIn("13800000001", "abc123456");
    }

    /** The user's cart lines of the SKU. */
    private static List<JsonObject> cartLines(String skuNo) {
        // Matching lines are copied into a new list while the lock is held. An unknown SKU gives
        // an empty list, and callers that call get(0) on it then fail.
        List<JsonObject> lines = new ArrayList<>();
        // The tests take this same store lock wherever they read or change the store.
        synchronized (server.store()) {
            for (JsonObject line : server.store().findAll("carts", "customerUuid", "cu-1001")) {
                if (skuNo.equals(Op.str(line, "skuNo"))) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    @Test
    public void detailShowsTheProductItsReviewsAndStoreAndRecordsTheVisit() throws Exception {
        // Rows are found by adapter position: 1 price, 2 title, 4 promotion, 5 chosen SKU, 6
        // address, 7 combos, 9 reviews, 10 hot banner, 11 store.
        ProductDetailsActivity activity = detail("pr-2007");
        RecyclerView rows = activity.findViewById(R.id.rv_details);
        assertTrue(text(row(rows, 2), R.id.tv_product_title).endsWith("星辰 X10 智能手机 5G"));
        assertEquals("3999.00", text(row(rows, 1), R.id.tv_real_price));
        assertEquals("¥4798.80", text(row(rows, 1), R.id.tv_market_price));
        assertEquals("赠品", text(row(rows, 4), R.id.tv_sales_promotion_name));
        assertEquals("黑色 | 128G", text(row(rows, 5), R.id.tv_selected_format));
        assertEquals("广东深圳罗湖区", text(row(rows, 6), R.id.tv_product_address_value));
        assertEquals(2, ((RecyclerView) row(rows, 7).findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(rows, 10).findViewById(R.id.banner_view_hot).getVisibility());
        assertEquals("商品评价(4)", text(row(rows, 9), R.id.tv_product_evaluation));
        assertEquals("手机很流畅，拍照清晰，物流也很快。", text(row(rows, 9), R.id.tv_evaluation));
        assertEquals("商城自营旗舰店", text(row(rows, 11), R.id.tv_store_home_name));
        // The visit is recorded in history under the SKU shown first, S2007-1, not under the
        // product uuid.
        assertEquals("S2007-1", DataHelper.getProductHistorys(activity).get(0).getProductId());

        // A shared link names the SKU; the page shows that one.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.mall.example/item?productUuid=S2009-2&store=true"));
        // setClass fixes the target but keeps the view action and data, as a deep link would
        // arrive. The SKU named in the link chooses the format shown.
        link.setClass(activity, ProductDetailsActivity.class);
        RecyclerView linked = loaded(open(ProductDetailsActivity.class, link)).findViewById(R.id.rv_details);
        assertTrue(text(row(linked, 2), R.id.tv_product_title).endsWith("声动 Pro 无线降噪耳机"));
        assertEquals("黑色", text(row(linked, 5), R.id.tv_selected_format));
    }

    @Test
    public void flashSaleShowsItsPriceAndUnknownProductsShowTheRefusal() throws Exception {
        // These extras match what the flash-sale list sends, so the page shows the sale's price
        // and the struck-out price instead of the normal ones.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("item_uid", "P2005");
        intent.putExtra("activityType", "SeckillGrouponActivity");
        intent.putExtra("promotionId", "act-seckill-1");
        intent.putExtra("btn_type", "2");
        intent.putExtra("pro_detail_type", 2);
        ProductDetailsActivity activity = loaded(open(ProductDetailsActivity.class, intent));
        RecyclerView rows = activity.findViewById(R.id.rv_details);
        assertEquals("¥1999.00", text(row(rows, 1), R.id.tv_product_seckill_price));
        assertEquals("¥2599.00", text(row(rows, 1), R.id.tv_product_seckill_delprice));
        assertTrue(activity.findViewById(R.id.tv_buy).isEnabled());

        // The same intent with an unknown sale id: the page shows the refusal text, which is
        // awaited as a whole.
        intent.putExtra("promotionId", "act-seckill-9");
        ProductDetailsActivity noSale = open(ProductDetailsActivity.class, intent);
        MallTestSupport.await(() -> withText(noSale.getWindow().getDecorView(), "活动商品不存在(1)") != null);

        // An unknown product uuid: the bottom bar is hidden, so nothing can be bought or added to
        // the cart.
        ProductDetailsActivity unknown = open(ProductDetailsActivity.class,
                new Intent(activity, ProductDetailsActivity.class).putExtra("item_uid", "pr-9999"));
        MallTestSupport.await(() -> withText(unknown.getWindow().getDecorView(), "商品不存在(1)") != null);
        assertEquals(View.GONE, unknown.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void chosenSkuGoesToTheCartAndToCheckout() throws Exception {
        // Logging in first makes the cart button open the SKU sheet rather than the log-in screen,
        // as the log-in test further down shows.
        logIn();
        ProductDetailsActivity activity = detail("pr-2007");
        click(activity.findViewById(R.id.tv_add_cart));
        // Sheet tags depend on how the sheet was opened: activity-0 for the cart button,
        // activity-1 for buy, activity-4 for the group-buy choice.
        View sku = sheet(activity, "activity-0");
        assertEquals("已选:黑色 128G", text(sku, R.id.sku_select_tv));
        click(withText(sku, "白色"));
        MallTestSupport.await(() -> text(sku, R.id.sku_select_tv).equals("已选:白色 128G"));
        // One press of sku_max_img raises the count from 1 to 2, shown as x2. That 2 reaches both
        // the cart line and the checkout's buyNumber.
        click(sku.findViewById(R.id.sku_max_img));
        assertEquals("x2", text(sku, R.id.sku_select_num_tv));
        click(sku.findViewById(R.id.sku_ok_btn));
        awaitToast("加入购物车成功");
        // White with 128G is SKU S2007-3, so the cart line is looked up under that number.
        assertEquals(2, cartLines("S2007-3").get(0).get("num").getAsInt());
        // The page shows the choice.
        assertEquals("白色 128G", text(row(activity.findViewById(R.id.rv_details), 5), R.id.tv_selected_format));

        // Buy now keeps the choice made in the cart sheet: the checkout gets the same SKU and a
        // count of 2.
        click(activity.findViewById(R.id.tv_buy));
        View buy = sheet(activity, "activity-1");
        assertEquals("立即购买", text(buy, R.id.sku_ok_btn));
        click(buy.findViewById(R.id.sku_ok_btn));
        Intent checkout = next(activity);
        assertEquals(ConfirmOrderActivity1.class.getName(), checkout.getComponent().getClassName());
        assertEquals("S2007-3", checkout.getStringExtra("skuNo"));
        assertEquals("2", checkout.getStringExtra("buyNumber"));
        assertEquals("st-01", checkout.getStringExtra("store_id"));
    }

    @Test
    public void skuWithoutStockCannotBeBoughtAndTheCartKeepsToTheStock() throws Exception {
        logIn();
        ProductDetailsActivity activity = detail("pr-2007");
        click(activity.findViewById(R.id.tv_add_cart));
        View sku = sheet(activity, "activity-0");
        // No SKU is white with 256G.
        click(withText(sku, "白色"));
        MallTestSupport.await(() -> text(sku, R.id.sku_select_tv).equals("已选:白色 128G"));
        // White followed by 256G names a combination with no SKU, so the confirm button switches
        // to the stock text and is disabled.
        click(withText(sku, "256G"));
        MallTestSupport.await(() -> text(sku, R.id.sku_ok_btn).equals("库存不足"));
        assertFalse(sku.findViewById(R.id.sku_ok_btn).isEnabled());

        // The cart already holds the whole stock of the gold fridge: the stand-in refuses one more.
        synchronized (server.store()) {
            // A line written straight into the carts list for the logged-in customer: 12 of
            // S2001-2, with an empty groupUuid as for a line not added from a combo.
            JsonObject line = new JsonObject();
            line.addProperty("customerUuid", "cu-1001");
            line.addProperty("productUuid", "pr-2001");
            line.addProperty("skuNo", "S2001-2");
            line.addProperty("num", 12);
            line.addProperty("groupUuid", "");
            server.store().list("carts").add(line);
        }
        // detail is given a SKU number here rather than a product uuid.
        ProductDetailsActivity fridge = detail("S2001-2");
        click(fridge.findViewById(R.id.tv_add_cart));
        click(sheet(fridge, "activity-0").findViewById(R.id.sku_ok_btn));
        awaitToast("库存不足(1)");
        // The refused add leaves the line at 12, so the refusal does not change the store.
        assertEquals(12, cartLines("S2001-2").get(0).get("num").getAsInt());
    }

    @Test
    public void leasedGoodsNeedTheirTermsAccepted() throws Exception {
        synchronized (server.store()) {
            // Setting productType to 06 in place makes this product a leased one for the page's
            // next request.
            server.store().find("products", "uuid", "pr-2010").addProperty("productType", "06");
        }
        logIn();
        ProductDetailsActivity activity = detail("pr-2010");
        click(activity.findViewById(R.id.tv_buy));
        View sku = sheet(activity, "activity-1");
        click(sku.findViewById(R.id.sku_ok_btn));
        // With the box unticked, confirm only shows the toast and starts no screen.
        assertEquals("请勾选星河租赁合同协议", toast());
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());

        // The agreement text opens the terms screen. The terms are checked there, and the sheet
        // can still be used afterwards.
        click(sku.findViewById(R.id.sku_agreement_tv));
        Intent terms = next(activity);
        assertEquals(LeaseAgreementActivity.class.getName(), terms.getComponent().getClassName());
        LeaseAgreementActivity agreement = open(LeaseAgreementActivity.class, terms);
        assertTrue(text(agreement.getWindow().getDecorView(), R.id.agreement_tv).contains("租期自安装之日起计算"));

        // Ticking sku_agreement_img lets the same confirm go through to checkout with the leased
        // SKU.
        click(sku.findViewById(R.id.sku_agreement_img));
        click(sku.findViewById(R.id.sku_ok_btn));
        assertEquals("S2010-1", next(activity).getStringExtra("skuNo"));
    }

    @Test
    public void comboGoesToTheCartTab() throws Exception {
        logIn();
        ProductDetailsActivity activity = detail("pr-2007");
        // Clicking row 7, the combos row, opens the combo sheet tagged SkuCollocationFragment.
        click(row(activity.findViewById(R.id.rv_details), 7));
        View combo = sheet(activity, "SkuCollocationFragment");
        assertEquals("手机+耳机 优惠套餐", text(combo, R.id.tv_group_name));
        click(combo.findViewById(R.id.sku_ok_btn));
        // Confirming before any companion item is chosen is refused, so the cart is unchanged at
        // this point.
        awaitToast("请选择搭配商品(1)");

        RecyclerView items = combo.findViewById(R.id.sku_attr_rv);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("499.00", text(row(items, 1), R.id.price_tv));
        // Choosing the 499.00 item in row 1 and confirming adds both items under one shared
        // groupUuid. It then opens the main screen on the cart tab.
        click(row(items, 1).findViewById(R.id.ll_select));
        click(combo.findViewById(R.id.sku_ok_btn));
        awaitToast("加入购物车成功");
        Intent cart = next(activity);
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(CartFragmentNew.TAG, cart.getStringExtra("tag"));
        String group = Op.str(cartLines("S2007-1").get(0), "groupUuid");
        assertFalse(group.isEmpty());
        assertEquals(group, Op.str(cartLines("S2009-2").get(0), "groupUuid"));
    }

    @Test
    public void groupBuyJoinsAGroupAndItsResultShowsTheGroup() throws Exception {
        logIn();
        // As the group-buy list opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("item_uid", "pr-2004");
        intent.putExtra("skuNo", "S2004-1");
        intent.putExtra("activityType", "SeckillGrouponActivity");
        intent.putExtra("promotionId", "act-groupon-1");
        intent.putExtra("btn_type", "2");
        intent.putExtra("pro_detail_type", 1);
        ProductDetailsActivity activity = loaded(open(ProductDetailsActivity.class, intent));
        // In a group buy, tv_buy shows the price above the start-a-group label, joined by a
        // newline.
        assertEquals("¥999.00\n发起拼团", text(activity.getWindow().getDecorView(), R.id.tv_buy));
        RecyclerView rows = activity.findViewById(R.id.rv_details);
        // Row 8 lists the open groups: its own list holds two entries, while the count label
        // reports three people.
        View groups = row(rows, 8);
        assertEquals("3人在拼团", text(groups, R.id.tv_list_num));
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Joining takes two sheets: DialogTest for the chosen group, then activity-4 for the SKU
        // at the group price.
        click(row(list, 0).findViewById(R.id.tv_btn_groupon));
        View join = sheet(activity, "DialogTest");
        click(join.findViewById(R.id.tv_btn_groupon));
        View groupSku = sheet(activity, "activity-4");
        assertEquals("999.00", text(groupSku, R.id.sku_price_tv));
        click(groupSku.findViewById(R.id.sku_ok_btn));
        Intent checkout = next(activity);
        assertEquals(ConfirmOrderActivity1.class.getName(), checkout.getComponent().getClassName());
        // The checkout carries the joined group: assemble_custype 2, the activity uuid, and the
        // group's uuid, checked only by its prefix.
        assertEquals("2", checkout.getStringExtra("assemble_custype"));
        assertEquals("act-groupon-1", checkout.getStringExtra("activityUuid"));
        assertTrue(checkout.getStringExtra("orderAssembleUuid").startsWith("asm-1"));

        // The result of a paid group-buy order of the user.
        GrouponResultActivity result = open(GrouponResultActivity.class,
                new Intent(activity, GrouponResultActivity.class).putExtra("orderId", "ord-1001-09"));
        RecyclerView resultRows = result.findViewById(R.id.recycler_view);
        // Row 3 is awaited first because the result screen loads by order id; rows 0 and 6 are
        // then read without waiting.
        MallTestSupport.await(() -> "星辰 Lite 智能手机".equals(text(row(resultRows, 3), R.id.tv_groupon_order_name)));
        assertEquals("拼团中", text(row(resultRows, 0), R.id.tv_groupon_result));
        assertEquals(2, ((RecyclerView) row(resultRows, 6).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void favouriteAndCustomerServiceNeedALogIn() throws Exception {
        ProductDetailsActivity activity = detail("pr-2008");
        View favourite = activity.findViewById(R.id.tv_collect_product);
        // Before logIn is called, both favourite and customer service answer with the log-in toast
        // and stay on the page.
        click(favourite);
        assertEquals("请先登录", toast());
        click(activity.findViewById(R.id.tv_im_service));
        assertEquals("请先登录", toast());

        logIn();
        // The same button adds and then removes the favourite. Each toggle is checked on the label
        // and in the store, while holding the store lock.
        click(favourite);
        awaitToast("商品收藏成功");
        assertEquals("已收藏", text(activity.getWindow().getDecorView(), R.id.tv_collect_product));
        synchronized (server.store()) {
            // productFavoriteOf gives this customer's favourite of the product; it is null once
            // the favourite has been removed.
            assertNotNull(mallserver.MineOps.productFavoriteOf(server.store(), "cu-1001", "pr-2008"));
        }
        click(favourite);
        awaitToast("商品取消收藏成功");
        assertEquals("收藏", text(activity.getWindow().getDecorView(), R.id.tv_collect_product));
        synchronized (server.store()) {
            assertNull(mallserver.MineOps.productFavoriteOf(server.store(), "cu-1001", "pr-2008"));
        }

        // The chat opens for the logged-in customer.
        click(activity.findViewById(R.id.tv_im_service));
        // The chat stores the customer's partner id in the chat library's preferences, and the
        // test reads it back from there.
        assertEquals("zhangsan", SharedPreferencesUtil.getStringData(activity, "sobot_partnerid", ""));
    }

    @Test
    public void addToCartThatAskedForALogInGoesOnAfterIt() throws Exception {
        ProductDetailsActivity activity = detail("pr-2009");
        // With no log-in, the cart button starts the log-in screen instead of opening the SKU
        // sheet.
        click(activity.findViewById(R.id.tv_add_cart));
        Intent logIn = next(activity);
        assertEquals(LoginActivity.class.getName(), logIn.getComponent().getClassName());
        // The log-in screen is opened from that intent and filled as a user would fill it, with
        // the agreement box ticked, before it is submitted.
        LoginActivity login = open(LoginActivity.class, logIn);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditTextPsw) login.findViewById(R.id.et_password)).getEditText().setText("abc123456");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login.findViewById(R.id.tv_btn));
        // The screen finishing marks a successful log-in. The product page then opens the cart
        // sheet by itself, with no second click.
        MallTestSupport.await(login::isFinishing);

        View sku = sheet(activity, "activity-0");
        assertEquals("加入购物车", text(sku, R.id.sku_ok_btn));
        click(sku.findViewById(R.id.sku_ok_btn));
        awaitToast("加入购物车成功");
        // Exactly one line shows that the add after log-in went through once.
        assertEquals(1, cartLines("S2009-1").size());
    }

    @Test
    public void allReviewsFilterByKindAndEnlargePhotos() throws Exception {
        ProductDetailsActivity activity = detail("pr-2007");
        // Row 9's see-all link opens the reviews screen. It counts 4 reviews: 2 good, 1 middle, 1
        // poor, and 2 with photos.
        click(row(activity.findViewById(R.id.rv_details), 9).findViewById(R.id.tv_product_evaluation_look));
        ProductEvaluationActivity reviews = open(ProductEvaluationActivity.class, next(activity));
        View screen = reviews.getWindow().getDecorView();
        RecyclerView list = reviews.findViewById(R.id.rv_evaluation);
        MallTestSupport.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("全部(4)", text(screen, R.id.tv_evaluation_all));
        assertEquals("好评(2)", text(screen, R.id.tv_evaluation_good_praise));
        assertEquals("中评(1)", text(screen, R.id.tv_evaluation_middle_praise));
        assertEquals("差评(1)", text(screen, R.id.tv_evaluation_poor_praise));
        assertEquals("晒图(2)", text(screen, R.id.tv_evaluation_has_pic));

        // The photo filter leaves the two reviews that have photos, and the list is awaited until
        // it shrinks to that count.
        click(screen.findViewById(R.id.tv_evaluation_has_pic));
        MallTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("中规中矩，玩游戏发热有点明显。", text(row(list, 1), R.id.tv_evaluation_content));
        RecyclerView pics = row(list, 0).findViewById(R.id.rv_evaluation_pic);
        // Clicking the first review's second photo passes index 1. The -1 is only the default used
        // if the extra is missing.
        click(row(pics, 1));
        Intent preview = next(reviews);
        assertEquals(ImagePreviewDelActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("selected_image_position", -1));
    }

    @Test
    public void couponSheetClaimsUsesAndSharesCoupons() throws Exception {
        logIn();
        ProductDetailsActivity activity = detail("pr-2001");
        click(row(activity.findViewById(R.id.rv_details), 1).findViewById(R.id.ll_details_coupon));
        // storeCouponFragment is the tag of the sheet opened from the coupon strip in row 1.
        RecyclerView coupons = sheet(activity, "storeCouponFragment").findViewById(R.id.dialog_promotion_rv);
        // The store's two, then the platform's that cover the product.
        assertEquals(8, coupons.getAdapter().getItemCount());
        // Row 0 already reads as usable, and row 5 is the first platform coupon after the store's
        // coupons.
        assertEquals("去使用", text(row(coupons, 0), R.id.item_right_confirm_tv));
        assertEquals("【平台】", text(row(coupons, 5), R.id.item_mid_type_tv));

        // Claiming row 1 succeeds and flips its button in place. Row 5 is refused because its
        // coupons are all claimed.
        click(row(coupons, 1).findViewById(R.id.item_right_confirm_rel));
        awaitToast("领券成功!");
        assertEquals("去使用", text(row(coupons, 1), R.id.item_right_confirm_tv));
        click(row(coupons, 5).findViewById(R.id.item_right_confirm_rel));
        awaitToast("优惠券已领完(1)");

        click(row(coupons, 0).findViewById(R.id.item_mid_share_tv));
        // Sharing a coupon opens a TDialog whose image holds a drawn QR bitmap; the cast fails if
        // the drawable is of another kind.
        ImageView qr = sheet(activity, "TDialog").findViewById(R.id.dialog_share_coupon_iv);
        assertNotNull(((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap());

        // Using coupon 0 starts the product list filtered by that coupon's uuid.
        click(row(coupons, 0).findViewById(R.id.item_right_confirm_rel));
        Intent use = next(activity);
        assertEquals(ProductListActivity_v2.class.getName(), use.getComponent().getClassName());
        assertEquals("ct-s-001", use.getStringExtra("coupon_uuid"));
    }

    @Test
    public void shareCopiesTheLinkAndMakesAQrPoster() throws Exception {
        ProductDetailsActivity activity = detail("pr-2007");
        click(activity.findViewById(R.id.tv_shape_2));
        // tv_shape_2 opens the share dialog, which is then the latest dialog, so its decor view
        // holds the share actions.
        View share = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(share.findViewById(R.id.share_wechat));
        // The chat-app share only shows a toast here, because its client is not installed under
        // the test runtime.
        assertEquals("请安装微信客户端", toast());
        click(share.findViewById(R.id.share_copy_link));
        assertEquals("链接已复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link names the first SKU, S2007-1, and is checked only up to that parameter.
        assertTrue(clipboard.getText().toString().startsWith("https://m.mall.example/item?productUuid=S2007-1&"));

        click(share.findViewById(R.id.share_copy_qrcode));
        // The QR action starts the poster screen, which shows the product's title, its price, and
        // a drawn code.
        ShareQRActivity poster = open(ShareQRActivity.class, next(activity));
        View screen = poster.getWindow().getDecorView();
        assertEquals("星辰 X10 智能手机 5G", text(screen, R.id.product_title));
        assertEquals("¥3999.00 扫码购买", text(screen, R.id.product_price));
        assertNotNull(((ImageView) screen.findViewById(R.id.product_qr)).getDrawable());
    }
}
