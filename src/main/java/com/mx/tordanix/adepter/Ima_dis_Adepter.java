/*
 * Adapter for a grid of images loaded by URL and center-cropped. A tap on an image passes its
 * position and the backing URL list to the listener, if one is set. `addAll` appends and `clear`
 * empties the list, and the caller notifies the view after either.
 */
package com.mx.tordanix.adepter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mx.tordanix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of image urls (merchant images, finish photos). A tap hands the position and the whole url
 * list to onclick, which opens the preview.
 */
public class Ima_dis_Adepter extends RecyclerView.Adapter<Ima_dis_Adepter.ViewHolder> {
    private List<String> list = new ArrayList<>();
    private onclick onclick;

    public void setOnclick(Ima_dis_Adepter.onclick onclick) {
        this.onclick = onclick;
    }

    public void addAll(List<String> list) {
        this.list.addAll(list);
    }

    public void clear() {
        list.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ima_dis, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(list.get(position)).centerCrop().into(holder.iv);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ContractorWaitingOrdersDetailsActivity shows images without setting a listener.
                if (onclick != null) {
                    // The adapter's own list is handed out, not a copy, so a receiver that changes
                    // it also changes what this grid holds.
                    onclick.onclick(holder.getAdapterPosition(), list);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    public interface onclick {
        void onclick(int position, List<String> urls);
    }
}
