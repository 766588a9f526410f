/*
 * Adapter showing each label string in a one-`TextView` row. A tap on any label calls the same
 * parameterless `onck` callback, with no position or text passed.
 */
package com.mx.tordanix.adepter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The worker's label names shown on the profile. addAll replaces the labels shown (null: none), so reloading
 * the profile (Home_Fragment.lazyLoad) does not repeat them.
 */
public class LableItemAdepter extends RecyclerView.Adapter<LableItemAdepter.ViewHolder> {
    private List<String> list = new ArrayList<>();
    private onck onck;

    public void setOnck(LableItemAdepter.onck onck) {
        this.onck = onck;
    }

    public void addAll(List<String> list) {
        // The elements are copied into the adapter's own list, so later changes to the argument
        // list do not affect the rows.
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lable_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv.setText(list.get(position));
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onck.onclick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
        }
    }

    public interface onck {
        void onclick();
    }
}
