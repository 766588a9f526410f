/*
 * Adapter for money record rows showing a title, a creation time and an amount. The constructor's
 * `type` decides which sign goes before the amount. The list only grows through `addAll`, and the
 * adapter never notifies the view itself.
 */
package com.mx.tordanix.adepter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;
import com.mx.tordanix.model.bean.FlowingBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Money records from worker/flowing. type is the request type: "1" red packets, "2" withdrawals,
 * "3" bill details. Red packets are shown as income (+) and withdrawals as outgoing (-); bill
 * amounts are shown as the server sends them.
 */
public class DetailedAdepter extends RecyclerView.Adapter<DetailedAdepter.ViewHolder> {
    private List<FlowingBean.DataBean> list = new ArrayList<>();
    private String type;

    public DetailedAdepter(String type) {
        this.type = type;
    }

    public void addAll(List<FlowingBean.DataBean> list) {
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detailed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FlowingBean.DataBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        // create_time 为秒
        holder.tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(bean.getCreate_time() * 1000L));
        // Comparing with `"1".equals(type)` keeps a null `type` from throwing; a null type falls
        // through to the last branch.
        if ("1".equals(type)) {
            holder.tv_money.setText("+" + bean.getMoney());
        } else if ("2".equals(type)) {
            holder.tv_money.setText("-" + bean.getMoney());
        } else {
            // Example: a money value of 12.50 shows as +12.50 for type 1, -12.50 for type 2, and
            // 12.50 otherwise.
            holder.tv_money.setText(bean.getMoney());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_time;
        TextView tv_money;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }
}
