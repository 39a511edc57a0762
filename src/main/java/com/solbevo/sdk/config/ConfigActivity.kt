/*
 * Lets a user who enters the password held in EnvironmentConfig.DEFAULT_PASSWORD choose which
 * server URL the app uses. onCreate binds the views, then initData installs every listener.
 * Confirming the password swaps the password panel for the main panel and checks the radio button
 * for the stored type. Radio changes either fill the URL field with a preset URL or clear it for
 * custom input, which can also come from ScanActivity after the camera permission is granted. The
 * setting button turns the checked radio into a type code (1 local, 3 debug, 2 release, 0 custom)
 * and stores it.
 */
package com.solbevo.sdk.config

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable.Factory
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.solbevo.sdk.R
import com.solbevo.sdk.activity.ScanActivity

import app.config.UrlConfig as EnvironmentConfig
import app.util.SystemToast as ToastUtil

/**
 * @desc 环境配置
 */
class ConfigActivity : AppCompatActivity() {


    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to recognise
     * the camera request.
     */
    private val cameraRequestCode = 0x01
    /**
     * Request code used when launching ScanActivity for a result.
     */
    private val scanRequestCode = 0x02

    private lateinit var btnScan: TextView
    private lateinit var backLayout: LinearLayout

    /**
     * Password panel: the views the user sees first.
     */
    private lateinit var clInputPwd: ConstraintLayout
    private lateinit var etConfigPwd: EditText
    private lateinit var btnConfirm: TextView

    /**
     * Main configuration panel, made visible only through showConfigMain after a correct password.
     */
    private lateinit var clConfigMain: ConstraintLayout
    private lateinit var tvConfigUrl: TextView
    private lateinit var radioGroup: RadioGroup

    private lateinit var rbtnLocal: RadioButton
    private lateinit var rbtnDebug: RadioButton
    private lateinit var rbtnRelease: RadioButton
    private lateinit var rbtnCustom: RadioButton
    private lateinit var etConfigCustomUrl: EditText

    private lateinit var btnSetting: TextView


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_config)
        // bindViews must run before initData, because the listeners read lateinit views that would
        // otherwise throw UninitializedPropertyAccessException.
        bindViews()
        initData()
        backLayout.setOnClickListener { finish() }
    }

    private fun bindViews(){
        btnScan = findViewById(R.id.btn_scan)
        backLayout = findViewById(R.id.back_layout)
        clInputPwd = findViewById(R.id.cl_input_pwd)
        etConfigPwd = findViewById(R.id.et_config_pwd)
        btnConfirm = findViewById(R.id.btn_confirm)
        clConfigMain = findViewById(R.id.cl_config_main)
        tvConfigUrl = findViewById(R.id.tv_config_url)
        radioGroup = findViewById(R.id.radioGroup)
        rbtnLocal = findViewById(R.id.rbtn_local)
        rbtnDebug = findViewById(R.id.rbtn_debug)
        rbtnRelease = findViewById(R.id.rbtn_release)
        rbtnCustom = findViewById(R.id.rbtn_custom)
        etConfigCustomUrl = findViewById(R.id.et_config_custom_url)
        btnSetting = findViewById(R.id.btn_setting)
    }

    private fun initData() {

        btnScan.setOnClickListener {
            // If the camera is already granted the scanner opens at once; otherwise the answer
            // arrives in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(
                    this@ConfigActivity.application,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openScanner()
            } else {
                ActivityCompat.requestPermissions(
                    this@ConfigActivity,
                    arrayOf(Manifest.permission.CAMERA),
                    getCameraRequestCode(),
                )
            }
        }

        //密码验证
        btnConfirm.setOnClickListener {
            // TextUtils.equals compares the text contents and accepts nulls.
            if (TextUtils.equals(etConfigPwd.text.toString(), EnvironmentConfig.DEFAULT_PASSWORD)) {
                hideInputPwd()
                showConfigMain()
                // Checking a radio here also fires the radioGroup listener, which refills the URL
                // field; for example, stored type 3 checks rbtnDebug and the listener writes
                // getUrl(3) into etConfigCustomUrl.
                syncConfigSelection()
            } else {
                ToastUtil.show("密码错误")
            }
        }

        // Each preset locks the URL field, hides the scan button and shows that preset's URL; the
        // custom option unlocks the field and shows the scan button.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                //本地环境
                R.id.rbtn_local -> {
                    etConfigCustomUrl.isEnabled = false
                    etConfigCustomUrl.isFocusable = false
                    btnScan.visibility = View.GONE
                    // Code 1 matches the local mapping used in btnSetting and syncConfigSelection.
                    val url = EnvironmentConfig.getInstance().getUrl(1)
                    etConfigCustomUrl.text = Factory.getInstance().newEditable(url)
                }
                //debug
                R.id.rbtn_debug -> {
                    etConfigCustomUrl.isEnabled = false
                    etConfigCustomUrl.isFocusable = false
                    btnScan.visibility = View.GONE
                    val url = EnvironmentConfig.getInstance().getUrl(3)
                    etConfigCustomUrl.text = Factory.getInstance().newEditable(url)
                }
                //release
                R.id.rbtn_release -> {
                    etConfigCustomUrl.isEnabled = false
                    etConfigCustomUrl.isFocusable = false
                    btnScan.visibility = View.GONE
                    val url = EnvironmentConfig.getInstance().getUrl(2)
                    etConfigCustomUrl.text = Factory.getInstance().newEditable(url)
                }
                //自定义url
                R.id.rbtn_custom -> {
                    etConfigCustomUrl.isEnabled = true
                    etConfigCustomUrl.isFocusable = true
                    etConfigCustomUrl.isFocusableInTouchMode = true
                    btnScan.visibility = View.VISIBLE
                    // Clears the field so that typing or a scan result supplies the custom URL.
                    etConfigCustomUrl.text = Factory.getInstance().newEditable("")
                }
            }
        }
        //设置环境
        btnSetting.setOnClickListener {
            // 0 stays the type whenever none of the three presets is checked, which covers
            // rbtnCustom and the case where nothing is checked.
            var type = 0
            when{
                rbtnLocal.isChecked -> {
                    type = 1
                }
                rbtnDebug.isChecked -> {
                    type = 3
                }
                rbtnRelease.isChecked -> {
                    type = 2
                }
                else -> {}
            }
            when{
                // The custom path needs non-empty text; empty text shows a toast and returns
                // before the success toast.
                type == 0 -> {
                    //自定义URL
                    if(TextUtils.isEmpty(etConfigCustomUrl.text)){
                        ToastUtil.show("请输入自定义URL")
                        return@setOnClickListener
                    }
                    // The whole field text is stored as the custom URL; nothing here checks its
                    // format.
                    EnvironmentConfig.getInstance().setCustomUrl(etConfigCustomUrl.text.toString())
                }
                else -> {
                    // A preset is stored only as its type code.
                    EnvironmentConfig.getInstance().setType(type)
                }
            }
            // The toast tells the user to close and reopen the app before the new environment is
            // used.
            ToastUtil.show("设置成功,关闭应用再重新进入")
        }
    }

    private fun syncConfigSelection(){
        // A stored type outside 0–3 matches no branch, so the radios and the scan button keep
        // their current state.
        val t = EnvironmentConfig.getInstance().getCurrentType()
        // The label is filled once, when the password is confirmed, so it still shows the earlier
        // URL after btnSetting is pressed.
        tvConfigUrl.text = EnvironmentConfig.getInstance().getCurrentUrl()

        when(t) {
            1 -> {
                rbtnLocal.isChecked = true
                btnScan.visibility = View.GONE
            }
            2 -> {
                rbtnRelease.isChecked = true
                btnScan.visibility = View.GONE
            }
            3 -> {
                rbtnDebug.isChecked = true
                btnScan.visibility = View.GONE
            }
            0 -> {
                //自定义url
                rbtnCustom.isChecked = true
                btnScan.visibility = View.VISIBLE
            }
        }
    }

    private fun getCameraRequestCode(): Int {
        return cameraRequestCode
    }

    private fun openScanner() {
        startActivityForResult(
            Intent(
                this@ConfigActivity,
                ScanActivity::class.java
            ), scanRequestCode
        )
    }

    private fun hideInputPwd(){
        clInputPwd.visibility = View.GONE
    }

    private fun showConfigMain(){
        clConfigMain.visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request is handled; the scanner opens when the first grant result is
        // PERMISSION_GRANTED.
        if (requestCode == getCameraRequestCode()) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openScanner()
            } else {
                // The rationale check is true only when the permission was denied but can still be
                // asked for again; otherwise no message appears.
                val isAlert = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                if (isAlert) {
                    ToastUtil.show("请授权相机权限")
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When no Intent comes back, nothing happens and no toast is shown.
        data?.let {
            val result = it.extras
            // Only result_type 1 counts as a usable scan; its result_string, or an empty string
            // when it is null, replaces the custom URL field.
            if (result != null && result.getInt("result_type") == 1) {
                etConfigCustomUrl.setText(
                    Factory.getInstance()
                        .newEditable(result.getString("result_string") ?: "")
                )
                //设置字符串的光标，放至文本结尾处
                etConfigCustomUrl.setSelection(etConfigCustomUrl.text.length)
            } else {
                // Missing extras or any other result_type show the failure toast.
                ToastUtil.show("解析二维码失败")
            }
        }
    }
}
