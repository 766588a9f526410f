/*
 * Accordion adapter: each row has a title and a content view, and at most one content view is
 * open, tracked by its position in `selectedItem`. Binding shows content only at that position, so
 * rows scrolled away and back return in the right state. Clicks change visible rows directly
 * instead of notifying the adapter. That lookup needs the `RecyclerView` given to the constructor
 * to be the one this adapter is attached to.
 */
package com.mx.tordanix.adepter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;
import com.mx.tordanix.model.bean.IndexBean;

import java.util.ArrayList;
import java.util.List;

/**
 * FAQ list. Each row shows a question; a tap opens its answer below it and closes the answer that
 * was open before, which is looked up through the RecyclerView given to the constructor.
 */
public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.ViewHolder> {
    /**
     * Marks that no row is open; with this value the lookup in `onClick` finds no holder.
     */
    private static final int UNSELECTED = -1;
    private List<IndexBean.DataBean> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private int selectedItem = UNSELECTED;

    public SimpleAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void addAll(List<IndexBean.DataBean> list) {
        this.list.addAll(list);
    }

    public void clear() {
        list.clear();
        // Reset together with the list so an index from old data does not open a row in new data.
        selectedItem = UNSELECTED;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IndexBean.DataBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_content.setText(bean.getContent());
        holder.tv_content.setVisibility(position == selectedItem ? View.VISIBLE : View.GONE);
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 收起之前展开的一项
                ViewHolder previous = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
                // `previous` is null when the open row is off screen; `onBindViewHolder` hides its
                // content when the row is bound again.
                if (previous != null) {
                    previous.tv_content.setVisibility(View.GONE);
                }
                int index = holder.getAdapterPosition();
                // Tapping the open row closes it; its content was already hidden above, since
                // `previous` was this same holder.
                if (index == selectedItem) {
                    selectedItem = UNSELECTED;
                } else {
                    // Example: with row 2 open, a tap on row 5 hides row 2's content, shows row
                    // 5's, and sets `selectedItem` to 5.
                    holder.tv_content.setVisibility(View.VISIBLE);
                    selectedItem = index;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
