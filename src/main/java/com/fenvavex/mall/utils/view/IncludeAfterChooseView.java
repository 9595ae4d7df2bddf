/*
 * Shows a row of three picture slots for an after-sales form, holding up to three pictures:
 * network pictures first, then pictures picked locally with the image picker. Network pictures
 * live in parallel three-entry URL and name arrays, with their count in imageCount; local picks
 * live in selImageList. The host sets a listener, fills these fields, then calls showPicture,
 * which lays the pictures out from the right. Taps on the add area or on a slot are only forwarded
 * to the listener. The host can call showDeleteDialog with a slot index and the network count; on
 * confirmation it updates the arrays, list and count, then redraws.
 */
package com.fenvavex.mall.utils.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.mall.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/***
 * 售后选择图片的自定义的view
 */
public class IncludeAfterChooseView extends RelativeLayout {

    /**
     * Context the layout is inflated with; showPicture casts it to Activity for the picker's image
     * loader, so the view must be created with an Activity context or a ClassCastException
     * follows.
     */
    private Context mContext;
    /**
     * Host callback; every click handler checks it for null, so without a listener taps do
     * nothing, not even the add-area toast.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Local picks, drawn to the right of the network pictures. The host can mutate this same list
     * through getSelImageList, and setSelImageList swaps the reference.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();           //当前选择的所有图片
    private RelativeLayout rl_after_choose;
    private TextView tv_after_choose;
    private FrameLayout after_fl1, after_fl2, after_fl3;
    private ImageView after_iv1, after_iv2, after_iv3;


    /**
     * Network picture URLs in display order from the left. Deletes keep non-empty entries packed
     * toward index 0 by shifting later entries down and blanking the last one.
     */
    private String[] imgUrls = new String[]{"", "", ""};//本地图片url或者网络图闲rul
    /**
     * Names parallel to imgUrls: each delete that shifts or clears a URL entry does the same to
     * the name at that index, so both arrays stay aligned.
     */
    private String[] imgNames = new String[]{"", "", ""};//保存图片名字的数组

    public static final int REQUEST_CODE_SELECT = 110;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;

    public IncludeAfterChooseView(Context context) {
        this(context, null);
    }

    public IncludeAfterChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncludeAfterChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initListener();
    }

    /**
     * Number of network pictures in imgUrls. Adding selImageList.size() gives the total shown; the
     * add guard stops new requests once that reaches three, and a confirmed delete of a network
     * picture lowers this by one.
     */
    private int imageCount = 0;//记录刚进来的时候是否有网络图片

    private void initView() {
        // attachToRoot is true, so the layout becomes this view's children and the findViewById
        // calls below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.include_after_sales_choose_image, this, true);
        rl_after_choose = findViewById(R.id.rl_after_choose);
        tv_after_choose = findViewById(R.id.tv_after_choose);
        after_fl1 = findViewById(R.id.after_fl1);
        after_fl2 = findViewById(R.id.after_fl2);
        after_fl3 = findViewById(R.id.after_fl3);
        after_iv1 = findViewById(R.id.after_iv1);
        after_iv2 = findViewById(R.id.after_iv2);
        after_iv3 = findViewById(R.id.after_iv3);
    }

    /**
     * Wires the add area and the three slot frames. It must run after initView, since it uses the
     * views found there.
     */
    private void initListener() {
        rl_after_choose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Example: two network pictures and one local pick give 2 + 1 = 3, so the
                    // picker is not requested and the "at most three pictures" toast is shown
                    // instead.
                    if (imageCount + selImageList.size() < 3) {
                        onItemClickListener.onItemClick();
                    } else {
                        ToastUtil.showShort(mContext, "最多只能选择三张图片");
                    }
                }
            }
        });

        after_fl1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPictureLeftClick();
                }
            }
        });

        after_fl2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPictureCenterClick();
                }
            }
        });

        after_fl3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPictureRightClick();
                }
            }
        });
    }

    /**
     * Pictures fill from the right: one picture uses the right slot, two use the centre and right
     * slots, three use all slots. Network pictures take the leftmost of the used slots and local
     * picks follow them. The hint text shows only when nothing is shown. Network images load
     * through QWImageLoader with a placeholder, local ones through the picker's loader with size
     * 0, 0.
     */
    public void showPicture() {
        if (selImageList != null && selImageList.size() > 0) {
            //本地资源图片
            switch (selImageList.size()) {
                case 0:
                    if (imageCount == 0) {
                        tv_after_choose.setVisibility(VISIBLE);
                        after_fl1.setVisibility(GONE);
                        after_fl2.setVisibility(GONE);
                        after_fl3.setVisibility(GONE);
                    } else {//展示imageCount数量的网络图片
                        if (imageCount == 1) {
                            tv_after_choose.setVisibility(GONE);
                            tv_after_choose.setVisibility(GONE);
                            after_fl3.setVisibility(VISIBLE);
                            QWImageLoader.getInstance().displayPlaceImage(imgUrls[0], R.mipmap.def_palceholder, after_iv3);
                            after_fl2.setVisibility(GONE);
                            after_fl1.setVisibility(GONE);
                        } else if (imageCount == 2) {
                            tv_after_choose.setVisibility(GONE);
                            after_fl2.setVisibility(VISIBLE);
                            QWImageLoader.getInstance().displayPlaceImage(imgUrls[0], R.mipmap.def_palceholder, after_iv2);
                            after_fl3.setVisibility(VISIBLE);
                            QWImageLoader.getInstance().displayPlaceImage(imgUrls[1], R.mipmap.def_palceholder, after_iv3);
                            after_fl1.setVisibility(GONE);
                        } else if (imageCount == 3) {
                            tv_after_choose.setVisibility(GONE);
                            after_fl1.setVisibility(VISIBLE);
                            QWImageLoader.getInstance().displayPlaceImage(imgUrls[0], R.mipmap.def_palceholder, after_iv1);
                            after_fl2.setVisibility(VISIBLE);
                            QWImageLoader.getInstance().displayPlaceImage(imgUrls[1], R.mipmap.def_palceholder, after_iv2);
                            after_fl3.setVisibility(VISIBLE);
                            QWImageLoader.getInstance().displayPlaceImage(imgUrls[2], R.mipmap.def_palceholder, after_iv3);
                        }
                    }
                    break;
                // One local pick always goes in the right slot, with zero, one or two network
                // pictures in front of it.
                case 1:
                    tv_after_choose.setVisibility(GONE);
                    if (imageCount == 2) {
                        // With two network pictures, blank URL entries are skipped when choosing
                        // the left and centre images: if entry 0 is blank, entries 1 and 2 are
                        // used instead.
                        if (imgUrls[0] != null && imgUrls[0].length() > 0) {
                            after_fl1.setVisibility(VISIBLE);
                            QWImageLoader.getInstance().displayPlaceImage(imgUrls[0], R.mipmap.def_palceholder, after_iv1);
                            if (imgUrls[1] != null && imgUrls[1].length() > 0) {
                                after_fl2.setVisibility(VISIBLE);
                                QWImageLoader.getInstance().displayPlaceImage(imgUrls[1], R.mipmap.def_palceholder, after_iv2);
                            } else if (imgUrls[2] != null && imgUrls[2].length() > 0) {
                                after_fl2.setVisibility(VISIBLE);
                                QWImageLoader.getInstance().displayPlaceImage(imgUrls[2], R.mipmap.def_palceholder, after_iv2);
                            }
                            after_fl3.setVisibility(VISIBLE);
                            ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, selImageList.get(0).path, after_iv3, 0, 0);
                        } else {
                            if (imgUrls[1] != null && imgUrls[1].length() > 0) {
                                after_fl1.setVisibility(VISIBLE);
                                QWImageLoader.getInstance().displayPlaceImage(imgUrls[1], R.mipmap.def_palceholder, after_iv1);
                                if (imgUrls[2] != null && imgUrls[2].length() > 0) {
                                    after_fl2.setVisibility(VISIBLE);
                                    QWImageLoader.getInstance().displayPlaceImage(imgUrls[2], R.mipmap.def_palceholder, after_iv2);
                                    after_fl3.setVisibility(VISIBLE);
                                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, selImageList.get(0).path, after_iv3, 0, 0);
                                }
                            }
                        }
                    } else if (imageCount == 1) {
                        // One network picture plus one local pick: left slot hidden, the network
                        // picture in the centre, the local pick on the right.
                        after_fl1.setVisibility(GONE);
                        if (imgUrls[0] != null && imgUrls[0].length() > 0) {
                            after_fl2.setVisibility(VISIBLE);
                            QWImageLoader.getInstance().displayPlaceImage(imgUrls[0], R.mipmap.def_palceholder, after_iv2);
                        }
                        after_fl3.setVisibility(VISIBLE);
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, selImageList.get(0).path, after_iv3, 0, 0);
                    } else if (imageCount == 0) {
                        after_fl1.setVisibility(GONE);
                        after_fl2.setVisibility(GONE);
                        after_fl3.setVisibility(VISIBLE);
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, selImageList.get(0).path, after_iv3, 0, 0);
                    }
                    break;
                // Two local picks occupy the centre and right slots; with one network picture it
                // takes the left slot, and with none the left slot is hidden.
                case 2:
                    tv_after_choose.setVisibility(GONE);
                    if (imageCount == 1) {//当前有两个，所以后面两个只能显示图片
                        if (imgUrls[0] != null && imgUrls[0].length() > 0) {
                            after_fl1.setVisibility(VISIBLE);
                            QWImageLoader.getInstance().displayPlaceImage(imgUrls[0], R.mipmap.def_palceholder, after_iv1);
                        }
                        after_fl2.setVisibility(VISIBLE);
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, selImageList.get(0).path, after_iv2, 0, 0);
                        after_fl3.setVisibility(VISIBLE);
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, selImageList.get(1).path, after_iv3, 0, 0);
                    } else if (imageCount == 0) {
                        after_fl2.setVisibility(VISIBLE);
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, selImageList.get(0).path, after_iv2, 0, 0);
                        after_fl3.setVisibility(VISIBLE);
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, selImageList.get(1).path, after_iv3, 0, 0);
                        after_fl1.setVisibility(GONE);
                    }
                    break;
                // Three local picks fill all slots in list order, left to right.
                case 3:
                    tv_after_choose.setVisibility(GONE);
                    after_fl1.setVisibility(VISIBLE);
                    after_fl2.setVisibility(VISIBLE);
                    after_fl3.setVisibility(VISIBLE);
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, selImageList.get(0).path, after_iv1, 0, 0);
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, selImageList.get(1).path, after_iv2, 0, 0);
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, selImageList.get(2).path, after_iv3, 0, 0);
                    break;
            }
        } else {//展示imageCount数量的网络图片
            // No local picks, so only network pictures are shown, placed from the right in index
            // order. Example: imageCount 2 puts imgUrls[0] in the centre and imgUrls[1] on the
            // right, and hides the left slot. Values outside 0 to 3 change no visibility.
            if (imageCount == 0) {
                tv_after_choose.setVisibility(VISIBLE);
                after_fl1.setVisibility(GONE);
                after_fl2.setVisibility(GONE);
                after_fl3.setVisibility(GONE);
            } else if (imageCount == 1) {
                tv_after_choose.setVisibility(GONE);
                after_fl3.setVisibility(VISIBLE);
                QWImageLoader.getInstance().displayPlaceImage(imgUrls[0], R.mipmap.def_palceholder, after_iv3);
                after_fl2.setVisibility(GONE);
                after_fl1.setVisibility(GONE);
            } else if (imageCount == 2) {
                tv_after_choose.setVisibility(GONE);
                after_fl2.setVisibility(VISIBLE);
                QWImageLoader.getInstance().displayPlaceImage(imgUrls[0], R.mipmap.def_palceholder, after_iv2);
                after_fl3.setVisibility(VISIBLE);
                QWImageLoader.getInstance().displayPlaceImage(imgUrls[1], R.mipmap.def_palceholder, after_iv3);
                after_fl1.setVisibility(GONE);
            } else if (imageCount == 3) {
                tv_after_choose.setVisibility(GONE);
                after_fl1.setVisibility(VISIBLE);
                QWImageLoader.getInstance().displayPlaceImage(imgUrls[0], R.mipmap.def_palceholder, after_iv1);
                after_fl2.setVisibility(VISIBLE);
                QWImageLoader.getInstance().displayPlaceImage(imgUrls[1], R.mipmap.def_palceholder, after_iv2);
                after_fl3.setVisibility(VISIBLE);
                QWImageLoader.getInstance().displayPlaceImage(imgUrls[2], R.mipmap.def_palceholder, after_iv3);
            }
        }
    }

    /**
     * mClickPosition is the tapped slot (0 left, 1 centre, 2 right) and mNetWorkLength is the
     * number of network pictures. mClickIndex is read only when mNetWorkLength is 0, as an index
     * into selImageList. Because network pictures come first, a slot maps to either a URL entry or
     * a local pick depending on these counts. Cancelling does nothing.
     */
    public void showDeleteDialog(final int mClickIndex, final int mClickPosition, final int mNetWorkLength) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set when a network picture was removed, so that imageCount drops by one after
                // the switch.
                boolean needChange = false;
                //说明全是本地图片
                if (mNetWorkLength == 0) {
                    selImageList.remove(mClickIndex);
                    showPicture();
                } else {//有网络图片
                    switch (mClickPosition) {
                        // The left slot is used only when three pictures are shown, so with any
                        // network pictures it holds network entry 0. The later URLs and names
                        // shift down one place. Example: with three network pictures, entries 1
                        // and 2 move to 0 and 1, and entry 2 is blanked.
                        case 0:
                            if (mNetWorkLength == 0) {
                                selImageList.remove(mClickIndex);
                                needChange = false;
                            } else if (mNetWorkLength == 1) {
                                imgUrls[0] = "";
                                imgNames[0] = "";
                                needChange = true;
                            } else if (mNetWorkLength == 2) {
                                imgUrls[0] = imgUrls[1];
                                imgNames[0] = imgNames[1];
                                imgUrls[1] = "";
                                imgNames[1] = "";
                                needChange = true;
                            } else if (mNetWorkLength == 3) {
                                imgUrls[0] = imgUrls[1];
                                imgNames[0] = imgNames[1];
                                imgUrls[1] = imgUrls[2];
                                imgNames[1] = imgNames[2];
                                imgUrls[2] = "";
                                imgNames[2] = "";
                                needChange = true;
                            }
                            break;
                        // In the centre slot, one network picture with one local pick puts the
                        // network picture there, so entry 1 is copied over entry 0 and then
                        // blanked. One network picture with two local picks puts the first pick
                        // there instead. With two network pictures, the centre is entry 1 if a
                        // local pick is on the right, and entry 0 if not, in which case entry 1
                        // moves down.
                        case 1:
                            if (mNetWorkLength == 0) {
                                selImageList.remove(1);
                                needChange = false;
                            } else if (mNetWorkLength == 1) {
                                if (selImageList.size() == 1) {
                                    imgUrls[0] = imgUrls[1];
                                    imgNames[0] = imgNames[1];
                                    imgUrls[1] = "";
                                    imgNames[1] = "";
                                    needChange = true;
                                } else if (selImageList.size() == 2) {
                                    selImageList.remove(0);
                                    needChange = false;
                                }
                            } else if (mNetWorkLength == 2) {
                                if (selImageList.size() == 1) {
                                    imgUrls[1] = "";
                                    imgNames[1] = "";
                                    needChange = true;
                                } else if (selImageList.size() == 0) {
                                    imgUrls[0] = imgUrls[1];
                                    imgNames[0] = imgNames[1];
                                    imgUrls[1] = "";
                                    imgNames[1] = "";
                                    needChange = true;
                                }
                            } else if (mNetWorkLength == 3) {
                                // With three network pictures the centre is entry 1: entry 2 moves
                                // into it through the single-entry setters, and entry 2 is
                                // blanked.
                                setImageUrl2(imgUrls[2]);
                                setImageName2(imgNames[2]);

                                setImageUrl3("");
                                setImageName3("");
                                needChange = true;
                            }
                            break;
                        // The right slot holds the last picture shown. When local picks exist,
                        // that is the last pick (index size minus one); otherwise it is the last
                        // filled URL entry, which is then blanked.
                        case 2:
                            if (mNetWorkLength == 0) {
                                selImageList.remove(2);
                                needChange = false;
                            } else if (mNetWorkLength == 1) {
                                // Removing a local pick here leaves needChange false, so
                                // imageCount stays the same.
                                if (selImageList.size() == 2) {
                                    selImageList.remove(1);
                                } else if (selImageList.size() == 1) {
                                    selImageList.remove(0);
                                } else if (selImageList.size() == 0) {
                                    setImageUrl1("");
                                    setImageName1("");
                                    needChange = true;
                                }
                            } else if (mNetWorkLength == 2) {
                                if (selImageList.size() == 1) {
                                    selImageList.remove(0);
                                } else if (selImageList.size() == 0) {
                                    setImageUrl2("");
                                    setImageName2("");
                                    needChange = true;
                                }
                            } else if (mNetWorkLength == 3) {
                                setImageUrl3("");
                                setImageName3("");
                                needChange = true;
                            }
                            break;
                    }
                    // Only network removals change the count; showPicture then redraws from the
                    // updated arrays, list and count.
                    if (needChange) {
                        setImageCount(imageCount - 1);
                    }
                    showPicture();
                }
            }
        });
        builder.show();
    }

    /**
     * Sets the hint text, which is visible only while no picture is displayed.
     */
    public void setRightText(String text) {
        tv_after_choose.setText(text);
    }

    /**
     * 图片点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * Called from the add area, and only while the total number of pictures is below three.
         */
        void onItemClick();

        /**
         * Left slot frame tapped, which corresponds to slot index 0 in showDeleteDialog.
         */
        void onPictureLeftClick();

        /**
         * Centre slot frame tapped, which corresponds to slot index 1 in showDeleteDialog.
         */
        void onPictureCenterClick();

        /**
         * Right slot frame tapped, which corresponds to slot index 2 in showDeleteDialog.
         */
        void onPictureRightClick();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live list, not a copy, so caller changes feed the add guard and show on the next
     * showPicture call.
     */
    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    /**
     * Replaces the list reference; showPicture treats a null list like an empty one and shows only
     * network pictures.
     */
    public void setSelImageList(ArrayList<ImageItem> selImageList) {
        this.selImageList = selImageList;
    }

    public FrameLayout getAfter_fl1() {
        return after_fl1;
    }

    /**
     * The frame and image setters only swap the field. Click listeners stay on the views that were
     * inflated, while showPicture drives whatever reference is set.
     */
    public void setAfter_fl1(FrameLayout after_fl1) {
        this.after_fl1 = after_fl1;
    }

    public FrameLayout getAfter_fl2() {
        return after_fl2;
    }

    public void setAfter_fl2(FrameLayout after_fl2) {
        this.after_fl2 = after_fl2;
    }

    public FrameLayout getAfter_fl3() {
        return after_fl3;
    }

    public void setAfter_fl3(FrameLayout after_fl3) {
        this.after_fl3 = after_fl3;
    }

    public ImageView getAfter_iv1() {
        return after_iv1;
    }

    public void setAfter_iv1(ImageView after_iv1) {
        this.after_iv1 = after_iv1;
    }

    public ImageView getAfter_iv2() {
        return after_iv2;
    }

    public void setAfter_iv2(ImageView after_iv2) {
        this.after_iv2 = after_iv2;
    }

    public ImageView getAfter_iv3() {
        return after_iv3;
    }

    public void setAfter_iv3(ImageView after_iv3) {
        this.after_iv3 = after_iv3;
    }

    public TextView getTv_after_choose() {
        return tv_after_choose;
    }

    public void setTv_after_choose(TextView tv_after_choose) {
        this.tv_after_choose = tv_after_choose;
    }

    public String[] getImgUrls() {
        return imgUrls;
    }

    /**
     * Replaces the URL array; showPicture and showDeleteDialog index entries 0 to 2, so it needs
     * at least three entries.
     */
    public void setImgUrls(String[] imgUrls) {
        this.imgUrls = imgUrls;
    }

    /**
     * Writes one URL entry; imageCount must be updated separately before showPicture will display
     * it.
     */
    public void setImageUrl1(String url) {
        this.imgUrls[0] = url;
    }

    public void setImageUrl2(String url) {
        this.imgUrls[1] = url;
    }

    public void setImageUrl3(String url) {
        this.imgUrls[2] = url;
    }

    public String[] getImgNames() {
        return imgNames;
    }

    /**
     * Replaces the name array, which, like imgUrls, is indexed 0 to 2 by the delete logic.
     */
    public void setImgNames(String[] imgNames) {
        this.imgNames = imgNames;
    }

    /**
     * Despite the parameter name, this stores a name entry at index 0 of imgNames.
     */
    public void setImageName1(String url) {
        this.imgNames[0] = url;
    }

    public void setImageName2(String url) {
        this.imgNames[1] = url;
    }

    public void setImageName3(String url) {
        this.imgNames[2] = url;
    }

    public int getImageCount() {
        return imageCount;
    }

    /**
     * Sets the number of network pictures. When there are no local picks, showPicture reads URL
     * entries from 0 up to this count minus one, so the entries should be packed from index 0.
     */
    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }
}
