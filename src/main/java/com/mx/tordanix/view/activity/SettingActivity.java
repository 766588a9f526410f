/*
 * Settings screen that shows the app version and cache size and offers cache clearing, feedback,
 * an agreement page, logout, LogOutActivity and an update check. Some taps are wired in initView
 * with listeners, and the others reach the @OnClick method through SettingActivity_ViewBinding.
 * The update check sends the installed version code to the server. If the reply reports a newer
 * build, its URL, the installed APK's size in megabytes and the new version data go to the
 * download manager. The activity registers itself in provideLayoutId and unregisters in onDestroy,
 * so logout can close every registered activity at once.
 */
package com.mx.tordanix.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.mx.tordanix.R;
import com.mx.tordanix.app.App;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.model.bean.VersionBean;
import com.mx.tordanix.utils.AppUtils;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.mx.tordanix.view.widget.DataCleanManager;
import com.mx.tordanix.view.widget.LoadProgressDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class SettingActivity extends BaseActivity implements  OnButtonClickListener {
    TextView vcName;
    TextView kb;
    private Intent intent;
    private int versionCode;
    private HashMap<String, Object> hashMap;
    RelativeLayout rela;
    private String versionName;
    Button tui;
    RelativeLayout banb;
    RelativeLayout fk;
    RelativeLayout gywm;
    /**
     * Last computed APK size in MB, kept as a field, so getAPKsize returns a previous call's value
     * when no installed package matches.
     */
    private BigDecimal apkSize;
    private ImageView back_finish;
    private LoadProgressDialog dialog;
    private com.mx.tordanix.utils.AlertDialog alertDialog;
    private DownloadManager manager;

    /**
     * Download progress callback that does nothing; progress appears only through the notification
     * and toast settings chosen in startUpdate.
     */
    private OnDownloadListenerAdapter listenerAdapter = new OnDownloadListenerAdapter() {
        @Override
        public void downloading(int max, int progress) {
        }
    };
    private static final String TAG = "TAG";
    RelativeLayout rl_logout;
    private TextView xy;

    @Override
    protected int provideLayoutId() {
        // Registers this activity with the base class before the layout is used. onDestroy removes
        // it, and finishAllActivity on logout depends on this registration.
        addActivity(this);
        return R.layout.activity_setting;
    }

    @Override
    protected BasePresenter providePresenter() {
        // No presenter: this screen calls RetrofitManager directly.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        gywm=findViewById(R.id.gywm);
        fk=findViewById(R.id.fk);
        vcName = findViewById(R.id.vcName);
        kb = findViewById(R.id.kb);
        tui = findViewById(R.id.tui);
        banb = findViewById(R.id.banb);
        rela = findViewById(R.id.rela);
        back_finish = findViewById(R.id.back_finish);
        rl_logout= findViewById(R.id.rl_logout);
        xy=findViewById(R.id.xy);
        // Version name and cache size are both read before either label is set, so if either read
        // throws, the exception is only printed and both labels keep their layout text.
        try {
            versionName = getVersionName();
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            // The label is the package's versionName followed directly by the text release, with
            // no space between them.
            vcName.setText(versionName+"release");
            kb.setText("" + totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, GY_Activity.class);
                intent.putExtra("url", "https://api.app.example/static/师傅版注册服务协议-1.0.pdf");
                startActivity(intent);
            }
        });
        back_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //清除缓存
        rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new progress dialog is created on every tap but is shown only after the user
                // confirms in the alert below.
                dialog = new LoadProgressDialog(SettingActivity.this, "请等待", false);

                alertDialog = new com.mx.tordanix.utils.AlertDialog(SettingActivity.this).builder();
                alertDialog.setCancelable(false).setGone()
                        .setTitle("温馨提示").setMsg("确认清除缓存吗？")
                        .setNegativeButton("取消", null).setPositiveButton("确认"
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.show();
                                try {
                                    // Clearing runs on the UI thread. Afterwards the size is read
                                    // again so the label shows what remains, and the dialog is
                                    // dismissed on success and on failure.
                                    DataCleanManager.clearAllCache(SettingActivity.this);
                                    Toast.makeText(SettingActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
                                    kb.setText("" + DataCleanManager.getTotalCacheSize(SettingActivity.this));
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dialog.dismiss();
                                    Toast.makeText(SettingActivity.this, "清除失败", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }).show();

            }
        });

        rl_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, LogOutActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取当前应用版本号
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * These four views are bound by SettingActivity_ViewBinding, whose debouncing listeners
     * forward their clicks here.
     */
    @OnClick({R.id.tui, R.id.fk, R.id.gywm,R.id.banb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fk:
                intent = new Intent(this, FK_Activity.class);
                startActivity(intent);
                break;
            case R.id.tui:
                Toast.makeText(this, "退出成功", Toast.LENGTH_SHORT).show();
                // Empties the whole user preferences file with commit, which writes synchronously,
                // before the login screen starts. finishAllActivity then closes the activities
                // registered through addActivity.
                SharedPreferences.Editor user = App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                user.clear();
                user.commit();
                intent = new Intent(this, CodeLogin_Activity.class);
                startActivity(intent);
                finishAllActivity();

                break;
            case R.id.gywm:
                intent = new Intent(this, GY_Activity.class);
                intent.putExtra("url", "https://api.app.example/static/师傅版注册服务协议-1.0.pdf");
                startActivity(intent);
                break;
            case R.id.banb:
               init();
                break;
        }

    }

    private void init() {
        //获取当前的app版本状态
        Log.e(TAG, "initversionCode: " + AppUtils.getVersionCode(this));
        // A version code of 0 skips the request and only logs; any other code is sent as the code
        // parameter.
        versionCode = AppUtils.getVersionCode(this);
        hashMap = new HashMap<>();
        if (versionCode != 0) {
            hashMap.put("code", versionCode);
            RetrofitManager.getInstance().create().version(hashMap).compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<VersionBean>() {
                @Override
                public void onNext(VersionBean bean) {
                    // Code 200 carries a newer build whose path, code and version feed
                    // startUpdate. Code 201 reports the app as current, and any other code is
                    // shown as a failed check.
                    if (bean.getCode() == 200) {
                        String path = bean.getData().getPath();
                        // The installed APK size is measured at this point, on the thread that
                        // delivers the reply, for display in the update dialog.
                        startUpdate(path, getAPKsize(getPackageName()), bean.getData().getCode(), bean.getData().getVersion());
                    } else if (bean.getCode() == 201) {
                        Toast.makeText(SettingActivity.this, "当前为最新版本", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(SettingActivity.this, "查看版本失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Network errors are only logged, so the user sees no message.
                    Log.e(TAG, "onError: " + e.getMessage());
                }
            });
        } else {
            Log.e(TAG, "onClick: " + versionName);
        }
    }


    private void startUpdate(String apkUrl, String apkSize, int versionCode, String versionName) {

        // Configures a forced upgrade with a notification and a background toast. This activity
        // receives dialog button clicks through onButtonClick, and listenerAdapter receives
        // progress.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出日志
                .setEnableLog(true)
                .setJumpInstallPage(true)
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //显示通知栏
                .setShowNotification(true)
                //提示下载中
                .setShowBgdToast(true)
                .setUsePlatform(true)
                //设置强制更新
                .setForcedUpgrade(true)
                //设置对话框按钮的点击监听
                .setButtonClickListener(SettingActivity.this)
                //设置下载过程的监听
                .setOnDownloadListener(listenerAdapter);

        // A shared DownloadManager instance is set up on each call. Every download is saved under
        // the same fixed APK name with an empty description.
        manager = DownloadManager.getInstance(this);
        manager.setApkName("merchant.apk")
                .setApkUrl(apkUrl)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(versionCode)
                .setApkVersionName(versionName)
                .setApkSize(apkSize)
                .setApkDescription("")
                .download();
    }

    @Override
    public void onButtonClick(int id) {


    }


    /**
     * 获取APK大小
     *
     * @param pkName 应用包名
     */
    private String getAPKsize(String pkName) {
        String size = "";
        PackageManager pm = getPackageManager();
        try {
            // The pkName argument is replaced with this app's own package name, so the size is
            // always that of the running app. If the lookup throws, the error is printed and the
            // argument is kept.
            pkName = pm.getPackageInfo(SettingActivity.this.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scans every installed application for that package and takes the length of its public
        // APK file.
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (int i = 0; i < packages.size(); i++) {
            ApplicationInfo appInfo = packages.get(i);
            if (appInfo.packageName.equals(pkName)) {
                String sourceDir = appInfo.publicSourceDir;
                int file_size = (int) new File(sourceDir).length();
                apkSize = parseApkSize(file_size);
            }
        }
        // If no package matched, apkSize keeps its earlier value, and while that value is still
        // null the returned text is null.
        size = apkSize + "";
        return size;
    }

    /**
     * 格式化Apk的大小
     *
     * @param bytes
     */
    private BigDecimal parseApkSize(int bytes) {
        //计算文件的 MB
        // 1024 的 2次方
        double mb = bytes / 1048576.00;
        // Keeps two decimals, rounded toward zero: 15,728,640 bytes gives exactly 15.00, and
        // 5,000,000 bytes gives 4.768..., which becomes 4.76.
        return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_DOWN);
    }
}
