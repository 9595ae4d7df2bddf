/*
 * Binds message-center conversation entries to rows of the item_message layout through
 * BaseQuickAdapter, which calls convert with each row's SobotMsgCenterModel. Each row gets a
 * title, an unread badge whose background depends on the count, an avatar with a fallback icon,
 * the last message as plain text and a formatted date. Taps and long presses on the row go to the
 * single listener stored by setOnClickMessageListener. The field is read when the event fires, so
 * the listener can be set before or after rows are bound.
 */
package com.fenvavex.mall.message.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.mall.R;
import com.sobot.chat.api.model.SobotMsgCenterModel;
import com.sobot.chat.utils.DateUtil;
import com.sobot.chat.utils.ResourceUtils;
import com.sobot.pictureframe.SobotBitmapUtil;

import java.util.List;

/**
 * Description:消息列表适配器
 */

public class MessageAdapter extends BaseQuickAdapter<SobotMsgCenterModel, BaseViewHolder> {


    /**
     * Optional: when it is null, taps do nothing and long presses report the event as not handled.
     */
    private OnClickMessageListener mListener;

    public MessageAdapter(List<SobotMsgCenterModel> list) {
        super(R.layout.item_message, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, SobotMsgCenterModel item) {
        helper.setText(R.id.tv_sobot_title, item.getName());
        setUnReadNum((TextView) helper.getView(R.id.tv_sobot_unread_count), item.getUnreadCount());
        // The same resource id is passed to display as both the loading image and the error image.
        int head = ResourceUtils.getIdByName(mContext, "mipmap", "app_icon_1");
        SobotBitmapUtil.display(mContext, item.getFace(), (ImageView) helper.getView(R.id.iv_sobot_face), head, head);
        // The last message may carry HTML markup, and Html.fromHtml turns it into plain text; a
        // null or empty message shows an empty string.
        helper.setText(R.id.tv_sobot_content, TextUtils.isEmpty(item.getLastMsg()) ? "" : Html.fromHtml(item.getLastMsg()).toString());
        // An empty date leaves the date view untouched, and any exception thrown while formatting
        // is caught so the rest of the row still binds.
        if (!TextUtils.isEmpty(item.getLastDate())) {
            try {
                helper.setText(R.id.tv_sobot_date, DateUtil.formatDateTime(item.getLastDate(), true, "", false));
            } catch (Exception e) {

            }
        }
        helper.getView(R.id.cl_item_message).setOnClickListener(v ->{
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        });

        // Returns false when no listener is set, so the long press is not consumed; otherwise the
        // listener's return value decides.
        helper.getView(R.id.cl_item_message).setOnLongClickListener(v -> mListener != null && mListener.OnItemLongClick(item));
    }

    /**
     * 设置未读数量
     *
     * @param mTvUnreadCount 未读消息view
     * @param unReadCount    未读数量
     */
    private void setUnReadNum(TextView mTvUnreadCount, int unReadCount) {
        // Example: a count of 5 uses bubble_1 and shows 5, 42 uses bubble_2 and shows 42, and 150
        // uses bubble_3 and shows 99+; zero or a negative count hides the view.
        if (unReadCount > 0) {
            if (unReadCount <= 9) {
                mTvUnreadCount.setBackgroundResource(ResourceUtils.getIdByName(mContext, "drawable", "sobot_message_bubble_1"));
                mTvUnreadCount.setText("" + unReadCount);
            } else if (unReadCount > 9 && unReadCount <= 99) {
                mTvUnreadCount.setBackgroundResource(ResourceUtils.getIdByName(mContext, "drawable", "sobot_message_bubble_2"));
                mTvUnreadCount.setText("" + unReadCount);
            } else {
                mTvUnreadCount.setBackgroundResource(ResourceUtils.getIdByName(mContext, "drawable", "sobot_message_bubble_3"));
                mTvUnreadCount.setText("99+");
            }
            mTvUnreadCount.setVisibility(View.VISIBLE);
        } else {
            mTvUnreadCount.setVisibility(View.GONE);
        }
    }

    public void setOnClickMessageListener(OnClickMessageListener mListener) {
        this.mListener = mListener;
    }

    /**
     * onItemClick receives the bound item, and the boolean from OnItemLongClick becomes the
     * long-click result.
     */
    public interface OnClickMessageListener {
        void onItemClick(SobotMsgCenterModel model);

        boolean OnItemLongClick(SobotMsgCenterModel model);
    }
}
