/*
 * Edits the user's nickname and submits it when the title bar's right button is pressed. A
 * TextWatcher runs every change through stringFilter, so the field only ever holds characters the
 * filter allows, including the prefilled value. Submission requires at least 4 characters after
 * trimming. A successful update patches and stores the cached user model, returns the nickname as
 * the activity result and closes the screen.
 */
package com.fenvavex.mall.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_common.utils.QWStorage;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.AutoSearchClearEditText;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 *
 * 修改昵称
 */
public class ChangeNicknameActivity extends BaseActivity {

    public static final String INTENT_NICKNAME_KEY = "nickname";
    private TitleBar titleBar;
    private AutoSearchClearEditText nicknameEdit;
    private Activity mActivity;

    /**
     * Starts the screen for a result. Leaving through the back button sets no result, so the
     * caller receives RESULT_CANCELED.
     */
    public static void startActionActivit(Activity activity, String nickname, int one) {
        Intent intent = new Intent(activity, ChangeNicknameActivity.class);
        intent.putExtra(INTENT_NICKNAME_KEY,nickname);
        activity.startActivityForResult(intent,one);
    }

    @Override
    protected void initImmersionBar() {
        initImmersionBarOther();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        mActivity = this;
        // The order matters: the views must be found and the watcher attached before getIntentData
        // calls setText. That way the prefilled nickname is filtered too.
        initView();
        initListener();
        getIntentData();
    }

    private void getIntentData() {
        if (getIntent() == null) {
            return;
        }
        String nickname = getIntent().getStringExtra(INTENT_NICKNAME_KEY);
        nicknameEdit.setText(nickname);
    }


    private void initView(){
        titleBar = findViewById(R.id.title_address_manage);
        nicknameEdit = findViewById(R.id.et_nickname);
    }

    private void initListener(){
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // Empty input and input shorter than 4 characters are rejected with a toast and
                // nothing is sent. For example, "abc" has length 3 and shows the "too short"
                // toast.
                if(TextUtils.isEmpty(nicknameEdit.getText().toString().trim())){
                    ToastUtil.showShort(ChangeNicknameActivity.this,"请输入昵称");
                    return;
                }else if(nicknameEdit.getText().toString().trim().length()<4){
                    ToastUtil.showShort(ChangeNicknameActivity.this,"昵称长度不够");
                    return;
                }
                // The untrimmed text is sent. The watcher has already removed spaces, so this
                // matches the trimmed value checked above.
                updateMineInfo(nicknameEdit.getText().toString());
            }
        });
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        nicknameEdit.addTextChangedListener(new SearchWather(nicknameEdit));
    }



    class SearchWather implements TextWatcher {
        private EditText editText;

        public SearchWather(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filter the special character
            String str = editText.getText().toString();
            // Calling setText inside onTextChanged fires this method again. On that second pass
            // str already equals the filtered text, so the recursion stops after one round.
            String t = stringFilter(str.toString());
            if (!str.equals(t)) {
                // Replacing the text resets the cursor, so it is moved back to the end. Pasting
                // "ab c!" leaves "abc" with the cursor after the c.
                editText.setText(t);
                // Set the cursor to the last
                editText.setSelection(t.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    /**
     * 上传修改结果到服务器
     */
    private void updateMineInfo(final String nickname) {
        showLoading(false);
        // Only the nickname argument is non-null, so only the nickname is submitted.
        API.updateCustomerInfo(nickname, null, null, new CommonCallback() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // The cached model is patched and stored under "userModel", so other screens that
                // read the cache see the new nickname.
                UserModel userModel = UserDataCenter.getUserModel(mActivity);
                if (nickname != null && userModel != null) {
                    userModel.setNickName(nickname);
                }
                if (userModel != null) {
                    QWStorage.setObjectValue(mActivity,"userModel",userModel);
                }

                ToastUtil.showShort(mActivity, "修改成功");
                Intent intent = new Intent(ChangeNicknameActivity.this, MineInfoActivity.class);
                // The caller reads the new nickname under the same "nickname" key it used to
                // launch this screen.
                intent.putExtra("nickname", nickname);
                ChangeNicknameActivity.this.setResult(RESULT_OK, intent);
                ChangeNicknameActivity.this.finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                // The screen stays open with the typed text kept, so the user can edit it and try
                // again.
                ToastUtil.showShort(mActivity, msg+"("+code+")");
            }
        });
    }

    public static String stringFilter(String str) throws PatternSyntaxException {
        // The character class allows ASCII letters, digits, underscore and CJK ideographs from
        // U+4E00 to U+9FA5. Any other character, such as spaces, punctuation or emoji, is removed.
        String regEx = "[^a-zA-Z0-9-\u4E00-\u9FA5_]";
        String result = str.replaceAll(regEx,"");
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // The compiled pattern strips the disallowed characters from the original input and trims
        // the result, which becomes the return value.
        return m.replaceAll("").trim();
    }
}
