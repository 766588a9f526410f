// Stand-in for AndroidPdfViewer (not served by any registry here in a form that runs: its pdfium natives are Android-only): reads the document stream and shows that it loaded, without rendering pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends FrameLayout {

    private final TextView status;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        status = new TextView(context);
        status.setGravity(Gravity.CENTER);
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {

        private final InputStream stream;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        /** Reads the stream off the main thread (it may be a network stream), then shows the result. */
        public void load() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String text = read();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            status.setText(text);
                        }
                    });
                }
            }).start();
        }

        private String read() {
            // The callers pass null when the document could not be opened.
            if (stream == null) {
                return "PDF could not be opened";
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                stream.close();
            } catch (IOException e) {
                return "PDF could not be read: " + e.getMessage();
            }
            byte[] data = bytes.toByteArray();
            if (data.length < 4 || data[0] != '%' || data[1] != 'P' || data[2] != 'D' || data[3] != 'F') {
                return "Not a PDF document";
            }
            return "PDF loaded: " + data.length + " bytes";
        }
    }
}
