/*
 * Adapter for rows with a cover image and a title taken from `CollegeBean` items; a tap reports
 * the item's id to the listener. `addAll` accepts lists of any `DataBean` subtype, so subclasses
 * such as `JnAdepter` reuse this code unchanged. Neither `addAll` nor `clear` notifies the view.
 */
package com.mx.tordanix.adepter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mx.tordanix.R;
import com.mx.tordanix.model.bean.CollegeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表 and 技能文章列表 (JnAdepter): cover image and title. A tap passes the item's id.
 */
public class FastAdepter extends RecyclerView.Adapter<FastAdepter.ViewHolder> {
    private List<CollegeBean.DataBean> list = new ArrayList<>();
    private onclicked onclicked;

    public void setOnclicked(FastAdepter.onclicked onclicked) {
        this.onclicked = onclicked;
    }

    /**
     * The wildcard lets a list of a `DataBean` subclass be added without a cast, and the items are
     * stored as `DataBean`.
     */
    public void addAll(List<? extends CollegeBean.DataBean> list) {
        this.list.addAll(list);
    }

    public void clear() {
        list.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollegeBean.DataBean bean = list.get(position);
        // Glide loads the cover URL into the row's image view, and this request replaces any
        // earlier one still running on a recycled row.
        Glide.with(holder.itemView.getContext()).load(bean.getOp_cover_image()).into(holder.iv_cover);
        holder.tv_title.setText(bean.getOp_title());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclicked.onclick(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_cover;
        TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface onclicked {
        void onclick(int id);
    }
}
