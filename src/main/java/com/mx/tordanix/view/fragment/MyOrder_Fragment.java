/*
 * Shows an order list with pull-to-refresh, a keyword search box, and a six-cell grid of counts
 * that also acts as a status filter. Requests go through Index_OrderPresenter: Order loads the
 * list, OrderAll loads the grid counts, and unread and CloseUnread drive the unread badge. Results
 * come back through the IOrderContract.IView callbacks, which switch between the list and the
 * empty view and close the shared progress dialog. The field num carries the chosen status filter
 * between grid clicks, refreshes, activity results and broadcasts; -9 means no status key is sent.
 * ioBean keeps the last successful list response so that a tapped row can be routed, by order type
 * and status, to one of three detail screens.
 */
package com.mx.tordanix.view.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mx.tordanix.R;
import com.mx.tordanix.adepter.DetailNoticeAdapter;
import com.mx.tordanix.adepter.DetailProjectAdapter;
import com.mx.tordanix.adepter.GridAdepter;
import com.mx.tordanix.adepter.Ima_dis_Adepter;
import com.mx.tordanix.adepter.OrderAll_Adepter;
import com.mx.tordanix.app.App;
import com.mx.tordanix.base.BaseFragment;
import com.mx.tordanix.contract.IOrderContract;
import com.mx.tordanix.model.bean.CancelBean;
import com.mx.tordanix.model.bean.CloseUnreadBean;
import com.mx.tordanix.model.bean.Index_Orderbean;
import com.mx.tordanix.model.bean.MerchMailBean;
import com.mx.tordanix.model.bean.OrderAllBean;
import com.mx.tordanix.model.bean.RealBean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.UnreadBean;
import com.mx.tordanix.model.bean.UserViewInfo;
import com.mx.tordanix.model.bean.W_OrderBean;
import com.mx.tordanix.model.bean.verify_ResuleBean;
import com.mx.tordanix.model.bean.verify_tokenBean;
import com.mx.tordanix.presenter.Index_OrderPresenter;
import com.mx.tordanix.utils.AppUtils;
import com.mx.tordanix.utils.CallPhoneUtils;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.mx.tordanix.view.activity.ContractorWaitingOrdersDetailsActivity;
import com.mx.tordanix.view.activity.DatasActivity;
import com.mx.tordanix.view.activity.SomeWorkersDatasActivity;
import com.mx.tordanix.view.widget.CityPickerHelper;
import com.mx.tordanix.view.widget.LoadProgressDialog;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrder_Fragment extends BaseFragment<Index_OrderPresenter> implements IOrderContract.IView {
    /**
     * Request map for the search box and the cleared-search reload, kept apart from hashMap; the
     * identity flow in showBottomDialog also passes it unchanged to real().
     */
    private HashMap<String, Object> map;
    /**
     * Six counts in grid order: all, assign, confirmed, received, finish, cancelled. It starts as
     * six zeros and is rebuilt by onOrderAllSuccess.
     */
    private int[] count;
    private GridAdepter myGridAdepter;
    private RecyclerView recy_count, recy_order;
    /**
     * Scratch request map shared by most calls. The code assigns a new HashMap before building
     * each request, so keys such as status from an earlier request are not sent again.
     */
    private HashMap<String, Object> hashMap;
    /**
     * num is the status filter sent as "status", with -9 meaning none; assign holds the unread
     * count from onUnreadSuccess; id is overwritten from the detail response in showBottomDialog.
     */
    private int num = -9,assign=0,id;
    private LoadProgressDialog dialog;
    /**
     * Last list response with code 200. Row clicks index into its results by adapter position, so
     * it must describe the same rows that all_adepter shows.
     */
    private Index_Orderbean ioBean;
    private OrderAll_Adepter all_adepter;
    /**
     * Empty-state view, shown in place of recy_order when the list is empty, when the code is 201,
     * or when the list request fails.
     */
    private RelativeLayout Received;
    private Ima_dis_Adepter MyAdepter;
    /**
     * Preview buffer that is cleared and rebuilt from the tapped image URLs on each image tap.
     */
    private List<UserViewInfo> stringList;
    private EditText edit_search;
    private SwipeRefreshLayout swi;
    private TextView tv_status,tv_service_price;
    private IntentFilter intentFilter;
    private MyBroadcastReceiver myBroadcastReceiver;
    private MyBroadcastReceiverNum myBroadcastReceiverNum;

    @Override
    protected Index_OrderPresenter providePresenter() {
        return new Index_OrderPresenter();
    }

    /**
     * Loads page 1 of the unfiltered list, then the counts and the unread badge. OrderAll and
     * unread share one fresh empty map.
     */
    @Override
    protected void lazyLoad() {
        hashMap = new HashMap<>();
        hashMap.put("p", 1);
        mPresenter.Order(hashMap);
        hashMap = new HashMap<>();
        mPresenter.OrderAll(hashMap);
        mPresenter.unread(hashMap);
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.item_my_order;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView registers both receivers again for the next view.
        getActivity().unregisterReceiver(myBroadcastReceiver);
        getActivity().unregisterReceiver(myBroadcastReceiverNum);
    }

    /**
     * Binds the views, registers both broadcast receivers, shows the progress dialog and fires the
     * first list, count and unread requests, then installs the refresh and search listeners.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        recy_count = view.findViewById(R.id.recy_count);
        recy_order = view.findViewById(R.id.recy_order);
        Received = view.findViewById(R.id.Received);
        edit_search = view.findViewById(R.id.edit_search);
        swi = view.findViewById(R.id.swi);
        MyAdepter = new Ima_dis_Adepter();
        dialog = new LoadProgressDialog(getActivity(), "请等待", false);
        stringList = new ArrayList<>();
        all_adepter = new OrderAll_Adepter();
        // One IntentFilter object serves both receivers. MyBroadcastReceiver is registered while
        // the filter holds only the refuse action, and the num action is added afterwards, before
        // MyBroadcastReceiverNum is registered.
        intentFilter = new IntentFilter();
        intentFilter.addAction("JhanSendBroadcastRefuse");
        myBroadcastReceiver = new MyBroadcastReceiver();
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);
        // Closed by whichever of onOrderSuccess, onOrderFailure, onOrderAllSuccess or
        // onOrderAllFailure runs; the unread callbacks do not close it.
        dialog.show();
        hashMap = new HashMap<>();
        map = new HashMap<>();
        // All three calls share one empty map, so this first Order request carries neither p nor
        // status.
        mPresenter.OrderAll(hashMap);
        mPresenter.Order(hashMap);
        mPresenter.unread(hashMap);
        // Six zeros let the grid draw all its cells before onOrderAllSuccess supplies real counts.
        count = new int[]{0, 0, 0, 0, 0, 0};
        myGridAdepter = new GridAdepter(count);
        recy_count.setAdapter(myGridAdepter);
        // Three columns give two rows for the six cells.
        recy_count.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        intentFilter.addAction("JhanSendBroadcastNum");
        myBroadcastReceiverNum = new MyBroadcastReceiverNum();
        getActivity().registerReceiver(myBroadcastReceiverNum, intentFilter);
        swi.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted to recy_order's queue and runs on the UI thread. Page 1 is
                // rebuilt from num; for example, num 2 sends status 2 and p 1, while num -9 sends
                // only p 1. The counts are always reloaded as well.
                recy_order.post(new Runnable() {
                    @Override
                    public void run() {
                        hashMap = new HashMap<>();
                        if (num == -9) {
                            hashMap.put("p", 1);
                            mPresenter.Order(hashMap);
                            hashMap = new HashMap<>();
                            mPresenter.OrderAll(hashMap);
                        } else {
                            hashMap.put("status", num);
                            hashMap.put("p", 1);
                            mPresenter.Order(hashMap);
                            hashMap = new HashMap<>();
                            mPresenter.OrderAll(hashMap);
                        }
                        // This stops the spinner right away; the list callbacks set it to false
                        // again when the response arrives.
                        swi.setRefreshing(false);
                    }
                });
            }
        });
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Blank input sends nothing but
                // still returns true, so the action is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = edit_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        // A keyword search sends no status, so it is not limited to the selected
                        // grid cell, and num keeps its old value for later refreshes.
                        map = new HashMap<>();
                        map.put("keyword", trim);
                        map.put("p", 1);
                        mPresenter.Order(map);
                    }
                    return true;
                }
                return false;
            }
        });
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box, or leaving only whitespace, reloads page 1 with no keyword and
                // no status.
                if (s.toString().trim().equals("")) {
                    map = new HashMap<>();
                    map.put("p", 1);
                    mPresenter.Order(map);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Each cell click sets num and reloads page 1. Cell 0 clears the filter (-9, no status
        // key); cells 1 to 5 send status 0, 1, 2, 4 and -1. Only cell 1, which shows the assign
        // count, also calls CloseUnread, so the badge drops to 0 once that call succeeds.
        myGridAdepter.setOnclick(new GridAdepter.onclick() {
            @Override
            public void onAllclick(int position) {
                myGridAdepter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        num = -9;
                        dialog.show();
                        hashMap = new HashMap<>();
                        hashMap.put("p", 1);
                        mPresenter.Order(hashMap);
                        break;
                    case 1:
                        dialog.show();
                        num = 0;
                        hashMap = new HashMap<>();
                        hashMap.put("status", num);
                        hashMap.put("p", 1);
                        mPresenter.Order(hashMap);
                        hashMap = new HashMap<>();
                        mPresenter.CloseUnread(hashMap);
                        break;
                    case 2:
                        dialog.show();
                        num = 1;
                        hashMap = new HashMap<>();
                        hashMap.put("status", num);
                        hashMap.put("p", 1);
                        mPresenter.Order(hashMap);
                        break;
                    case 3:
                        dialog.show();
                        num = 2;
                        hashMap = new HashMap<>();
                        hashMap.put("status", num);
                        hashMap.put("p", 1);
                        mPresenter.Order(hashMap);
                        break;
                    case 4:
                        dialog.show();
                        num = 4;
                        hashMap = new HashMap<>();
                        hashMap.put("status", num);
                        hashMap.put("p", 1);
                        mPresenter.Order(hashMap);
                        break;
                    case 5:
                        dialog.show();
                        num = -1;
                        hashMap = new HashMap<>();
                        hashMap.put("status", num);
                        hashMap.put("p", 1);
                        mPresenter.Order(hashMap);
                        break;
                }
            }
        });
        recy_order.setAdapter(all_adepter);
        recy_order.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        all_adepter.setOnAllClick(new OrderAll_Adepter.onAllClick() {
            @Override
            public void onAllclick(int num, String pos, Index_Orderbean.DataBean.ResultBean dataBean, int position) {
                // The tapped row is read from ioBean by position. Order types 4 and 5 go to
                // SomeWorkersDatasActivity. Other types go by status: 2, 3 or 4 open DatasActivity
                // for a result, and any other status opens ContractorWaitingOrdersDetailsActivity.
                if (ioBean.getData().getResult().get(position).getOrder_type() == 4||ioBean.getData().getResult().get(position).getOrder_type() == 5){
                    Intent intent = new Intent(getActivity(), SomeWorkersDatasActivity.class);
                    intent.putExtra("orderId",""+ioBean.getData().getResult().get(position).getId());
                    startActivity(intent);
                }
                else {
                    if (ioBean.getData().getResult().get(position).getStatus() == 2 || ioBean.getData().getResult().get(position).getStatus() == 3 || ioBean.getData().getResult().get(position).getStatus() == 4) {
                        Intent intent = new Intent(getActivity(), DatasActivity.class);
                        // num here is the adapter's argument, which shadows the filter field. Its
                        // text becomes the intent action, and this intent carries no orderId
                        // extra.
                        intent.setAction(String.valueOf(num));
                        // Request code 1 is the one onActivityResult checks, together with result
                        // code 2.
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(getActivity(), ContractorWaitingOrdersDetailsActivity.class);
                        intent.putExtra("orderId", ioBean.getData().getResult().get(position).getId() + "");
                        startActivity(intent);
                    }
                }

            }
        });
        all_adepter.setOnphone(new OrderAll_Adepter.onphone() {
            @Override
            public void oncks(Context context, String msg) {
                // The adapter supplies both the context and the number string, and the dial is
                // handed to CallPhoneUtils.
                CallPhoneUtils.callPhone(context, msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from DatasActivity with result code 2 triggers a reload. The list is
        // fetched with the current filter, exactly as a pull-to-refresh does, and the counts are
        // fetched too.
        if (resultCode == 2 && requestCode == 1) {
            hashMap = new HashMap<>();
            if (num == -9) {
                hashMap.put("p", 1);
                mPresenter.Order(hashMap);
                hashMap = new HashMap<>();
                mPresenter.OrderAll(hashMap);
            } else {
                hashMap.put("status", num);
                hashMap.put("p", 1);
                mPresenter.Order(hashMap);
                hashMap = new HashMap<>();
                mPresenter.OrderAll(hashMap);
            }
            hashMap = new HashMap<>();
            hashMap.put("status", num);
            hashMap.put("p", 1);
            hashMap = new HashMap<>();
            // Called with an empty map; on success onCloseUnreadSuccess resets the badge to 0.
            mPresenter.CloseUnread(hashMap);
        }
    }


    @Override
    public void onOrderSuccess(Index_Orderbean bean) {
        // For code 200, ioBean is replaced even when the result list is empty. A non-empty list
        // shows recy_order and hands the rows to the adapter; an empty list shows the empty view.
        // Any code other than 200 or 201 changes neither view and only stops the spinner and
        // dialog.
        if (bean.getCode() == 200) {
            ioBean = bean;
            Toast.makeText(getActivity(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
            if (bean.getData().getResult().size() > 0) {
                Received.setVisibility(View.GONE);
                recy_order.setVisibility(View.VISIBLE);
                // Followed by notifyDataSetChanged so the RecyclerView redraws with the new rows.
                all_adepter.addAll(bean.getData().getResult());
                all_adepter.notifyDataSetChanged();
            } else {
                Received.setVisibility(View.VISIBLE);
                recy_order.setVisibility(View.GONE);
            }
        } else if (bean.getCode() == 201) {
            Received.setVisibility(View.VISIBLE);
            recy_order.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        swi.setRefreshing(false);
        dialog.dismiss();
    }

    @Override
    public void onOrderFailure(Throwable e) {
        // ioBean keeps its previous response here, so rows can only be tapped once a later
        // successful response shows them again.
        Received.setVisibility(View.VISIBLE);
        recy_order.setVisibility(View.GONE);
        dialog.dismiss();
        swi.setRefreshing(false);
    }

    @Override
    public void onOrderAllSuccess(OrderAllBean bean) {
        if (bean.getCode() == 200) {
            OrderAllBean.DataBean data = bean.getData();
            // The array order matches the grid cells and the filter mapping in initData. For
            // example, all=12 and assign=3 put 12 in cell 0 and 3 in cell 1.
            count = new int[]{data.getAll(), data.getAssign(), data.getConfirmed(), data.getReceived(), data.getFinish(), data.getCancelled()};
            myGridAdepter.addAll(count);
            myGridAdepter.notifyDataSetChanged();
        } else {
            // On any non-200 code the previous counts stay in the grid and only the message is
            // shown.
            Toast.makeText(getActivity(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    @Override
    public void onOrderAllFailure(Throwable e) {
        dialog.dismiss();
        Toast.makeText(getActivity(), "查询订单失败 请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onfeeSuccess(ReceivedBean bean) {
        // Both branches show the server message, so the code only decides nothing beyond that.
        if (bean.getCode() == 200) {
            Toast.makeText(getActivity(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onUnreadSuccess(UnreadBean bean) {
        if (bean.getCode() == 200) {
            // The unread assign count goes to the grid adapter's badge; onCloseUnreadSuccess later
            // passes 0 through the same addCount call.
            assign = bean.getData().getAssign();
            myGridAdepter.addCount(assign);
            myGridAdepter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCloseUnreadSuccess(CloseUnreadBean bean) {
        if (bean.getCode() == 200) {
            myGridAdepter.addCount(0);
            myGridAdepter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCloseUnreadFailure(Throwable e) {

    }

    @Override
    public void onMerchMailSuccess(MerchMailBean bean) {

    }

    @Override
    public void onMerchMailFailure(Throwable e) {

    }

    @Override
    public void onUnreadFailure(Throwable e) {

    }

    @Override
    public void onfeeFailure(Throwable e) {

    }

    /**
     * Reloads the counts and page 1 of the list when a refuse broadcast arrives.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle bundle = intent.getExtras();
                hashMap = new HashMap<>();
                String type = bundle.getString("name");
                // If the "name" extra is "0", it is put into the count request as the String "0".
                // The list request that follows never carries a status, whatever num holds.
                if (type.equals("0")) {
                    hashMap.put("status", type);
                }
                mPresenter.OrderAll(hashMap);
                hashMap = new HashMap<>();
                hashMap.put("p", 1);
                mPresenter.Order(hashMap);
            } catch (Exception e) {
                // If the intent has no extras or no "name" string, the null dereference lands here
                // and no request is sent.
                e.printStackTrace();
            }
        }
    }

    /**
     * Only resets num to -9, so the next refresh or activity-result reload is unfiltered. It sends
     * no request itself.
     */
    class MyBroadcastReceiverNum extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            num = -9;
        }
    }

    /**
     * Builds a full-width bottom sheet from received_item and fills it from the w_order_detail
     * response. The sheet is shown only when that response has code 200. imgUrl is the avatar,
     * loaded circle-cropped. merchant_dis supplies the id used by the cancel button and the list
     * of order images.
     */
    private void showBottomDialog(int id, String imgUrl, Index_Orderbean.DataBean.ResultBean merchant_dis, int num) {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.DialogTheme);
        View contentView = View.inflate(getActivity(), R.layout.received_item, null);
        bottomDialog.setContentView(contentView);
        Window window = bottomDialog.getWindow();
        // Anchored to the bottom, full screen width, and as tall as its content, with the menu
        // animation style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_status = contentView.findViewById(R.id.tv_status);
        tv_service_price = contentView.findViewById(R.id.tv_service_price);
        // A touch outside the sheet dismisses it without any request.
        bottomDialog.setCanceledOnTouchOutside(true);

        RecyclerView recy_view = contentView.findViewById(R.id.recy_view);
        RecyclerView recy_view_notice = contentView.findViewById(R.id.recy_view_notice);
        ImageView shenqingView = contentView.findViewById(R.id.shenqing);
        TextView sgdzs = contentView.findViewById(R.id.sgdzs);
        LinearLayout lin_img = contentView.findViewById(R.id.lin_img);
        TextView tv_lx = contentView.findViewById(R.id.tv_lx);
        TextView tv_time = contentView.findViewById(R.id.tv_sgTime);
        TextView tv_order_id = contentView.findViewById(R.id.tv_Order_id);
        TextView tv_hdtv = contentView.findViewById(R.id.hdTv);
        TextView tv_sgmj = contentView.findViewById(R.id.tv_sgmj);
        TextView tv_xdss = contentView.findViewById(R.id.tv_xdss);
        TextView Apply = contentView.findViewById(R.id.Apply);
        TextView Receiving = contentView.findViewById(R.id.Receiving);
        ImageView finishView = contentView.findViewById(R.id.finish);
        TextView name = contentView.findViewById(R.id.name);
        TextView sgdz = contentView.findViewById(R.id.sgdz);
        TextView hezuo = contentView.findViewById(R.id.hezuo);
        TextView Servicelx = contentView.findViewById(R.id.Servicelx);
        Button button = contentView.findViewById(R.id.quxiao);
        RelativeLayout rela_apply_btn = contentView.findViewById(R.id.Rela_apply_btn);
        ImageView iv = contentView.findViewById(R.id.iv);
        RecyclerView recyImages = contentView.findViewById(R.id.recy_Images);
        // MyAdepter is one adapter instance reused across sheets; it is cleared before being
        // refilled in the detail callback.
        recyImages.setAdapter(MyAdepter);
        recyImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        shenqingView.setVisibility(View.VISIBLE);
        rela_apply_btn.setVisibility(View.VISIBLE);
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling posts the row's id. On a response, the server message is shown and
                // the sheet closes whatever the code; on an error nothing happens and the sheet
                // stays open.
                hashMap = new HashMap<>();
                hashMap.put("id", merchant_dis.getId());
                RetrofitManager.getInstance().create().cancel(hashMap).compose(CommonSchedulers.<CancelBean>io2main()).subscribe(new CommonObserver<CancelBean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CancelBean cancelBean) {
                        Toast.makeText(getActivity(), "" + cancelBean.getMsg(), Toast.LENGTH_SHORT).show();
                        bottomDialog.cancel();
                    }
                });
            }
        });
        // The detail request is built on the current hashMap with this sheet's id and type 1.
        hashMap.put("id", id);
        hashMap.put("type", 1);
        RetrofitManager.getInstance().create().w_order_detail(hashMap).compose(CommonSchedulers.<W_OrderBean>io2main()).safeSubscribe(new CommonObserver<W_OrderBean>() {

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "onError: " + e);
            }

            @Override
            public void onNext(W_OrderBean bean) {
                if (bean.getCode() == 200) {
                    W_OrderBean.DataBean data = bean.getData();

                    // Stores the detail's id in the fragment field, so the last opened detail
                    // overwrites it.
                    MyOrder_Fragment.this.id = bean.getData().getId();
                    String o_start_time = data.getO_start_time() + "";
                    String o_finish_time = data.getO_finish_time() + "";
                    Apply.setText(data.getApplyCount() + "");
                    Receiving.setText(data.getSuccessCount() + "");
                    tv_order_id.setText(data.getO_no());
                    // Keeps the first ten characters of each formatted time. AppUtils.showString
                    // must return at least ten characters, or substring throws inside onNext and
                    // the sheet is never shown.
                    String time1 = AppUtils.showString(o_start_time).substring(0, 10);
                    String time2 = AppUtils.showString(o_finish_time).substring(0, 10);
                    tv_time.setText(time1 + "--" + time2);
                    tv_sgmj.setText(data.getO_area() + "m²");
                    tv_hdtv.setText(data.getO_remark() + "");
                    hezuo.setText("已合作" + data.getCooperation() + "次");
                    tv_xdss.setText(AppUtils.showString(data.getCreatetime() + ""));
                    name.setText(data.getMerchant().getM_name());
                    Servicelx.setText(data.getS_name());
                    Glide.with(getActivity()).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
                    // The region names are joined with no separator; for example, ["A","B","C"]
                    // gives "ABC". An empty list leaves the text empty.
                    List<String> show = CityPickerHelper.show(data.getO_province(), data.getO_city(), data.getO_district());
                    String s = "";
                    if (show.size() > 0) {
                        for (int i = 0; i < show.size(); i++) {
                            s += show.get(i);
                        }
                    }
                    sgdzs.setText(s);
                    sgdz.setText(data.getO_address());
                    // Pay type 1 is priced per square metre; any other pay type is shown as a
                    // daily rate.
                    if (data.getPay_type() == 1) {
                        tv_service_price.setText(data.getPay_money() + "元/m²");
                    } else {
                        tv_service_price.setText(data.getPay_money() + "元/天");
                    }
                    // Order types 1 to 3 each get their own background color and label. Any other
                    // type leaves tv_status as the layout defines it.
                    if (data.getOrder_type() == 1) {
                        tv_status.setBackgroundColor(Color.parseColor("#0354FF"));
                        tv_status.setText("指派订单");
                    } else if (data.getOrder_type() == 2) {
                        tv_status.setBackgroundColor(Color.parseColor("#289457"));
                        tv_status.setText("一人抢单");
                    } else if (data.getOrder_type() == 3) {
                        tv_status.setBackgroundColor(Color.parseColor("#FB002C"));
                        tv_status.setText("多人竞标");
                    }
                    DetailProjectAdapter detailProjectAdapter = new DetailProjectAdapter(R.layout.details_item, bean.getData().getO_objects());
                    recy_view.setAdapter(detailProjectAdapter);
                    recy_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    DetailNoticeAdapter detailNoticeAdapter = new DetailNoticeAdapter(R.layout.details_notice_item, bean.getData().getO_notes());
                    recy_view_notice.setAdapter(detailNoticeAdapter);
                    recy_view_notice.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    // The image section is shown only when the row has merchant images. The list
                    // must be non-null here, because size() is called on it directly.
                    if (merchant_dis.getO_merchant_img_dis().size() > 0) {
                        lin_img.setVisibility(View.VISIBLE);
                        MyAdepter.clear();
                        MyAdepter.addAll(merchant_dis.getO_merchant_img_dis());
                        MyAdepter.notifyDataSetChanged();
                    } else {
                        lin_img.setVisibility(View.GONE);
                    }
                    tv_lx.setText(data.getO_build_types());
                    // The sheet appears only after every field has been filled, and only on code
                    // 200.
                    bottomDialog.show();
                    MyAdepter.setOnclick(new Ima_dis_Adepter.onclick() {
                        @Override
                        public void onclick(int num, List<String> string) {
                            // A tap rebuilds the preview list from the adapter's URLs and opens a
                            // full-screen preview at the tapped index. The preview uses a numeric
                            // indicator, single-fling paging and no drag.
                            stringList.clear();
                            for (int i = 0; i < string.size(); i++) {
                                stringList.add(new UserViewInfo(string.get(i)));
                            }
                            GPreviewBuilder.from(getActivity())
                                    //数据源
                                    .setData(stringList)
                                    //设置默认显示的index
                                    .setCurrentIndex(num)
                                    .setSingleFling(true)
                                    .setDrag(false)
                                    .setType(GPreviewBuilder.IndicatorType.Number)
                                    //开始构建
                                    .start();
                        }
                    });
                } else if (bean.getCode() == 555) {
                    // Code 555 shows the ShowID prompt. Its cancel callback starts identity
                    // verification: fetch a verify_token, run RPVerify with it, and on AUDIT_PASS
                    // confirm with verify_result. The other audit results do nothing.
                    CallPhoneUtils.ShowID(getActivity(), new CallPhoneUtils.cancel() {
                        @Override
                        public void cancel() {
                            hashMap = new HashMap<>();
                            RetrofitManager.getInstance().create().verify_token(hashMap).compose(CommonSchedulers.<verify_tokenBean>io2main()).subscribe(new CommonObserver<verify_tokenBean>() {
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(verify_tokenBean verify_tokenBean) {
                                    if (verify_tokenBean.getCode() == 200) {
                                        String verify_token = verify_tokenBean.getData().getVerify_token();
                                        RPVerify.start(getActivity(), verify_token, new RPEventListener() {
                                            @Override
                                            public void onFinish(RPResult auditResult, String s, String s1) {
                                                if (auditResult == RPResult.AUDIT_PASS) {
                                                    RetrofitManager.getInstance().create().verify_result(hashMap).compose(CommonSchedulers.<verify_ResuleBean>io2main()).subscribe(new CommonObserver<verify_ResuleBean>() {
                                                        @Override
                                                        public void onError(Throwable e) {

                                                        }

                                                        @Override
                                                        public void onNext(verify_ResuleBean resultBean) {
                                                            if (resultBean.getCode() == 200) {
                                                                SharedPreferences user = App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
                                                                // commit() writes W_username to the "user"
                                                                // preferences synchronously, before real() is called
                                                                // with map. The toast that follows shows the
                                                                // verify_result message, not the real() one.
                                                                user.edit().putString("W_username", resultBean.getData().getW_username()).commit();
                                                                RetrofitManager.getInstance().create().real(map).compose(CommonSchedulers.<RealBean>io2main()).subscribe(new CommonObserver<RealBean>() {
                                                                    @Override
                                                                    public void onError(Throwable e) {

                                                                    }

                                                                    @Override
                                                                    public void onNext(RealBean realBean) {
                                                                        Toast.makeText(getActivity(), resultBean.getMsg(), Toast.LENGTH_SHORT).show();

                                                                    }
                                                                });
                                                            } else {
                                                                Toast.makeText(getActivity(), resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                                return;
                                                            }
                                                        }
                                                    });
                                                } else if (auditResult == RPResult.AUDIT_FAIL) {
                                                    // 实名认证失败
                                                } else if (auditResult == RPResult.AUDIT_NOT || auditResult == RPResult.AUDIT_EXCEPTION) {
                                                    // 认证过程被用户中断
                                                } else if (auditResult == RPResult.AUDIT_IN_AUDIT) {
                                                    // 认证已提交，等待审核结果
                                                }

                                            }
                                        });
                                    } else {
                                        // A non-200 token response shows its message and stops the
                                        // flow before RPVerify starts.
                                        Toast.makeText(getActivity(), verify_tokenBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        }
                    });
                } else if (bean.getCode() == 556) {
                    // Code 556 shows the server message plus the ShowIDZ prompt. Code 401 shows a
                    // fixed message that the applicant limit has been reached. Any other non-200
                    // code shows nothing.
                    Toast.makeText(getActivity(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                    CallPhoneUtils.ShowIDZ(getActivity());
                } else if (bean.getCode() == 401) {
                    Toast.makeText(getActivity(), "申请人数达到上限", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // This is the same view as tv_hdtv; the scrolling movement lets a long remark scroll
        // inside its own bounds instead of growing the sheet.
        TextView hdTv = contentView.findViewById(R.id.hdTv);
        hdTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
