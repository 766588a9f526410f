/*
 * Shows a document in a secure window. Setup sends the Intent's action string as "id" to the
 * operate endpoint and passes the op_file address from a code-200 reply to getPdf. getPdf opens
 * that URL on an AsyncTask background thread and hands the stream to the PDFView on the main
 * thread. If the stream could not be opened, a toast is shown instead.
 */
package com.mx.tordanix.view.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.model.bean.operateBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class OpenateActivity extends BaseActivity {
    @BindView(R.id.pdfView)
    PDFView pdf;
    private HashMap<String, Object> hashMap;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_openate;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // FLAG_SECURE blocks screenshots and keeps the window's content off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The id comes in the Intent's action, not in an extra, so the caller must set it with
        // setAction.
        String action = getIntent().getAction();
        hashMap  = new HashMap<>();
        hashMap.put("id",action);
        RetrofitManager.getInstance().create().operate(hashMap) .compose(CommonSchedulers.<operateBean>io2main())
                .subscribe(new CommonObserver<operateBean>() {
                    @Override
                    public void onNext(operateBean operateBean) {
                        if (operateBean.getCode() == 200){
                            Log.e("", "onNext: "+operateBean.getData().getOp_file() );
                            getPdf(operateBean.getData().getOp_file());
                        }
                    }
                    // When the request fails, the view's visibility is left unchanged, because
                    // only getPdf changes it.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void getPdf( String url) {
        pdf.setVisibility(View.VISIBLE);
        // A one-slot array is used because the anonymous AsyncTask can capture only effectively
        // final locals; it carries the stream from doInBackground to onPostExecute.
        InputStream[] input = new InputStream[1];
        new AsyncTask<Void, Void, Void>() {
            @Override
            @SuppressLint({"WrongThread", "StaticFieldLeak"})
            protected Void doInBackground(Void... voids) {
                try {
                    // Opening the URL must happen on this background thread; network access on the
                    // main thread throws NetworkOnMainThreadException.
                    input[0] = new URL(url).openStream();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // onPostExecute runs on the main thread, so the view is loaded from the UI thread.
                // No stream means the document could not be opened; the user is told so.
                if (input[0] == null) {
                    Toast.makeText(OpenateActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The open stream is handed to PDFView, which reads the document from it.
                pdf.fromStream(input[0]).load();
            }
        }.execute();

    }
}
