/*
 * RecyclerView adapter that shows reward items in `item_card` rows: an image loaded by Glide, a
 * name, and a points price. Items only build up through `addAll`, which does not notify the view,
 * so the caller refreshes it afterwards. A tap reports the item's id through the `onclicked`
 * listener.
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
import com.mx.tordanix.model.bean.CardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reward items of the points mall. A tap passes the item's id, which CardActivity sends to
 * ExchangeActivity.
 */
public class CardAdepter extends RecyclerView.Adapter<CardAdepter.ViewHolder> {
    /**
     * Holds only what `addAll` appended; nothing in this adapter removes items.
     */
    private List<CardBean.DataBean.ListBean> list = new ArrayList<>();
    private onclicked onclicked;

    public void setOnclicked(CardAdepter.onclicked onclicked) {
        this.onclicked = onclicked;
    }

    public void addAll(List<CardBean.DataBean.ListBean> list) {
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CardBean.DataBean.ListBean bean = list.get(position);
        Glide.with(holder.itemView.getContext()).load(bean.getImg()).into(holder.img);
        holder.name.setText(bean.getName());
        // Example: an integral of 500 shows as `500积分`.
        holder.integral.setText(bean.getIntegral() + "积分");
        // `bean` is captured on each bind, so a tap reports the id of the item last bound to this
        // row.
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

        ImageView img;
        TextView name;
        TextView integral;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            integral = itemView.findViewById(R.id.integral);
        }
    }

    public interface onclicked {
        void onclick(int id);
    }
}
