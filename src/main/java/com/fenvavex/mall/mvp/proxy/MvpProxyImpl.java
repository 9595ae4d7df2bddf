/*
 * The owner calls bindAndCreatePresenter once its view exists and unBindPresenter when it is torn
 * down. The list kept between the two calls holds exactly the presenters this proxy created, so
 * detach reaches only those.
 */
package com.fenvavex.mall.mvp.proxy;

import com.fenvavex.mall.mvp.base.BasePresenter;
import com.fenvavex.mall.mvp.base.BaseView;
import com.fenvavex.mall.mvp.inject.InjectPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenters a view asks for and ties them to it: every field of the view's class
 * marked with InjectPresenter gets a new instance of its type (a BasePresenter subclass with a
 * no-argument constructor), attached to the view. unBindPresenter detaches them all.
 */
public class MvpProxyImpl<V extends BaseView> implements IMvpProxy {

    private V mView;

    private final List<BasePresenter> mInjectPresenters = new ArrayList<>();

    public MvpProxyImpl(V view) {
        this.mView = view;
    }

    @Override
    public void bindAndCreatePresenter() {
        // getDeclaredFields sees only the concrete class's own fields, so annotated fields
        // inherited from a superclass get no presenter.
        for (Field field : mView.getClass().getDeclaredFields()) {
            if (field.getAnnotation(InjectPresenter.class) == null) {
                continue;
            }
            Class<?> type = field.getType();
            // A misannotated field fails at once with a message naming the field and its type.
            if (!BasePresenter.class.isAssignableFrom(type)) {
                throw new RuntimeException("@InjectPresenter field " + field.getName()
                        + " is not a BasePresenter: " + type.getName());
            }
            try {
                // Needs an accessible no-argument constructor; otherwise the reflection error is
                // rethrown together with the presenter type.
                BasePresenter presenter = (BasePresenter) type.newInstance();
                // Attaching before the field is set means the view's field never holds a presenter
                // that is not yet attached.
                presenter.attach(mView);
                field.setAccessible(true);
                field.set(mView, presenter);
                mInjectPresenters.add(presenter);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot create the presenter " + type.getName(), e);
            }
        }
    }

    @Override
    public void unBindPresenter() {
        for (BasePresenter presenter : mInjectPresenters) {
            presenter.detach();
        }
        // Clearing the list makes a second unbind do nothing.
        mInjectPresenters.clear();
    }
}
