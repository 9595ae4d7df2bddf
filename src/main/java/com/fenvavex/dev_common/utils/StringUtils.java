/*
 * Static helpers for Android UI code. They check strings, arrays, collections, maps and arbitrary
 * objects for emptiness, and show or hide views depending on whether text or a URL is empty. They
 * also decode Base64 images, parse and abbreviate numbers, mask names, detect whitespace and split
 * lists into fixed-size chunks. Nothing is shared between calls: each method works only on its
 * arguments. formatBigNum builds on isEmpty and isNumeric, and getGroupList on isEmpty, so
 * changing those checks changes what those two methods accept.
 */
package com.fenvavex.dev_common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvavex.dev_common.R;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串相关工具类
 */
public class StringUtils {


    private static  <T> boolean isEmptyArray(T[] array) {
        if(array==null || array.length==0) {
            return true;
        }
        return false;
    }
    public static  <T> boolean isNotEmptyArray(T[] array) {
        if(array!=null && array.length>0) {
            return true;
        }
        return false;
    }
    /**
     * Plain length check with no trimming, so " " and "null" count as non-empty here, unlike
     * isEmpty(Object).
     */
    public static boolean isEmptyString(String str) {
        if(str==null || str.length()==0) {
            return true;
        }
        return false;
    }
    public static boolean isNotEmptyString(String str) {
        if(str!=null && str.length()>0) {
            return true;
        }
        return false;
    }

    public static boolean isEmptyCollection(Collection<?> clazz) {
        if(clazz==null || clazz.isEmpty()) {
            return true;
        }
        return false;
    }
    public static boolean isNotEmptyCollection(Collection<?> clazz) {
        if(clazz!=null && !clazz.isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean isNotEmptyMap(Map clazz) {
        if(clazz!=null && !clazz.isEmpty()) {
            return true;
        }
        return false;
    }


    public static boolean isEmptyMap(Map clazz) {
        if(clazz==null || clazz.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 判断对象是否为空
     *
     * @param obj 判空对象
     * @return true空，false不是空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        // Strings are trimmed first, so whitespace-only text and the literal "null" (for example "
        // null ") both count as empty.
        if (obj instanceof String) return obj.toString().trim().equals("") || obj.toString().trim().equals("null");
        if (obj instanceof Iterable) return !((Iterable) obj).iterator().hasNext();
        // Reflection reads the length of arrays of any component type, including primitive arrays
        // such as int[].
        if (obj.getClass().isArray()) return Array.getLength(obj) == 0;
        if (obj instanceof Map) return ((Map) obj).size() == 0;
        // Numbers, Dates and every other type fall through as non-empty, so a zero value is not
        // empty.
        if (Number.class.isAssignableFrom(obj.getClass())) return false;
        if (Date.class.isAssignableFrom(obj.getClass())) return false;
        return false;
    }

    /**
     * 将base64转化为bitmap
     *
     * @param str
     * @return
     */
    public static Bitmap stringToBitmap(String str) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory
            // returns null for bytes that are not a decodable image; either way the method returns
            // null.
            bitmapArray = Base64.decode(str, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 字符串String判空赋值
     *
     * @param data
     */
    public static String stringIsNullto(String data) {
        // Catches null, "" and the text "null"; whitespace is not trimmed, so "  " is returned as
        // it is.
        if (TextUtils.isEmpty(data) || "null".equals(data)) {
            return "";
        } else {
            return data;
        }
    }

    /**
     * 判断字符串为空显示gone
     *
     * @param data
     * @param view
     * @param GoneView
     */
    public static void stringIsNullGone(String data, TextView view, View GoneView) {
        // On empty data only GoneView is hidden; view keeps whatever text it already had.
        if (TextUtils.isEmpty(data)) {
            GoneView.setVisibility(View.GONE);
        } else {
            GoneView.setVisibility(View.VISIBLE);
            view.setText(data);
        }
    }

    public static void urlIsNullGone(String url, ImageView view, View GoneView) {
        if (TextUtils.isEmpty(url)) {
            GoneView.setVisibility(View.GONE);
        } else {
            GoneView.setVisibility(View.VISIBLE);
            // The non-empty URL is handed, with the image_null mipmap resource and the target
            // view, to the QWImageLoader singleton.
            QWImageLoader.getInstance().displayPlaceImage(url, R.mipmap.image_null, view);
        }
    }


    public static int strToInt(String value) {
        String intStr=value;
        // value must be non-null. Everything from the first dot on is dropped without rounding, so
        // "12.7" gives 12; ".5", non-numeric text or values beyond int range fail to parse and
        // give 0.
        if(value.contains(".")){
            intStr = value.substring(0,value.indexOf("."));
        }
        try {
            return Integer.parseInt(intStr);
        }catch (Exception e){
            return 0;
        }

    }

    /**
     * 判断字符串是否是数字
     *
     * @param str 需要判断的字符串
     * @return 是否是数字
     */
    public static boolean isNumeric(String str) {
        // Walks from the last character back and returns true once the index passes 0 without
        // meeting a non-digit. So an empty string counts as numeric, while signs, dots and spaces
        // do not.
        int i = str.length();
        do {
            if (--i < 0)
                return true;
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }

    /**
     * Abbreviates a non-negative integer string. Below 10000 it is returned unchanged; from 10000
     * up to 10^8 it is divided by 10000 and given the suffix 万; from 10^8 up it is divided by 10^8
     * and given the suffix 亿. One decimal is kept only when that decimal is non-zero. Empty or
     * non-digit input gives "0", and an exception returns the input unchanged.
     */
    public static String formatBigNum(String intrgerAmount) {
        if (isEmpty(intrgerAmount))
            return "0";

        try {
            StringBuffer sb=new StringBuffer();

            if (!isNumeric(intrgerAmount)){
                return "0";
            }
            BigDecimal wanDecimal = new BigDecimal("10000");
            BigDecimal yiDecimal = new BigDecimal("100000000");
            BigDecimal intergerDecimal = new  BigDecimal(intrgerAmount);

            String amount = "";
            String bigNumStr = "";

            if (intergerDecimal.compareTo(wanDecimal) == -1) {
                sb.append(intergerDecimal.toString());
            } else if ((intergerDecimal.compareTo(wanDecimal) == 0 || intergerDecimal.compareTo(wanDecimal) == 1)
                    && (intergerDecimal.compareTo(yiDecimal) == -1)) {
                // Dividing by a power of ten always terminates, so the exact BigDecimal quotient
                // needs no rounding: 123456 gives 12.3456, and 120000 gives 12 with no dot.
                amount = intergerDecimal.divide(wanDecimal).toString();
                bigNumStr = "万";
            } else if (intergerDecimal.compareTo(yiDecimal) == 0 ||  intergerDecimal.compareTo(yiDecimal) == 1) {
                amount = intergerDecimal.divide(yiDecimal).toString();
                bigNumStr = "亿";
            }

            if (!"".equals(amount)) {
                // Traced: "12.3456" keeps one decimal and gives "12.3万"; "10.05" has 0 as its
                // first decimal and is cut to "10万"; "12" has no dot and gives "12万". Digits after
                // the first decimal are truncated, not rounded.
                int  xcount = amount.indexOf(".");
               if(xcount==-1)
                   sb.append(amount).append(bigNumStr);
                else if(!amount.substring(xcount + 1, xcount + 2).equals("0")){
                   //第一位不为0，保留一位小数
                   sb.append(amount.substring(0, xcount+2)).append(bigNumStr);
               }else{
                   sb.append(amount.substring(0,xcount)).append(bigNumStr);
               }
            }
            if(sb.length()==0){
                return "0";
            }else{
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intrgerAmount;
    }

    /***
     * 获取评价人姓名
     */
    public static String getEvaluationName(String name){
        // Keeps the first character and masks the rest with "**", also keeping the last character
        // for names longer than two: "abc" gives "a**c", "ab" gives "a**", "a" gives "a**". Null
        // or empty names come back unchanged.
        String userName = name;
        if(!TextUtils.isEmpty(name)){
            String first = name.substring(0,1);
            if(name.length()>2){
                String last = name.substring(name.length()-1,name.length());
                userName = first +"**"+last;
            }else{
                userName = first +"**";
            }
        }
        return userName;
    }

    /**
     * Hides the whole TextView for empty data; otherwise shows it with the text "title:  data",
     * with two spaces after the colon.
     */
    public static void setTextData(TextView textView,String data,String title){
        if(TextUtils.isEmpty(data)){
            textView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.VISIBLE);
            // title is passed as an argument, so a '%' in it is shown as plain text.
            textView.setText(String.format("%s:  %s",title,data));
        }
    }


    /**
     * 字符串是否包含空字符串（空格）、空白字符、换行
     */
    public static boolean isContainsEmpty(String str) {
        return containSpace(str) || containNewline(str);
    }

    /**
     * 字符串是否包含空格
     */
    public static boolean containSpace(String str) {
        // \s matches any whitespace, including tabs and line breaks, so this check alone is true
        // for any string that contains a newline. The pattern is compiled on every call.
        Pattern pattern = Pattern.compile("\\s+");// 空格
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    /**
     * 字符串是否包含换行
     */
    public static boolean containNewline(String str) {
        // Matches only the line-feed character, not a lone carriage return.
        Pattern pattern = Pattern.compile("\n");// 换行
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    /**
     * Splits list into consecutive chunks of group elements, the last possibly shorter: 7 items
     * with group 3 give [0,1,2], [3,4,5], [6]. A null or empty list gives an empty result. group
     * must be positive, because j % 0 throws ArithmeticException. Each chunk is a new ArrayList
     * holding the same element references.
     */
    public static <T> List<List<T>> getGroupList(List<T> list, int group) {
        List<List<T>> ListGroup = new ArrayList<>();
        if(!isEmpty(list)){
            List<T> mTempGoods = new ArrayList<>();
            int listSize = list.size();
            for (int j = 0; j < listSize; j++) {
                // Remainder 0 opens a new chunk, group - 1 closes one and any other remainder
                // appends. A partly filled chunk is added only when it reaches the last index.
                int key = j%group;//判断余数
                if (key == 0) {
                    mTempGoods = new ArrayList<>();
                    mTempGoods.add(list.get(j));
                    // A chunk opened on the last element, or a full chunk when group is 1, is
                    // closed here, because no later index will reach group - 1.
                    if(j == listSize-1 || key == group - 1){
                        ListGroup.add(mTempGoods);
                    }
                } else if (key == group - 1) {
                    mTempGoods.add(list.get(j));
                    ListGroup.add(mTempGoods);
                } else {
                    mTempGoods.add(list.get(j));
                    if(j == listSize-1){
                        ListGroup.add(mTempGoods);
                    }
                }
            }
        }
        return ListGroup;
    }
}
