/*
 * Tests the scan-to-pay path without a camera. scanned() reads ScanActivity's private callback
 * field by reflection and hands it a QR_CODE result with the given text. A recognised code starts
 * ScanPayActivity with a SettledDto extra and finishes the scanner; an unknown code shows a toast
 * and the scanner stays open. pay() builds the bill screen from such an intent. The bill tests
 * fill the amount and payment choice and check the resulting toasts. One test also reopens the
 * shop and confirms that an unpaid bill still blocks reviewing.
 */
package com.ixravex.qiandian.place;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.client.ClientServiceActivity;
import com.ixravex.qiandian.ui.consume.SettledDto;
import com.ixravex.qiandian.ui.personal.v104.ScanActivity;
import com.ixravex.qiandian.ui.personal.v104.ScanPayActivity;
import com.ixravex.server.LocalServer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shop's payment code scanned (the camera is a device: the test hands the decoded text to
 * the screen's callback) opens the shop's bill; the bill is sent and paid with Alipay, which the
 * billing stand-in leaves unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        Ui.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What the camera decoder hands the capture screen. */
    private static void scanned(Activity scan, String text) throws Exception {
        Field f = ScanActivity.class.getDeclaredField("callback");
        // The field is looked up by name, and setAccessible lets it be read whatever its access
        // modifier is.
        f.setAccessible(true);
        ((BarcodeCallback) f.get(scan)).barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    private static Activity pay(Intent intent) {
        Activity pay = Robolectric.buildActivity(ScanPayActivity.class, intent).setup().get();
        // This is checked without waiting, so the shop name must already be shown when setup()
        // returns.
        assertTrue(Flow.texts(pay).contains("小满私房菜"));
        return pay;
    }

    @Test
    public void aScannedShopCodeOpensTheBillWhichStaysUnpaid() throws Exception {
        Activity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scanned(scan, "QD-SERVICE-PAY-302");
        Intent bill = Flow.nextStarted();
        assertEquals(ScanPayActivity.class.getName(), bill.getComponent().getClassName());
        // The id at the end of the scanned code becomes the id of the SettledDto passed as "data".
        assertEquals("302", ((SettledDto) bill.getSerializableExtra("data")).getId());
        // A recognised code closes the scanner once the bill screen has been started.
        assertTrue(scan.isFinishing());

        Activity pay = pay(bill);
        ((EditText) pay.findViewById(R.id.et_money)).setText("88.5");
        Ui.click(pay.findViewById(R.id.v_ali));
        Ui.click(pay.findViewById(R.id.tv_pay));
        Flow.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment keeps the bill screen open.
        assertFalse(pay.isFinishing());

        // Unpaid, the bill does not let the user review the shop.
        Activity shop = Robolectric.buildActivity(ClientServiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClientServiceActivity.class).putExtra("id", "302")).setup().get();
        Flow.await(() -> Flow.texts(shop).contains("小满私房菜"));
        Ui.click(shop.findViewById(R.id.v_reply));
        // The failed payment left no paid bill, so the shop page refuses the review.
        assertEquals("买单后才可以评价哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShopPagePaysAfterOfferingToFollowAndAnAmountIsRequired() {
        Activity shop = Robolectric.buildActivity(ClientServiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClientServiceActivity.class).putExtra("id", "302")).setup().get();
        Flow.await(() -> Flow.texts(shop).contains("买单") && Flow.texts(shop).contains("小满私房菜"));
        View payButton = Ui.text(shop.getWindow().getDecorView(), "买单");
        // The "买单" text's parent is clicked because that container handles the tap.
        Ui.click((View) payButton.getParent());
        // The first tap shows the v_mask overlay. Tapping the mask closes it, and the second tap
        // then opens the bill.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.v_mask).getVisibility());
        Ui.click(shop.findViewById(R.id.v_mask));
        Ui.click((View) payButton.getParent());
        Activity pay = pay(Flow.nextStarted());

        Ui.click(pay.findViewById(R.id.tv_pay));
        // An empty amount gets its own message. A "0" entered next gets the invalid-amount
        // message.
        assertEquals("请输入消费金额", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.et_money)).setText("0");
        Ui.click(pay.findViewById(R.id.tv_pay));
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownCodeIsRefusedAndScanningGoesOn() throws Exception {
        Activity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scanned(scan, "https://example.com/not-a-shop");
        Flow.await(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast()));
        // An unrecognised code starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(scan.isFinishing());
    }
}
