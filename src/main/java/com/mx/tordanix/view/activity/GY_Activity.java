/*
 * Downloads a PDF from the address passed in the "url" intent extra and shows it in a PDFView.
 * initView reads the extra and calls getPdf. getPdf opens the URL stream on a background AsyncTask
 * and passes it to the viewer in onPostExecute, which runs on the main thread. The back image
 * finishes the activity.
 */
package com.mx.tordanix.view.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GY_Activity extends BaseActivity implements View.OnClickListener {
    private ImageView back_finish;
    private PDFView pdfView;
    private String url = "";

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_gy;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The PDF viewer is the view with the id web.
        pdfView = findViewById(R.id.web);
        back_finish = findViewById(R.id.back_finish);
        back_finish.setOnClickListener(this);
        url = getIntent().getStringExtra("url");
        getPdf(url);

    }

    private void getPdf(String url) {
        pdfView.setVisibility(View.VISIBLE);
        // A one-element array lets both anonymous-class methods share the stream, since a captured
        // local must be effectively final and cannot be reassigned.
        final InputStream[] input = new InputStream[1];
        AsyncTask<Void, Void, Void> Task = new AsyncTask<Void, Void, Void>() {
            @SuppressLint({"WrongThread", "StaticFieldLeak"})
            @Override
            protected Void doInBackground(Void... params) {
                // A malformed address is also an IOException. In either case the error is
                // printed and input[0] stays null.
                try {
                    input[0] = new URL(url).openStream();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // No stream means the document could not be opened; the user is told so.
                if (input[0] == null) {
                    Toast.makeText(GY_Activity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                pdfView.fromStream(input[0]).load();
            }
        };
        // execute only starts the background work, so initView returns before the document has
        // been fetched.
        Task.execute();
    }

    @Override
    public void onClick(View v) {
        // Only back_finish registers this listener, so no other view reaches this method.
        if (v.getId() == R.id.back_finish) {
            finish();
        }
    }
}
