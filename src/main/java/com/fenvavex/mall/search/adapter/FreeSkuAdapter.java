/*
 * Shows a product's attributes as rows of tappable value chips, followed by one final row with a
 * quantity stepper. Each attribute row comes from one ChoosedAttributeInValueJson, and the bottom
 * row always takes the last position. The quantity lives in the adapter field number. The minus
 * and plus buttons and the text watcher update it, and callers read it through getNumber. Chip
 * taps only report the row and value index to OnSkuItemOnClickListener; which chip looks selected
 * comes from each value's isSelected flag. Passing an ItemDetailModel turns on stock limits and
 * typing, and without one the quantity can only be stepped and has no upper limit.
 */
package com.fenvavex.mall.search.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.search.AttributeValue;
import com.fenvavex.dev_business.model.search.ChoosedAttributeInValueJson;
import com.fenvavex.dev_business.model.search.ItemDetailModel;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_uikit.widget.BrickLayout;
import com.fenvavex.mall.R;

public class FreeSkuAdapter extends RecyclerView.Adapter {

    /**
     * When null, chip taps do nothing; otherwise each tap reports the attribute row and the value
     * index.
     */
    private OnSkuItemOnClickListener itemOnClickListener;

    /**
     * A null or empty array leaves the list with only the bottom quantity row.
     */
    private ChoosedAttributeInValueJson[] attributeValueModels; //调货规格属性

    private Context mcontext;

    /**
     * View type of the last row, which holds the quantity stepper; every other row uses ITEM_ATTR.
     */
    private static final int ITEM_BOTTOM = 12;
    private static final int ITEM_ATTR = 13;
    /**
     * Set each time the bottom row is bound, and the text watcher reads the quantity field through
     * it, so the watcher works on the most recently bound bottom row.
     */
    private AttrNumViewHolder attrNumViewHolder;
    /**
     * Overwritten on every onCreateViewHolder call, so it only holds the holder created last.
     */
    private RecyclerView.ViewHolder viewHolder;
    private boolean isFreeDom;//是否自由调货，为true时隐藏数量栏


    /**
     * Only stored and exposed through the getter and setter; binding does not read it.
     */
    private String selectedUuids = "";
    /**
     * Starts at 1 and is kept in the adapter rather than the holder, so a rebind restores the
     * field from it. The minus button, the plus button and the watcher all write it.
     */
    private int number = 1;
    /**
     * When non-null, getStock parsed as an int caps the plus button and typed input, and the field
     * can be edited; when null, neither applies.
     */
    private ItemDetailModel itemDetailModel;

    /**
     * Used when stock matters: isFreeDom stays false, so the quantity layout is shown and the
     * field is editable.
     */
    public FreeSkuAdapter(Context mcontext, ChoosedAttributeInValueJson[] attributeValueModels, String selectedUuids, ItemDetailModel itemDetailModel) {
        this.mcontext = mcontext;
        this.attributeValueModels = attributeValueModels;
        this.selectedUuids = selectedUuids;
        this.itemDetailModel = itemDetailModel;
    }

    /**
     * 自由调货商品进入
     *
     * @param isFreeDom            是否自由调货，为true时隐藏数量栏
     */
    public FreeSkuAdapter(Context mcontext, ChoosedAttributeInValueJson[] attributeValueModels, String selectedUuids, boolean isFreeDom) {
        this.mcontext = mcontext;
        this.attributeValueModels = attributeValueModels;
        this.selectedUuids = selectedUuids;
        // Without item details the plus button has no stock cap and the quantity field is
        // disabled, so the text watcher is never attached.
        itemDetailModel = null;
        this.isFreeDom = isFreeDom;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 attributes getItemCount is 4, so positions 0 to 2 are attribute rows and 3 is the
        // bottom row; with no attributes, position 0 is the bottom row.
        if (position == getItemCount() - 1) {
            return ITEM_BOTTOM;
        }
        return ITEM_ATTR;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type other than ITEM_BOTTOM gets the attribute-row layout.
        if (viewType != ITEM_BOTTOM) {
            viewHolder = new AttrViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_sku_attr, parent, false));
        } else {
            viewHolder = new AttrNumViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_detail_sku_num, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again from the position rather than read from the holder, so the
        // cast below relies on getItemViewType and getItemCount agreeing.
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_BOTTOM:
                final AttrNumViewHolder numViewHolder = (AttrNumViewHolder) holder;
                // Saved so that textWatcher can read and rewrite this row's quantity field.
                this.attrNumViewHolder = numViewHolder;
                if (isFreeDom) {
                    numViewHolder.getSku_num_layout().setVisibility(View.GONE);
                } else {
                    numViewHolder.getSku_num_layout().setVisibility(View.VISIBLE);
                }
                // Puts the stored quantity back into the field, so a recycled bottom row shows the
                // last chosen amount.
                numViewHolder.getSku_number().setText(String.valueOf(number));

                numViewHolder.getSku_minus().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String skuText = numViewHolder.getSku_number().getText().toString();
                        // An empty field falls back to the stored quantity instead of parsing
                        // nothing.
                        int sku_number = skuText.isEmpty() ? number : Integer.valueOf(skuText);
                        // The floor is 1: from 1 a toast appears and nothing changes, and from 3
                        // the quantity becomes 2.
                        if (sku_number < 2) {
                            ToastUtil.showShort(mcontext, "不能再减了");
                            return;
                        }
                        sku_number--;

                        number = sku_number;
                        numViewHolder.getSku_number().setText(String.valueOf(sku_number));
                    }
                });

                numViewHolder.getSku_plus().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String skuText = numViewHolder.getSku_number().getText().toString();
                        int sku_number = skuText.isEmpty() ? number : Integer.valueOf(skuText);
                        if (itemDetailModel != null) {
                            // The stock check tests equality: with stock 5, a quantity of 4
                            // becomes 5, and at 5 a toast appears. The field is then rewritten
                            // with the unchanged 5.
                            if (sku_number == Integer.parseInt(itemDetailModel.getStock())) {
                                ToastUtil.showShort(mcontext, "库存不足,不能在加了");
                            } else {
                                sku_number++;

                                number = sku_number;
                            }
                        } else {
                            sku_number++;
                            number = sku_number;
                        }
                        numViewHolder.getSku_number().setText(String.valueOf(sku_number));
                    }
                });
                // Typing is allowed only with item details, because the watcher parses their
                // stock.
                if (itemDetailModel == null) {
                    numViewHolder.getSku_number().setEnabled(false);
                } else {
                    numViewHolder.getSku_number().setEnabled(true);
                    numViewHolder.getSku_number().addTextChangedListener(textWatcher);
                }

                break;
            default:
                AttrViewHolder viewHolder = (AttrViewHolder) holder;

                // The position indexes the array directly; the bottom row never gets here because
                // it is the last position.
                final ChoosedAttributeInValueJson chooedAttr = attributeValueModels[position];

                viewHolder.getAttr_name().setText(chooedAttr.getAttributeName());
                // Clears the chips left from a recycled row before this row's values are added.
                viewHolder.getAttr_brick().removeAllViews();
                for (int i = 0; i < chooedAttr.getValues().size(); i++) {
                    final AttributeValue chooedAttrValue = chooedAttr.getValues().get(i);
                    TextView textView = (TextView) LayoutInflater.from(mcontext).inflate(R.layout.item_detail_attr_item, null);
                    textView.setText(chooedAttrValue.getValue());
                    // Selected values get the highlighted background and basic color; the rest are
                    // grey.
                    if (chooedAttrValue.getIsSelected()) {
                        textView.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_rect_f06018_soild_14));
                        textView.setTextColor(mcontext.getResources().getColor(R.color.color_basic));
                    } else {
                        textView.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_rect_cccccc_solid_14));
                        textView.setTextColor(mcontext.getResources().getColor(R.color.grey_color1));
                    }

                    // Final copies for the listener. Tapping the third value in row 0 reports
                    // (view, 0, 2). The adapter does not change isSelected itself, so the receiver
                    // must update the models and refresh.
                    int finalPosition = position;
                    int finalI = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemOnClickListener != null) {
                                itemOnClickListener.onChildItemClickListener(v, finalPosition, finalI);
                            }
                        }
                    });
                    // Adding at index i keeps the chips in the order of the values list.
                    viewHolder.getAttr_brick().addView(textView, i);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (attributeValueModels != null && attributeValueModels.length > 0) {
            // One extra slot for the bottom quantity row.
            return attributeValueModels.length + 1;
        } else {
            return 1;
        }
    }


    public interface OnSkuItemOnClickListener {
        /**
         * p is the attribute row position and c is the value's index within that row.
         */
        void onChildItemClickListener(View view, int p, int c);
    }

    public OnSkuItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(OnSkuItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public ChoosedAttributeInValueJson[] getAttributeValueModels() {
        return attributeValueModels;
    }

    /**
     * Does not notify the adapter, so the new array appears only after the caller refreshes the
     * list.
     */
    public void setAttributeValueModels(ChoosedAttributeInValueJson[] attributeValueModels) {
        this.attributeValueModels = attributeValueModels;
    }

    public class AttrViewHolder extends RecyclerView.ViewHolder {

        BrickLayout attr_brick;

        TextView attr_name;

        public AttrViewHolder(View itemView) {
            super(itemView);
            attr_brick = (BrickLayout) itemView.findViewById(R.id.attr_brick);
            attr_name = (TextView) itemView.findViewById(R.id.attr_name);
        }

        public TextView getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(TextView attr_name) {
            this.attr_name = attr_name;
        }

        public BrickLayout getAttr_brick() {
            return attr_brick;
        }

        public void setAttr_brick(BrickLayout attr_brick) {
            this.attr_brick = attr_brick;
        }
    }

    public class AttrNumViewHolder extends RecyclerView.ViewHolder {

        ImageView sku_minus;

        ImageView sku_plus;

        EditText sku_number;

        RelativeLayout sku_num_layout;

        public AttrNumViewHolder(View itemView) {
            super(itemView);
            sku_minus = (ImageView) itemView.findViewById(R.id.sku_minus);
            sku_plus = (ImageView) itemView.findViewById(R.id.sku_plus);
            sku_number = (EditText) itemView.findViewById(R.id.sku_number);
            sku_num_layout = (RelativeLayout) itemView.findViewById(R.id.sku_num_layout);
        }

        public RelativeLayout getSku_num_layout() {
            return sku_num_layout;
        }

        public void setSku_num_layout(RelativeLayout sku_num_layout) {
            this.sku_num_layout = sku_num_layout;
        }

        public ImageView getSku_minus() {
            return sku_minus;
        }

        public void setSku_minus(ImageView sku_minus) {
            this.sku_minus = sku_minus;
        }

        public ImageView getSku_plus() {
            return sku_plus;
        }

        public void setSku_plus(ImageView sku_plus) {
            this.sku_plus = sku_plus;
        }

        public EditText getSku_number() {
            return sku_number;
        }

        public void setSku_number(EditText sku_number) {
            this.sku_number = sku_number;
        }
    }


    public String getSelectedUuids() {
        return selectedUuids;
    }

    public void setSelectedUuids(String selectedUuids) {
        this.selectedUuids = selectedUuids;
    }

    /**
     * Only onTextChanged acts. It reads the text through attrNumViewHolder rather than from s.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = attrNumViewHolder.getSku_number().getText();
            // Clearing the field sets the quantity to 0, so getNumber can return 0 while the field
            // is empty.
            if (editable.toString().length() == 0) {
                number = 0;
                return;
            }
            try {
                int editNum = Integer.parseInt(editable.toString());
                // Over stock it removes the character just before the cursor. With stock 20,
                // typing 5 after "2" gives "25" with the cursor at 2; that becomes "2" with the
                // cursor at 1. The setText call runs the watcher again with "2", which stores 2.
                if (editNum > Integer.parseInt(itemDetailModel.getStock())) {
                    ToastUtil.showShort(mcontext, "库存不足");
                    int editStart = Selection.getSelectionEnd(editable);
                    String s1 = editable.toString();
                    String s2 = s1.substring(0, editStart - 1);
                    attrNumViewHolder.getSku_number().setText(s2);
                    int newLen = editStart - 1;
                    Selection.setSelection(attrNumViewHolder.getSku_number().getText(), newLen);
                } else {
                    number = editNum;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShort(mcontext, "输入有误");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Returns the quantity last written by the stepper or the watcher, which can be 0 after the
     * field is cleared.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
