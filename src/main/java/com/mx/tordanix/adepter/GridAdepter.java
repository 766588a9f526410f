/*
 * Adapter for a fixed grid of six titled cells, each showing the figure at its index in `counts`;
 * the tapped cell turns blue and is reported through `onclick`. `addAll` swaps the whole counts
 * array and `addCount` sets the badge figure, and neither refreshes the grid, so the caller
 * notifies afterwards. `counts` needs at least six entries, because every bind reads
 * `counts[position]`.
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

/**
 * The six order-status cells of my orders (全部, 指派, 待确认, 已接单, 已完成, 已取消), each with its
 * count. Positions match the counts array built in MyOrder_Fragment.onOrderAllSuccess. The cell at
 * position 1 (assigned orders) also carries the unread badge set by addCount.
 */
public class GridAdepter extends RecyclerView.Adapter<GridAdepter.ViewHolder> {
    /**
     * This array alone fixes the number of cells through `getItemCount` and the meaning of each
     * index.
     */
    private String[] titles = new String[]{"全部", "指派", "待确认", "已接单", "已完成", "已取消"};
    private int[] counts;
    // 未读数量，显示在"指派"上
    private int unread = 0;
    // 当前选中的格子
    private int selected = 0;
    private onclick onclick;

    public GridAdepter(int[] counts) {
        // The array is kept by reference, so changes the caller makes to it show on the next bind.
        this.counts = counts;
    }

    public void setOnclick(GridAdepter.onclick onclick) {
        this.onclick = onclick;
    }

    public void addAll(int[] counts) {
        this.counts = counts;
    }

    public void addCount(int unread) {
        this.unread = unread;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_title.setText(titles[position]);
        // Appending `""` turns the int into text; passing the int itself would be read as a string
        // resource id.
        holder.tv_count.setText(counts[position] + "");
        // The badge appears only on the second cell and only for a positive count. Every other
        // bind hides it, which also clears a badge left on a recycled view.
        if (position == 1 && unread > 0) {
            holder.tv_unread.setVisibility(View.VISIBLE);
            holder.tv_unread.setText(unread + "");
        } else {
            holder.tv_unread.setVisibility(View.GONE);
        }
        if (position == selected) {
            holder.tv_title.setTextColor(Color.parseColor("#2574FF"));
            holder.tv_count.setTextColor(Color.parseColor("#2574FF"));
        } else {
            holder.tv_title.setTextColor(Color.parseColor("#46484A"));
            holder.tv_count.setTextColor(Color.parseColor("#46484A"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `selected` changes at once, but the new colours appear only after the caller
                // rebinds the cells.
                selected = holder.getAdapterPosition();
                onclick.onAllclick(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_count;
        TextView tv_title;
        TextView tv_unread;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_unread = itemView.findViewById(R.id.tv_unread);
        }
    }

    public interface onclick {
        void onAllclick(int position);
    }
}
