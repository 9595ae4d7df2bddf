/*
 * An SMS code field with a get-code text button. Taps on that button reach a nested
 * OnClickListener through OnNoDoubleClickListener, but only if a listener is set. The views are
 * created only by the (Context, AttributeSet) constructor, which inflates the layout and then
 * calls init.
 */
package com.fenvavex.mall.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;

public class EditTextSms extends LinearLayout {
    private TextView tv;
    private EditText editText;
    /**
     * The type is the nested interface declared below, whose name shadows the View.OnClickListener
     * inherited from View inside this class.
     */
    private OnClickListener mListener;

    public EditTextSms(Context context) {
        super(context);
    }

    public EditTextSms(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = LayoutInflater.from(context);
        li.inflate(R.layout.edit_sms, this, true);
        init();
    }

    private void init() {
        editText = findViewById(R.id.et_sms_get_code);
        tv = findViewById(R.id.tv_sms_get_code);
        tv.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
    }

    /**
     * Returns the typed code as a String and never null, since the text comes from the EditText's
     * Editable.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public void setClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
