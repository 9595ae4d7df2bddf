/*
 * Takes a feedback text with a live character counter and, on submit, swaps the input panel for a
 * confirmation panel. initView wires the back button and starts with the input panel visible and
 * the confirmation hidden. It attaches a TextWatcher that updates the counter and a submit handler
 * that checks the text, hides the keyboard and toggles the panels. The text is not sent or stored
 * anywhere in this class.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    private LinearLayout ll_feedback_before, ll_feedback_after;
    private EditText et_feedback_text;
    private TextView tv_feedback_num, tv_feedback_bt;
    private TitleBar titlebar;

    /**
     * Starts the screen with no extras.
     */
    public static void startActionActivity(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
    }

    private void initView() {
        ll_feedback_before = findViewById(R.id.ll_feedback_before);
        ll_feedback_after = findViewById(R.id.ll_feedback_after);
        et_feedback_text = findViewById(R.id.et_feedback_text);
        tv_feedback_num = findViewById(R.id.tv_feedback_num);
        tv_feedback_bt = findViewById(R.id.tv_feedback_bt);

        titlebar = findViewById(R.id.titlebar);
        titlebar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // Sets the starting state explicitly: the input panel is shown and the confirmation panel
        // is removed from the layout.
        ll_feedback_before.setVisibility(View.VISIBLE);
        ll_feedback_after.setVisibility(View.GONE);

        et_feedback_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // This method and beforeTextChanged only log; the counter is updated in
                // afterTextChanged.
                Log.i("TextWatcher:", "onTextChanged:" + "\t" + s.length() + "\t" + start + "\t" + before + "\t" + count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.i("TextWatcher:", "beforeTextChanged:" + "\t" + s.length() + "\t" + start + "\t" + count + "\t" + after);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, so 15 characters read "15/200字". Nothing
                // here cuts off longer input.
                tv_feedback_num.setText(s.length() + "/200字");
            }

        });

        tv_feedback_bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Because of the trim, whitespace-only input such as "   " counts as empty and
                // shows a toast instead of submitting.
                if (TextUtils.isEmpty(et_feedback_text.getText().toString().trim())) {
                    ToastUtil.showShort(FeedbackActivity.this, "请输入反馈信息！");
                } else {
                    InputMethodManager imm = (InputMethodManager) et_feedback_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getSystemService may return null, so the keyboard is hidden only when the
                    // manager is available.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(et_feedback_text.getWindowToken(), 0);
                    }
                    // Switching panels is the only effect of a valid submit; the typed text stays
                    // in the now-hidden field.
                    ll_feedback_before.setVisibility(View.GONE);
                    ll_feedback_after.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
