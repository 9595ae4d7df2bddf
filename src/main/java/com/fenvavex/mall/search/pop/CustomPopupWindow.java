/*
 * Shows a full-width, wrap-height popup built from add_photo_pupwindow with three text buttons,
 * and passes what the user does to one OnItemClickListener. Button clicks reach onClick and are
 * forwarded with the clicked view, so the listener tells the buttons apart by id. A release above
 * the inner panel reports onCancelListener instead. The constructor must inflate the views before
 * applying window settings and wiring clicks, because both steps use the fields init fills.
 */
package com.fenvavex.mall.search.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvavex.mall.R;

public class CustomPopupWindow extends PopupWindow implements View.OnClickListener {
    private View mPopView;
    private TextView btnTakePhoto;
    private TextView btnSelect;
    private TextView btnCancel;
    private OnItemClickListener mListener;

    public CustomPopupWindow(Context activity) {
        super(activity);
        init(activity);  //初始化
        setPopupWindow();//设置属性

        btnTakePhoto.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    private void init(Context mContext) {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.add_photo_pupwindow, null);
        btnTakePhoto = (TextView) mPopView.findViewById(R.id.id_btn_take_photo);
        btnSelect = (TextView) mPopView.findViewById(R.id.id_btn_select);
        btnCancel = (TextView) mPopView.findViewById(R.id.id_btn_cancelo);
    }

    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Alpha is zero, so the window background is fully transparent and only the inflated
        // layout is drawn.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release whose y is above the top of id_pop_layout, e.g. y 120 against a top of
                // 300, counts as a tap outside the panel. This handler does not dismiss the popup
                // itself.
                int height = mPopView.findViewById(R.id.id_pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        if (mListener != null) {
                            mListener.onCancelListener();
                        }
                    }
                }
                // Returning true consumes every touch on the root view, including downs and moves,
                // not only the release checked above.
                return true;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClick(View v);
        void onCancelListener();
    }
}
