/*
 * Lists orders for the index screen. Each bind chooses a status icon and a time caption from the
 * order status, then shows one of two detail sections based on the order type. Types 1 and 3 fill
 * the contractor section with dates, days, project and address; types 4 and 5 fill the per-worker
 * section with trade, head count, daily pay and region. Timestamps arrive as epoch seconds and are
 * formatted by dataTime and dataTime2. A row tap sends the order's id, avatar, bean and position
 * to the onAllClick listener, and addAll replaces all rows.
 */
package com.mx.tordanix.adepter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ParseException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.mx.tordanix.view.widget.CityPickerHelper;
import com.mx.tordanix.view.widget.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderAll_Adepter extends RecyclerView.Adapter<OrderAll_Adepter.ViewHolder> {
    private List<Index_Orderbean.DataBean.ResultBean> list = new ArrayList<>();
    /**
     * Must be set before a row is tapped, because the click handler calls it without a null check.
     */
    private onAllClick onAllClick;
    private onphone onphone;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Index_Orderbean.DataBean.ResultBean resultBean = list.get(position);
        Glide.with(holder.itemView.getContext()).load(list.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.logo);
        holder.name.setText(list.get(position).getM_name());
        // Negative statuses all read o_m_cancel_time: -1 and -4 show the cancelled icon, -2 and -3
        // the refused icon. Statuses 3 and 4 both show completion with o_w_finish_time. Any other
        // value matches no case and leaves the icon and caption as the holder last had them.
        switch (list.get(position).getStatus()) {
            case -1:
                holder.status.setImageResource(R.mipmap.order_already_cancel);
                holder.xdss.setText("取消时间：" + dataTime(StringUtils.object2String(resultBean.getO_m_cancel_time())));
                break;
            case -2:
                holder.status.setImageResource(R.mipmap.order_quilt_refused);
                holder.xdss.setText("拒绝时间：" + dataTime(StringUtils.object2String(resultBean.getO_m_cancel_time())));
                break;
            case -3:
                holder.status.setImageResource(R.mipmap.order_quilt_refused);
                holder.xdss.setText("拒绝时间：" + dataTime(StringUtils.object2String(resultBean.getO_m_cancel_time())));
                break;
            case -4:
                holder.status.setImageResource(R.mipmap.order_already_cancel);
                holder.xdss.setText("取消时间：" + dataTime(StringUtils.object2String(resultBean.getO_m_cancel_time())));
                break;
            case 0:
                holder.xdss.setText("发布时间：" + dataTime(StringUtils.object2String(resultBean.getCreatetime())));
                holder.status.setImageResource(R.mipmap.order_wait_confirmed);
                break;
            case 1:
                holder.xdss.setText("申请时间：" + dataTime(StringUtils.object2String(resultBean.getApply_time())));
                holder.status.setImageResource(R.mipmap.order_apply);
                break;
            case 2:
                holder.status.setImageResource(R.mipmap.order_already_order);
                holder.xdss.setText("接单时间：" + dataTime(StringUtils.object2String(resultBean.getO_w_take_time())));
                break;
            case 3:
                holder.status.setImageResource(R.mipmap.order_completion);
                holder.xdss.setText("完工时间：" + dataTime(StringUtils.object2String(resultBean.getO_w_finish_time())));
                break;
            case 4:
                holder.status.setImageResource(R.mipmap.order_completion);
                holder.xdss.setText("完工时间：" + dataTime(StringUtils.object2String(resultBean.getO_w_finish_time())));
                break;
        }
        // Only the visible section's fields are filled; the hidden one keeps its previous text. An
        // order type outside 1, 3, 4 and 5 changes neither section's visibility.
        if (resultBean.getOrder_type() == 1 || resultBean.getOrder_type() == 3) {

            holder.rl_some_workers.setVisibility(View.GONE);
            holder.rl_contractor.setVisibility(View.VISIBLE);
            if (resultBean.getOrder_type() == 1) {
                holder.btn_status.setText("包工指派");
            } else {
                holder.btn_status.setText("包工抢单");
            }
            // Example: a start of 0 and a finish of 172800 seconds give "1970.01.01 - 1970.01.03"
            // under UTC, followed by the o_days count.
            String o_start_time = dataTime2(resultBean.getO_start_time());
            String o_finish_time = dataTime2(resultBean.getO_finish_time());
            holder.sgTime.setText(o_start_time + " - " + o_finish_time + " | " + "共计" + resultBean.getO_days() + "天");
            holder.xm.setText(resultBean.getO_objects() + "  (" + resultBean.getO_area() + "m²)");
            holder.dizhi.setText(resultBean.getO_address());

        } else if (resultBean.getOrder_type() == 4 || resultBean.getOrder_type() == 5) {

            holder.rl_some_workers.setVisibility(View.VISIBLE);
            holder.rl_contractor.setVisibility(View.GONE);
            if (resultBean.getOrder_type() == 5) {
                holder.btn_status.setText("点工指派");
            } else {
                holder.btn_status.setText("点工抢单");
            }

            // The parts returned for province, city and district are joined without a separator.
            List<String> show = CityPickerHelper.show(list.get(position).getO_province(), list.get(position).getO_city(), list.get(position).getO_district());
            String str = "";
            for (int i = 0; i < show.size(); i++) {
                str += show.get(i);
            }

            holder.tv_recruiting_info.setText(resultBean.getType_worker_name() + "（ " + resultBean.getWorker_num() + "人）| " + resultBean.getPay_money() + "元/天");
            holder.tv_area_info.setText(str);
        }
        // position and resultBean are captured at bind time; the id is read from list at that
        // position when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAllClick.onAllclick(list.get(position).getId(), resultBean.getAvatar(), resultBean, position);
            }
        });
    }

    /**
     * Turns epoch seconds held in a decimal string into "yyyy-MM-dd HH:mm:ss" in the default time
     * zone, e.g. "86400" gives 1970-01-02 00:00:00 under UTC. The try block only prints a
     * round-tripped copy to System.out. The returned text comes straight from format, so a parse
     * failure never changes the result. Long.valueOf throws NumberFormatException for null or
     * non-numeric input, and that exception is not caught.
     */
    public String dataTime(String str) {
        Long time = Long.valueOf(str) * 1000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(format.format(time));
            System.out.print(format.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return format.format(time);
    }

    /**
     * Same steps as dataTime but keeps only the date as "yyyy.MM.dd", used for the contractor
     * start and finish dates.
     */
    public String dataTime2(String str) {
        Long time = Long.valueOf(str) * 1000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date date = format.parse(format.format(time));
            System.out.print(format.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return format.format(time);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xdss)
        TextView xdss;
        @BindView(R.id.dizhi)
        TextView dizhi;
        @BindView(R.id.sgTime)
        TextView sgTime;
        @BindView(R.id.xm)
        TextView xm;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.status)
        ImageView status;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.btn_status)
        Button btn_status;
        @BindView(R.id.tv_recruiting_info)
        TextView tv_recruiting_info;
        @BindView(R.id.tv_area_info)
        TextView tv_area_info;
        @BindView(R.id.rl_some_workers)
        RelativeLayout rl_some_workers;
        @BindView(R.id.rl_contractor)
        RelativeLayout rl_contractor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces every row with mList; RecyclerView is not notified, so the caller must notify it.
     */
    public void addAll(List<Index_Orderbean.DataBean.ResultBean> mList) {
        list.clear();
        list.addAll(mList);
    }

    public void setOnAllClick(onAllClick onAllClick) {
        this.onAllClick = onAllClick;
    }

    public interface onAllClick {
        void onAllclick(int id, String avatar, Index_Orderbean.DataBean.ResultBean result, int position);
    }

    /**
     * Same conversion as dataTime but with dots, and it returns the round-tripped text; null comes
     * back only if parsing fails. Example: "0" gives 1970.01.01 00:00:00 under UTC.
     */
    public static String showString(String str) {

        Long time = Long.valueOf(str) * 1000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        try {
            Date date = format.parse(format.format(time));
            return format.format(date);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setOnphone(OrderAll_Adepter.onphone onphone) {
        this.onphone = onphone;
    }

    public interface onphone {
        void oncks(Context mContext, String tel);
    }

}
