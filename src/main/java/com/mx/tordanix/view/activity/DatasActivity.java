/*
 * Shows one order's detail screen for a worker. The order id comes from the launching intent's
 * action string and is sent as "id" to DatasPresenter, and onDatasSuccess fills every text, image
 * grid and button from the returned DatasBean, choosing the button set by the order's status. The
 * same id drives the accept and refuse requests, the cancel popup, the progress and evaluation
 * screens and the multipart finish upload. Photos picked for that upload travel through static
 * lists shared with the nested MyResultCallback, so initView clears them before each order.
 * Call-phone permission requests use code 17 and are answered in onRequestPermissionsResult.
 */
package com.mx.tordanix.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.mx.tordanix.R;
import com.mx.tordanix.adepter.DetailNoticeAdapter;
import com.mx.tordanix.adepter.DetailProjectAdapter;
import com.mx.tordanix.adepter.GridImageAdapter;
import com.mx.tordanix.adepter.Ima_dis_Adepter;
import com.mx.tordanix.app.App;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IDatasContract;
import com.mx.tordanix.model.bean.DatasBean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.RecruitAgreeBean;
import com.mx.tordanix.model.bean.RecruitRefuseBean;
import com.mx.tordanix.model.bean.SomeWorkersCancelOrderBean;
import com.mx.tordanix.model.bean.UserViewInfo;
import com.mx.tordanix.model.bean.WechatBean;
import com.mx.tordanix.model.bean.verify_ResuleBean;
import com.mx.tordanix.model.bean.verify_tokenBean;
import com.mx.tordanix.presenter.DatasPresenter;
import com.mx.tordanix.utils.AlertDialog;
import com.mx.tordanix.utils.CallPhoneUtils;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.HttpUtils;
import com.mx.tordanix.utils.RetrofitManager;
import com.mx.tordanix.utils.UrlUtils;
import com.mx.tordanix.view.widget.CityPickerHelper;
import com.mx.tordanix.view.widget.FullyGridLayoutManager;
import com.mx.tordanix.view.widget.GlideCacheEngine;
import com.mx.tordanix.view.widget.GlideEngine;
import com.mx.tordanix.view.widget.StringUtils;
import com.mx.tordanix.view.widget.TestPopupWindow;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the view side of IDatasContract, where the presenter reports each request through a
 * success or failure method. As View.OnClickListener it routes taps on the back, accept, refuse
 * and menu views registered in initView.
 */
public class DatasActivity extends BaseActivity<DatasPresenter> implements IDatasContract.IView, View.OnClickListener {

    @BindView(R.id.bz)
    TextView bz;
    @BindView(R.id.lx_danwei)
    TextView lx_Danwei;   //联系单位
    @BindView(R.id.lx_dizhi)
    TextView lx_Dizhi;    //联系地址
    @BindView(R.id.lx_dh)
    TextView lx_Dh;
    @BindView(R.id.lx_lxr)
    TextView lx_Lxr;
    @BindView(R.id.lx)
    TextView lx;
    @BindView(R.id.time)
    TextView time;        //时间
    @BindView(R.id.dz)
    TextView dz;            //地址
    @BindView(R.id.mj)
    TextView mj;
    @BindView(R.id.btn_dd)
    Button btnDd;

    @BindView(R.id.btn_qr)
    Button btnQr;
    @BindView(R.id.image_zt)
    ImageView imageZt;
    private List<DatasBean> list = new ArrayList<>();
    @BindView(R.id.tv_service_price)
    TextView tv_service_price;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.qux)
    ImageView qux;
    @BindView(R.id.sel_progress)
    LinearLayout sel_progress;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private String w_finish = null;
    @BindView(R.id.tv_qx_time)
    TextView tv_qx_time;
    /**
     * 普通单
     */
    private RelativeLayout ordinary;
    @BindView(R.id.rl_call_phone)
    RelativeLayout rl_call_phone;

    private RelativeLayout Rela_cencal;

    /**
     * 指定接单
     */
    private RelativeLayout Received;

    /**
     * 展示点击查看照片的整个页面
     */
    private LinearLayout Lin_img;
    private RecyclerView recy_img;

    /**
     * Request parameters. Every request built in this class replaces this with a fresh map keyed
     * "id" with the order id, plus "reason" for a refusal.
     */
    private HashMap<String, String> hashMap;

    private TextView cancel_tv;
    /**
     * 完工
     */
    private TextView wangong;

    private RecyclerView recy_view;
    private RecyclerView recy_view_notice;//注意事项
    @BindView(R.id.recy_qxyy)
    RecyclerView recy_qxyy;

    /**
     * Order status and type from the last detail response. The menu popup in onClick is built from
     * both, so they hold 0 until onDatasSuccess has run.
     */
    private int status;
    /**
     * Order id read from the intent's action. Every request, extra and cancellation in this class
     * uses it.
     */
    private String action;

    /**
     * Built once in initView. onReceivedSuccess only sets its title, message and buttons before
     * showing it.
     */
    private AlertDialog alertDialog;

    private TestPopupWindow mWindow;
    private int orderType;
    private Button qx;
    private Button evaluation;

    private RelativeLayout rl_evaluation;

    private LinearLayout Lin_pick;

    private TextView tv_pick;

    private Button btn_ty;//指定接单接受订单

    private Button btn_jujue; //指定接单拒绝订单

    private RecyclerView mRecyclerView_img;
    private Ima_dis_Adepter MyAdepter;

    private Ima_dis_Adepter MyAdapters;

    private RecyclerView mRecyclerView;

    /**
     * Static so the add-picture listener and the static result callback can reach it; every
     * initView builds a new one.
     */
    private static GridImageAdapter mAdapter;
    /**
     * 存放文件
     */
    private static List<File> fileList = new ArrayList<>();
    /**
     * Multipart field names, paired index by index with fileList and rebuilt just before each
     * upload.
     */
    private static List<String> nameList = new ArrayList<>();
    /**
     * Photos behind the grid and the item-click preview. MyResultCallback refills this same list
     * object.
     */
    private static List<LocalMedia> selectList = new ArrayList<>();
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Upper bound on picked photos, given both to the grid adapter and to the gallery.
     */
    private final int maxSelectNum = 9;
    /**
     * The gallery offers images only.
     */
    private final int chooseMode = PictureMimeType.ofImage();
    private final int language = -1; // 国际化模式，-1为跟随系统

    @Override
    protected DatasPresenter providePresenter() {
        return new DatasPresenter();
    }

    /**
     * addActivity runs here and removeActivity runs in onDestroy, so the two calls bracket the
     * activity's life in the base class's list.
     */
    @Override
    protected int provideLayoutId() {
        addActivity(this);
        return R.layout.activity_datas;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    public DatasActivity() {
    }

    TextView Servicelx;

    TextView quyu; //区域

    @SuppressLint("WrongViewCast")
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getDefaultStyle();
        Intent intent = getIntent();
        // The order id arrives as the intent action rather than as an extra, and is kept for every
        // later request.
        action = intent.getAction();
        recy_img = findViewById(R.id.recy_img);
        ordinary = findViewById(R.id.ordinary);
        Received = findViewById(R.id.Received);
        Lin_img = findViewById(R.id.Lin_img);
        Rela_cencal = findViewById(R.id.Rela_cencal);
        wangong = findViewById(R.id.wangong);
        recy_view = findViewById(R.id.recy_view);
        recy_view_notice = findViewById(R.id.recy_view_notice);
        mRecyclerView = findViewById(R.id.RecyclerView_Item);
        mRecyclerView_img = findViewById(R.id.RecyclerView_Img);
        back_finish = findViewById(R.id.finish);

        Servicelx = findViewById(R.id.Servicelx);

        quyu = findViewById(R.id.quyu);

        //指定接单
        tv_pick = findViewById(R.id.tv_pick);
        Lin_pick = findViewById(R.id.Lin_pick);
        btn_jujue = findViewById(R.id.btn_jujue);
        btn_ty = findViewById(R.id.btn_ty);


        cancel_tv = findViewById(R.id.cancel_tv);
        rl_evaluation = findViewById(R.id.rl_evaluation);
        evaluation = findViewById(R.id.evaluation);

        qux.setOnClickListener(this);
        btn_ty.setOnClickListener(this);
        btn_jujue.setOnClickListener(this);
        back_finish.setOnClickListener(this);


        // Built once here and reused for the verification prompt in onReceivedSuccess.
        alertDialog = new AlertDialog(this).builder();

        // Three-column grid of picked photos, with 8dp spacing converted to pixels for the current
        // screen.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreenUtils.dip2px(this, 8), false));
        // onAddPicClickListener is a field initializer, so it already exists when initView runs;
        // the adapter calls it when the add tile is tapped.
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // The grid starts empty, so photos picked on an earlier order are not sent with this one.
        selectList.clear();
        fileList.clear();
        // Restores the grid's items from the saved bundle under "selectorList". Only the adapter
        // is refilled here, not selectList or fileList.
        if (savedInstanceState != null && savedInstanceState.<LocalMedia>getParcelableArrayList("selectorList") != null) {
            mAdapter.setList(savedInstanceState.<LocalMedia>getParcelableArrayList("selectorList"));
        }
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a grid photo opens the picker's full-screen preview over selectList at that
        // index, using the style built by getDefaultStyle.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PictureSelector.create(DatasActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setPictureStyle(mPictureParameterStyle)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }

        });
        // Dials phoneNo, the order contact number stored by onDatasSuccess. Until that response
        // arrives, phoneNo is empty and the dial URI is just "tel:".
        rl_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission, API 23 and above asks for it with request code 17 and
                // the call is placed later in onRequestPermissionsResult. Older versions grant
                // permissions at install, so the call starts at once.
                if (!hasPermission()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 17);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phoneNo);
                        intent.setData(data);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phoneNo);
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
    }

    private ImageView back_finish;

    @Override
    protected void initData() {
        super.initData();
        // Two separate image adapters: one for the merchant's pictures and one for the finish
        // photos. onDatasSuccess fills both later.
        MyAdepter = new Ima_dis_Adepter();
        MyAdapters = new Ima_dis_Adepter();


        hashMap = new HashMap<>();
        Log.e("TAG", "initView: " + action);
        // An empty order id sends no request, leaving the screen as the layout defines it.
        if (!action.equals("")) {
            hashMap.put("id", action);
            mPresenter.Data(hashMap);
        }


        sel_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress screen receives the order id as the "orderId" extra.
                Intent intent = new Intent(DatasActivity.this, ProgressDetailsActivity.class);
                intent.putExtra("orderId", action);
                startActivity(intent);
            }
        });

        // The adapters attach empty here; onDatasSuccess adds items and notifies them.
        recy_img.setAdapter(MyAdepter);//展示商家的图片的适配器
        recy_img.setLayoutManager(new GridLayoutManager(this, 3));

        mRecyclerView_img.setAdapter(MyAdapters);
        mRecyclerView_img.setLayoutManager(new GridLayoutManager(this, 3));

    }

    /**
     * Read on each tap of the call row, so a permission changed in settings takes effect on the
     * next tap.
     */
    private boolean hasPermission() {
        return checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the answer to request 17 is handled, and only a grant in the first result slot
        // places the call; a denial does nothing.
        if (requestCode == 17) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNo);
                intent.setData(data);
                startActivity(intent);
            }
        }
    }

    /**
     * For a successful CHOOSE_REQUEST result, each picked item whose width or height is 0 gets its
     * size measured from the file: images through getImageSize, videos through getVideoSize. Items
     * of any other MIME type keep the zero.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //结果回调
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    if (media.getWidth() == 0 || media.getHeight() == 0) {
                        if (PictureMimeType.isHasImage(media.getMimeType())) {
                            MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getPath());
                            media.setWidth(imageExtraInfo.getWidth());
                            media.setHeight(imageExtraInfo.getHeight());
                        } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                            MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(this, media.getPath());
                            media.setWidth(videoExtraInfo.getWidth());
                            media.setHeight(videoExtraInfo.getHeight());
                        }
                    }
                }

            }
        }

    }

    /**
     * Contact number dialled by the call row; onDatasSuccess sets it.
     */
    private String phoneNo = "";

    /**
     * 时间戳转换成日期格式字符串
     *
     * @param seconds 精确到秒的字符串
     * @return
     */
    public static String showString(String seconds) {
        // For example, "90" becomes 90000 ms, ninety seconds after the epoch.
        Long time = Long.valueOf(seconds) * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String times = null;
        try {
            Date date = sdf.parse(sdf.format(time));
            times = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * Makes the same seconds-to-milliseconds conversion, formatted as "yyyy-MM-dd HH:mm:ss" in the
     * default time zone. The return value comes from formatting the millisecond value directly;
     * the parse round trip only prints to standard output. For example, "3600" gives 3600000 ms,
     * one hour past the epoch.
     */
    public String dataTime(String seconds) {
        Long time = Long.valueOf(seconds) * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(sdf.format(time));
            System.out.print(sdf.format(date));
        } catch (android.net.ParseException | ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(time);
    }

    @BindView(R.id.iv_image)
    ImageView iv_image;

    /**
     * Fills the whole screen from one detail response. The status switch at the end installs
     * button handlers that capture data, so each handler acts on the order as this response
     * described it.
     */
    @Override
    public void onDatasSuccess(DatasBean bean) {

        // Any other body code leaves the views untouched and only shows the server's message.
        if (bean.getCode() == 200) {
            DatasBean.DataBean data = bean.getData();

            // Only for status 0 does is_private choose the panel: 0 shows the ordinary buttons,
            // while 1 shows the accept/refuse panel and hides the progress entry. Other statuses
            // choose their panel in the switch below.
            if (data.getStatus() == 0) {
                if (data.getIs_private() == 0) {  //0是普通订单
                    ordinary.setVisibility(View.VISIBLE);
                } else if (data.getIs_private() == 1) { //1指的是指定订单
                    Received.setVisibility(View.VISIBLE);
                    sel_progress.setVisibility(View.GONE);
                }
            }

            // Saved for the menu popup, which is built from these two values when qux is tapped.
            orderType = bean.getData().getOrder_type();
            status = bean.getData().getStatus();
            // The avatar loads cropped to a circle. Its URL and the merchant name are also kept as
            // extras for EvaluationActivity.
            Glide.with(this).load(data.getMerchant().getM_avatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_image);
            ivPhoto = data.getMerchant().getM_avatar();
            strName = data.getMerchant().getM_name();
            tv_name.setText(data.getMerchant().getM_name());
            // createtime is concatenated with "" so a numeric value reaches dataTime as a string
            // of seconds.
            tv_time.setText("发布时间：" + dataTime(data.getCreatetime() + ""));//商家发布时间
            if (bean.getData().getStatus() == 2) {
                Lin_pick.setVisibility(View.VISIBLE);
            }

            // tv_pick appears whenever merchant images exist, whatever the status.
            if (bean.getData().getO_merchant_img_dis().size() > 0) {
                tv_pick.setVisibility(View.VISIBLE);
            }

            if (bean.getData().getO_merchant_img_dis().size() > 0) {
                // addAll appends to the adapter's list, and the notify call redraws the grid.
                MyAdepter.addAll(bean.getData().getO_merchant_img_dis());
                MyAdepter.notifyDataSetChanged();
                recy_img.setVisibility(View.VISIBLE);
            }
            if (bean.getData().getO_finish_img().size() > 0) {   //完工照片的适配器传入的集合
                MyAdapters.addAll(bean.getData().getO_finish_img());
                MyAdapters.notifyDataSetChanged();
            }

            // Both preview listeners wrap each image URL in a UserViewInfo and open the preview
            // library at the tapped position with a numeric page indicator. The list is handed
            // over by the adapter, so the preview pages through the same images as the tapped
            // grid.
            MyAdepter.setOnclick(new Ima_dis_Adepter.onclick() {  //展示商家的图片的适配器的点击事件
                @Override
                public void onclick(int position, List<String> List) {

                    List<UserViewInfo> infos = new ArrayList<>();
                    infos.clear();
                    for (int i = 0; i < List.size(); i++) {
                        infos.add(new UserViewInfo(List.get(i)));
                    }

                    com.previewlibrary.GPreviewBuilder.from(DatasActivity.this)
                            .setData(infos)
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setDrag(true)
                            .setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number)
                            .start();

                }
            });
            MyAdapters.setOnclick(new Ima_dis_Adepter.onclick() { //完工图片适配器点击事件
                @Override
                public void onclick(int position, List<String> List) {
                    List<UserViewInfo> infos = new ArrayList<>();
                    infos.clear();
                    for (int i = 0; i < List.size(); i++) {
                        infos.add(new UserViewInfo(List.get(i)));
                    }

                    com.previewlibrary.GPreviewBuilder.from(DatasActivity.this)
                            .setData(infos)
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setDrag(true)
                            .setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
            // The finish-photo section shows only when there is at least one finish photo;
            // otherwise it is hidden.
            if (data.getO_finish_img().size() > 0) { //展示完工照片
                Lin_img.setVisibility(View.VISIBLE);
            } else {
                Lin_img.setVisibility(View.GONE);
            }

            // CityPickerHelper.show is given the province, city and district values and returns a
            // list of strings. The loops below join that list with no separator, so ["A","B","C"]
            // becomes "ABC". The merchant's result prefixes the merchant address, and the order's
            // result fills quyu.
            List<String> mList = CityPickerHelper.show(data.getMerchant().getM_province(), data.getMerchant().getM_ctiy(), data.getMerchant().getM_district());
            List<String> oList = CityPickerHelper.show(data.getO_province(), data.getO_city(), data.getO_district());

            String Mstring = "";
            for (int i = 0; i < mList.size(); i++) {
                Mstring += mList.get(i);
            }

            String Ostring = "";
            for (int i = 0; i < oList.size(); i++) {
                Ostring += oList.get(i);
            }
            Log.e("TAG", "onDatasSuccess: " + Ostring);
            quyu.setText(Ostring);
            Servicelx.setText(data.getS_name());
            lx_Dizhi.setText(Mstring + data.getMerchant().getM_address());

            // The number shown here is also the one the call row dials.
            lx_Dh.setText(data.getO_phone());
            phoneNo = data.getO_phone();
            lx_Lxr.setText(data.getO_name());
            bz.setText(data.getO_remark());
            // The area is shown with "m²" appended.
            mj.setText(data.getO_area() + "m²");
            String[] str = data.getO_address().split(" ");
            dz.setText(data.getO_address());
            String startTime;
            // object2String turns the raw value into text, so a start time of "0" counts as unset.
            // For example, a 13-character value such as 1234567890123 is cut to 1234567890 before
            // being formatted.
            if (!"0".equals(StringUtils.object2String(data.getO_start_time()))) {
                // At most the first ten characters are kept and passed to showString as a seconds
                // value.
                startTime = data.getO_start_time().substring(0, Math.min(10, data.getO_start_time().length()));
            } else {
                startTime = "";
            }
            String endTime;
            // The finish time follows the same rule as the start time.
            if (!"0".equals(StringUtils.object2String(data.getO_finish_time()))) {
                endTime = data.getO_finish_time().substring(0, Math.min(10, data.getO_finish_time().length()));
            } else {
                endTime = "";
            }
            // The "start-end, N days" text is set only when neither time is "0". Otherwise the
            // field keeps whatever text the layout gave it.
            if (!"0".equals(StringUtils.object2String(data.getO_start_time())) && !"0".equals(StringUtils.object2String(data.getO_finish_time()))) {
                // With o_days 3, for instance, the text reads "<start>-<end>共计3天", each end
                // formatted by showString.
                time.setText(showString(startTime) + "-" + showString(endTime) + "共计" + data.getO_days() + "天");
            }

            lx.setText(data.getO_build_types());
            // The project and notice lists get new adapters on each response rather than being
            // refilled.
            DetailProjectAdapter projectAdapter = new DetailProjectAdapter(R.layout.details_item, bean.getData().getO_objects());
            recy_view.setAdapter(projectAdapter);
            recy_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            DetailNoticeAdapter noticeAdapter = new DetailNoticeAdapter(R.layout.details_notice_item, bean.getData().getO_notes());
            recy_view_notice.setAdapter(noticeAdapter);
            recy_view_notice.setLayoutManager(new GridLayoutManager(this, 3));
            tv_order.setText("订单号：" + data.getO_no());

            // pay_type 1 prices per square metre; every other value, including 0, prices per day.
            if (data.getPay_type() == 1) {
                tv_service_price.setText(data.getPay_money() + "元/m²");
            } else {
                tv_service_price.setText(data.getPay_money() + "元/天");
            }
            //获取订单状态
            switch (data.getStatus()) {
                case 0:
                    break;
                case 1:
                    // Status 1: the confirm button calls the merchant's username through
                    // CallPhoneUtils.callPhone and does not change the order.
                    btnQr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CallPhoneUtils.callPhone(DatasActivity.this, data.getMerchant().getM_username());
                        }
                    });
                    break;
                case 2:
                    // Status 2 hides the second button and turns the confirm button into the
                    // finish action, which uploads the picked photos with the order id.
                    ordinary.setVisibility(View.VISIBLE);
                    btnDd.setVisibility(View.GONE);
                    btnQr.setText("点击完成订单");
                    imageZt.setImageResource(R.mipmap.already_order);
                    dz.setText(data.getO_address());
                    btnQr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //订单完成更改数据状态
                            hashMap = new HashMap<>();
                            hashMap.put("id", action);

                            // The names are rebuilt to match fileList index by index: three photos
                            // give file1, file2 and file3. With no photos, both lists are empty.
                            nameList.clear();
                            if (fileList.size() > 0) {
                                for (int i = 0; i < fileList.size(); i++) {
                                    nameList.add("file" + (i + 1));
                                }
                            }

                            HttpUtils.okHttpUploadImage("api/v1/worker/w_finish_order", hashMap, fileList,
                                    MediaType.parse("image/*"), nameList, new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Toast.makeText(DatasActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            // Success is the body's code 200, since the server
                                            // refuses a finish in the body.
                                            JSONObject body;
                                            try {
                                                body = new JSONObject(response.body().string());
                                            } catch (JSONException e) {
                                                // A body that is not JSON is rethrown as an
                                                // IOException instead of being handled here.
                                                throw new IOException(e);
                                            }
                                            // On success the photo list is cleared, the status
                                            // image and button text change, and the activity
                                            // finishes. Any other code shows the server's msg and
                                            // keeps the photos for another try.
                                            if (body.optInt("code") == 200) {
                                                Toast.makeText(DatasActivity.this, "订单完成", Toast.LENGTH_SHORT).show();
                                                imageZt.setImageResource(R.mipmap.completion);

                                                btnQr.setBackgroundColor(Color.parseColor("#F0F0F0"));
                                                btnQr.setText("等待商户确认完成");
                                                DatasActivity.this.invalidateOptionsMenu();
                                                isTrue = true;
                                                dz.setText(data.getO_address());
                                                fileList.clear();
                                                finish();
                                            } else {
                                                Toast.makeText(DatasActivity.this, body.optString("msg"), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    });
                    break;
                case 3:
                    // Status 3 hides the menu icon and the second button, and the confirm button
                    // shows the waiting text on a grey background; no click handler is set for it
                    // here.
                    qux.setVisibility(View.GONE);
                    ordinary.setVisibility(View.VISIBLE);
                    imageZt.setImageResource(R.mipmap.completion);
                    btnQr.setBackgroundColor(Color.parseColor("#F0F0F0"));
                    btnQr.setText("完工申请中，待商户确认");
                    DatasActivity.this.invalidateOptionsMenu();
                    isTrue = true;
                    btnDd.setVisibility(View.GONE);
                    dz.setText(data.getO_address());
                    break;
                case 4:
                    // Status 4 hides all action buttons and shows the evaluation row.
                    dz.setText(data.getO_address());
                    btnDd.setVisibility(View.GONE);
                    btnQr.setVisibility(View.GONE);
                    qux.setVisibility(View.GONE);
                    imageZt.setImageResource(R.mipmap.completion);
                    rl_evaluation.setVisibility(View.VISIBLE);
                    if (data.getIs_evaluate() == 1) {
                        evaluation.setText("查看评价");
                    } else {
                        evaluation.setText("暂未收到评价");
                    }
                    //评价
                    evaluation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data.getIs_evaluate() == 1) {
                                Intent intent = new Intent(DatasActivity.this, EvaluationActivity.class);
                                intent.putExtra("orderId", action);
                                intent.putExtra("ivPhoto", ivPhoto);
                                intent.putExtra("strName", strName);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case -1:
                    // Status -1: a non-null merchant cancel time marks a merchant cancellation and
                    // shows that time; otherwise the worker's cancel time is shown.
                    Rela_cencal.setVisibility(View.VISIBLE);
                    ordinary.setVisibility(View.VISIBLE);
                    if (data.getO_m_cancel_time() != null) {
                        btnQr.setVisibility(View.VISIBLE);
                        btnQr.setBackgroundColor(Color.parseColor("#F0F0F0"));  //设置颜色灰色

                        btnQr.setText("商家已取消该订单");
                        tv_qx_time.setText(dataTime(data.getO_m_cancel_time()));
                    } else {
                        btnQr.setVisibility(View.VISIBLE);
                        btnQr.setBackgroundColor(Color.parseColor("#F0F0F0"));//设置颜色灰色

                        btnQr.setText("您已取消该订单");
                        tv_qx_time.setText(dataTime(data.getO_w_cancel_time()));
                    }

                    // The reason is split on "、", the separator the refusal dialog in this class
                    // uses when joining reasons. For example, "A、B、" splits into ["A","B"] because
                    // Java's split drops trailing empty strings, and the parts are shown three per
                    // row.
                    if (!"".equals(bean.getData().getO_cancel_reason())) {
                        String[] split = bean.getData().getO_cancel_reason().split("、");
                        List<String> stringList = new ArrayList<>();
                        for (int j = 0; j < split.length; j++) {
                            stringList.add(split[j]);
                        }
                        DetailNoticeAdapter adapter = new DetailNoticeAdapter(R.layout.details_notice_item, stringList);
                        recy_qxyy.setAdapter(adapter);
                        recy_qxyy.setLayoutManager(new GridLayoutManager(this, 3));
                    }
                    dz.setText(data.getO_address());
                    btnDd.setVisibility(View.GONE);
                    qux.setVisibility(View.GONE);
                    imageZt.setImageResource(R.mipmap.already_cancel);
                    break;
            }
        } else {
            // Any body code other than 200 reaches this branch, which only shows the message.
            Toast.makeText(this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isTrue = false;
    private String ivPhoto = "";
    private String strName = "";

    /**
     * Failures are only logged, so the screen keeps its layout defaults.
     */
    @Override
    public void onDatasFailure(Throwable e) {
        Log.e("TAG", "onDatasFailure: " + e);
    }

    //拒绝订单
    @Override
    public void onRefuseSuccess(WechatBean bean) {

        if (bean.getCode() == 200) {
            Toast.makeText(this, bean.getMsg() + "", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            setResult(2, intent);

        } else {
            Toast.makeText(this, bean.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void onRefuseFailure(Throwable e) {
        finish();
    }

    @Override
    public void onReceivedSuccess(ReceivedBean bean) {
        if (bean.getCode() == 200) {
            Intent intent = new Intent();
            setResult(2, intent);
            finish();
            Toast.makeText(this, bean.getMsg() + "", Toast.LENGTH_SHORT).show();
        } else if (bean.getCode() == 555) {
            // Not cancelable, so the prompt stays up until one of its two buttons is pressed.
            alertDialog.setCancelable(false)
                    .setGone()
                    .setTitle("提示")
                    .setMsg(bean.getMsg()).setNegativeButton("取消", null).setPositiveButton("去完成", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same empty map serves as the body for both verify_token and
                    // verify_result.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    RetrofitManager.getInstance().create().verify_token(hashMap)
                            .compose(CommonSchedulers.io2main())
                            .subscribe(new CommonObserver<verify_tokenBean>() {
                                @Override
                                public void onNext(verify_tokenBean bean) {
                                    Log.e("TAG", "onNext: " + bean.getCode());
                                    if (bean.getCode() == 200) {
                                        // RPVerify.start runs with the token from the response.
                                        // Only AUDIT_PASS is acted on; the other results return
                                        // without feedback.
                                        RPVerify.start(DatasActivity.this, bean.getData().getVerify_token(), new RPEventListener() {
                                            @Override
                                            public void onFinish(RPResult auditResult, String code, String msg) {
                                                if (auditResult == RPResult.AUDIT_PASS) {
                                                    Toast.makeText(DatasActivity.this, "已认证", Toast.LENGTH_SHORT).show();
                                                    RetrofitManager.getInstance().create().verify_result(hashMap)
                                                            .compose(CommonSchedulers.io2main())
                                                            .subscribe(new CommonObserver<verify_ResuleBean>() {
                                                                @Override
                                                                public void onNext(verify_ResuleBean bean) {
                                                                    if (bean.getCode() == 200) {
                                                                        // commit writes W_username to the "user" preferences
                                                                        // synchronously, before the toast is shown.
                                                                        App.getAppContext().getSharedPreferences("user", MODE_PRIVATE).edit().putString("W_username", bean.getData().getW_username()).commit();
                                                                        Toast.makeText(DatasActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                                                    } else {
                                                                        Toast.makeText(DatasActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                                                    }


                                                                }

                                                                // A failed verify_result call is dropped without a
                                                                // message.
                                                                @Override
                                                                public void onError(Throwable e) {
                                                                }
                                                            });


                                                } else if (auditResult == RPResult.AUDIT_FAIL) {

                                                } else if (auditResult == RPResult.AUDIT_NOT) {

                                                } else if (auditResult == RPResult.AUDIT_EXCEPTION) {

                                                } else if (auditResult == RPResult.AUDIT_IN_AUDIT) {
                                                }
                                            }
                                        });
                                    } else {
                                        Toast.makeText(DatasActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }


                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("TAG", "onfinish: " + e.getMessage());

                                }
                            });
                }
            }).show();
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReceivedFailure(Throwable e) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            //点击接受
            case R.id.btn_ty:
                // Accept sends only the order id; the answer comes back in onReceivedSuccess or
                // onReceivedFailure.
                hashMap = new HashMap<>();
                hashMap.put("id", action);
                mPresenter.Received(hashMap);
                break;
            //点击拒绝
            case R.id.btn_jujue:
                // The refusal dialog reuses the cancellation layout with its title changed.
                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.item_cancellation);
                dialog.setCanceledOnTouchOutside(false);

                dialog.show();

                TextView tv_title = dialog.findViewById(R.id.tv_title);
                tv_title.setText("拒绝订单");

                Button check_qr = dialog.findViewById(R.id.check_qr);

                CheckBox C1 = dialog.findViewById(R.id.C1);
                CheckBox C2 = dialog.findViewById(R.id.C2);
                CheckBox C3 = dialog.findViewById(R.id.C3);
                CheckBox C4 = dialog.findViewById(R.id.C4);
                CheckBox C6 = dialog.findViewById(R.id.C6);
                CheckBox C7 = dialog.findViewById(R.id.C7);
                CheckBox C5 = dialog.findViewById(R.id.C5);
                EditText check_edit = dialog.findViewById(R.id.check_edit);
                // One buffer per dialog, captured by the confirm listener.
                StringBuffer sb = new StringBuffer();

                check_qr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cleared on every confirm tap so repeated taps don't stack reasons. Each
                        // checked box adds its label followed by "、": with C1 and C3 checked the
                        // text becomes "<C1 label>、<C3 label>、".
                        sb.setLength(0);
                        if (C1.isChecked()) {
                            sb.append(C1.getText() + "、");
                        }
                        if (C2.isChecked()) {
                            sb.append(C2.getText() + "、");
                        }

                        if (C3.isChecked()) {
                            sb.append(C3.getText() + "、");
                        }

                        if (C4.isChecked()) {
                            sb.append(C4.getText() + "、");
                        }

                        if (C6.isChecked()) {
                            sb.append(C6.getText() + "、");
                        }

                        if (C7.isChecked()) {
                            sb.append(C7.getText() + "、");
                        }

                        // C5 adds the fixed word 其他 rather than its own label.
                        if (C5.isChecked()) {
                            sb.append("其他、");
                        }

                        if (!check_edit.getText().equals("")) {
                            sb.append(check_edit.getText());
                        }

                        if (!action.equals("")) {

                            // A reason is required. With no box checked and no typed text the
                            // buffer is empty, so the request is not sent and a toast asks for a
                            // reason.
                            if (sb.length() > 0) {
                                hashMap = new HashMap<>();
                                hashMap.put("id", action);
                                hashMap.put("reason", sb.toString());
                                // The answer arrives in onRefuseSuccess or onRefuseFailure, both
                                // of which close this screen.
                                mPresenter.Refuse(hashMap);
                            } else {
                                Toast.makeText(DatasActivity.this, "请选择原因", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });
                // This later call replaces the false set before show, so touching outside the
                // dialog dismisses it.
                dialog.setCanceledOnTouchOutside(true);
                break;
            case R.id.qux:
                // A new popup is built on every tap from the stored order type and status, then
                // shown 30 pixels below qux, aligned to its start edge.
                mWindow = new TestPopupWindow(this, orderType, status);

                PopupWindowCompat.showAsDropDown(mWindow, qux, 0, 30, Gravity.START);


                // The button is looked up inside the popup's content view, so the popup layout
                // must contain a view with id qx.
                qx = mWindow.getContentView().findViewById(R.id.qx);


                qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // CallPhoneUtils.cancellation receives the order id, type and status. When
                        // it calls back, this screen sends a broadcast with action
                        // "JhanSendBroadcast" and extra name "0", then closes.
                        CallPhoneUtils.cancellation(DatasActivity.this, action, new CallPhoneUtils.finish() {
                            @Override
                            public void finish() {
                                Intent intentBroadcast = new Intent();
                                intentBroadcast.setAction("JhanSendBroadcast");
                                intentBroadcast.putExtra("name", "0");
                                sendBroadcast(intentBroadcast);
                                DatasActivity.this.finish();
                            }
                        }, orderType, status);

                    }
                });
                break;
        }
    }

    /**
     * 自定义设置
     */
    private void getDefaultStyle() {
        // One style object serves both the gallery and the preview. initView calls this method
        // first so both find it set.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * This class issues no request that reports through the recruit or cancel callbacks, so these
     * bodies are empty.
     */
    @Override
    public void onRecruitRefuseSuccess(RecruitRefuseBean bean) {
    }

    @Override
    public void onRecruitRefuseFailure(Throwable e) {
    }

    @Override
    public void onRecruitAgreeSuccess(RecruitAgreeBean bean) {
    }

    @Override
    public void onRecruitAgreeFailure(Throwable e) {
    }

    @Override
    public void onCancelOrderSuccess(SomeWorkersCancelOrderBean bean) {
    }

    @Override
    public void onCancelOrderFailure(Throwable e) {
    }

    /**
     * Opens the gallery for images only, with up to maxSelectNum picks, a camera tile and
     * compression. The grid's current items are preselected, so reopening the gallery shows
     * earlier picks as checked. The pick is delivered to MyResultCallback.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(DatasActivity.this)
                    .openGallery(chooseMode)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .setLanguage(language)
                    .setPictureStyle(mPictureParameterStyle)
                    .maxSelectNum(maxSelectNum)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isCompress(true)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .compressQuality(80)
                    .synOrAsy(true)
                    .selectionData(mAdapter.getData())
                    .isPreviewEggs(true)
                    .forResult(new MyResultCallback(mAdapter, DatasActivity.this));
        }
    };

    /**
     * Static, and holds the grid adapter only through a weak reference, so a pending gallery
     * result does not keep the adapter alive. It still holds the activity strongly, for the file
     * conversion.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private final WeakReference<GridImageAdapter> mAdapterWeakReference;
        Activity activity;

        public MyResultCallback(GridImageAdapter adapter, Activity activity) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
            this.activity = activity;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Refilled in place so the preview listener, which reads selectList, sees the new
            // pick.
            selectList.clear();
            selectList.addAll(result);
            // A new list replaces fileList, with one File per result taken from its compressed
            // path. Its order matches result, which is what the file1..fileN names at upload time
            // assume.
            fileList = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                fileList.add(UrlUtils.uri2File(Uri.parse(result.get(i).getCompressPath()), activity));
            }
            // Logging only; nothing below depends on it.
            for (LocalMedia media : result) {
                Log.i("---------", "是否压缩:" + media.isCompressed());
                Log.i("---------", "压缩:" + media.getCompressPath());
                Log.i("---------", "原图:" + media.getPath());
                Log.i("---------", "绝对路径:" + media.getRealPath());
                Log.i("---------", "是否裁剪:" + media.isCut());
                Log.i("---------", "裁剪:" + media.getCutPath());
                Log.i("---------", "是否开启原图:" + media.isOriginal());
                Log.i("---------", "原图路径:" + media.getOriginalPath());
                Log.i("---------", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("---------", "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i("---------", "Size: " + media.getSize());
            }
            // If the adapter has already been collected the grid update is skipped, while the
            // static lists above have still changed.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling the gallery leaves the previous pick and files as they were.
            Log.i("---------", "PictureSelector Cancel");
        }
    }
}
