/*
 * Builds the review form for each product: image, name, a text box whose edits are written back
 * into the matching PublishCommentModel, and a nested grid of chosen photos. Photo taps go to
 * OnItemChooseImageClickListener with both the photo position and the product row position, so the
 * caller can add images to the right product. Each EditText keeps its current watcher in a view
 * tag, so a reused row drops the watcher from its previous bind.
 */
package com.fenvavex.mall.mine.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavex.dev_business.model.mine.PublishCommentModel;
import com.fenvavex.dev_common.utils.QWImageLoader;
import com.fenvavex.dev_uikit.widget.PhotoLayoutManager;
import com.fenvavex.mall.R;
import com.fenvavex.mall.utils.ImagePickerAdapter;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class EvaluationProductInfoAdapter extends BaseQuickAdapter<PublishCommentModel, BaseViewHolder>{
    /**
     * Replaced in every convert call with the chosen-image list of the product bound last, so it
     * does not hold one list for all products.
     */
    public ArrayList<ImageItem> selImageList = new ArrayList<>();

    public EvaluationProductInfoAdapter(@Nullable List<PublishCommentModel> data) {
        super(R.layout.item_evaluation_product_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishCommentModel item) {
        if (item != null){
            //加载图片
            if (!TextUtils.isEmpty(item.getProductImageUrl())){
                QWImageLoader.getInstance().displayPlaceImage(item.getProductImageUrl(),R.mipmap.def_palceholder, (ImageView)helper.getView(R.id.iv_goods_img));
            }

            //加载名称
            helper.setText(R.id.tv_goods_title, item.getProductName());

            EditText goodsEdit = helper.getView(R.id.et_goods_evaluate);
            // The watcher from this view's previous bind must be removed before setText. Otherwise
            // setText would fire it, and each reuse would add one more watcher, all writing on
            // every keystroke.
            Object oldWatcher = goodsEdit.getTag(R.id.et_goods_evaluate);
            if (oldWatcher instanceof TextWatcher) {
                goodsEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            goodsEdit.setText(item.getContent());
           // A buffer owned by this one watcher. It is cleared before each copy, so it only ever
           // holds the latest text.
           final StringBuffer stringBuffer = new StringBuffer();
            TextWatcher goodsWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    stringBuffer.setLength(0);
                    stringBuffer.append(editable.toString());
                    // The model is looked up by the holder's position at the moment of the edit,
                    // not taken from the item passed to convert, so the text lands in whichever
                    // product the row shows then.
                    PublishCommentModel commentModel = mData.get(helper.getAdapterPosition());
                    commentModel.setContent(stringBuffer.toString());
                }
            };
            goodsEdit.addTextChangedListener(goodsWatcher);
            // The watcher is stored under the EditText's own id as the tag key, so the next
            // convert on this view can find and remove it.
            goodsEdit.setTag(R.id.et_goods_evaluate, goodsWatcher);

            // 图片显示
            RecyclerView recyclerView = helper.getView(R.id.comment_rv_show);
            // The picker adapter gets this product's chooseImages list, so the grid shows that
            // product's photos.
            selImageList = item.getChooseImages();
            // A new picker adapter and layout manager are created on every bind rather than
            // reused.
            ImagePickerAdapter adapter = new ImagePickerAdapter(mContext, selImageList,3);
            recyclerView.setLayoutManager(new PhotoLayoutManager(mContext,3));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mListener != null){
                        // The tapped photo's grid position and the product row's position are both
                        // passed; the row position is read at tap time.
                        mListener.onItemChooseImageListener(view, position, helper.getAdapterPosition());
                    }
                }

                @Override
                public void onDelClick(View view, int position) {

                }
            });

        }
    }

    private OnItemChooseImageClickListener mListener;

    public void setImageClickListener(OnItemChooseImageClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * imageItemPostion indexes the nested photo grid, and productItemPostion indexes the outer
     * product list.
     */
    public interface OnItemChooseImageClickListener{
        void onItemChooseImageListener(View imageView,int imageItemPostion, int productItemPostion);
    }
}
