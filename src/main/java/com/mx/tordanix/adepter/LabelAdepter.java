/*
 * Shows each label name as a tappable chip and tracks which chips are selected. Selection lives in
 * map, keyed by row position as a decimal string. A tap toggles an entry, allowing at most two,
 * and hands the whole map to the onclick listener. On binding, labels whose id matches an entry in
 * wlist are added to the selection and wlist is then emptied. Callers fill the rows with addAll
 * and must set the listener before any row is bound.
 */
package com.mx.tordanix.adepter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;
import com.mx.tordanix.model.bean.LableBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LabelAdepter extends RecyclerView.Adapter<LabelAdepter.ViewHolder> {
    List<LableBean.DataBean.LabelListBean> list = new ArrayList<>();

    private int id;

    private List<LableBean.DataBean.WLabelBean> wlist;

    /**
     * The click handler caps this at two entries, but preselection adds matches without checking
     * the size.
     */
    HashMap<String, LableBean.DataBean.LabelListBean> map = new HashMap<>();

    private onclick onclick;

    public void setOnclick(LabelAdepter.onclick onclick) {
        this.onclick = onclick;
    }

    private int num = -1;
    private boolean isTrue = true;

    public LabelAdepter(List<LableBean.DataBean.WLabelBean> wlist) {
        this.wlist = wlist;
    }

    @NonNull
    @Override
    public LabelAdepter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false);
        return new LabelAdepter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelAdepter.ViewHolder holder, int position) {
        holder.tv.setText(list.get(position).getL_name());
        if (wlist.size() > 0) {
            isTrue = true;
        } else {
            isTrue = false;
        }

        // Both branches set background and text color, so a recycled holder never keeps the
        // previous row's selected look.
        if (map.get(String.valueOf(position)) != null) {
            holder.tv.setBackground(holder.itemView.getResources().getDrawable(R.drawable.shape_labeltrue));
            holder.tv.setTextColor(holder.itemView.getResources().getColor(R.color.white));
        } else {
            holder.tv.setBackground(holder.itemView.getResources().getDrawable(R.drawable.shape_labelfalse));
            holder.tv.setTextColor(holder.itemView.getResources().getColor(R.color.color_46484a));
        }

        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle the label; at most two labels can be selected
                if (map.get(String.valueOf(position)) != null) {
                    map.remove("" + position);
                } else {
                    // With two already selected, a third tap changes nothing but still notifies
                    // the listener; e.g. with keys "0" and "3" selected, tapping row 5 reports the
                    // same two-entry map.
                    if (map.size() < 2) {
                        map.put("" + position, list.get(position));
                    }
                }
                onclick.onAllclick(map);
            }
        });
        // Preselect the labels the worker already has, once
        if (wlist.size() > 0) {
            for (int i = 0; i < wlist.size(); i++) {
                id = wlist.get(i).getId();
                for (int j = 0; j < list.size(); j++) {
                    if (id == list.get(j).getId()) {
                        map.put("" + j, list.get(j));
                        onclick.onAllclick(map);
                    }
                }
            }
            // wlist is the caller's own list reference, so this clear empties the caller's list
            // too, and later binds skip the preselection loop.
            wlist.clear();
        }
    }

    /**
     * Does not notify RecyclerView and leaves map untouched, so the caller must call a notify
     * method after this.
     */
    public void addAll(List<LableBean.DataBean.LabelListBean> list, List<LableBean.DataBean.WLabelBean> wlist) {
        this.list.clear();
        this.list.addAll(list);
        this.wlist = wlist;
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

    public interface onclick {
        /**
         * Receives the adapter's own map instance, so later taps change the object the listener
         * was given.
         */
        void onAllclick(HashMap<String, LableBean.DataBean.LabelListBean> map);
    }
}
