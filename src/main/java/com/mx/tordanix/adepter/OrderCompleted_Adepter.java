/*
 * Feeds a RecyclerView of order rows from a list of Index_Orderbean result beans, inflating
 * item_index_orderted for each row. onBindViewHolder writes the bean's order number, build types,
 * area, creation time, address, date range, name and circular avatar into the holder. It then
 * wires clicks to the onJujue, onAllClick and onphone callbacks, which the host must set before
 * any row is tapped. The bean's status decides whether lx_fdz, rele and the finish-time panel are
 * visible. addAll swaps the list contents, and the host must then notify the RecyclerView.
 */
package com.mx.tordanix.adepter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mx.tordanix.R;
import com.mx.tordanix.model.bean.Index_Orderbean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.view.widget.MTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderCompleted_Adepter extends RecyclerView.Adapter<OrderCompleted_Adepter.ViewHolder> {
    /**
     * Backing list, changed only by addAll; its size is the item count.
     */
    private List<Index_Orderbean.DataBean.ResultBean> list = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_orderted, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // resultBean is fixed at bind time, but the click listeners below call list.get(position)
        // again when tapped, so they see whichever bean sits at this index at that moment.
        final Index_Orderbean.DataBean.ResultBean resultBean = list.get(position);
        holder.ddh.setText(resultBean.getO_no());
        holder.lx.setText(resultBean.getO_build_types());
        holder.sgmj.setText(resultBean.getO_area() + "m²");
        holder.xdss.setText("" + dataTime(resultBean.getCreatetime()));
        String start_time = resultBean.getO_start_time();
        String finish_time = resultBean.getO_finish_time();
        holder.dizhi.setMText(resultBean.getO_address());
        // showString gives yyyy.MM.dd HH:mm:ss, so substring(0, 10) keeps only the date. For
        // example, start 0 and finish 86400 seconds show in UTC as 1970.01.01--1970.01.02.
        holder.sgTime.setText(showString(start_time).substring(0, 10) + "--"
                + showString(finish_time).substring(0, 10));
        holder.name.setText(list.get(position).getM_name());
        // btn_jujue passes only the order id to onJujue.Jujue.
        holder.btn_jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onJujue.Jujue(list.get(position).getId());
            }
        });
        Glide.with(holder.itemView.getContext()).load(list.get(position).getAvatar()).
                apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.logo);
        // The watcher of the row this holder showed before is removed, so only one runs per edit.
        holder.edit_fee.removeTextChangedListener(holder.feeWatcher);
        holder.feeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strip CJK characters from the fee input
                if (s.length() > 0)
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        // Deleting from s inside afterTextChanged makes the EditText call this
                        // watcher again, recursively, on the shorter text before this loop
                        // continues. For example, typing a中 into the field leaves a.
                        if (c >= 0x4E00 && c <= 0x9FFF) {
                            s.delete(i, i + 1);
                        }
                    }
            }
        };
        holder.edit_fee.addTextChangedListener(holder.feeWatcher);
        // A tap anywhere on the row sends the order id to onAllClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAllClick.onAllclick(list.get(position).getId());
            }
        });

        holder.lx_fdz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lx_fdz passes the row's context and the bean's m_username to onphone.oncks.
                onphone.oncks(holder.itemView.getContext(), resultBean.getM_username());
            }
        });
        // Status 4 hides the button; every other status shows it, also on a recycled holder that
        // showed a status-4 row.
        holder.lx_fdz.setVisibility(View.VISIBLE);
        // Status 1 sets the same onphone listener again, status 2 keeps lx_fdz visible and status
        // 4 hides it. Any other status keeps the visibility set just above.
        switch (list.get(position).getStatus()) {
            case 1:
                holder.lx_fdz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onphone.oncks(holder.itemView.getContext(), resultBean.getM_username());
                    }
                });
                break;
            case 2:
                holder.lx_fdz.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.lx_fdz.setVisibility(View.GONE);
                break;
        }
        // A status-4 row shows the finish-time panel with o_w_finish_time, and shows rele only
        // when is_fee is 0. Every other status hides both, which a reused holder needs after it
        // has shown a status-4 row.
        if (list.get(position).getStatus() == 4) {
            if (list.get(position).getIs_fee() == 0) {
                holder.rele.setVisibility(View.VISIBLE);
                holder.lx_fdz.setVisibility(View.GONE);
                holder.publicTime.setVisibility(View.VISIBLE);
                holder.publictxt.setText("完工时间：");
                Log.e("TAG", "onBindViewHolder: " + resultBean.getO_w_finish_time());
                // The finish time is made a string by concatenation and then read as seconds, like
                // the other timestamps.
                holder.wgTime.setText(showString("" + resultBean.getO_w_finish_time()));

            } else {
                holder.rele.setVisibility(View.GONE);
                holder.lx_fdz.setVisibility(View.GONE);
                holder.publicTime.setVisibility(View.VISIBLE);
                holder.publictxt.setText("完工时间：");
                holder.wgTime.setText(showString("" + resultBean.getO_w_finish_time()));
            }
        } else {
            holder.rele.setVisibility(View.GONE);
            holder.publicTime.setVisibility(View.GONE);
        }
    }

    public void callPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; it leaves placing the call to
        // the user and needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);

    }

    public String dataTime(String s) {
        // s is read as seconds since the epoch and multiplied by 1000. "60" gives 60000 ms, which
        // formats in UTC as 1970-01-01 00:01:00. A null or non-numeric s makes Long.valueOf throw
        // NumberFormatException.
        Long aLong = Long.valueOf(s) * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The parse round trip only feeds the print below. The returned text is formatted
            // straight from aLong, so a parse failure here does not change the result.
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
        EditText edit_fee;
        Button btn_tj;
        Button btn_jujue;
        RelativeLayout rele;
        TextView publictxt;
        RelativeLayout publicTime;
        TextView wgTime;
        TextWatcher feeWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Unlike the required bindings, findViewById returns null for an id the layout lacks,
            // so these fields can be null without any error here.
            publictxt = itemView.findViewById(R.id.publictxt);
            publicTime = itemView.findViewById(R.id.publicTime);
            wgTime = itemView.findViewById(R.id.wgTime);
            btn_jujue = itemView.findViewById(R.id.btn_jujue);
            edit_fee = itemView.findViewById(R.id.edit_fee);
            rele = itemView.findViewById(R.id.rele);
        }
    }

    public void addAll(List<Index_Orderbean.DataBean.ResultBean> result) {
        // The old contents are replaced rather than appended to, and no notify method is called,
        // so the caller must notify the adapter afterwards.
        list.clear();
        list.addAll(result);
    }

    private onphone onphone;

    public void setOnphone(OrderCompleted_Adepter.onphone onphone) {
        this.onphone = onphone;
    }

    public interface onphone {
        void oncks(Context context, String num);
    }

    private onJujue onJujue;

    public void setOnJujue(OrderCompleted_Adepter.onJujue onJujue) {
        this.onJujue = onJujue;
    }

    public interface onJujue {
        void Jujue(int id);
    }

    private onToast onToast;

    public void setOnToast(OrderCompleted_Adepter.onToast onToast) {
        this.onToast = onToast;
    }

    public interface onToast {
        void Toast();
    }

    private oncks oncks;

    public void setOncks(OrderCompleted_Adepter.oncks oncks) {
        this.oncks = oncks;
    }

    public interface oncks {
        void oncks(int id, String name, RelativeLayout rel);
    }

    /**
     * 时间戳时间转换成 年月日 时分秒
     */
    public static String showString(String time) {
        // time is seconds since the epoch. Its milliseconds are formatted, parsed back and
        // formatted again, so "0" gives 1970.01.01 00:00:00 in UTC. The method returns null if the
        // parse fails.
        Long aLong = Long.valueOf(time) * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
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

    //传递信息给Fragment和Activity
    private onAllClick onAllClick;

    public void setOnAllClick(onAllClick onAllClick) {
        this.onAllClick = onAllClick;
    }

    public interface onAllClick {

        void onAllclick(int id);

    }


    //传递信息给Fragment和Activity
    private onAllClicks onAllClicks;

    public void setOnAllClicks(onAllClicks onAllClicks) {
        this.onAllClicks = onAllClicks;
    }

    public interface onAllClicks {

        void onAllclick(int k, String tel, ReceivedBean.DataBean.ResultBean ss);

    }

}
