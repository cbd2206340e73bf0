package com.edu.tt.adapter.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holding the data binding of its item layout.
 */
public class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final B binding;

    public BindingHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getViewDataBinding() {
        return binding;
    }
}
