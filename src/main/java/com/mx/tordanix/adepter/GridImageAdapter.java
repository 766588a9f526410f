/*
 * Adapter for a photo picker grid. Picked `LocalMedia` items come first, and one extra add tile
 * sits at index `list.size()` while fewer than `selectMax` are picked. For example, with
 * `selectMax` 9 and 3 photos there are 4 cells, the last being the add tile; with 9 photos there
 * are 9 cells and no add tile. Both cell kinds inflate `item_grid_image`, and `tv_add` is shown
 * only on the add tile.
 */
package com.mx.tordanix.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.mx.tordanix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photos followed by an add tile while fewer than selectMax are picked. The add
 * tile calls onAddPicClickListener; a tap on a photo goes to the item click listener with the
 * photo's position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View-type values returned by `getItemViewType`; `onCreateViewHolder` inflates the same
     * layout for both.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // The given list is kept, not copied, so `getData` returns that same object and the
        // caller's later changes to it show here.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // With no photos picked this gives one cell, the add tile alone.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一格是添加按钮
        if (position == list.size()) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The drawable is cleared because a recycled photo cell can become the add tile and
            // would otherwise keep its old picture.
            holder.mImg.setImageDrawable(null);
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            holder.tv_add.setVisibility(View.GONE);
            LocalMedia media = list.get(position);
            // 压缩图 > 裁剪图 > 原图
            String path;
            if (media.isCompressed()) {
                path = media.getCompressPath();
            } else if (media.isCut()) {
                path = media.getCutPath();
            } else {
                path = media.getPath();
            }
            // `centerCrop` fills the cell, and Glide loads local file paths as well as URLs.
            Glide.with(holder.itemView.getContext()).load(path).centerCrop().into(holder.mImg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the list index even after
                    // earlier items are removed and the change is notified.
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        TextView tv_add;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            tv_add = itemView.findViewById(R.id.tv_add);
        }
    }
}
