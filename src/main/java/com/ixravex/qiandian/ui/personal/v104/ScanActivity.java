/*
 * Scans a QR code and turns it into a payment screen. initializeContent keeps the
 * DecoratedBarcodeView that the capture base builds, onCreate arms it for one decode with the
 * local callback, and each decoded text goes to qrScan. A shop returned by the server opens
 * ScanPayActivity and this screen closes; a failed request re-arms the view for the next code.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.consume.SettledDto;

import java.util.List;

/**
 * The capture screen MineFragment starts through IntentIntegrator. MineFragment reads no result, so
 * the scanned text is sent to qrScan from here; the shop it names opens in ScanPayActivity.
 */
public class ScanActivity extends CaptureActivity {

    /**
     * Set by initializeContent, which the CaptureActivity base calls during super.onCreate, so it
     * is ready when onCreate uses it.
     */
    private DecoratedBarcodeView barcodeView;

    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // decodeSingle delivers one result and then stops, so no second request starts while
            // this one is running.
            qrScan(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    protected DecoratedBarcodeView initializeContent() {
        barcodeView = super.initializeContent();
        return barcodeView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the callback the capture manager set, which would only return the text.
        barcodeView.decodeSingle(callback);
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity, so a late response can no longer start
        // ScanPayActivity after the screen is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void qrScan(String content) {
        NetWorker.tag(this).qrScan(content, new JsonCallback<BaseModel<SettledDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<SettledDto>> response) {
                SettledDto dto = response.body().getInfor();
                if (dto != null) {
                    startActivity(new Intent(ScanActivity.this, ScanPayActivity.class).putExtra("data", dto));
                }
                // Closes even when infor is null, so such a response ends the scan without opening
                // a payment page.
                finish();
            }

            @Override
            public void onError(Response<BaseModel<SettledDto>> response) {
                // The error is shown as a toast; scanning goes on for another code.
                super.onError(response);
                barcodeView.decodeSingle(callback);
            }
        });
    }
}
