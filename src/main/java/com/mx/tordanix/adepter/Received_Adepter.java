/*
 * Shows received-order beans in item_index_preson rows of a RecyclerView, filling each row with
 * the order number, build types, objects, area, creation time, address, date range, name and
 * circular avatar. Tapping the row or lx_fdz sends the bean and its position to onAllClick, and
 * btn_jujue sends the id and position to onJujue. Both callbacks must be set before any row is
 * tapped. addAll appends to the list and clear empties it, and neither notifies the RecyclerView.
 */
package com.mx.tordanix.adepter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mx.tordanix.R;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.view.widget.MTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Received_Adepter extends RecyclerView.Adapter<Received_Adepter.ViewHolder> {
    /**
     * Backing list: addAll appends and clear empties it, so a full refresh needs clear followed by
     * addAll.
     */
    private List<ReceivedBean.DataBean.ResultBean> list = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_preson, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final ReceivedBean.DataBean.ResultBean resultBean = list.get(position);
        holder.ddh.setText(resultBean.getO_no());
        holder.lx.setText(resultBean.getO_build_types());
        holder.xm.setText(resultBean.getO_objects());
        holder.sgmj.setText(resultBean.getO_area() + "m²");
        holder.xdss.setText("" + dataTime(resultBean.getCreatetime()));
        String start_time = resultBean.getO_start_time();
        String finish_time = resultBean.getO_finish_time();
        holder.dizhi.setMText(resultBean.getO_address());
        // Here showString yields only yyyy.MM.dd, so substring(0, 10) keeps the whole date for
        // four-digit years. For example, start 0 and finish 86400 seconds show in UTC as
        // 1970.01.01--1970.01.02.
        holder.sgTime.setText(showString(start_time).substring(0, 10) + "--"
                + showString(finish_time).substring(0, 10));
        holder.name.setText(list.get(position).getM_name());

        Glide.with(holder.itemView.getContext()).load(list.get(position).getAvatar()).
                apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.logo);


        // The row and lx_fdz fire the same callback with id, avatar, the bean and the position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAllClick.onAllclick(
                        resultBean.getId(),
                        resultBean.getAvatar(),
                        resultBean,
                        position);
            }
        });

        holder.lx_fdz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAllClick.onAllclick(
                        resultBean.getId(),
                        resultBean.getAvatar(),
                        resultBean,
                        position);
            }
        });


        // btn_jujue fetches the bean again when tapped, while the two listeners above use the bean
        // captured at bind. All three pass the position from this bind.
        holder.btn_jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onJujue.Jujue(list.get(position).getId(),position);
            }
        });

    }

    public void callPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);

    }

    public String dataTime(String s) {
        // s is seconds, multiplied by 1000. "60" formats in UTC as 1970-01-01 00:01:00, and a null
        // or non-numeric s throws NumberFormatException.
        Long aLong = Long.valueOf(s) * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Only the print uses this round trip; the returned text comes straight from aLong.
            Date date = formatter.parse(formatter.format(aLong));
            System.out.print(formatter.format(date));
        } catch (ParseException | java.text.ParseException e) {
            e.printStackTrace();
        }
        return formatter.format(aLong);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only btn_jujue is looked up by hand after ButterKnife.bind. It is null if the layout lacks
     * that id, while every bound field must exist.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.xdss)
        TextView xdss;
        @BindView(R.id.dizhi)
        MTextView dizhi;
        @BindView(R.id.sgTime)
        TextView sgTime;
        @BindView(R.id.lx)
        TextView lx;
        @BindView(R.id.xm)
        TextView xm;
        @BindView(R.id.ddh)
        TextView ddh;
        @BindView(R.id.sgmj)
        TextView sgmj;
        @BindView(R.id.lx_fdz)
        Button lx_fdz;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.name)
        TextView name;
        Button btn_jujue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btn_jujue = itemView.findViewById(R.id.btn_jujue);
        }
    }

    public void addAll(List<ReceivedBean.DataBean.ResultBean> result) {
        // Appends without clearing the list or notifying the adapter.
        list.addAll(result);

    }

    public void clear() {
        list.clear();

    }

    //处理Fragment或者Activity之间的消息传递
    private onAllClick onAllClick;

    public void setOnAllClick(onAllClick onAllClick) {
        this.onAllClick = onAllClick;
    }

    public interface onAllClick {

        void onAllclick(int id, String avatar, ReceivedBean.DataBean.ResultBean bean, int position);

    }
    private onJujue onJujue;

    public void setOnJujue(Received_Adepter.onJujue onJujue) {
        this.onJujue = onJujue;
    }

    public interface onJujue {
        void Jujue(int id, int position);
    }

    public static String showString(String time) {
        // time is seconds since the epoch. Formatting, parsing back and formatting again gives
        // 1970.01.02 for "86400" in UTC, and the method returns null if the parse fails.
        Long aLong = Long.valueOf(time) * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        Date date = null;
        String format = null;
        try {
            date = formatter.parse(formatter.format(aLong));
            format = formatter.format(date);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return format;
    }
}
