/*
 * Screen for adding or editing a receiver address. The launching intent supplies "id" and "type".
 * Type "add" starts with a blank form; any other type asks the presenter to load the record, which
 * comes back through onSucGetAddAddress and fills the form. A three-level province/city/area
 * picker is built from the city.json asset into three parallel lists, and each pick stores region
 * ids as strings in province, city and area. Save checks the inputs in a fixed order, stopping at
 * the first failure with a toast, then calls the presenter, which reads the form back through the
 * getter methods.
 */
package com.melsafen.yl.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.melsafen.yl.bean.AddressDetailEntity;
import com.melsafen.yl.bean.JsonBean;
import com.melsafen.yl.contract.AddAddressContract;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityAddAddressBinding;
import app.util.SystemToast;
import app.util2.AssetUtils;
import app.util2.PhoneUtils;
import app.util2.SystemUtils;
import app.util2.TaggedValue;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class AddAddressActivity extends BaseMvpActivity<AddAddressContract.AddAddressPresenter> implements AddAddressContract.IMainView {

    public ActivityAddAddressBinding binding;

    /**
     * Top level of the picker data; index i here matches cities.get(i) and areas.get(i), and the
     * picker callback relies on that alignment.
     */
    public ArrayList<JsonBean> provinces = new ArrayList<>();

    public ArrayList<ArrayList<JsonBean.ChildrenBean>> cities = new ArrayList<>();

    /**
     * areas.get(i).get(c) holds the areas of city c in province i; every such list has at least
     * one entry (see initCityData).
     */
    public ArrayList<ArrayList<ArrayList<JsonBean.ChildrenBean.AreaBean>>> areas = new ArrayList<>();


    /**
     * "add" selects creation; any other value is handled as editing the record named by
     * addressCode.
     */
    public String addressType;

    public String addressCode;

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    public LoadingPopupView loadingPopup;

    /**
     * Region ids as strings, not display labels; they are set by a picker choice or a loaded
     * record and stay null until then, which blocks saving.
     */
    public String province, city, area;


    @Override
    public View createContentView() {
        binding = ActivityAddAddressBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (getIntent() != null) {

            addressCode = getIntent().getStringExtra("id");
            addressType = getIntent().getStringExtra("type");

        }


        // In edit mode the loaded record later overwrites the form, including the region ids.
        if (addressType.equals("add")) {

            binding.bottomBinding.titleText.setText("添加地址");

        } else {

            presenter.getAddress();

            binding.bottomBinding.titleText.setText("编辑地址");

        }


        binding.bottomBinding.backButton.setOnClickListener(this::onBackClick);

        binding.subtitleText.setOnClickListener(this::onSaveClick);

        // Picker data is built here on every open, so it is ready before any tap on the region
        // row.
        initCityData();

        initListener();

    }

    public final void initListener(){
        binding.avatarLayout.setOnClickListener(this::onSelectCityClick);

    }


    private void onBackClick(View view) {

        finish();

    }

    private void onSelectCityClick(View view){

        SystemUtils.hideKeyboard(this, binding.avatarLayout);

        showCityPicker();

    }

    /**
     * getReceiverPersonName reads phoneInput and getReceiverPersonPhone reads emailInput, so these
     * checks cover name then phone. The emptiness test uses the untrimmed text while the length
     * tests trim, so "  A " passes the first test, trims to "A" with length 1, and is rejected.
     */
    private void onSaveClick(View view) {

        if (binding.phoneInput.getText().toString().isEmpty()) {

            SystemToast.show("姓名请输入2-15个汉字");

            return;

        }

        if (binding.phoneInput.getText().toString().trim().length() < 2) {

            SystemToast.show("姓名请输入2-15个汉字");

            return;

        }


        if (binding.phoneInput.getText().toString().trim().length() > 15) {

            SystemToast.show("姓名请输入2-15个汉字");

            return;

        }


        if (binding.emailInput.getText().toString().isEmpty()) {

            SystemToast.show("请输入正确的手机号码");

            return;

        }


        if (!PhoneUtils.isValidPhone(binding.emailInput.getText().toString())) {

            SystemToast.show("请输入正确的手机号码");

            return;

        }


        // All three region ids must be present, whether from a picker choice or from a loaded
        // record.
        if (province == null || province.isEmpty() || city == null || city.isEmpty() || area == null || area.isEmpty()) {

            SystemToast.show("请按要求完善地址添加");

            return;

        }

        // nameInput holds the street address; after trimming it must be 2 to 100 characters long.
        if (binding.nameInput.getText().toString().trim().length() < 2) {

            SystemToast.show("请输入2-100个汉字");

            return;

        }


        if (binding.nameInput.getText().toString().trim().length() > 100) {

            SystemToast.show("地址太长了");

            return;

        }


        // Remarks may be empty; only the 100-character upper limit applies.
        if (binding.codeInput.getText().toString().trim().length() > 100) {

            SystemToast.show("备注太长了");

            return;

        }


        // Constant-first equals, so a null type falls through to editing.
        if ("add".equals(addressType)) {

            presenter.addAddress();


        } else {

            presenter.editAddress();

        }

    }


    @Override
    public AddAddressContract.AddAddressPresenter createPresenter() {
        return new AddAddressContract.AddAddressPresenter();
    }

    @Override
    public void onSucAddAddress() {

        // Posts a TaggedValue with tag 27 on the default EventBus before closing this screen.
        EventBus.getDefault().post(new TaggedValue(27));

        finish();

    }

    @Override
    public void onSucGetAddAddress(AddressDetailEntity data) {

        // The loaded ids go into province, city and area while titleText shows the joined labels,
        // so saving without reopening the picker resubmits the loaded ids. Any exception is
        // printed and swallowed, which can leave the form partly filled.
        try {

            province = data.getReceiverPersonProvince();
            city = data.getReceiverPersonCity();
            area = data.getReceiverPersonArea();

            binding.phoneInput.setText(data.getReceiverPersonName());
            binding.emailInput.setText(data.getReceiverPersonPhone());
            binding.titleText.setText(data.getReceiverPersonProvinceLabel() + data.getReceiverPersonCityLabel() + data.getReceiverPersonAreaLabel());
            binding.nameInput.setText(data.getReceiverPersonAddress());
            binding.codeInput.setText(data.getRemarks());

            // A defaultFlag of 1 checks the box; getDefaultFlag turns it back into "1" or "0".
            if (data.getDefaultFlag() == 1) {

                binding.checkBox.setChecked(true);

            } else {

                binding.checkBox.setChecked(false);

            }

        } catch (Exception e) {

            e.printStackTrace();

        }


    }


    /**
     * Builds the parallel lists from the asset. provinces is replaced, but cities and areas are
     * appended to, in the same province and city order as the parsed data.
     */
    public final void initCityData() {

        //获取json数据
        String JsonData = new AssetUtils().readAssetFile(this, "city.json");

        ArrayList<JsonBean> jsonBean = parseCityJson(JsonData);//用Gson 转成实体

        provinces = jsonBean;//一级数据

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<JsonBean.ChildrenBean> cityList = new ArrayList<>();//二级数据

            ArrayList<ArrayList<JsonBean.ChildrenBean.AreaBean>> provinceList = new ArrayList<>();//三级数据
            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {
                //提取城市名
                String cityName = jsonBean.get(i).getChildren().get(c).getName();
                cityList.add(jsonBean.get(i).getChildren().get(c));//添加城市
                ArrayList<JsonBean.ChildrenBean.AreaBean> cityAreaList = new ArrayList<>();
                //如果无地区数据

                if (jsonBean.get(i).getChildren().get(c).getChildren() == null
                        || jsonBean.get(i).getChildren().get(c).getChildren().size() == 0) {
                    // A city without areas gets one placeholder with an empty name, so the third
                    // picker column is never empty for that city.
                    JsonBean.ChildrenBean.AreaBean noArea = new JsonBean.ChildrenBean.AreaBean();
                    noArea.setName("");
                    cityAreaList.add(noArea);
                } else {
                    cityAreaList.addAll(jsonBean.get(i).getChildren().get(c).getChildren());
                }
                provinceList.add(cityAreaList);//添加 地区数据

            }
            //三级联动效果
            cities.add(cityList);

            areas.add(provinceList);

        }

    }


    //Gson 解析
    public ArrayList<JsonBean> parseCityJson(String result) {
        // Each array element is turned into a JsonBean by Gson. On any failure the exception is
        // printed and the entries parsed so far are returned, possibly none, so the picker shows
        // fewer options instead of crashing.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * A new picker is built on each call. Its three indices address the parallel lists: for a
     * choice (0, 1, 2), province comes from provinces[0], city from cities[0][1] and area from
     * areas[0][1][2], and the three labels are joined with no separator.
     */
    public final void showCityPicker() {

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(AddAddressActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                province = String.valueOf(provinces.get(options1).getRegionId());

                city = String.valueOf(cities.get(options1).get(options2).getRegionId());

                area = String.valueOf(areas.get(options1).get(options2).get(options3).getRegionId());

                binding.titleText.setText(provinces.get(options1).getPickerViewText() + cities.get(options1).get(options2).getPickerViewText() + areas.get(options1).get(options2).get(options3).getPickerViewText());

            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        pvOptions.setPicker(provinces, cities, areas);//三级选择器
        pvOptions.show();

    }


    @Override
    public void showLoading() {

        // The popup is created on first use and reused after that, with its title reset on each
        // later show.
        if (loadingPopup == null) {

            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中")
                    .show();

        } else {

            loadingPopup.setTitle("加载中");

            loadingPopup.show();

        }



    }

    @Override
    public void hideLoading() {


        // Does nothing if the loading popup was never shown.
        if (loadingPopup != null){

            loadingPopup.smartDismiss();

        }

    }


    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Creates a new provider on every call and keeps the latest one in the field.
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public String getAddressCode() {
        return addressCode;
    }

    @Override
    public String getReceiverPersonName() {
        return binding.phoneInput.getText().toString().trim();
    }

    @Override
    public String getReceiverPersonPhone() {
        return binding.emailInput.getText().toString().trim();
    }

    @Override
    public String getReceiverPersonProvince() {
        return province;
    }

    @Override
    public String getReceiverPersonCity() {
        return city;
    }

    @Override
    public String getReceiverPersonArea() {
        return area;
    }

    @Override
    public String getReceiverPersonAddress() {
        return binding.nameInput.getText().toString().trim();
    }

    @Override
    public String getRemarks() {
        return binding.codeInput.getText().toString().trim();
    }

    @Override
    public String getDefaultFlag() {
        // Sent as a string flag, "1" when checked and "0" otherwise.
        return binding.checkBox.isChecked() ? "1" : "0";
    }
}
