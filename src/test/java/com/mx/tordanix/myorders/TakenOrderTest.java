/*
 * Tests the end of an order held in DatasActivity: cancelling it through the popup menu and reason
 * dialog, or finishing it with photos. pickPhotos plays the gallery's part by writing small PNG
 * files and passing them to PictureSelectionConfig's result listener. finishOrder and tapFinish
 * wait for the toast that answers the upload, and served fetches a stored file back from the test
 * server so the uploaded bytes can be compared. Two tests then open order 1005 after finishing or
 * leaving 1006, to check that photos and file names do not carry over between orders.
 */
package com.mx.tordanix.myorders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.ContractorWaitingOrdersDetailsActivity;
import com.mx.tordanix.view.activity.DatasActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Jobs 43–44: cancelling an order I took, or finishing it with photos from the gallery. */
public class TakenOrderTest extends MyOrdersTest {
    private static final String TAKEN = "南山区南光路海典居3栋802";     // 1006

    /**
     * Taps the add tile, then hands back small PNG files from the app's cache the way
     * PictureSelector does: compressed LocalMedia results to the registered result listener.
     * PictureSelector ignores a second open within 800 ms, which a person would not tap.
     */
    private List<File> pickPhotos(DatasActivity details, int count) throws Exception {
        // Waits out the picker's 800 ms guard, so a second pickPhotos call in the same test is not
        // ignored.
        Thread.sleep(800);
        RecyclerView grid = details.findViewById(R.id.RecyclerView_Item);
        // The add tile is the last item in the grid, after any photos already picked.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // The picker is opened with a limit of nine photos.
        assertEquals(9, PictureSelectionConfig.getInstance().maxSelectNum);
        List<File> files = new ArrayList<>();
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File png = File.createTempFile("photo", ".png", details.getCacheDir());
            BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
            // Setting one pixel from the file's hash makes each PNG's bytes differ, so the byte
            // comparison can tell the photos apart.
            image.setRGB(0, 0, png.hashCode());
            ImageIO.write(image, "png", png);
            LocalMedia media = new LocalMedia();
            media.setPath(png.getPath());
            media.setRealPath(png.getPath());
            // All three paths name the same file and the compressed flag is set, so whichever path
            // the app reads, it finds this file.
            media.setCompressPath(png.getPath());
            media.setCompressed(true);
            media.setMimeType("image/png");
            media.setWidth(4);
            media.setHeight(4);
            media.setSize(png.length());
            files.add(png);
            picked.add(media);
        }
        // Calls the listener that the app registered when it opened the picker, as the picker does
        // when a choice is confirmed.
        PictureSelectionConfig.listener.onResult(picked);
        idle();
        // The grid holds the picked photos plus the add tile, so picking 2 gives 3 items.
        assertEquals(count + 1, grid.getAdapter().getItemCount());
        return files;
    }

    /** Taps 点击完成订单 and waits for the upload's answer. */
    private void finishOrder(DatasActivity details) throws Exception {
        tapFinish(details);
        assertEquals("订单完成", toast());
    }

    /** Taps 点击完成订单 and waits for the toast that answers it. */
    private void tapFinish(DatasActivity details) throws Exception {
        // Clears earlier toasts so that only the reply to this tap can end the wait below.
        ShadowToast.reset();
        click(details, R.id.btn_qr);
        // Polls up to 400 times at 50 ms, about 20 seconds, idling the main looper each time so
        // the upload's reply can post its toast.
        for (int i = 0; i < 400 && toast() == null; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private byte[] served(String path) throws Exception {
        Request get = new Request.Builder().url(server.baseUrl() + path).build();
        try (Response response = new OkHttpClient().newCall(get).execute()) {
            // Reads the whole body; try-with-resources closes the response.
            return response.body().bytes();
        }
    }

    @Test
    public void aTakenOrderIsCancelledWithAReasonAndTheOrdersTabGoesBackToTheSquare() throws Exception {
        DatasActivity details = openOrder(TAKEN, DatasActivity.class);
        click(details, R.id.qux);
        // The qux tap shows a popup window whose qx button is the cancel-order entry.
        Button menu = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.qx);
        assertEquals("取消接单", menu.getText().toString());
        menu.performClick();
        idle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertEquals("取消接单", text(reasons.getWindow().getDecorView(), R.id.tv_title));
        reasons.findViewById(R.id.check_qr).performClick();
        idle();
        // Confirming with nothing ticked is refused on the device, before any request.
        assertEquals("请选择原因", toast());

        ((CheckBox) reasons.findViewById(R.id.C4)).setChecked(true);
        reasons.findViewById(R.id.check_qr).performClick();
        idle();
        assertEquals("订单已取消", toast());
        assertTrue(details.isFinishing());
        assertEquals(-1, server.order(1006).status);
        // Each stored reason is followed by 、, so even one ticked box ends with it.
        assertEquals("临时有事、", server.order(1006).o_cancel_reason);
        // Cancelling also moves Home's order pager back to page 0, the order square.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.order_vp)).getCurrentItem());
    }

    @Test
    public void aTakenOrderIsFinishedWithItsPhotosUploaded() throws Exception {
        DatasActivity details = openOrder(TAKEN, DatasActivity.class);
        List<File> photos = pickPhotos(details, 2);
        // A photo is unpicked in the picker, so the grid always shows what is uploaded.
        assertNull(((RecyclerView) details.findViewById(R.id.RecyclerView_Item)).getChildAt(0).findViewById(R.id.iv_del));
        finishOrder(details);
        assertTrue(details.isFinishing());
        // 3 is the finished status.
        assertEquals(3, server.order(1006).status);
        assertEquals(2, server.order(1006).finish_images.size());
        // The second stored file matches the second picked PNG byte for byte, so both the order
        // and the content of the photos survive the upload.
        assertArrayEquals(Files.readAllBytes(photos.get(1).toPath()), served(server.order(1006).finish_images.get(1)));
    }

    /** Finishing a second order with more photos than the first still names them file1..fileN. */
    @Test
    public void aLaterFinishSendsEachOfItsPhotosUnderItsOwnName() throws Exception {
        DatasActivity first = openOrder(TAKEN, DatasActivity.class);
        pickPhotos(first, 1);
        finishOrder(first);
        // After the first finish, the my-orders page is in front again, and accepting order 1005
        // gives a second DatasActivity.
        tapRow("南山区桃园路田厦国际中心A座");
        ContractorWaitingOrdersDetailsActivity assigned = opened(home, ContractorWaitingOrdersDetailsActivity.class);
        click(assigned, R.id.btn_ty);
        DatasActivity second = opened(assigned, DatasActivity.class);
        pickPhotos(second, 2);
        finishOrder(second);
        // Both photos arrive for 1005, although the earlier finish sent only one.
        assertEquals(2, server.order(1005).finish_images.size());
    }

    /** Photos picked on an order left unfinished are not sent when another order is finished. */
    @Test
    public void photosPickedOnAnOrderLeftUnfinishedStayWithIt() throws Exception {
        DatasActivity first = openOrder(TAKEN, DatasActivity.class);
        pickPhotos(first, 2);
        // The finish view closes the first details screen without finishing its order.
        click(first, R.id.finish);
        tapRow("南山区桃园路田厦国际中心A座");
        ContractorWaitingOrdersDetailsActivity assigned = opened(home, ContractorWaitingOrdersDetailsActivity.class);
        click(assigned, R.id.btn_ty);
        DatasActivity second = opened(assigned, DatasActivity.class);
        finishOrder(second);
        // None of the photos picked on 1006 go along with the finish of 1005.
        assertEquals(0, server.order(1005).finish_images.size());
    }

    /** The server refuses a finish in the body of its answer; that is shown, and the order stays open. */
    @Test
    public void aFinishTheServerRefusesShowsItsMessage() throws Exception {
        DatasActivity details = openOrder(TAKEN, DatasActivity.class);
        // The status changes after the screen has loaded, so only the finish request meets the
        // changed state.
        server.order(1006).status = -1;     // the merchant cancelled it meanwhile
        tapFinish(details);
        assertEquals("订单状态已变更，请刷新后重试", toast());
        // The screen stays open, so the worker can refresh and try again.
        assertFalse(details.isFinishing());
    }
}
