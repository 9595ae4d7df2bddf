/*
 * Shows a horizontally paged banner inside a scroll view, built from a list of MixSwitchBean items
 * where each item becomes either a video page or an image page. The two-argument constructor
 * inflates the layout, finds the pager and the counter text and attaches the page listener, after
 * which setBannerDatas must be called to store the context and data and build the pages. The page
 * listener and the page builder share mDatas, which drives the "current/total" counter. Selecting
 * any page other than the first pauses Jzvd playback and sets tag to 1.
 */
package com.fenvavex.mall.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.mall.R;
import com.fenvavex.mall.home.adapter.BannerAdapter;
import com.fenvavex.mall.home.model.MixSwitchBean;

import java.util.ArrayList;
import java.util.List;

public class MixSwitchScrollView extends ScrollView {

    private ViewPager mViewpager;
    private TextView mTvNum;
    private View mView;
    /**
     * Pages handed to BannerAdapter, in the same order as mDatas; each setBannerview call appends
     * to this list.
     */
    private List<View> mViewlist = new ArrayList<View>();
    private Context mContext;
    private List<MixSwitchBean> mDatas;
    /**
     * Starts at 0 and becomes 1 once a page other than the first has been selected.
     */
    private  int tag  = 0;

    public MixSwitchScrollView(Context context) {
        this(context, null);
    }

    public MixSwitchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This (Context, AttributeSet) constructor inflates the layout and wires the pager; the
        // Context-only constructor delegates here, while the three-argument constructor leaves
        // mViewpager and mTvNum unset.
        mView = View.inflate(context, R.layout.view_mix_switch_scroll, this);
        mViewpager = (ViewPager)mView.findViewById(R.id.viewPager);
        mTvNum = (TextView)mView.findViewById(R.id.tv_banner_num);
        initviewpager();
    }

    public MixSwitchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both fields must be stored before setBannerview runs, since it inflates with mContext and
     * iterates mDatas.
     */
    public void setBannerDatas(Context mContext, List<MixSwitchBean> mDatas) {
        this.mContext = mContext;

        this.mDatas = mDatas;
        setBannerview();
    }

    private void initviewpager() {
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so with 3 items selecting position 2 shows "3/3".
                mTvNum.setText(position+1+"/"+mDatas.size());
                if(position!=0) {
                    // Moving off the first page pauses whichever Jzvd player is playing, so
                    // playback does not keep running on a page that is no longer shown.
                    Jzvd.goOnPlayOnPause();
                    tag = 1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    private void setBannerview() {
        // The counter is set to the first page here because no page-selected event fires for the
        // initial page.
        mTvNum.setText("1/"+mDatas.size());
        for (int i = 0; i < mDatas.size(); i++) {
            MixSwitchBean bean = mDatas.get(i);

            //tag为1时展示视频，否则展示图片
            if ("1".equals(bean.getTag())) {
                View view  = LayoutInflater.from(mContext).inflate(R.layout.view_guide_video, null);
                JzvdStd videoplayer = (JzvdStd) view .findViewById(R.id.videoplayer);

                // The bean URL becomes the video source with an empty title; the third argument is
                // passed as 0.
                videoplayer.setUp(bean.getUrl(),"", 0);

                //第二项的图片作为视频封面
                if(mDatas.size()>1) {
                    // With a single item no cover is loaded, which also keeps the lookup from
                    // indexing past the end of mDatas.
                    QWImageLoader.getInstance().displayPlaceImage(mDatas.get(1).getUrl(), R.mipmap.def_palceholder,videoplayer.thumbImageView);
                }
                // Hides the full-screen button so playback stays inside the banner page.
                videoplayer.fullscreenButton.setVisibility(View.GONE);
                mViewlist.add(view);
            }else {
                View view  = LayoutInflater.from(mContext).inflate(R.layout.view_guide_image, null);
                ImageView mIvPic = (ImageView) view.findViewById(R.id.iv_banner_image);
                QWImageLoader.getInstance().displayPlaceImage(bean.getUrl(), R.mipmap.def_palceholder, mIvPic);
                mViewlist.add(view);
            }

        }

        // The adapter is created only after every page is built, so it receives the complete list.
        BannerAdapter adapter = new BannerAdapter(mViewlist);
        mViewpager.setAdapter(adapter);
    }
}
