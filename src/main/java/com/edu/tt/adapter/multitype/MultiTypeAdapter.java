package com.edu.tt.adapter.multitype;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.tt.adapter.databinding.BindingHolder;
import com.edu.tt.adapter.databinding.ItemViewBindingTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by the template registered for each item's class.
 * The view type of a row is the index of its class in the registration order.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<BindingHolder> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBindingTemplate> templates = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();

    public void register(Class<?> itemClass, ItemViewBindingTemplate template) {
        classes.add(itemClass);
        templates.add(template);
    }

    /**
     * Replaces all rows with the items of list.
     */
    public void reloadData(List<?> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return classes.indexOf(items.get(position).getClass());
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return templates.get(viewType).createViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        templates.get(holder.getItemViewType()).bindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
