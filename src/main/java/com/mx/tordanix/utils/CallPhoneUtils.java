/*
 * Builds the app's modal dialogs, plus phone-dial and clipboard helpers. Each static method
 * inflates a layout into a new Dialog, shows it, and wires its buttons. Some buttons only close
 * the dialog; others first call back one of the nested single-method interfaces passed in by the
 * caller. cancellation collects the checked reasons and posts them with the order id, closing only
 * on a 200 reply. ShowLable hosts a label grid and keeps the current selection in a static map
 * until confirm. The instance setters store callbacks in fields, but the static methods use only
 * the callbacks passed as arguments.
 */
package com.mx.tordanix.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;
import com.mx.tordanix.adepter.LabelAdepter;
import com.mx.tordanix.model.bean.CancelBean;
import com.mx.tordanix.model.bean.LableBean;
import com.mx.tordanix.view.activity.DatasActivity;

import java.util.HashMap;
import java.util.List;

public class CallPhoneUtils {
    private static StringBuffer sb;
    /**
     * Shared by every cancellation call. The keys "id" and "o_cancel_reason" are overwritten on
     * each request, so the map always holds the last values sent.
     */
    private static HashMap<String, Object> hashMap=new HashMap<>();
    private static String substring = "";
    private cancel cancel;
    private finish finish;
    private View_finish view_finish;


    /**
     * Reset to a new empty map each time ShowLable opens, then swapped for the adapter's map on
     * every label tap. Whatever it holds at confirm is handed to finishmap.
     */
    private static HashMap<String,LableBean.DataBean.LabelListBean> map;
    private static RecyclerView recycler_item;
    private finishmap finishmap;
    public CallPhoneUtils(){

    }

    public void setFinishmap(CallPhoneUtils.finishmap finishmap) {
        this.finishmap = finishmap;
    }

    /**
     * Static, so setting it through any instance replaces the one value seen by all instances.
     */
    public static finishString finishString;
    public void setFinishString(CallPhoneUtils.finishString finishString) {
        this.finishString = finishString;
    }

    public void setView_finish(CallPhoneUtils.View_finish view_finish) {
        this.view_finish = view_finish;
    }

    public void setFinish(CallPhoneUtils.finish finish) {
        this.finish = finish;
    }

    public void setCancel(CallPhoneUtils.cancel cancel) {
        this.cancel = cancel;
    }
    public interface cancel{
        void cancel();
    }
    public interface finish{
        void finish();
    }
    /**
     * finish(View) receives the tapped image view; View_finish() reports that the dialog is
     * closing and carries no view.
     */
    public interface View_finish{
        void finish(View view);
        void View_finish();
    }
    public interface finishmap{
        void finish(HashMap<String,LableBean.DataBean.LabelListBean> map);
    }
    public interface finishString{
        void finishString(String id);
    }
    /**
     * 复制
     * @param str  要复制的text
     * @param context   activity
     */
    public static void copy(String str, Context context,final CallPhoneUtils.finish finish) {
        // The clip has a null label and replaces whatever was on the clipboard. finish runs
        // synchronously right after, so it must not be null.
        ClipboardManager cm = (ClipboardManager)context. getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, str));
        finish.finish();


    }
    /**
     * Tapping iv hands that image to view_finish.finish before the dialog closes. The close icon
     * closes it with no callback.
     */
    public static void ShowRed(Context context, View_finish view_finish){
        // An outside touch does not close it.
        Dialog mDialog = new Dialog(context, R.style.Teldialog);
        mDialog.setContentView(R.layout.item_showred);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        ImageView view = mDialog.findViewById(R.id.finish);
        ImageView iv = mDialog.findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_finish.finish(iv);

               mDialog.cancel();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
    }
    /**
     * Unlike ShowRed, tapping iv here calls finish(iv) but leaves the dialog open. Only ivs and
     * the close icon end it, and both report View_finish() first.
     */
    public static void ShowDialog(Context context, View_finish view_finish,String yuan){
        Dialog mDialog = new Dialog(context, R.style.Teldialog);
        mDialog.setContentView(R.layout.item_showreds);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        ImageView view = mDialog.findViewById(R.id.finish);
        ImageView iv = mDialog.findViewById(R.id.iv);
        ImageView ivs = mDialog.findViewById(R.id.ivs);
        TextView textView=mDialog.findViewById(R.id.yuan);
        // The amount text is shown exactly as passed, with no formatting.
        textView.setText(yuan);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_finish.finish(iv);

            }
        });
        ivs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_finish.View_finish();
                mDialog.dismiss();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here also reports the dialog finished, as ivs does.
                view_finish.View_finish();
                mDialog.cancel();
            }
        });
    }
    /**
     * Same flow as ShowRed, but with the item_showdialog layout.
     */
    public static void Showdia(Context context, View_finish view_finish){
        Dialog mDialog = new Dialog(context, R.style.Teldialog);
        mDialog.setContentView(R.layout.item_showdialog);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        ImageView view = mDialog.findViewById(R.id.finish);
        ImageView iv = mDialog.findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               view_finish.finish(iv);
               mDialog.cancel();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
    }
    /**
     * The call button opens the dialer and leaves this dialog open; only fin or an outside touch
     * closes it.
     */
    public static void ShowTelPhone(Context context, String strTel,Activity activity){
        Dialog mDialog= new Dialog(context,R.style.Teldialog);
        mDialog.setContentView(R.layout.layout_tel_phone);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        Button callButton = mDialog.findViewById(R.id.mTextCallPhone);
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callPhone only opens the dialer, which needs no CALL_PHONE permission.
                callPhone(context,strTel);

            }
        });
        // This later call overrides the false set before show, so a touch outside does close this
        // dialog.
        mDialog. setCanceledOnTouchOutside(true);
        mDialog.findViewById(R.id.fin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
    }

    /**
     * The number is appended unchanged, so "12345" becomes "tel:12345". The dialer opens with it
     * filled in and the user still has to press call.
     */
    public static void callPhone(Context context, String number) {
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + number));
        context.startActivity(phoneIntent);
    }
        /**
         * tv_a shows number. The apply button may open DatasActivity and always closes the dialog;
         * ivs only closes it.
         */
        public static void ShowApply(Context context,String id,String number,int orderType) {
            Dialog mDialog = new Dialog(context,R.style.Teldialog);
            mDialog.setContentView(R.layout.layout_apply);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            Button button = mDialog.findViewById(R.id.btn_apply);
            ImageView ivs = mDialog.findViewById(R.id.ivs);
            TextView tv_a = mDialog.findViewById(R.id.tv_a);
            tv_a.setText(number);
            mDialog. setCanceledOnTouchOutside(true);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When orderType is 3, the tap just closes the dialog without navigating; any
                    // other value, for example 1, opens DatasActivity first.
                    if (orderType!=3){
                        Intent intent=new Intent(context, DatasActivity.class);
                        // The order id travels as the intent's action string, so DatasActivity
                        // must read it with getAction() rather than from extras.
                        intent.setAction(id);
                        context.startActivity(intent);
                    }

                    mDialog.cancel();

                }
            });
            ivs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }

    /**
     * A plain notice that closes on its button or on an outside touch, which is enabled after
     * show.
     */
    public static void ShowFail(Context context) {
        Dialog mDialog = new Dialog(context,R.style.Teldialog);
        mDialog.setContentView(R.layout.layout_fail);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Button button = mDialog.findViewById(R.id.btn_fail);
        mDialog. setCanceledOnTouchOutside(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
    }

    /**
     * Reuses the layout_fail notice but replaces the text of dd with a fixed message.
     */
    public static void ShowFails(Context context) {
        Dialog mDialog = new Dialog(context,R.style.Teldialog);
        mDialog.setContentView(R.layout.layout_fail);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Button button = mDialog.findViewById(R.id.btn_fail);
        TextView view=mDialog.findViewById(R.id.dd);
        view.setText("这个订单你已经接过了");
        mDialog. setCanceledOnTouchOutside(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
    }
    /**
     * A notice with one button; its button and an outside touch both close it.
     */
    public static void ShowJF(Context context) {
        Dialog mDialog = new Dialog(context,R.style.Teldialog);
        mDialog.setContentView(R.layout.layout_jfbz);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Button button = mDialog.findViewById(R.id.btn_jf);
        mDialog. setCanceledOnTouchOutside(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
    }

    /**
     * The title reads "拒绝接单" only when status is 1 and type is not 2; otherwise it reads "取消接单".
     * This uses the default dialog theme.
     */
    public static void cancellation(Context context, String id, finish finish, int status,int type){
        Dialog mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.item_cancellation);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Button check_qr=mDialog.findViewById(R.id.check_qr);
        CheckBox C1=mDialog.findViewById(R.id.C1);
        CheckBox C2=mDialog.findViewById(R.id.C2);
        CheckBox C3=mDialog.findViewById(R.id.C3);
        CheckBox C4=mDialog.findViewById(R.id.C4);
        CheckBox C6=mDialog.findViewById(R.id.C6);
        CheckBox C7=mDialog.findViewById(R.id.C7);
        CheckBox C5=mDialog.findViewById(R.id.C5);
        EditText check_edit=mDialog.findViewById(R.id.check_edit);
        // This local buffer hides the static sb field. It is cleared at the start of each tap so
        // repeated taps do not pile up reasons.
        StringBuffer sb= new StringBuffer();
        TextView textView=mDialog.findViewById(R.id.tv_title);
        if(status==1&&type!=2){
            textView.setText("拒绝接单");
        }else {
            textView.setText("取消接单");
        }
        check_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //choose   取消原因
                sb.setLength(0);
                // Reasons are appended in the order C1, C2, C3, C4, C6, C7, then C5, each followed
                // by "、". For example, C1 and C3 checked gives "C1text、C3text、".
                if (C1.isChecked()){
                    sb.append(C1.getText()+"、");
                }
                if (C2.isChecked()){
                    sb.append(C2.getText()+"、");

                }
                if (C3.isChecked()){
                    sb.append(C3.getText()+"、");

                }
                if (C4.isChecked()){
                    sb.append(C4.getText()+"、");

                }
                if (C6.isChecked()){
                    sb.append(C6.getText()+"、");

                }
               if (C7.isChecked()){
                   sb.append(C7.getText()+"、");

               }
                // C5 contributes the fixed word "其他、" rather than its own label text.
                if (C5.isChecked()){
                    sb.append("其他、");

                }
                if (!check_edit.getText().equals("")){
                    sb.append(check_edit.getText());

                }
                // With an empty id the tap does nothing at all, not even a toast.
                if (!id.equals("")){
                    // An empty buffer means no reason was given, so the user is told to choose one
                    // and nothing is sent.
                    if (sb.length()>0){
                        hashMap.put("id",id);
                        // The StringBuffer object itself is stored as the reason, not a String
                        // copy of it.
                        hashMap.put("o_cancel_reason",sb);
                        RetrofitManager
                                .getInstance()
                                .create()
                                .cancel(hashMap)
                                .compose(CommonSchedulers.<CancelBean>io2main())
                                .subscribe(new CommonObserver<CancelBean>() {
                                    @Override
                                    public void onNext(CancelBean cancelBean) {
                                        // Only code 200 runs finish and closes the dialog. Any
                                        // other code shows the server message and leaves the
                                        // dialog open for another try.
                                        if (cancelBean.getCode()==200){
                                            Toast.makeText(context, ""+cancelBean.getMsg(), Toast.LENGTH_SHORT).show();
                                            finish.finish();
                                            mDialog.cancel();
                                        }else {
                                            Toast.makeText(context, ""+cancelBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }else{
                        Toast.makeText(context, "请选择原因", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        // This runs after show, so this dialog too can be closed by a touch outside.
        mDialog. setCanceledOnTouchOutside(true);
    }
    /**
     * A notice with one button that closes on it or on an outside touch.
     */
    public static void ShowWH(Context context) {
        Dialog mDialog = new Dialog(context,R.style.Teldialog);
        mDialog.setContentView(R.layout.layout_wh);
        mDialog. setCanceledOnTouchOutside(true);
        mDialog.show();
        Button button = mDialog.findViewById(R.id.btn_wh);
        mDialog. setCanceledOnTouchOutside(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
    }

    /**
     * ivs closes the dialog with no callback. btn_confirm runs cancel.cancel() first and then
     * closes, so the caller acts before the dialog goes away.
     */
    public static void ShowDel(Context context, final int i, final cancel cancel) {
        Dialog mDialog = new Dialog(context,R.style.Teldialog);
        mDialog.setContentView(R.layout.layout_del);
        mDialog. setCanceledOnTouchOutside(true);
        mDialog.show();
        TextView ivs = mDialog.findViewById(R.id.ivs);
        TextView btn_confirm = mDialog.findViewById(R.id.btn_confirm);
        mDialog. setCanceledOnTouchOutside(true);
        ivs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel.cancel();
                mDialog.cancel();
            }
        });
    }

    /**
     * Same confirm or close pattern as ShowDel, using the layout_quyu layout.
     */
    public static void ShowQuyu(Context context, final cancel cancel) {
        Dialog mDialog = new Dialog(context,R.style.Teldialog);
        mDialog.setContentView(R.layout.layout_quyu);
        mDialog. setCanceledOnTouchOutside(true);
        mDialog.show();
        TextView ivs = mDialog.findViewById(R.id.ivs);
        TextView btn_confirm = mDialog.findViewById(R.id.btn_confirm);
        mDialog. setCanceledOnTouchOutside(true);
        ivs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel.cancel();
                mDialog.cancel();
            }
        });
    }
    /**
     * Same confirm or close pattern as ShowDel, using the layout_id layout.
     */
    public static void ShowID(Context context, final cancel cancel) {
        Dialog mDialog = new Dialog(context,R.style.Teldialog);
        mDialog.setContentView(R.layout.layout_id);
        mDialog. setCanceledOnTouchOutside(true);
        mDialog.show();
        TextView ivs = mDialog.findViewById(R.id.ivs);
        TextView btn_confirm = mDialog.findViewById(R.id.btn_confirm);
        mDialog. setCanceledOnTouchOutside(true);
        ivs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel.cancel();
                mDialog.cancel();
            }
        });
    }

    /**
     * Its single confirm button only closes the dialog; there is no callback.
     */
    public static void ShowIDZ(Context context) {
        Dialog mDialog = new Dialog(context,R.style.Teldialog);
        mDialog.setContentView(R.layout.layout_idz);
        mDialog. setCanceledOnTouchOutside(true);
        mDialog.show();
        TextView btn_confirm = mDialog.findViewById(R.id.btn_confirm);
        mDialog. setCanceledOnTouchOutside(true);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
    }

    /**
     * Its single confirm button only closes the dialog; there is no callback.
     */
    public static void ShowCount(Context context) {
        Dialog mDialog = new Dialog(context,R.style.Teldialog);
        mDialog.setContentView(R.layout.layout_count);
        mDialog. setCanceledOnTouchOutside(true);
        mDialog.show();
        TextView btn_confirm = mDialog.findViewById(R.id.btn_confirm);
        mDialog. setCanceledOnTouchOutside(true);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
    }

    /**
     * tel only appears in the message text, while data is the number actually dialed. Outside
     * touches do not close this dialog.
     */
    public static void Showtishi(Context context, final String data, String tel, final finish finish) {
        Dialog mDialog = new Dialog(context, R.style.Teldialog);
        mDialog.setContentView(R.layout.item_shotishi);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Button quxiao = mDialog.findViewById(R.id.quxiao);
        Button qulx = mDialog.findViewById(R.id.qulx);
        TextView tv = mDialog.findViewById(R.id.tv);
        tv.setText("离领取红包还差一步，快去提醒("+tel+")商家完成企业认证吧");
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        qulx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialer opens and finish runs, but the dialog stays open; only quxiao
                // dismisses it.
                callPhone(context,data);
                finish.finish();
            }
        });
    }

    /**
     * Shows the labels in a three-column grid. Each tap reports the adapter's current selection
     * map; confirm closes the dialog and passes the last reported map to finish.
     */
    public static void ShowLable(Context context, final List<LableBean.DataBean.WLabelBean> wList, final List<LableBean.DataBean.LabelListBean> list, final finishmap finish) {




            Dialog mDialog = new Dialog(context,R.style.DialogTheme);
            mDialog.setContentView(R.layout.item_dialog);
            mDialog. setCanceledOnTouchOutside(true);
            mDialog.show();
            // A new empty map each time, so a confirm before any tap passes an empty map rather
            // than the previous dialog's selection.
            map=new HashMap<>();
            Button btnConfirm = mDialog.findViewById(R.id.btn_confirm);
            RecyclerView recyclerView = mDialog.findViewById(R.id.recycler_item);
            LabelAdepter adepter = new LabelAdepter(wList);
            recyclerView.setAdapter(adepter);
            recyclerView.setLayoutManager(new GridLayoutManager(context,3));
            adepter.addAll(list,wList);
        adepter.setOnclick(new LabelAdepter.onclick() {
            @Override
            public void onAllclick(HashMap<String, LableBean.DataBean.LabelListBean> map) {

                // The adapter's map replaces the static one, so the last tap before confirm
                // decides what finish receives.
                CallPhoneUtils.map=map;
                adepter.addAll(list,wList);
                // post queues the refresh to run later on the UI thread instead of inside the
                // adapter's own click callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {

                        adepter.notifyDataSetChanged();
                    }
                });

            }
        });


            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "onClick: "+wList.toString() );

                    // The dialog closes before finish receives the map, so the callback runs with
                    // the dialog already gone.
                    mDialog.dismiss();
                    finish.finish(map);
                    adepter.notifyDataSetChanged();

                }
            });


    }
}
