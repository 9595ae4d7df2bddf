/*
 * Hosts two tabs, favourited products and favourited shops, inside csp_fl_content and switches
 * between them with hide/show fragment transactions. Each tab's fragment is created the first time
 * its tab is chosen; fragments already in the FragmentManager are reused. Which tab is active is
 * recorded only by its text colour, and collectionEditState reads that colour to decide which
 * tab's edit flag to toggle. EventBus events carrying add/delete strings make the matching
 * fragment reload.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvavex.dev_business.model.PublicEvent;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

public class CollectionShopActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout csp_iv_back;
    private TextView csp_tv_right_edit;
    private RelativeLayout csp_rl_edit;
    private TextView csp_tv_gone_edit;

    private LinearLayout csp_ll_title;
    private TextView csp_tv_product;
    private TextView csp_tv_shop;


    private FragmentManager fManager;
    private CollectionProductFragment fg1;
    private CollectionShopFragment fg2;

    private Context context;


    /**
     * 0 opens the products tab; any other value opens the shops tab.
     */
    private int tabSelect;//标签页，当前显示哪个

    /**
     * Separate edit flags let each tab keep its own edit state while the user switches tabs.
     */
    private boolean firstClickButton = true;
    private boolean fg1Edit = false;
    private boolean fg2Edit = false;

    public static void startActionActivit(Context context, int tabSelect) {
        Intent intent = new Intent(context, CollectionShopActivity.class);
        intent.putExtra("tabSelect", tabSelect);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_shop);

        tabSelect = getIntent().getIntExtra("tabSelect", 0);

        initView();
    }


    private void initView() {
        context = this;

        initEventBus(this);

        fManager = getSupportFragmentManager();
        // Picks up fragments the FragmentManager already holds, so onClick shows them and does not
        // add duplicates.
        for (Fragment f : fManager.getFragments()) {
            if (f instanceof CollectionProductFragment) {
                fg1 = (CollectionProductFragment) f;
            } else if (f instanceof CollectionShopFragment) {
                fg2 = (CollectionShopFragment) f;
            }
        }

        csp_iv_back = findViewById(R.id.csp_iv_back);
        csp_iv_back.setOnClickListener(backClickListener);

        csp_rl_edit = findViewById(R.id.csp_rl_edit);
        csp_rl_edit.setOnClickListener(editClickListener);

        csp_tv_right_edit = findViewById(R.id.csp_tv_right_edit);
        csp_tv_gone_edit = findViewById(R.id.csp_tv_gone_edit);
        csp_ll_title = findViewById(R.id.csp_ll_title);
        csp_tv_product = findViewById(R.id.csp_tv_product);
        csp_tv_shop = findViewById(R.id.csp_tv_shop);

        // The views must be found before this call, because onClick and the drawable helpers use
        // the labels and the edit text. Calling onClick directly also creates the fragment for the
        // starting tab.
        if (tabSelect == 0) {
            onClick(csp_tv_product);
            addDrawableBottom(csp_tv_product);
        } else {
            onClick(csp_tv_shop);
            addDrawableBottom(csp_tv_shop);
        }


        csp_ll_title.setOnClickListener(this);
        csp_tv_product.setOnClickListener(this);
        csp_tv_shop.setOnClickListener(this);

    }

    private View.OnClickListener backClickListener = v -> finish();

    private View.OnClickListener editClickListener = v -> collectionEditState();


    private void collectionEditState() {
        boolean isEdit;
        // A grey product label means the shops tab is showing. For example, on the shops tab with
        // fg2Edit false, this sets it to true, calls fg2.onEditMode(true) and shows "完成".
        if (csp_tv_product.getCurrentTextColor() == getResources().getColor(R.color.grey_color5)) {
            isEdit = !fg2Edit;
            fg2Edit = isEdit;
            fg2.onEditMode(isEdit);

        } else {
            isEdit = !fg1Edit;
            fg1Edit = isEdit;
            fg1.onEditMode(isEdit);
        }
        csp_tv_right_edit.setText(isEdit ? "完成" : "编辑");
    }

    @Override
    public void onClick(View v) {
        // Only the two tab labels switch fragments; other views routed here, such as the title
        // container, are ignored.
        if (v.getId() != R.id.csp_tv_product && v.getId() != R.id.csp_tv_shop) {
            return;
        }
        FragmentTransaction fragmentTransaction = fManager.beginTransaction();
        // Hiding both fragments first means only the chosen one stays visible after the commit.
        hideAllFragment(fragmentTransaction);
        switch (v.getId()) {
            case R.id.csp_tv_product:

                cancelDrawableBottom();
                addDrawableBottom(csp_tv_product);

                if (fg1 == null) {
                    fg1 = new CollectionProductFragment();
                    fragmentTransaction.add(R.id.csp_fl_content, fg1);
                } else {
                    //如果Fragment存在就直接显示出来
                    fragmentTransaction.show(fg1);
                }

                break;
            case R.id.csp_tv_shop:
                cancelDrawableBottom();
                addDrawableBottom(csp_tv_shop);

                if (fg2 == null) {
                    fg2 = new CollectionShopFragment();
                    fragmentTransaction.add(R.id.csp_fl_content, fg2);
                } else {
                    fragmentTransaction.show(fg2);
                }
                break;
        }
        //提交事务
        fragmentTransaction.commit();
    }

    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (fg1 != null) {
            fragmentTransaction.hide(fg1);
        }
        if (fg2 != null) {
            fragmentTransaction.hide(fg2);
        }
    }

    private void addDrawableBottom(TextView view) {

        Drawable dw = getResources().getDrawable(R.drawable.shape_rect_basic_color_solid_h2);
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
        view.setCompoundDrawables(null, null, null, dw);
        // This colour is what marks the tab as selected, so collectionEditState depends on it.
        view.setTextColor(getResources().getColor(R.color.color_basic));

        // Restores the edit button text from the newly selected tab's own flag.
        if (csp_tv_product.equals(view)) {
            csp_tv_right_edit.setText(fg1Edit ? "完成" : "编辑");
        } else {
            csp_tv_right_edit.setText(fg2Edit ? "完成" : "编辑");
        }

    }

    /**
     * Resets both labels to grey with a transparent underline before the chosen tab is
     * highlighted.
     */
    private void cancelDrawableBottom() {
        Drawable dw = getResources().getDrawable(R.drawable.shape_rect_transparent_solid_h2);
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
        csp_tv_product.setCompoundDrawables(null, null, null, dw);
        csp_tv_product.setTextColor(getResources().getColor(R.color.grey_color5));
        csp_tv_shop.setCompoundDrawables(null, null, null, dw);
        csp_tv_shop.setTextColor(getResources().getColor(R.color.grey_color5));
    }

    @Subscribe
    public void onEvent(PublicEvent publicEvent) {
        // A tab that has not been opened has no fragment yet, so its events are skipped.
        if (fg2 != null && "add_store".equals(publicEvent.loginCotext)) {
            fg2.refreFragment();
        }

        if (fg2 != null && "delete_store".equals(publicEvent.loginCotext)) {
            fg2.refreFragment();
        }

        if (fg1 != null && "add_product".equals(publicEvent.loginCotext)) {
            fg1.refreFragment();
        }

        if (fg1 != null && "delete_product".equals(publicEvent.loginCotext)) {
            fg1.refreFragment();
        }


    }


}
