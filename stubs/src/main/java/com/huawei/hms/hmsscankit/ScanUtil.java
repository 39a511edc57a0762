/*
 * Stand-in for HMS Scan Kit's ScanUtil (Huawei's camera code scanner, not served here). startScan
 * starts the stand-in scan screen, ScanKitActivity, for a result. With no camera that screen
 * returns nothing by itself; a run supplies the scanned text as the activity result, an HmsScan
 * under RESULT, as a device would.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    /** The result extra that holds the HmsScan. */
    public static final String RESULT = "SCAN_RESULT";

    private ScanUtil() {
    }

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
    }
}
