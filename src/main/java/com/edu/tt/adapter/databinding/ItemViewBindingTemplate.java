/*
 * Subclasses only supply the item layout and the binding variable id. The adapter calls
 * createViewHolder once per row view and bindViewHolder for each item shown in it.
 */
package com.edu.tt.adapter.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Row binder of one item class for MultiTypeAdapter: inflates getItemLayoutId() and hands each
 * item to the binding under getVariableId().
 */
public abstract class ItemViewBindingTemplate<T, B extends ViewDataBinding> {

    public BindingHolder<B> createViewHolder(ViewGroup parent) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayoutId(), parent, false);
        return new BindingHolder<>(binding);
    }

    /**
     * The cast to T is unchecked, so an item of the wrong class is not rejected here.
     */
    @SuppressWarnings("unchecked")
    public void bindViewHolder(BindingHolder<B> holder, Object item) {
        onBindViewHolder(holder, (T) item);
    }

    protected void onBindViewHolder(BindingHolder<B> holder, T item) {
        holder.getViewDataBinding().setVariable(getVariableId(), item);
        // Applies the item now rather than on the next frame, so a recycled row never shows the
        // previous item's values.
        holder.getViewDataBinding().executePendingBindings();
    }

    protected abstract int getItemLayoutId();

    protected abstract int getVariableId();
}
