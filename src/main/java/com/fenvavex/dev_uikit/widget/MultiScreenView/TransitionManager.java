/*
 * Creates and tracks the transition effect for a TransitionSource. getTransitionEffect builds a
 * new effect of the requested type using the size last given to setScreenDimension, so that call
 * must come first. It stores the new effect as the only entry of a static array. The static setAll
 * methods push width, height and scroll into that array, which every manager shares, so only the
 * most recently created effect gets updated.
 */
package com.fenvavex.dev_uikit.widget.MultiScreenView;

public class TransitionManager {
    public static final int   TYPE_DEFAULT = 0;
    public static final int   TYPE_ROTATE  = 1;
    public static final int   TYPE_CASCADE = 2;

    /**
     * Types that need the whole screen redrawn; needInvalidateFullScreen checks the current type
     * against this list.
     */
    private static final int[] INVALIDATE_FULLSCREEN = new int[] {
            TYPE_ROTATE,
    };

    private int mCurrentType = TYPE_DEFAULT;
    /**
     * Static, and replaced by each getTransitionEffect call from any manager; the setAll methods
     * do nothing while it is null.
     */
    private static ITransitionEffect[] sTransitions;

    private        TransitionSource source;

    private        TransitionManager instance;

    private        int mWidth , mHeight;   //每一个页面的宽度/高度

    public TransitionManager(TransitionSource source) {
        this.attachTransitionSource(source);
    }

    /**
     * Creates a manager on the first call and keeps it in this object's field; later calls return
     * that manager and ignore their source argument.
     */
    public TransitionManager get(TransitionSource source) {
        if(instance == null) {
            instance = new TransitionManager(source);
        }
        return instance;
    }

    public static void setAllTransitionWidth(int width) {
        for (int i = 0; sTransitions != null && i < sTransitions.length; i++) {
            sTransitions[i].setWidth(width);
        }
    }

    public static void setAllTransitionHeight(int height) {
        for (int i = 0; sTransitions != null && i < sTransitions.length; i++) {
            sTransitions[i].setHeight(height);
        }
    }

    public static void setAllTransitionScroll(int x, int y) {
        for (int i = 0; sTransitions != null && i < sTransitions.length; i++) {
            sTransitions[i].scrollTo(x, y);
        }
    }

    public void attachTransitionSource(TransitionSource source) {
        this.source = source;
    }

    public TransitionSource getTransitionSource() {
        return source;
    }

    public boolean needInvalidateFullScreen() {
        int type = mCurrentType;
        // 判断该动画是否需要全屏幕刷新
        for (int i = 0; i < INVALIDATE_FULLSCREEN.length; i++) {
            if (INVALIDATE_FULLSCREEN[i] == type) {
                return true;
            }
        }
        return false;
    }

    public void setScreenDimension(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getCurrentType() {
        return mCurrentType;
    }

    public ITransitionEffect getTransitionEffect(int type) {
        clearTransitionCache();
        // An unknown type is stored as given but builds a default effect.
        mCurrentType = type;
        ITransitionEffect effect = createTransitionEffect(type);
        sTransitions = new ITransitionEffect[] { effect };
        return effect;
    }

    private ITransitionEffect createTransitionEffect(int type) {
        ITransitionEffect effect = null;
        switch (type) {
            case TYPE_DEFAULT:
                effect = new TransitionDefault(this, mWidth, mHeight);
                break;

            case TYPE_ROTATE:
                effect = new TransitionRotate(this, mWidth, mHeight);
                break;

            case TYPE_CASCADE:
                effect = new TransitionDrawer(this, mWidth, mHeight);
                break;

            default:
                effect = new TransitionDefault(this, mWidth, mHeight);
        }
        return effect;
    }

    private void clearTransitionCache() {
        sTransitions = null;
    }
}
