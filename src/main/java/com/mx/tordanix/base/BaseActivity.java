/*
 * Base screen for the app's activities. onCreate sets the layout from provideLayoutId, locks
 * portrait, styles the status bar, binds views, then creates and attaches the presenter from
 * providePresenter before running initView and initData. Each onResume sends a version check
 * carrying this app's version code. On a 200 reply it hands the returned download path, this
 * installed APK's size and the reply's version info to the update library's DownloadManager, with
 * forced upgrade on. A static list shared by all instances lets activities be finished together,
 * and the presenter is detached in onDestroy.
 */
package com.mx.tordanix.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.mx.tordanix.Public.StatusBarUtil;
import com.mx.tordanix.R;
import com.mx.tordanix.model.bean.VersionBean;
import com.mx.tordanix.utils.AppUtils;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.NetUtil;
import com.mx.tordanix.utils.RetrofitManager;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc: Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView, OnButtonClickListener {
    /**
     * Set in onCreate before initView runs; it stays null when providePresenter returns null, so
     * subclasses must check it before use.
     */
    public P mPresenter;
    // 用来存储当前运行的activity
    public static ArrayList<Activity> mActivityList = new ArrayList<>();
    /**
     * Request body for the version call, rebuilt on each resume with the single key code.
     */
    private HashMap<String, Object> hashMap;
    /**
     * Body for the UPV call; it is created empty on each resume and nothing is put into it.
     */
    private HashMap<String, Object> map;
    private DownloadManager manager;

    /**
     * Adding an activity already in the list is ignored, so each activity appears at most once.
     */
    public static void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    //从列表中移除指定的Activity
    public static void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * @Description: 结束所有尚未结束的activity
     */
    public static void finishAllActivity() {
        // This only calls finish, skipping activities already finishing; entries stay in the list
        // until removeActivity takes them out.
        for (Activity activity : mActivityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // New maps on every resume, so nothing from an earlier request carries over.
        hashMap = new HashMap<>();
        map = new HashMap<>();
        hashMap.put("code", AppUtils.getVersionCode(BaseActivity.this));
        // Runs on every resume, including returns from other screens, so the check repeats each
        // time; io2main delivers results on the main thread.
        RetrofitManager.getInstance().create()
                .version(hashMap)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<VersionBean>() {
                    @Override
                    public void onNext(VersionBean bean) {
                        // Only code 200 starts an update; the size passed on is measured from the
                        // currently installed APK, not taken from the reply.
                        if (bean.getCode() == 200) {
                            String apkUrl = bean.getData().getPath();
                            String size = getAPKsize(getPackageName());
                            startUpdate(apkUrl, size, bean.getData().getCode(), bean.getData().getVersion());
                            Log.e("TAG", "onNext: "+bean.getData().getPath() );
                        } else {
                            bean.getCode();
                        }

                    }

                    // Errors are dropped, so the screen carries on without any update prompt.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
        RetrofitManager.getInstance().create()
                .UPV(map)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<VersionBean>() {
                    @Override
                    public void onNext(VersionBean bean) {
                        bean.getCode();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private BigDecimal apkSize;

    /**
     * Walks every installed application and takes the size of the APK whose package name matches.
     * The argument is replaced by this app's own package name whenever getPackageInfo succeeds. If
     * nothing matches, apkSize keeps its earlier value and the method returns the text null on a
     * first call.
     */
    private String getAPKsize(String packageName) {
        PackageManager pm=getPackageManager();
        int num = 0;
        PackageInfo packageInfo=null;
        //获取当前应用的包名
        try
        {
            packageInfo=pm.getPackageInfo(getPackageName(), 0);
             packageName = packageInfo.packageName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        //apk包的列表
        List<ApplicationInfo> list =pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        //遍历一遍
        while (num<list.size())
        {
            ApplicationInfo applicationInfo=list.get(num);
            if (applicationInfo.packageName.equals(packageName)) {
                String apkPath=applicationInfo.publicSourceDir;
                File file=new File(apkPath);
                // file.length() is a long, and the int cast holds only sizes up to
                // Integer.MAX_VALUE bytes.
                int len=(int) file.length();
                apkSize=parseApkSize(len);
            }
            num+=1;
        }
        return apkSize+"";
    }
    /**
     * 将apk的大小转换为MB
     *
     * @param length apk的长度，单位字节
     * @return 转换后的尺寸，保留两位小数（截断）
     */
    private BigDecimal parseApkSize(int length) {
        // Divides the bytes by 1048576 and truncates to two decimals. For example, 1,500,000 bytes
        // gives 1.4305... MB, which is returned as 1.43.
        return new BigDecimal(length / (1024.0 * 1024)).setScale(2, BigDecimal.ROUND_DOWN);
    }
    /**
     * Registered as the update dialog's button listener in startUpdate; clicks trigger nothing
     * here.
     */
    @Override
    public void onButtonClick(int id) {

    }
    private OnDownloadListenerAdapter listenerAdapter = new OnDownloadListenerAdapter() {
        @Override
        public void downloading(int max, int progress) {
            // Whole-number percent: progress 50 of max 200 gives 0.25 * 100 = 25.
            int curr = (int) ((progress / (double) max) * 100);
            if (curr == 100) {
                Log.e("TAG", "downloading: " + curr);
            } else {
                Log.e("TAG", "downloading: " + curr);
            }
        }


    };

    /**
     * Configures the update library's singleton DownloadManager for this activity and starts the
     * download, saving the file as merchant.apk. Forced upgrade, the notification and the jump to
     * the install page are on, and the description is empty.
     */
    private void startUpdate(String url, String size, int code, String version) {
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(true)
                .setUsePlatform(true)
                .setForcedUpgrade(true)
                .setButtonClickListener(this)
                .setOnDownloadListener(listenerAdapter);
        manager = DownloadManager.getInstance(this);
        manager.setApkName("merchant.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.logo)
                .setShowNewerToast(false)
                .setConfiguration(configuration)
                .setApkVersionCode(code)
                .setApkVersionName(version)
                .setApkSize(size)
                .setApkDescription("")
                .download();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife.bind and the screen adapter below, because both
        // work on the inflated views.
        setContentView(provideLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        ButterKnife.bind(this);
        // Created and attached before initView and initData, so those hooks can already use
        // mPresenter.
        mPresenter = providePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // 开始自适应
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        initView(savedInstanceState);
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's weak reference, so later presenter work finds no
        // attached view.
        if (mPresenter != null)
            mPresenter.detachView();
    }


    /**
     * May return null for a screen without a presenter; onCreate and onDestroy both check for
     * that.
     */
    protected abstract P providePresenter();

    protected abstract int provideLayoutId();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {

    }


    /**
     * 判断是否有网络连接
     */
    public boolean hasNetwork() {
        return NetUtil.hasNetwork(this);
    }

    /**
     * 当前没有网络
     */
    public void showNoNetTip() {
        Toast.makeText(this, "无网，请检查网络", Toast.LENGTH_SHORT).show();
    }

    /**
     * Satisfies IBaseView, so presenters can reach this activity as their context.
     */
    @Override
    public Context context() {
        return this;
    }
}
