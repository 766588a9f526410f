/*
 * Lists nearby orders, each row showing the merchant's circle-cropped avatar and name, a release
 * time, the region and the project with its area. The status icon and the greyed row style are
 * derived per row from is_see, is_apply, worker_num, status and apply_counts, with later checks
 * overriding earlier ones. A row tap reports the order to the onclick listener and flips the row's
 * is_see flag and icon in place. Rows are appended with addAll and dropped with clear; neither
 * notifies RecyclerView, so callers must.
 */
package com.mx.tordanix.adepter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mx.tordanix.R;
import com.mx.tordanix.model.bean.NearbyBeanS;
import com.mx.tordanix.view.widget.CityPickerHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NearbyS_Adepter extends RecyclerView.Adapter<NearbyS_Adepter.ViewHolder> {
    List<NearbyBeanS.DataBean> list = new ArrayList<>();
    /**
     * Must be set before a row is tapped, because the click handler calls it without a null check.
     */
    private onclick onclick;
    private ApplyCk applyCk;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        NearbyBeanS.DataBean result = list.get(position);
        // Icon priority, traced: is_see 1 with is_apply 0 shows ll; is_apply 1 shows nearbysq
        // whatever is_see is; is_apply 0 with is_see not 1 passes a URI parsed from an empty
        // string. The two checks below can still override any of these.
        if (result.getIs_see() == 1) {
            viewHolder.Status.setImageResource(R.mipmap.ll);
        }
        if (result.getIs_apply() == 1) {
            viewHolder.Status.setImageResource(R.mipmap.nearbysq);
        } else if (result.getIs_apply() == 0 && result.getIs_see() != 1) {
            viewHolder.Status.setImageURI(Uri.parse(""));
        }

        // The normal style of item_near is set first, so a recycled row does not keep the greyed
        // style. This and the next block then apply the greyed style.
        viewHolder.rl_content.setBackgroundResource(R.drawable.shape_order_item);
        viewHolder.name.setTextColor(Color.parseColor("#333333"));
        viewHolder.tv_sgdq.setTextColor(Color.parseColor("#333333"));
        viewHolder.tv_sgxm.setTextColor(Color.parseColor("#333333"));
        // Example: worker_num 1 and status 2 give bg_ybqd and the grey style; if apply_counts is
        // also 1, the next block replaces the icon with bg_jbym.
        if (result.getWorker_num() == 1 && result.getStatus() == 2) {
            viewHolder.Status.setImageResource(R.mipmap.bg_ybqd);
            viewHolder.rl_content.setBackgroundResource(R.drawable.shape_order_item_false);
            viewHolder.name.setTextColor(Color.parseColor("#918E91"));
            viewHolder.tv_sgdq.setTextColor(Color.parseColor("#918E91"));
            viewHolder.tv_sgxm.setTextColor(Color.parseColor("#918E91"));
        }

        // Applies whenever the applicant count equals the required worker count, e.g. 3 of 3,
        // regardless of status.
        if (list.get(position).getApply_counts() == result.getWorker_num()) {
            viewHolder.Status.setImageResource(R.mipmap.bg_jbym);
            viewHolder.rl_content.setBackgroundResource(R.drawable.shape_order_item_false);
            viewHolder.name.setTextColor(Color.parseColor("#918E91"));
            viewHolder.tv_sgdq.setTextColor(Color.parseColor("#918E91"));
            viewHolder.tv_sgxm.setTextColor(Color.parseColor("#918E91"));
        }

        // position and result are captured at bind time, so the handler acts on the row as it was
        // when bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not yet applied: mark the model as seen and show ll; otherwise reset is_see to 0
                // and show nearbysq. Both branches report the tap to click first, then pass the
                // merchant images to NearByclick.
                if (result.getIs_apply() == 0) {
                    onclick.click(result.getId(), result.getM_avatar(), result, position, viewHolder.Status);
                    list.get(position).setIs_see(1);
                    viewHolder.Status.setImageResource(R.mipmap.ll);
                    onclick.NearByclick(position, list.get(position).getO_merchant_img_dis());
                } else {
                    onclick.click(result.getId(), result.getM_avatar(), result, position, viewHolder.Status);
                    list.get(position).setIs_see(0);
                    viewHolder.Status.setImageResource(R.mipmap.nearbysq);
                    onclick.NearByclick(position, list.get(position).getO_merchant_img_dis());
                }
            }
        });

        viewHolder.name.setText("" + result.getM_name());
        // Glide ties the load to the item's context and applies a circle crop before setting the
        // avatar.
        Glide.with(viewHolder.itemView.getContext()).load(result.getM_avatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.iv);
        viewHolder.Release_time.setText("发布时间：" + showString(list.get(position).getCreatetime()));
        // The parts returned for province, city and district are joined with no separator.
        List<String> show = CityPickerHelper.show(list.get(position).getO_province(), list.get(position).getO_city(), list.get(position).getO_district());
        String str = "";
        for (int i = 0; i < show.size(); i++) {
            str += show.get(i);
        }
        viewHolder.Construction_area.setText(str);
        viewHolder.Construction_project.setText(list.get(position).getO_objects() + "  (" + list.get(position).getO_area() + "m²)");
        String labe = "已有<font color='#0354FF'>" + list.get(position).getApply_counts() + "</font>/3个人接单";

        String o_start_time = result.getO_start_time();
        String o_finish_time = result.getO_finish_time();
        // Both times must be at least 10 characters long, or substring throws
        // StringIndexOutOfBoundsException and the bind fails.
        String substring = o_start_time.substring(0, 10);
        String substring1 = o_finish_time.substring(0, 10);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends to the existing rows; call clear first to replace them.
     */
    public void addAll(List<NearbyBeanS.DataBean> mList) {
        list.addAll(mList);
    }

    public void clear() {
        list.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv, Status;
        TextView name, Release_time, Construction_area, Construction_project, tv_sgdq, tv_sgxm;
        Button btn_details;
        RelativeLayout rl_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            name = itemView.findViewById(R.id.name);
            Status = itemView.findViewById(R.id.Status);
            Release_time = itemView.findViewById(R.id.Release_time);
            Construction_area = itemView.findViewById(R.id.Construction_area);
            Construction_project = itemView.findViewById(R.id.Construction_project);
            rl_content = itemView.findViewById(R.id.rl_content);
            tv_sgdq = itemView.findViewById(R.id.tv_sgdq);
            tv_sgxm = itemView.findViewById(R.id.tv_sgxm);
        }
    }

    public void setApplyCk(ApplyCk applyCk) {
        this.applyCk = applyCk;
    }

    /**
     * Same callbacks as onclick, minus the ImageView argument.
     */
    public interface ApplyCk {
        void click(int id, String str, NearbyBeanS.DataBean bean, int posiotion);

        void NearByclick(int position, List<String> list);
    }

    public void setOnclick(onclick onclick) {
        this.onclick = onclick;
    }

    /**
     * click also receives the row's status ImageView, the same view the handler updates right
     * after the call.
     */
    public interface onclick {
        void click(int id, String avatar, NearbyBeanS.DataBean bean, int position, ImageView Status);

        void NearByclick(int position, List<String> o_merchant_img_dis);
    }

    /**
     * Takes epoch seconds as a decimal string; Long.valueOf throws NumberFormatException for null
     * or non-numeric input. The value is scaled to milliseconds and formatted in the device's
     * default time zone, e.g. "0" gives 1970.01.01 00:00 under UTC. The format-parse-format round
     * trip returns the same text, and null comes back only if parsing fails.
     */
    public static String showString(String str) {

        Long time = Long.valueOf(str) * 1000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        try {
            Date date = format.parse(format.format(time));
            return format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

}
