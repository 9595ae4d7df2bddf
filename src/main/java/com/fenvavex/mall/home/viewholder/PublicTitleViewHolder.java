/*
 * Holds the views of a reusable title row: a left text and image, a right text, an extra image,
 * top and bottom divider lines, and the container layout. The fields are public and also have
 * getters, so binders may use either. The only behaviour is isSetDefBgColor, which switches the
 * container between a white background and none.
 */
package com.fenvavex.mall.home.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.mall.R;

/*
* 公共标题 左右 按钮/是否显示按钮
*/
public class PublicTitleViewHolder extends RecyclerView.ViewHolder {

    public TextView left_tv;//左标题
    public ImageView left_img;//左图片

    public TextView right_tv;
    public RelativeLayout public_rel;//布局
    public View bottom_line;//尾部线条
    public View public_line;//头部线条
    public ImageView public_img;

    public PublicTitleViewHolder(View itemView) {
        super(itemView);
        public_rel = (RelativeLayout) itemView.findViewById(R.id.public_rel);
        left_tv = (TextView) itemView.findViewById(R.id.public_left_title_tv);
        left_img = (ImageView) itemView.findViewById(R.id.public_left_img);
        right_tv = (TextView) itemView.findViewById(R.id.public_right_title_tv);
        bottom_line = itemView.findViewById(R.id.public_bottom_line);
        public_line = itemView.findViewById(R.id.public_line);
        public_img = (ImageView) itemView.findViewById(R.id.public_img);
    }

    /**
     * Passing true paints the container opaque white. Passing false removes its background
     * drawable entirely, so whatever lies behind the row shows through. public_rel must exist in
     * the layout, or either branch throws NullPointerException.
     */
    public void isSetDefBgColor(boolean isVisite) {
        if (isVisite) {
            public_rel.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            public_rel.setBackground(null);
        }
    }

    public ImageView getLeft_img() {
        return left_img;
    }

    public ImageView getPublic_img() {
        return public_img;
    }

    public View getBottom_line() {
        return bottom_line;
    }

    public View getPublic_line() {
        return public_line;
    }

    public RelativeLayout getPublic_rel() {
        return public_rel;
    }

    public TextView getLeft_tv() {
        return left_tv;
    }

    public TextView getRight_tv() {
        return right_tv;
    }
}
