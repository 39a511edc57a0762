/*
 * Stand-in for HMS Scan Kit's HmsScanAnalyzerOptions, the scan settings. It names the parameter
 * type of ScanUtil.startScan only: the app passes null, and the stand-in scanner has no settings.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    private HmsScanAnalyzerOptions() {
    }
}
