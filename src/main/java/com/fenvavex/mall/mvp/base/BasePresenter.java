/*
 * Base presenter that links a view to a model. attach stores the view, wraps it in a dynamic
 * proxy, and builds the model by reflection from the subclass's second generic argument. getView
 * hands out that proxy rather than the raw view. After detach clears mView, calls through the
 * proxy return null instead of reaching the view. The reflection reads getGenericSuperclass, so a
 * presenter must extend BasePresenter directly with concrete type arguments.
 */
package com.fenvavex.mall.mvp.base;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

/**
 * 所有的Presenter的基类
 * 采用泛型的方式传递Model类名和View的接口名
 */
public class BasePresenter<V extends BaseView,M extends BaseModel> {

    //M层对象，用于获取数据
    private M mModel;

    //绑定的V层对象
    private V mView;

    /**
     * Returned by getView. It stays non-null after detach, so callers need no null check.
     */
    private V mProxyView;


    /**
     * 初始化M层类和设置存在绑定关系的v引用
     * @param view
     */
    public void attach(final V view){
        this.mView  = view;

        // The proxy implements only the interfaces declared directly on the view's runtime class.
        // While mView is set, each call is forwarded to it.
        mProxyView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                view.getClass().getInterfaces(), new InvocationHandler() {
                    //当调⽤对象的任意⽅法的时候，都会执⾏该⽅法
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

                        //解绑后不再转发到View
                        if (mView == null) {
                            // After detach, every call through the proxy does nothing and yields
                            // null.
                            return null;
                        }
                        //调用mView上的接口方法
                        return method.invoke(mView, args);
                    }
                });
        // 获取M的对象
        // 1、getGenericSuperclass():返回带泛型参数的父类类型
        // 2、再通过强转，得到具体类型，它的类型参数包括V和M
        Type superclass = getClass().getGenericSuperclass();
        // This cast sits outside the try, so a superclass without type arguments throws
        // ClassCastException from attach.
        ParameterizedType type = (ParameterizedType) superclass;
        //3、取出类型参数，第二个即为M的Class
        Type[] arguments = type.getActualTypeArguments();

        //4、调用newInstance方法，通过反射动态创建对象
        try {
            // Index 1 is M because the declaration order is V, M. For example, a presenter
            // extending BasePresenter<SomeView, SomeModel> gets SomeModel here.
            Class<M> modelClass = (Class<M>)arguments[1];

            // Needs an accessible no-arg constructor. Any failure is only printed, so mModel stays
            // null and getModel returns null.
            mModel = modelClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * mProxyView is kept, so references obtained earlier from getView stay usable but no longer
     * reach the view.
     */
    public void detach() {
        //只解除对View的引用,不用mProxyView!
        mView = null;
    }

    //提供get方法，在子类中使用其对象，以及实现调用M层的方法
    public M getModel() {
        return mModel;
    }

    public V getView() {
        return mProxyView;
    }
}
