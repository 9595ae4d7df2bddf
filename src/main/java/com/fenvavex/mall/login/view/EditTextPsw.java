/*
 * A password field with a tap area that toggles between masked and plain text, plus an optional
 * right-hand text whose clicks go to an OnForgetPswListener. isShow holds the toggle state. Each
 * tap flips it, updates the image button's selected state and background icon, switches the input
 * type, and puts the cursor back at the end. Every constructor goes through the three-argument
 * one, so the layout is inflated and init runs however the view is created.
 */
package com.fenvavex.mall.login.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.mall.R;

public class EditTextPsw extends RelativeLayout {
    private EditText editText;
    /**
     * Starts false, so the first tap takes the show branch.
     */
    private boolean isShow = false;
    private ImageButton imageButton;
    private RelativeLayout rlIsShow;
    private Context context;
    private TextView tvForgetPsw;
    private TextView line;
    private OnForgetPswListener mListener;


    public EditTextPsw(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EditTextPsw(Context context) {
        this(context, null);
    }

    public EditTextPsw(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.layout_edit_text_password, this);
        editText = view.findViewById(R.id.edit_text);
        imageButton = view.findViewById(R.id.image_button);
        rlIsShow = view.findViewById(R.id.rl_btn_show);
        tvForgetPsw = view.findViewById(R.id.tv_forget_psw);
        line = view.findViewById(R.id.line);
        rlIsShow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isShow = !isShow;
                imageButton.setSelected(isShow);
                if (isShow) {
                    // Without the text class the password transformation is not applied
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageButton.setBackgroundResource(R.drawable.icon_psw_show);
                } else {
                    // Adding TYPE_CLASS_TEXT makes the password variation take effect again, which
                    // masks the text.
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    imageButton.setBackgroundResource(R.drawable.icon_psw_hint);
                }
                // Moves the cursor to the end of the current text after the input type changes,
                // for example to index 6 for a six-character password.
                editText.setSelection(editText.getText().toString().length());
            }
        });

        // Taps pass through OnNoDoubleClickListener, whose onNoDoubleClick forwards them to the
        // listener only if one is set.
        tvForgetPsw.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }


    public String getPassword() {
        return editText.getText().toString();
    }

    public void setPassword(String psw) {
        editText.setText(psw);
    }

    /**
     * This sets the button's image layer, while the toggle changes its background, so the two do
     * not overwrite each other.
     */
    public void setImageDrawable(int id) {
        imageButton.setImageDrawable(context.getDrawable(id));
    }

    public void setForgetPswListener(OnForgetPswListener listener) {
        mListener = listener;
    }

    public void setRightText(String text) {
        // An empty or null text hides both the label and the line. A non-empty text shows the
        // label but keeps the line INVISIBLE, so the line still takes up its space in the layout.
        if (TextUtils.isEmpty(text)) {
            tvForgetPsw.setVisibility(GONE);
            line.setVisibility(GONE);
        } else {
            tvForgetPsw.setVisibility(VISIBLE);
            line.setVisibility(INVISIBLE);
            tvForgetPsw.setText(text);
        }
    }

    public interface OnForgetPswListener {
        void onClick();
    }
}
