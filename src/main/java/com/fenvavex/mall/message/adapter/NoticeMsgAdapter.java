/*
 * Binds system-notice entries to the same item_message row layout used for conversations, showing
 * the store name, a logo, the notice title and the creation time. The logo path is joined onto a
 * prefix set through setImagePrefix. convert reads that prefix on every bind, so it should be set
 * before rows are bound.
 */
package com.fenvavex.mall.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.GetMessagePushModel;
import com.fenvavex.dev_common.utils.StringUtils;
import com.fenvavex.mall.R;
import com.sobot.chat.utils.DateUtil;
import com.sobot.chat.utils.ResourceUtils;
import com.sobot.pictureframe.SobotBitmapUtil;

import java.util.List;

/**
 * Description:消息-系统通知列表适配器
 */

public class NoticeMsgAdapter extends BaseQuickAdapter<GetMessagePushModel.ListDTO, BaseViewHolder> {

    /**
     * Starts empty, so without setImagePrefix the logo path is used as it is.
     */
    private String mImagePrefix = "";
    
    public NoticeMsgAdapter(List<GetMessagePushModel.ListDTO> list) {
        super(R.layout.item_message, list);
    }

    public void setImagePrefix(String prefix){
        this.mImagePrefix = prefix;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMessagePushModel.ListDTO item) {
        helper.setText(R.id.tv_sobot_title, item.getStoreName());
        int head = ResourceUtils.getIdByName(mContext, "drawable", "icon_msg_default_head");
        StringUtils.isEmpty("");
        String img = item.getLogo();
        // Plain string joining: a prefix "img/" and a logo "a.png" give "img/a.png".
        String mImage = mImagePrefix + img;
        SobotBitmapUtil.display(mContext, mImage, (ImageView) helper.getView(R.id.iv_sobot_face), head, head);
        helper.setText(R.id.tv_sobot_content, item.getTitle());
        // The date is set only when the creation time is non-empty, and formatting exceptions are
        // caught.
        if (!StringUtils.isEmpty(item.getCreateOpeTime())) {
            try {
                helper.setText(R.id.tv_sobot_date, DateUtil.formatDateTime(item.getCreateOpeTime(), true, "", false));
            } catch (Exception e) {

            }
        }

    }

}
