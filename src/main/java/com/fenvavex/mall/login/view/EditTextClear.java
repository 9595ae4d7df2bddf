/*
 * A compound input built from a text field, a clear button and an optional title. One TextWatcher
 * shows the clear button while the field has text and hides it when the field is empty, then
 * passes every change to an OnEtTextWatcher if one is set. The child views exist only when the
 * view is built with the (Context, AttributeSet) constructor, which inflates the layout and calls
 * init.
 */
package com.fenvavex.mall.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavex.mall.R;

public class EditTextClear extends LinearLayout {
    private ImageButton ib;
    private EditText et;
    private TextView tvTitle;
    private OnEtTextWatcher mListener;

    public EditTextClear(Context context) {
        super(context);
    }

    public EditTextClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = LayoutInflater.from(context);
        li.inflate(R.layout.edit_clear, this, true);
        init();
    }

    /**
     * Must run after inflation, because it looks up the child views that the layout adds to this
     * view.
     */
    private void init() {
        ib = findViewById(R.id.ib_close);
        et = findViewById(R.id.et);
        tvTitle = findViewById(R.id.tv_title);
        et.addTextChangedListener(tw);
        ib.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires afterTextChanged with an empty text, which hides the
                // button again and passes the empty text to the listener.
                hideBtn();
                et.setText("");
            }
        });
    }

    /**
     * A field initializer runs before the constructor body, so tw is already set when init
     * registers it.
     */
    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s.length() == 0) {
                hideBtn();
            } else {
                showBtn();
            }
            if (mListener != null) {
                mListener.afterTextChanged(s);
            }
        }
    };

    public void setOnEtTextWatcher(OnEtTextWatcher listener) {
        mListener = listener;
    }

    public interface OnEtTextWatcher {
        void afterTextChanged(Editable s);
    }

    public EditText getEt() {
        return et;
    }

    public void hideBtn() {
        // isShown is also false when an ancestor is hidden or the view is detached; then hideBtn
        // changes nothing and showBtn sets VISIBLE.
        if (ib.isShown()) {
            ib.setVisibility(GONE);
        }
    }


    public void showBtn() {
        if (!ib.isShown()) {
            ib.setVisibility(VISIBLE);
        }
    }

    public void setText(String phone) {
        et.setText(phone);
        // phone must be non-null because its length is read to place the cursor at the end, for
        // example at 11 for an 11-digit number.
        et.setSelection(phone.length());
    }

    public void setHint(String phone) {
        et.setHint(phone);
    }

    public String getText() {
        return et.getText().toString();
    }

    public void setTvTitle(String tvTitle) {
        // A null or empty title hides the title view entirely instead of leaving an empty label.
        if (!TextUtils.isEmpty(tvTitle)) {
            this.tvTitle.setVisibility(VISIBLE);
            this.tvTitle.setText(tvTitle);
        } else {
            this.tvTitle.setVisibility(GONE);
        }
    }
}
