/*
 * Gives OrderListFragment its presenter for Dagger: each injectMembers call takes a presenter from
 * the provider and passes it to the base fragment's injector, and create wraps a provider in a new
 * instance.
 */
package com.eb.ddyg.mvp.order.ui.fragment;

import com.eb.ddyg.mvp.order.presenter.OrderTypePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 通过此类可以为{@link OrderListFragment}的Presenter属性赋值
 */
public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
    private final Provider<OrderTypePresenter> mPresenterProvider;

    public OrderListFragment_MembersInjector(Provider<OrderTypePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderListFragment> create(Provider<OrderTypePresenter> mPresenterProvider) {
        return new OrderListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OrderListFragment instance) {
        // Calls get on each injection, so what the provider supplies decides whether instances
        // share one presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
