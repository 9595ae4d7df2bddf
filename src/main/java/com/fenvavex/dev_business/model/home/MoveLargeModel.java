/*
 * Describes one item with fifteen string fields and an optional list of child items of the same
 * type, so the data can form a tree. It implements Parcelable: writeToParcel writes the strings in
 * a fixed order and then the child list, and the Parcel constructor, reached through CREATOR,
 * reads them back in exactly that order. Children are written and read through the same two
 * methods, so the whole tree is copied level by level.
 */
package com.fenvavex.dev_business.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MoveLargeModel implements Parcelable {

    private String num;
    private String largeAttrUuid;
    private String largeAttrName;
    private String largeAttrUnit;
    private String largeName;
    private String largeUuid;
    private String largeAttrTypeUuid;
    private String orderUuid;
    private String orderId;
    private String moveTime;
    private String intentUuid;
    /**
     * Amounts are text, and parcelling keeps them exactly as given: "12.50" stays "12.50" rather
     * than becoming 12.5.
     */
    private String largeAttrMoney;
    private String roughMoneyMax;
    private String roughMoneyMin;
    private String totalMoney;
    /**
     * Because children share this type, nesting can go to any depth. Parcelling recurses into each
     * child, so the list must not contain the item itself or one of its ancestors.
     */
    private List<MoveLargeModel> subMoveLargeList;
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<MoveLargeModel> getSubMoveLargeList() {
        return subMoveLargeList;
    }

    public void setSubMoveLargeList(List<MoveLargeModel> subMoveLargeList) {
        this.subMoveLargeList = subMoveLargeList;
    }

    public String getLargeAttrUuid() {
        return largeAttrUuid;
    }

    public void setLargeAttrUuid(String largeAttrUuid) {
        this.largeAttrUuid = largeAttrUuid;
    }

    public String getLargeAttrName() {
        return largeAttrName;
    }

    public void setLargeAttrName(String largeAttrName) {
        this.largeAttrName = largeAttrName;
    }

    public String getLargeAttrUnit() {
        return largeAttrUnit;
    }

    public void setLargeAttrUnit(String largeAttrUnit) {
        this.largeAttrUnit = largeAttrUnit;
    }

    public String getLargeName() {
        return largeName;
    }

    public void setLargeName(String largeName) {
        this.largeName = largeName;
    }

    public String getLargeUuid() {
        return largeUuid;
    }

    public void setLargeUuid(String largeUuid) {
        this.largeUuid = largeUuid;
    }

    public String getLargeAttrTypeUuid() {
        return largeAttrTypeUuid;
    }

    public void setLargeAttrTypeUuid(String largeAttrTypeUuid) {
        this.largeAttrTypeUuid = largeAttrTypeUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMoveTime() {
        return moveTime;
    }

    public void setMoveTime(String moveTime) {
        this.moveTime = moveTime;
    }

    public String getIntentUuid() {
        return intentUuid;
    }

    public void setIntentUuid(String intentUuid) {
        this.intentUuid = intentUuid;
    }

    public String getLargeAttrMoney() {
        return largeAttrMoney;
    }

    public void setLargeAttrMoney(String largeAttrMoney) {
        this.largeAttrMoney = largeAttrMoney;
    }

    public String getRoughMoneyMax() {
        return roughMoneyMax;
    }

    public void setRoughMoneyMax(String roughMoneyMax) {
        this.roughMoneyMax = roughMoneyMax;
    }

    public String getRoughMoneyMin() {
        return roughMoneyMin;
    }

    public void setRoughMoneyMin(String roughMoneyMin) {
        this.roughMoneyMin = roughMoneyMin;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.intentUuid);
        dest.writeString(this.largeAttrMoney);
        dest.writeString(this.roughMoneyMax);
        dest.writeString(this.roughMoneyMin);
        dest.writeString(this.totalMoney);
        dest.writeString(this.largeAttrTypeUuid);
        dest.writeString(this.orderUuid);
        dest.writeString(this.orderId);
        dest.writeString(this.moveTime);
        dest.writeString(this.largeName);
        dest.writeString(this.largeUuid);
        dest.writeString(this.largeAttrUuid);
        dest.writeString(this.largeAttrName);
        dest.writeString(this.largeAttrUnit);
        dest.writeString(this.num);
        // Written last. A null list is written as length -1 and read back as null, not empty,
        // while an empty list comes back empty.
        dest.writeTypedList(this.subMoveLargeList);
    }

    /**
     * This is the only constructor declared, so the class has no no-argument constructor;
     * instances come from CREATOR, a subclass or reflective creation.
     */
    protected MoveLargeModel(Parcel in) {
        this.intentUuid = in.readString();
        this.largeAttrMoney = in.readString();
        this.roughMoneyMax = in.readString();
        this.roughMoneyMin = in.readString();
        this.totalMoney = in.readString();
        this.largeAttrTypeUuid = in.readString();
        this.orderUuid = in.readString();
        this.orderId = in.readString();
        this.moveTime = in.readString();
        this.largeName = in.readString();
        this.largeUuid = in.readString();
        this.largeAttrUuid = in.readString();
        this.largeAttrName = in.readString();
        this.largeAttrUnit = in.readString();
        this.num = in.readString();
        // Passing CREATOR makes each child go through this same constructor, which recurses down
        // the tree until a list read back as null or empty ends it.
        this.subMoveLargeList = in.createTypedArrayList(MoveLargeModel.CREATOR);
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, so it must stay public,
     * static and final under that name.
     */
    public static final Parcelable.Creator<MoveLargeModel> CREATOR = new Parcelable.Creator<MoveLargeModel>() {
        @Override
        public MoveLargeModel createFromParcel(Parcel source) {
            return new MoveLargeModel(source);
        }

        @Override
        public MoveLargeModel[] newArray(int size) {
            return new MoveLargeModel[size];
        }
    };
}
