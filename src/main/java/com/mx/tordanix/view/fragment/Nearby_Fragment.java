/*
 * Shows a pull-to-refresh, paged list of nearby orders fetched through NearbySPresenter, with
 * keyword search, and drives the order-taking flow from it. List responses arrive in
 * onNearbySuccess, which replaces or appends adapter data according to the shared page counter.
 * Tapping a row stores it in ConstantBean and opens a detail activity chosen by order type. A
 * FirstEvent delivered through EventBus reopens the stored row in a bottom dialog whose detail
 * request fills it in onorderSuccess; its apply button runs Invite, then a payment dialog whose
 * button calls take directly through RetrofitManager and branches on the returned code. The
 * hashMap field, the bean field and the saved order id are shared between these steps, so later
 * requests read what earlier steps left there.
 */
package com.mx.tordanix.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import androidx.core.content.ContextCompat;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mx.tordanix.R;
import com.mx.tordanix.adepter.DetailNoticeAdapter;
import com.mx.tordanix.adepter.DetailProjectAdapter;
import com.mx.tordanix.adepter.Ima_dis_Adepter;
import com.mx.tordanix.adepter.NearbyS_Adepter;
import com.mx.tordanix.adepter.NearbysAdapter;
import com.mx.tordanix.app.App;
import com.mx.tordanix.base.BaseFragment;
import com.mx.tordanix.contract.INearbySContract;
import com.mx.tordanix.model.bean.ApplyOrderBean;
import com.mx.tordanix.model.bean.CancelBean;
import com.mx.tordanix.model.bean.FirstEvent;
import com.mx.tordanix.model.bean.InviteBean;
import com.mx.tordanix.model.bean.NearbyBeanS;
import com.mx.tordanix.model.bean.RealBean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.TakeBean;
import com.mx.tordanix.model.bean.UserViewInfo;
import com.mx.tordanix.model.bean.W_OrderBean;
import com.mx.tordanix.model.bean.WechatBean;
import com.mx.tordanix.model.bean.verify_ResuleBean;
import com.mx.tordanix.model.bean.verify_tokenBean;
import com.mx.tordanix.model.entity.ConstantBean;
import com.mx.tordanix.presenter.NearbySPresenter;
import com.mx.tordanix.utils.AlertDialog;
import com.mx.tordanix.utils.CallPhoneUtils;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.mx.tordanix.utils.T;
import com.mx.tordanix.view.activity.CodeLogin_Activity;
import com.mx.tordanix.view.activity.ContractorWaitingOrdersDetailsActivity;
import com.mx.tordanix.view.activity.PerfectServiceInfoActivity;
import com.mx.tordanix.view.activity.SomeWorkersDatasActivity;
import com.mx.tordanix.view.activity.SomeWorkersWaitingOrdersDetailsActivity;
import com.mx.tordanix.view.widget.ButtonUtils;
import com.mx.tordanix.view.widget.CityPickerHelper;
import com.mx.tordanix.view.widget.LoadProgressDialog;
import com.mx.tordanix.wxapi.WXPayEntryActivity;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *   邻近的订单界面
 * */
public class Nearby_Fragment extends BaseFragment<NearbySPresenter> implements INearbySContract.IView {
    private RecyclerView recyView;
    private RecyclerView recycler_view;
    private NearbysAdapter nearbysAdapter;
    private TextView sgdzs, Apply, receiving, name, sgdz, servicelx, hezuo, tv_sgmj, tv_xdss;
    private NearbyS_Adepter adepter;
    private ImageView iv, iv_finish;
    private ImageView imagedefaUlt;
    private String avatar;
    private EditText edit_search;
    private RecyclerView recy_img;
    /**
     * Size of the most recent successful list page; load-more asks for another page only when it
     * is at least 20, so a shorter page ends paging.
     */
    private int allNumber = 0;
    /**
     * Next page to request. Refresh, search and clearing the search box reset it to 1, and
     * onNearbySuccess increments it after each code 200 response, so page 1 replaces the list and
     * later pages append to it.
     */
    private int page = 1;
    /**
     * Latest successful list response, whose data list is handed to the adapter.
     */
    private NearbyBeanS nBean;
    private Dialog dialog, goPayDialog;
    private TextView tv_status;
    private Button apply_btn, quxiao;
    private RelativeLayout rela_apply_btn, defaul;
    private TextView tv_hdtv, tv_time, tv_order_id, tv_lx;
    private TextView tv_service_price;
    private LinearLayout lin_img;
    private SwipeRefreshLayout swi;
    /**
     * Parameters for the list, detail, invite, cancel and take calls. Most callers assign a new
     * map first, but showBottomDialog adds its id and type to the map already held here.
     */
    private HashMap<String, Object> hashMap;
    /**
     * Parameters for keyword searches and for the reload when the search box is emptied; kept
     * apart from hashMap, and also sent with the real call after identity verification passes.
     */
    private HashMap<String, Object> map;
    private RecyclerView recy_view, recy_view_notice;
    /**
     * Row the bottom dialog was opened for; onorderSuccess reads its merchant images from it and
     * the take handler reads its order type from it.
     */
    private NearbyBeanS.DataBean bean;
    private TextView default_tv;
    /**
     * Reused buffer for the full-size image preview, cleared and refilled on every thumbnail tap.
     */
    private List<UserViewInfo> stringList;
    private int work;
    private Ima_dis_Adepter MyAdepter;
    /**
     * Start and finish times as text, passed to showString, which treats them as seconds since the
     * epoch.
     */
    private String starTime;
    private String finishTime;
    private AlertDialog alertDialog;
    private ArrayList<String> list;
    /**
     * Order id from the latest successful detail response; the take request and ConstantBean's
     * order id use it.
     */
    private int id;
    private LoadProgressDialog loadProgressDialog;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in initView and is undone here; the two must stay paired, because
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.nearby_item;
    }

    @Override
    protected NearbySPresenter providePresenter() {
        return new NearbySPresenter();
    }


    /**
     * Nothing is deferred to lazy loading; the list is requested from onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Subscribes onEventMainThread so a FirstEvent can reopen the stored row in the bottom
        // dialog.
        EventBus.getDefault().register(this);
        // One progress dialog is shared by the detail request and the invite request.
        // showBottomDialog and the apply button show it, and onorderSuccess and onInviteSuccess
        // (or their failures) dismiss it.
        loadProgressDialog = new LoadProgressDialog(getActivity(), "......");
        recyView = view.findViewById(R.id.recy_View);
        recycler_view = view.findViewById(R.id.recycler_view);
        // One image adapter is shared by every bottom dialog; onorderSuccess clears and refills it
        // for each order.
        MyAdepter = new Ima_dis_Adepter();
        swi = view.findViewById(R.id.swi);
        imagedefaUlt = view.findViewById(R.id.ima_default);
        default_tv = view.findViewById(R.id.default_tv);
        defaul = view.findViewById(R.id.defaul);
        edit_search = view.findViewById(R.id.edit_search);
        stringList = new ArrayList<>();
        hashMap = new HashMap<>();
        map = new HashMap<>();
        swi.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_2574ff));
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        nearbysAdapter = new NearbysAdapter();
        nearbysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is published to ConstantBean before the double-click check, so
                // even a rejected tap replaces the row that onEventMainThread later reopens.
                NearbyBeanS.DataBean bean = (NearbyBeanS.DataBean) adapter.getData().get(position);
                ConstantBean.INSTANCE.setNearbyBean(bean);
                // A tap within 1500 ms of the previous one only shows a toast and opens no screen.
                if (ButtonUtils.isFastDoubleClick(1500)) {
                    Toast.makeText(getActivity(), "请勿重复点击", Toast.LENGTH_SHORT).show();
                } else {
                    // For rows already applied to, only order types 4 and 5 open the worker data
                    // screen; other types open nothing.
                    if (bean.getIs_apply() == 1) {
                        if (bean.getOrder_type() == 4 || bean.getOrder_type() == 5) {
                            Intent intent = new Intent(getActivity(), SomeWorkersDatasActivity.class);
                            intent.putExtra("orderId", bean.getId() + "");
                            startActivity(intent);
                        }

                    } else {
                        // When the applicant count equals the number of workers wanted, no screen
                        // opens.
                        if (bean.getApply_counts() == bean.getWorker_num()) {
                        } else {
                            // Order type 3 has its own waiting-order detail screen; every other
                            // type uses the shared one. The order id travels as a string extra.
                            if (bean.getOrder_type() == 3) {
                                Intent intent = new Intent(getActivity(), ContractorWaitingOrdersDetailsActivity.class);
                                intent.putExtra("orderId", bean.getId() + "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), SomeWorkersWaitingOrdersDetailsActivity.class);
                                intent.putExtra("orderId", bean.getId() + "");
                                startActivity(intent);
                            }
                        }
                    }
                }

                // The seen flag is set on every tap, including rejected double taps, and the full
                // refresh redraws the row.
                bean.setIs_see(1);
                // 更新数据
                adapter.notifyDataSetChanged();
            }
        });
        recycler_view.setAdapter(nearbysAdapter);
        nearbysAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: a first page of 20 rows sets allNumber to 20 and page to 2, so reaching
                // the end requests page 2; if that page has 7 rows, allNumber becomes 7 and the
                // next end-of-list signal stops paging.
                if (allNumber >= 20) {
                    // The next page carries the keyword of the search that is showing.
                    hashMap = new HashMap<>();
                    hashMap.put("page", page);
                    String keyword = edit_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        hashMap.put("keyword", keyword);
                    }
                    mPresenter.nearby(hashMap);
                } else {
                    swi.post(new Runnable() {
                        @Override
                        public void run() {
                            // Stopping the spinner is posted to the layout's queue so it runs
                            // after the current layout pass.
                            swi.setRefreshing(false);
                        }
                    });
                    // Marks the list as fully loaded so the footer stops asking for more.
                    nearbysAdapter.loadMoreEnd();
                }
            }
        }, recycler_view);
        swi.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always drops the search keyword and reloads from page 1; the response
                // replaces the adapter data because page is still 1 when it arrives.
                page = 1;
                hashMap = new HashMap<>();
                hashMap.put("page", page);
                mPresenter.nearby(hashMap);
            }
        });
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false lets any other editor action
                // go on to default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String s = edit_search.getText().toString().trim();
                        // An empty query is consumed without sending a request.
                        if (!TextUtils.isEmpty(s)) {
                            // The search uses the separate map field and starts again at page 1.
                            page = 1;
                            map = new HashMap<>();
                            map.put("keyword", s);
                            map.put("page", page);
                            mPresenter.nearby(map);
                        }
                        return true;
                    default:
                        return false;

                }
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
                // Emptying the box reloads the unfiltered list from page 1; non-empty edits send
                // nothing until the search key is pressed.
                if (s.toString().trim().equals("")) {
                    page = 1;
                    map = new HashMap<>();
                    map.put("page", page);
                    mPresenter.nearby(map);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Built once and reused by the refuse prompt and the identity-verification prompt.
        alertDialog = new AlertDialog(getActivity()).builder();
    }

    /**
     * 初始化内容数据
     */
    @SuppressLint("ResourceAsColor")
    private void showBottomDialog(int roderid, String lx, NearbyBeanS.DataBean bean, int pos) {
        // Builds a fresh bottom dialog on each call and keeps its views in fields, because
        // onorderSuccess fills them only after the detail request returns; the dialog is shown
        // from there, not here.
        this.bean = bean;
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_item, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Anchored to the bottom of the screen, full width and as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        //添加动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_status = view.findViewById(R.id.tv_status);
        tv_service_price = view.findViewById(R.id.tv_service_price);
        dialog.setCanceledOnTouchOutside(true);
        ImageView shenqing = view.findViewById(R.id.shenqing);
        sgdzs = view.findViewById(R.id.sgdzs);//施工地址
        lin_img = view.findViewById(R.id.lin_img000);
        tv_lx = view.findViewById(R.id.tv_lx);
        tv_time = view.findViewById(R.id.tv_sgTime);
        tv_order_id = view.findViewById(R.id.tv_Order_id);
        tv_hdtv = view.findViewById(R.id.hdTv);
        tv_sgmj = view.findViewById(R.id.tv_sgmj);//施工面积
        tv_xdss = view.findViewById(R.id.tv_xdss);//下单时间
        Apply = view.findViewById(R.id.Apply);
        receiving = view.findViewById(R.id.Receiving);
        iv_finish = view.findViewById(R.id.finish);
        apply_btn = view.findViewById(R.id.apply_btn);
        name = view.findViewById(R.id.name);
        sgdz = view.findViewById(R.id.sgdz);//施工地址
        hezuo = view.findViewById(R.id.hezuo);
        servicelx = view.findViewById(R.id.Servicelx);
        quxiao = view.findViewById(R.id.quxiao);
        rela_apply_btn = view.findViewById(R.id.Rela_apply_btn);
        iv = view.findViewById(R.id.iv);
        recy_img = view.findViewById(R.id.reycl_image);
        recy_view = view.findViewById(R.id.recy_view);//补充说明
        recy_view_notice = view.findViewById(R.id.recy_view_notice);//注意事项


        apply_btn.setText("申请接单");

        // Merchant image thumbnails in a three-column grid.
        recy_img.setAdapter(MyAdepter);
        recy_img.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // An applied row shows the applied mark and the Rela_apply_btn bar; otherwise only the
        // apply button is made visible.
        if (bean.getIs_apply() == 1) {
            shenqing.setVisibility(View.VISIBLE);
            rela_apply_btn.setVisibility(View.VISIBLE);
        } else {
            apply_btn.setVisibility(View.VISIBLE);
            shenqing.setVisibility(View.GONE);
        }

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refuse request is sent only after the user confirms; onCancelSuccess reports
                // the result and closes the dialog.
                alertDialog.setCancelable(false).setGone().setTitle("提示").setMsg("确认拒绝接单吗？")
                        .setNegativeButton("取消", null) //添加取消
                        .setPositiveButton("确认", new View.OnClickListener() {//添加确定
                            @Override
                            public void onClick(View v) {
                                hashMap = new HashMap<>();
                                // Uses the id of the row passed in, the same row this dialog
                                // shows.
                                hashMap.put("id", bean.getId());
                                mPresenter.Cancel(hashMap);
                            }
                        }).show();
            }
        });

        // The detail request adds id and type 1 to whatever hashMap currently holds, such as the
        // page entry from the last list request.
        hashMap.put("id", roderid);
        hashMap.put("type", 1);
        // The progress dialog stays up until onorderSuccess or onorderFailure dismisses it.
        loadProgressDialog.show();
        mPresenter.orderDails(hashMap);
        apply_btn.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // Invite is sent with an empty map; onInviteSuccess
                                             // opens the payment dialog.
                                             loadProgressDialog.show();
                                             hashMap = new HashMap<>();
                                             mPresenter.Invite(hashMap);
                                         }
                                     }
        );
        TextView textView = view.findViewById(R.id.hdTv);
        // Lets a long remark scroll inside its own text view.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * 时间戳转时间
     */
    public static String showString(String s) {
        // Input is epoch seconds; Long.valueOf throws NumberFormatException on non-numeric text,
        // which is not caught here. Example: "60" becomes 60000 ms, one minute past the epoch,
        // formatted in the device's default time zone.
        Long datetime = Long.valueOf(s) * 1000;   //秒转换成毫秒
        String date = "";
        String timeCount = "yyyy-MM-dd HH:mm"; //HH表示24小时 hh表示12小时
        // HH gives a 24-hour clock, so for four-digit years the result is 16 characters,
        // yyyy-MM-dd HH:mm, and onorderSuccess can cut the first ten for the date alone.
        SimpleDateFormat theDateCount = new SimpleDateFormat(timeCount);
        try {
            // A ParseException in this format-parse-format round trip makes the method return null
            // instead of text.
            date = theDateCount.format(theDateCount.parse(theDateCount.format(datetime)));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }

    private void CallTelPhone(String name, String service_phone, int tyrpe) {
        // Hands the name, phone and type straight to CallPhoneUtils.ShowApply with the hosting
        // activity.
        CallPhoneUtils.ShowApply(getActivity(), name, service_phone, tyrpe);
    }

    private void ShowFail() {
        // Shown when take returns code 403.
        CallPhoneUtils.ShowFail(getActivity());
    }

    private void ShowFails() {
        CallPhoneUtils.ShowFails(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the fragment using the current page counter; once a load has
        // succeeded the counter is above 1, so this response is appended rather than replacing the
        // list.
        hashMap = new HashMap<>();
        hashMap.put("page", page);
        mPresenter.nearby(hashMap);
        swi.setRefreshing(false);
    }


    @Override
    public void onNearbySuccess(NearbyBeanS bean) {
        if (bean.getCode() == 200) {
            nBean = bean;
            // allNumber holds only this page's size, which the load-more listener compares with
            // 20.
            allNumber = nBean.getData().size();
            //更新数据时候取消刷新动画
            swi.post(new Runnable() {
                @Override
                public void run() {
                    swi.setRefreshing(false);
                }
            });
            // page still holds the number of the page just requested, because the increment runs
            // after this branch.
            if (page == 1) {
                // An empty first page hides the list and shows the placeholder image and layout.
                if (bean.getData().size() != 0) {
                    nearbysAdapter.setNewData(nBean.getData());
                    recycler_view.setVisibility(View.VISIBLE);
                    imagedefaUlt.setVisibility(View.GONE);
                    defaul.setVisibility(View.GONE);
                } else {
                    recycler_view.setVisibility(View.GONE);
                    imagedefaUlt.setVisibility(View.VISIBLE);
                    defaul.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended, and the load-more footer is reset so another page can
                // be requested.
                nearbysAdapter.addData(bean.getData());
                nearbysAdapter.loadMoreComplete();
            }
            //使用，最后执行page+1，初始化为1
            page++;
        } else if (bean.getCode() == 440 || bean.getCode() == 441 || bean.getCode() == 444 || bean.getCode() == 445 || bean.getCode() == 446) {
            // These codes send the user to the code-login screen and finish the hosting activity;
            // other non-200 codes are not handled here.
            startActivity(new Intent(getActivity(), CodeLogin_Activity.class));
            Toast.makeText(getActivity(), "请重新登陆", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }

    @Override
    public void onNearbyFailure(Throwable e) {
        // Only the spinner is stopped; the list, page counter and load-more footer stay as they
        // were.
        swi.post(new Runnable() {
            @Override
            public void run() {
                swi.setRefreshing(false);
            }
        });
    }


    @Override
    public void onInviteFailure(Throwable e) {
        // The progress dialog shown by the apply button is closed on failure as on success.
        loadProgressDialog.dismiss();
        Toast.makeText(getActivity(), " 接单失败 ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInviteSuccess(InviteBean bean) {
        loadProgressDialog.dismiss();
        if (bean.getCode() == 200) {
            // A new payment dialog is built for each successful invite; the bottom dialog stays
            // open beneath it.
            goPayDialog = new Dialog(getActivity(), R.style.DialogTheme);
            View viewSel = View.inflate(getActivity(), R.layout.activity_go_pay, null);
            goPayDialog.setContentView(viewSel);
            Window window = goPayDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            //添加动画
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tv = viewSel.findViewById(R.id.tv_lack_balance);
            Button btn_go_pay = viewSel.findViewById(R.id.btn_go_pay);
            ImageView iv_del = viewSel.findViewById(R.id.iv_del);
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goPayDialog.dismiss();
                }
            });
            // data is read as a number, and Double.valueOf throws on non-numeric text. At 1 or
            // more tv_lack_balance is hidden and the button confirms directly; below 1, for
            // example 0.5, the text shows and the button offers WeChat payment. Both labels send
            // the same take call.
            if (Double.valueOf(bean.getData()) >= 1) {
                tv.setVisibility(View.GONE);
                btn_go_pay.setText("确认支付");
            } else {
                tv.setVisibility(View.VISIBLE);
                btn_go_pay.setText("去微信支付");
            }
            goPayDialog.show();
            btn_go_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // id is the order id saved by onorderSuccess; it goes into ConstantBean and is
                    // the take request's only parameter.
                    ConstantBean.INSTANCE.setORDER_ID(id + "");
                    loadProgressDialog.show();
                    hashMap = new HashMap<>();
                    hashMap.put("id", id);
                    // Called straight through RetrofitManager rather than the presenter, so its
                    // result is handled in this observer instead of a contract callback.
                    RetrofitManager.getInstance().create().take(hashMap)
                            .compose(CommonSchedulers.io2main())
                            .safeSubscribe(new CommonObserver<TakeBean>() {
                                @Override
                                public void onError(Throwable e) {
                                    Log.e("TAG", "onNextError: " + e.getMessage());
                                    loadProgressDialog.dismiss();
                                    Toast.makeText(getActivity(), " 接单失败 ", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(TakeBean takeBean) {
                                    loadProgressDialog.dismiss();
                                    // The order type comes from the row the dialog was opened for,
                                    // not from this response, and is saved before the code is
                                    // checked, so it is set on every response.
                                    ConstantBean.INSTANCE.setORDER_TYPE(Nearby_Fragment.this.bean.getOrder_type());
                                    // Codes 200 and 1024 close both dialogs; the other listed
                                    // codes leave them open and report through toasts or dialogs,
                                    // and any unlisted code shows the server message.
                                    if (takeBean.getCode() == 200) {
                                        goPayDialog.dismiss();
                                        dialog.dismiss();
                                        Log.e("TAG", "onNext: " + takeBean.getData().getId());
                                        Toast.makeText(getActivity(), takeBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
                                        // After a 200 the flow continues in WXPayEntryActivity,
                                        // which can read the order id and type saved in
                                        // ConstantBean.
                                        startActivity(intent);
                                    } else if (takeBean.getCode() == 2041) {
                                        Toast.makeText(getActivity(), "未添加服务地区", Toast.LENGTH_SHORT).show();
                                        // Code 2041 shows a CallPhoneUtils dialog whose callback
                                        // opens the service info screen.
                                        CallPhoneUtils.ShowQuyu(getActivity(), new CallPhoneUtils.cancel() {
                                            @Override
                                            public void cancel() {
                                                Intent intent = new Intent(getActivity(), PerfectServiceInfoActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                    } else if (takeBean.getCode() == 401) {
                                        Toast.makeText(getActivity(), "接单失败,请刷新后重试", Toast.LENGTH_SHORT).show();
                                    } else if (takeBean.getCode() == 402) {
                                        Toast.makeText(getActivity(), "请勿重复接单", Toast.LENGTH_SHORT).show();
                                    } else if (takeBean.getCode() == 403) {
                                        ShowFail();
                                    } else if (takeBean.getCode() == 404) {
                                        Toast.makeText(getActivity(), "接单失败,已有3人接单", Toast.LENGTH_SHORT).show();
                                    } else if (takeBean.getCode() == 406) {
                                        Toast.makeText(getActivity(), " 暂停接单资格 ", Toast.LENGTH_SHORT).show();
                                    } else if (takeBean.getCode() == 500) {
                                        Toast.makeText(getActivity(), " 接单失败 ", Toast.LENGTH_SHORT).show();
                                    } else if (takeBean.getCode() == 999) {
                                        // Code 999 shows the server message in a centred dialog
                                        // that its single button closes.
                                        Dialog seDailog = new Dialog(getActivity(), R.style.DialogTheme);
                                        View creditView = View.inflate(getActivity(), R.layout.activity_credit_dialog, null);
                                        seDailog.setContentView(creditView);
                                        Window windows = seDailog.getWindow();
                                        windows.setGravity(Gravity.CENTER);
                                        //添加动画
                                        windows.setWindowAnimations(R.style.main_menu_animStyle);
                                        windows.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        seDailog.show();
                                        TextView tv = creditView.findViewById(R.id.tv_text);
                                        tv.setText(takeBean.getMsg());
                                        Button btn_commit = creditView.findViewById(R.id.btn_commit);
                                        btn_commit.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                seDailog.dismiss();
                                            }
                                        });
                                    } else if (takeBean.getCode() == 554) {
                                        Toast.makeText(getActivity(), takeBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    } else if (takeBean.getCode() == 1024) {
                                        // Code 1024 closes both dialogs first, then passes the
                                        // payment fields from the response to the WeChat SDK, or
                                        // only shows a toast when WeChat is not installed.
                                        goPayDialog.dismiss();
                                        dialog.dismiss();
                                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                                        if (!iwxapi.isWXAppInstalled()) {
                                            Toast.makeText(getActivity(), "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Each PayReq field is copied unchanged from the
                                            // response data; the request is sent only from this
                                            // branch.
                                            PayReq request = new PayReq();
                                            request.appId = takeBean.getData().getAppid();
                                            request.partnerId = takeBean.getData().getPartnerid();
                                            request.prepayId = takeBean.getData().getPrepayid();
                                            request.packageValue = takeBean.getData().getPackageX();
                                            request.nonceStr = takeBean.getData().getNoncestr();
                                            request.timeStamp = takeBean.getData().getTimestamp();
                                            request.sign = takeBean.getData().getSign();
                                            iwxapi.sendReq(request);
                                        }
                                    } else if (takeBean.getCode() == 555) {
                                        // Code 555 asks the user to finish identity verification;
                                        // on confirm it fetches a verify token, starts RPVerify
                                        // with it and, when the audit passes, asks for the
                                        // verification result.
                                        alertDialog.setCancelable(false).setGone().setTitle("提示").setMsg(takeBean.getMsg())
                                                .setNegativeButton("取消", null) //添加取消
                                                .setPositiveButton("去完成", new View.OnClickListener() {//添加确定
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Local map, sent empty to both verify_token and
                                                        // verify_result.
                                                        HashMap<String, Object> hashMap = new HashMap<>();
                                                        RetrofitManager.getInstance().create().verify_token(hashMap)
                                                                .compose(CommonSchedulers.io2main())
                                                                .subscribe(new CommonObserver<verify_tokenBean>() {
                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        Log.e("TAG", "onfinish: " + e.getMessage());
                                                                    }

                                                                    @Override
                                                                    public void onNext(verify_tokenBean bean) {
                                                                        Log.e("TAG", "onNext: " + bean.getCode());
                                                                        if (bean.getCode() == 200) {
                                                                            RPVerify.start(getActivity(), bean.getData().getVerify_token(), new RPEventListener() {
                                                                                @Override
                                                                                public void onFinish(RPResult auditResult, String code, String msg) {
                                                                                    // Only AUDIT_PASS continues the chain; every other
                                                                                    // result ends without a message.
                                                                                    if (auditResult == RPResult.AUDIT_PASS) {
                                                                                        Toast.makeText(getActivity(), "已认证", Toast.LENGTH_SHORT).show();
                                                                                        RetrofitManager.getInstance().create().verify_result(hashMap)
                                                                                                .compose(CommonSchedulers.io2main())
                                                                                                .subscribe(new CommonObserver<verify_ResuleBean>() {
                                                                                                    @Override
                                                                                                    public void onError(Throwable e) {
                                                                                                        Toast.makeText(getActivity(), "认证失败", Toast.LENGTH_SHORT).show();
                                                                                                    }

                                                                                                    @Override
                                                                                                    public void onNext(verify_ResuleBean resultBean) {
                                                                                                        if (resultBean.getCode() == 200) {
                                                                                                            // On success the returned W_username is written
                                                                                                            // synchronously to the user preferences with commit
                                                                                                            // before the service info screen opens.
                                                                                                            SharedPreferences user = App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
                                                                                                            user.edit().putString("W_username", resultBean.getData().getW_username()).commit();
                                                                                                            Toast.makeText(getActivity(), resultBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                                                                                                            Intent intent = new Intent(getActivity(), PerfectServiceInfoActivity.class);
                                                                                                            startActivity(intent);
                                                                                                        } else {
                                                                                                            Toast.makeText(getActivity(), resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                                                                        }
                                                                                                    }
                                                                                                });
                                                                                    }
                                                                                }
                                                                            });
                                                                        } else {
                                                                            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                                                                        }
                                                                    }
                                                                });
                                                    }
                                                }).show();
                                    } else {
                                        T.showShort(getActivity(), takeBean.getMsg());
                                    }
                                }
                            });
                }
            });
        } else {
            // Non-200 invite responses show the server message and open no payment dialog.
            T.showShort(getActivity(), bean.getMsg());
        }
    }

    @Override
    public void onCancelSuccess(CancelBean bean) {
        // The message is shown and the bottom dialog closed whatever code came back.
        Toast.makeText(getActivity(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        dialog.cancel();
    }

    @Override
    public void onCancelFailure(Throwable e) {

    }

    @Override
    public void onorderSuccess(W_OrderBean bean) {
        // Code 200 fills the bottom dialog's views from the detail response; codes 555, 556 and
        // 401 give prompts instead, and every path ends by dismissing the progress dialog and
        // showing the bottom dialog.
        if (bean.getCode() == 200) {
            W_OrderBean.DataBean data = bean.getData();
            // Saved for the take request sent from the payment dialog.
            id = bean.getData().getId();
            starTime = data.getO_start_time() + "";
            finishTime = data.getO_finish_time() + "";
            // Applicant and success counts are shown as plain numbers.
            Apply.setText(data.getApplyCount() + "");
            receiving.setText(data.getSuccessCount() + "");
            //设置订单显示View
            tv_order_id.setText(data.getO_no());
            // showString yields yyyy-MM-dd HH:mm; keeping the first ten characters leaves the
            // date, so the range reads start date, two dashes, finish date.
            tv_time.setText(showString(starTime).substring(0, 10) + "--" + showString(finishTime).substring(0, 10));
            tv_sgmj.setText(data.getO_area() + "m²");
            tv_hdtv.setText(data.getO_remark() + "");
            hezuo.setText("已合作" + data.getCooperation() + "次");
            tv_xdss.setText(showString(data.getCreatetime() + ""));
            // pay_type 1 is priced per square metre; any other value is priced per day.
            if (data.getPay_type() == 1) {
                tv_service_price.setText(data.getPay_money() + "元/" + "m²");
            } else {
                tv_service_price.setText(data.getPay_money() + "元/天");
            }
            // Order types other than 1, 2 and 3 leave the badge's color and text as the layout
            // defines them.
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
            name.setText(data.getMerchant().getM_name());//商户名
            servicelx.setText(data.getS_name());
            iv.setImageResource(R.mipmap.ll);
            //补充说明，对象数组
            DetailProjectAdapter adapters = new DetailProjectAdapter(R.layout.details_item, (bean.getData().getO_objects()));
            recy_view.setAdapter(adapters);
            recy_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            //注意事项
            DetailNoticeAdapter adapt = new DetailNoticeAdapter(R.layout.details_notice_item, (bean.getData().getO_notes()));
            recy_view_notice.setAdapter(adapt);
            recy_view_notice.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // Glide replaces the placeholder set above with the avatar image, cropped to a circle.
            Glide.with(getActivity()).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv);
            //截取Nearby 施工详细地址 填充
            List<String> list = CityPickerHelper.show(data.getO_province(), data.getO_city(), data.getO_district());
            // Province, city and district names from CityPickerHelper are joined with no
            // separator; an empty list leaves the address blank.
            String address = "";
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    address += list.get(i);
                }
            }
            sgdzs.setText(address);
            // Only the text before the first space of the address is shown; an address with no
            // space is shown whole.
            String[] s = data.getO_address().split(" ");
            sgdz.setText(s[0]);
            // Merchant images come from the list row, not from this response; an empty list hides
            // the image section.
            if (this.bean.getO_merchant_img_dis().size() > 0) {
                lin_img.setVisibility(View.VISIBLE);
                MyAdepter.clear();
                MyAdepter.addAll(this.bean.getO_merchant_img_dis());
                MyAdepter.notifyDataSetChanged();
            } else {
                lin_img.setVisibility(View.GONE);
            }
            tv_lx.setText(data.getO_build_types());
            // The dialog first appears here, once its views are filled.
            dialog.show();//弹框显示
            //设置点击加载大图片
            MyAdepter.setOnclick(new Ima_dis_Adepter.onclick() {
                @Override
                public void onclick(int position, List<String> list) {
                    stringList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        stringList.add(new UserViewInfo(list.get(i)));
                    }
                    GPreviewBuilder.from(getActivity())
                            .setData(stringList)
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setDrag(false)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });

        } else if (bean.getCode() == 555) {
            // Code 555 lets the user start identity verification from a CallPhoneUtils dialog; the
            // chain is verify_token, RPVerify, verify_result, and on a passing result real is
            // called with the map field.
            CallPhoneUtils.ShowID(getActivity(), new CallPhoneUtils.cancel() {
                @Override
                public void cancel() {
                    hashMap = new HashMap<>();
                    // verify_token is sent with the freshly assigned empty hashMap, which
                    // verify_result reuses later.
                    RetrofitManager.getInstance().create().verify_token(hashMap)
                            .compose(CommonSchedulers.io2main())
                            .subscribe(new CommonObserver<verify_tokenBean>() {
                                @Override
                                public void onError(Throwable e) {
                                    Log.e("TAG", "onFinish: ");
                                }

                                @Override
                                public void onNext(verify_tokenBean bean) {
                                    if (bean.getCode() == 200) {
                                        RPVerify.start(getActivity(), bean.getData().getVerify_token(), new RPEventListener() {
                                            @Override
                                            public void onFinish(RPResult auditResult, String code, String msg) {
                                                // Only AUDIT_PASS continues the chain; the other
                                                // results are only logged.
                                                if (auditResult == RPResult.AUDIT_PASS) {
                                                    RetrofitManager.getInstance().create().verify_result(hashMap)
                                                            .compose(CommonSchedulers.io2main())
                                                            .subscribe(new CommonObserver<verify_ResuleBean>() {
                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    Toast.makeText(getActivity(), "认证失败", Toast.LENGTH_SHORT).show();
                                                                }

                                                                @Override
                                                                public void onNext(verify_ResuleBean resultBean) {
                                                                    if (resultBean.getCode() == 200) {
                                                                        SharedPreferences user = App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
                                                                        // W_username is committed to the user preferences
                                                                        // before real is sent; the toast then shows the
                                                                        // verify_result message, not anything from the real
                                                                        // response.
                                                                        user.edit().putString("W_username", resultBean.getData().getW_username()).commit();
                                                                        RetrofitManager.getInstance().create().real(map)
                                                                                .compose(CommonSchedulers.io2main())
                                                                                .subscribe(new CommonObserver<RealBean>() {
                                                                                    @Override
                                                                                    public void onNext(RealBean getBack) {
                                                                                        Toast.makeText(getActivity(), resultBean.getMsg(), Toast.LENGTH_SHORT).show();

                                                                                    }

                                                                                    @Override
                                                                                    public void onError(Throwable e) {
                                                                                        Log.e("TAG", "onFinish: " + e.getMessage());
                                                                                    }
                                                                                });
                                                                    } else {
                                                                        Toast.makeText(getActivity(), resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }
                                                            });
                                                } else if (auditResult == RPResult.AUDIT_FAIL) {
                                                    //认证不通过
                                                    Log.e("TAG", "onFinish: AUDIT_FAIL");
                                                } else if (auditResult == RPResult.AUDIT_NOT) {
                                                    //未认证（用户主动退出）
                                                    Log.e("TAG", "onFinish: AUDIT_NOT");
                                                } else if (auditResult == RPResult.AUDIT_EXCEPTION) {
                                                    //系统异常
                                                    Log.e("TAG", "onFinish: AUDIT_EXCEPTION");
                                                }else if (auditResult == RPResult.AUDIT_IN_AUDIT) {
                                                    Log.e("TAG", "onFinish: AUDIT_IN_AUDIT");
                                                } else {
                                                    Log.e("TAG", "onFinish: else");
                                                }
                                            }
                                        });
                                    } else {
                                        Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            });
        } else if (bean.getCode() == 556) {
            // Code 556 shows the server message and then another CallPhoneUtils dialog.
            Toast.makeText(getActivity(), "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
            CallPhoneUtils.ShowIDZ(getActivity());
        } else if (bean.getCode() == 401) {
            // Code 401 only shows a toast; the dialog is still shown below.
            Toast.makeText(getActivity(), "申请人数达到上限", Toast.LENGTH_SHORT).show();
        }
        // Reached for every code, so unlisted codes still open the bottom dialog with the layout's
        // default contents.
        loadProgressDialog.dismiss();
        dialog.show();//弹框显示
    }

    @Override
    public void onorderFailure(Throwable e) {
        // On failure the progress dialog goes away but the bottom dialog is not shown.
        loadProgressDialog.dismiss();
    }

    /**
     * This and the remaining contract callbacks take no action in this screen.
     */
    @Override
    public void applyOrderSuccess(ApplyOrderBean bean) {

    }

    @Override
    public void applyOrderFailure(Throwable e) {

    }

    @Override
    public void onReceivedSuccess(ReceivedBean bean) {

    }

    @Override
    public void onReceivedFailure(Throwable e) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRefuseSuccess(WechatBean bean) {

    }

    @Override
    public void onRefuseFailure(Throwable e) {

    }

    /**
     * Delivered on the main thread for each FirstEvent posted while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FirstEvent event) {
        // Marks the row stored by the last list tap as applied, so showBottomDialog uses the
        // applied layout, then opens the dialog for that row's id and shows the event's message.
        ConstantBean.INSTANCE.getNearbyBean().setIs_apply(1);
        showBottomDialog(ConstantBean.INSTANCE.getNearbyBean().getId(), "",ConstantBean.INSTANCE.getNearbyBean() , 0);
        Toast.makeText(getActivity(), event.getStrMsg(), Toast.LENGTH_SHORT).show();
    }
}
