/*
 * Adapter that lists service areas as one line of province, city and district names and draws the
 * tapped row in blue. `selected` ties the highlight to a list position, and both `clear` and
 * `clearItem` reset it to none, so no row stays marked at a shifted position after a removal. The
 * callback receives both the server id and the position, letting the caller delete by id and then
 * call `clearItem` with the same position.
 */
package com.mx.tordanix.adepter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;
import com.mx.tordanix.model.bean.ServiceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The worker's service areas (province, city, district). A tap marks the row and passes its
 * server id and list position; the screens use them for delete (clearItem) and change.
 */
public class CityAdepter extends RecyclerView.Adapter<CityAdepter.ViewHolder> {
    private List<ServiceListBean.DataBean> list = new ArrayList<>();
    private onclicked onclicked;
    // 选中的位置，-1 为未选
    private int selected = -1;

    public void setOnclicked(CityAdepter.onclicked onclicked) {
        this.onclicked = onclicked;
    }

    public void addAll(List<ServiceListBean.DataBean> list) {
        this.list.addAll(list);
    }

    public void clear() {
        list.clear();
        selected = -1;
    }

    public void clearItem(int position) {
        // `remove(int)` drops the element at that index and throws for an index outside the list.
        list.remove(position);
        selected = -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceListBean.DataBean bean = list.get(position);
        // The names are joined with no separator: `广东省`, `深圳市` and `南山区` give `广东省深圳市南山区`.
        holder.tv_city.setText(bean.getProvince_name() + bean.getCity_name() + bean.getDistrict_name());
        // Both branches set a colour because a recycled row keeps the colour of its previous
        // binding.
        if (position == selected) {
            holder.tv_city.setTextColor(Color.parseColor("#2574FF"));
        } else {
            holder.tv_city.setTextColor(Color.parseColor("#333333"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at click time, so it stays right after
                // changes above the row. Only `selected` changes here; the old and new rows
                // repaint once the caller notifies the adapter.
                selected = holder.getAdapterPosition();
                onclicked.onclick(bean.getId(), selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_city;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_city = itemView.findViewById(R.id.tv_city);
        }
    }

    public interface onclicked {
        void onclick(int id, int position);
    }
}
