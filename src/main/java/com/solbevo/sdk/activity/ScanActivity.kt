package com.solbevo.sdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan

/**
 * @desc 扫码: opens the code scanner (HMS Scan Kit) and hands its text back to the caller as
 * result_type (1: a code was read) and result_string. A scan backed out of returns no data.
 */
class ScanActivity : Activity() {

    private val scanRequestCode = 0x01

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            ScanUtil.startScan(this, scanRequestCode, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == scanRequestCode && resultCode == RESULT_OK && data != null) {
            val scan: HmsScan? = data.getParcelableExtra(ScanUtil.RESULT)
            setResult(RESULT_OK, Intent()
                .putExtra("result_type", if (scan != null) 1 else 0)
                .putExtra("result_string", scan?.getShowResult() ?: ""))
        }
        finish()
    }
}
