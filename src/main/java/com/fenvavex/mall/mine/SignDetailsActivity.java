/*
 * Shows the signed-in user's avatar, a month calendar of sign-in days, the sign-in streak, reward
 * tips and sign rules, and lets the user sign in for today. initData first draws a placeholder
 * calendar with today marked, then asks the server for the current month's summary. Each server
 * reply builds a fresh scheme map, keyed by each Calendar's string form, and hands it to the
 * calendar view. Changing month loads that month's signed days, and a successful sign-in reloads
 * the summary and reward tips so the button moves to its signed state.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_business.model.sign.GetSignDescModel;
import com.fenvavex.dev_business.model.sign.SignModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.RoundImageView;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.mvp.base.BaseMvpActivity;
import com.fenvavex.mall.utils.GetDate;
import com.fenvavex.mall.utils.MineDataCenter;
import com.henry.fscalendar.Calendar;
import com.henry.fscalendar.CalendarView;
import com.timmy.tdialog.TDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 签到明细
 */
public class SignDetailsActivity extends BaseMvpActivity {
    @BindView(R.id.sign_top_userimg)
    RoundImageView mSignTopUserImg;
    /**
     * Selection and month swiping are turned off in initView, so tapping the month title is the
     * way shown here to bring the calendar back to the current month.
     */
    @BindView(R.id.sign_signview)
    CalendarView mSignCalendar;
    @BindView(R.id.sign_rule_hint_tv)
    TextView tvHint;
    @BindView(R.id.sign_rule_below_hint_tv)
    TextView tvBelowHint;
    @BindView(R.id.sign_month_hint_tv)
    TextView tvTextMonth;
    @BindView(R.id.sign_tv)
    TextView tvSign;
    @BindView(R.id.sign_rule_tv)
    TextView tvSignRule;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Receives taps from the month title and the sign button through the binding class. Scrolling
     * back to the current month fires the month change listener, which reloads that month's
     * summary.
     */
    @Override
    @OnClick({R.id.sign_month_hint_tv, R.id.sign_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_month_hint_tv:
                mSignCalendar.scrollToCurrent();
                break;
            case R.id.sign_tv:
                sign();
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_sign_deatils;
    }

    /**
     * No extras are passed because the screen works everything out from the current date and the
     * stored user.
     */
    public static void startActionActivit(Context context) {
        Intent intent = new Intent(context, SignDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // initView runs before the two requests so the calendar listener and placeholder map exist
        // when the replies arrive.
        initView();
        getFutureRewardTips();
        getSignDesc(GetDate.getCurrentDate(GetDate.dateFormatYMD));
    }

    /**
     * 设置月份签到标题
     *
     * @param month 显示月份
     */
    private void setTextMonth(int month) {
        tvTextMonth.setText(String.format("%s月签到", month));
    }

    private void initView() {
        String headImage = "";
        String sex = "";
        // If no user model is stored, an empty image and sex go to the loader, so the default head
        // image for that sex is shown.
        UserModel userModel = UserDataCenter.getUserModel(mContext);
        if (!StringUtils.isEmpty(userModel)) {
            headImage = userModel.getHeadImg();
            sex = userModel.getSex();
        }
        QWImageLoader.getInstance().displayPlaceImage(headImage, MineDataCenter.getHeadDefImg(sex), mSignTopUserImg);

        mSignCalendar.setEnabledCalendarSelect(false);//不可点击
        mSignCalendar.setMonthViewScrollable(false);//关闭月份左右滑动

        setTextMonth(mSignCalendar.getCurMonth());
        // For the current year and month the full summary is reloaded. Any other month fetches
        // only its sign days, as year and zero-padded month: month 3 of year Y gives "Y-03", and
        // month 11 gives "Y-11".
        mSignCalendar.setOnMonthChangeListener((year, month) -> {
            setTextMonth(month);
            if (year == mSignCalendar.getCurYear() && month == mSignCalendar.getCurMonth()) {
                getSignDesc(GetDate.getCurrentDate(GetDate.dateFormatYMD));
            } else {
                //月份指定查询
                getSignDetail(String.format("%s-%s", year, String.format(month > 9 ? "%s" : "0%s", month)));
            }
        });

        // Placeholder until getSignDesc answers: today is marked and the sign button is enabled.
        Map<String, Calendar> map = new HashMap<>();
        setTodayView(map, true);
        mSignCalendar.setSchemeDate(map);
        // Lets the joined rule text scroll inside its view when it has more lines than fit.
        tvSignRule.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * 设置当前日期
     */
    private void setTodayView(Map<String, Calendar> mCalendarMap, boolean b) {
        if (b) {
            int year = mSignCalendar.getCurYear();
            int month = mSignCalendar.getCurMonth();
            int day = mSignCalendar.getCurDay();
            mCalendarMap.put(getSchemeCalendar(year, month, day, 0xFFFF3333, "").toString(), getSchemeCalendar(year, month, day, 0xFFFF3333, ""));
        }

        tvSign.setText(b ? "签到" : "已签到");
        tvSign.setEnabled(b);
    }

    /**
     * 设置已签到日期
     */
    private void setMonthSign(Map<String, Calendar> mCalendarMap, List<GetSignDescModel.SignInfoDTO> signInfo) {
        // Adds one translucent mark for each entry whose status is true. Dates are split on "-"
        // into year, month and day. Entries with fewer than three parts are skipped, and a
        // non-numeric part makes Integer.parseInt throw NumberFormatException.
        if (StringUtils.isEmpty(signInfo)) {
            return;
        }
        for (GetSignDescModel.SignInfoDTO signInfoDTO : signInfo) {
            if (signInfoDTO.getStatus()) {
                String[] arr = signInfoDTO.getDate().split("-");
                if (arr.length > 2) {
                    int year = Integer.parseInt(arr[0]);
                    int month = Integer.parseInt(arr[1]);
                    int day = Integer.parseInt(arr[2]);
                    mCalendarMap.put(getSchemeCalendar(year, month, day, 0x80FF3333, "").toString(), getSchemeCalendar(year, month, day, 0x80FF3333, ""));
                }
            }
        }
    }

    /**
     * Called twice for each put, so the map's key and value come from separate objects with equal
     * fields.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Shows a centred dialog at 80% of screen width with 0.6 dim that does not close on an outside
     * tap. The confirm button dismisses it.
     */
    public void showSignSuccessDialog(String tvSignTitle, String tvSignNote) {
        //签到成功弹框
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_sign_succeed)
                .setScreenWidthAspect(mContext, 0.8f)
                .setTag("signSuccess")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(holder -> {
                    holder.setText(R.id.tv_sign_title, tvSignTitle);
                    holder.setText(R.id.tv_sign_note, tvSignNote);
                })
                .addOnClickListener(R.id.tv_sign_confirm) //添加监听事件
                .setOnViewClickListener((holder, view, tDialog) -> {
                    if (view.getId() == R.id.tv_sign_confirm) {
                        tDialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 获取即将可获得积分福利信息提示
     */
    private void getFutureRewardTips() {
        // Fills the text below the rules with the upcoming reward tip. On failure, the server
        // message and code are shown as a toast.
        API.getFutureRewardTips(new CommonCallback<SignModel>() {
            @Override
            public void onSuccess(SignModel model) {
                tvBelowHint.setText(model.getFutureRewardTips());
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showShort(SignDetailsActivity.this, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 获取签到信息
     */
    private void getSignDesc(String currentDate) {
        // Each callback below calls hideLoading to close the indicator opened here.
        showLoading(false);
        API.getSignDesc(currentDate, new CommonCallback<GetSignDescModel>() {
            @Override
            public void onSuccess(GetSignDescModel model) {
                hideLoading();
                if (StringUtils.isEmpty(model)) {
                    return;
                }

                // The streak count is shown only from this summary reply, not from the month
                // queries.
                tvHint.setText(String.format("已经连续签到%s天", model.getContinueSignDays()));
                Map<String, Calendar> map = new HashMap<>();
                setMonthSign(map, model.getSignInfo());

                // setMonthSign runs first. When today is unsigned, setTodayView's full-colour mark
                // then overwrites any same-day entry.
                setTodayView(map, !model.getIsSign());
                mSignCalendar.setSchemeDate(map);

                // Each rule becomes one line of rule text followed by reward text. The final
                // newline is deleted; it exists because a non-empty list appended at least one
                // line.
                if (!StringUtils.isEmpty(model.getSignRule())) {
                    StringBuilder rule = new StringBuilder();
                    for (GetSignDescModel.SignRuleDTO signRuleDTO : model.getSignRule()) {
                        rule.append(signRuleDTO.getRuleDesc()).append(signRuleDTO.getRewardDesc()).append("\n");
                    }
                    rule.deleteCharAt(rule.length() - 1);

                    tvSignRule.setText(rule.toString());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                ToastUtil.showShort(SignDetailsActivity.this, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 根据年月获取签到信息
     */
    private void getSignDetail(String month) {
        // Unlike getSignDesc, this reply only redraws marks, and the streak, button and rules stay
        // as the current month's summary left them. An empty sign list returns before
        // setSchemeDate, so the calendar keeps its previous marks.
        showLoading(false);
        API.getSignDetail(month, new CommonCallback<GetSignDescModel>() {
            @Override
            public void onSuccess(GetSignDescModel model) {
                hideLoading();

                if (StringUtils.isEmpty(model) || StringUtils.isEmpty(model.getSignInfo())) {
                    return;
                }

                Map<String, Calendar> map = new HashMap<>();
                setMonthSign(map, model.getSignInfo());
                mSignCalendar.setSchemeDate(map);
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                ToastUtil.showShort(SignDetailsActivity.this, msg + "(" + code + ")");
            }
        });
    }

    /**
     * 签到
     */
    private void sign() {
        showLoading(false);
        // Signs in for today's date. A reply with no cumulative reward, or one with an empty
        // description, gets a short toast. Otherwise the reward text appears in the success
        // dialog.
        API.sign(GetDate.getCurrentDate(GetDate.dateFormatYMD), new CommonCallback<SignModel>() {
            @Override
            public void onSuccess(SignModel signModel) {
                hideLoading();
                if (StringUtils.isEmpty(signModel.getCumulativeSignReward()) || StringUtils.isEmpty(signModel.getCumulativeSignReward().getRewardDesc())) {
                    ToastUtil.showShort(mContext, "签到成功");
                } else {
                    //签到成功弹框
                    showSignSuccessDialog("签到完成恭喜您", signModel.getCumulativeSignReward().getRewardDesc());
                }

                // Reloading the summary marks today as signed and disables the button, and the
                // reward tip is refreshed as well.
                getSignDesc(GetDate.getCurrentDate(GetDate.dateFormatYMD));
                getFutureRewardTips();
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                ToastUtil.showShort(SignDetailsActivity.this, msg + "(" + code + ")");
            }
        });
    }
}
