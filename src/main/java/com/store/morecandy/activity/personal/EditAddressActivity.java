/*
 * Adds a new delivery address, or edits or deletes an existing one, with the activity itself
 * acting as the data-binding view model. handleObject must run before loadData: it sets the edit
 * flag and, in edit mode, the AddressInfo whose values loadData copies into the fields. The name,
 * mobile and detail setters and the region picker each call checkLegality, which enables the
 * submit button only when all four values are non-empty. Submit checks minimum GB2312 byte lengths
 * and then sends an add or edit request. Each handled response sets a result code, and any
 * callback closes the screen.
 */
package com.store.morecandy.activity.personal;

import android.content.Intent;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.bumptech.glide.Glide;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.store.morecandy.R;
import com.store.morecandy.base.mvvm.BaseMvvmActivity;
import com.store.morecandy.bean.AddressInfo;
import com.store.morecandy.databinding.ActivityEditAddressBinding;
import com.store.morecandy.dialog.WarningDialog;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.MaxLengthFilter;
import com.store.morecandy.view.widget.WgActionBar;

import java.io.UnsupportedEncodingException;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

public class EditAddressActivity extends BaseMvvmActivity<ActivityEditAddressBinding> {
    @BindView(R.id.a_edit_address_title)
    WgActionBar actionBar;
    @BindView(R.id.a_edit_address_btn)
    TextView button;
    @BindView(R.id.a_edit_address_receiver_detail)
    EditText addressDetailEt;
    @BindView(R.id.a_edit_address_receiver_name)
    EditText receiverNameEt;
    @BindView(R.id.a_edit_address_delete)
    TextView deleteAddress;
    @BindView(R.id.switch_default_address)
    ImageView defaultAddress;
    private static final int ID_ADD = 1;
    private static final int ID_EDIT = 2;
    private static final int ID_DELETE = 3;

    private JDCityPicker cityPicker;
    private String provinceName;
    private String areaName;
    private String cityName;
    /**
     * Set by the caller through handleObject; true shows the delete link and prefills the fields
     * from info, which must then be non-null.
     */
    private boolean isEdit = false;
    private AddressInfo info;
    /**
     * Province, city and district names joined with no separator; the empty default keeps the
     * button disabled until a region is chosen or prefilled.
     */
    private String region = "";
    private String receiverName = "";
    private String receiverMobile = "";
    private String receiverDetail = "";
    /**
     * The switch handler below always changes the switch image together with this flag.
     */
    private boolean isDefault = false;
    private WarningDialog dialog;
    private int resultFlag = -1;

    @Override
    protected void setRootView() {
        super.setRootView();
        rootViewId = R.layout.activity_edit_address;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this, true);
    }

    @Override
    protected void initView() {
        super.initView();
        // Caps the receiver name with a MaxLengthFilter of 15 and the detail with one of 60; how
        // length is counted is left to that filter.
        MaxLengthFilter maxLengthFilter = new MaxLengthFilter(15);
        receiverNameEt.setFilters(new InputFilter[]{maxLengthFilter});

        MaxLengthFilter maxLengthFilter2 = new MaxLengthFilter(60);
        addressDetailEt.setFilters(new InputFilter[]{maxLengthFilter2});
    }

    @Override
    public void handleObject(String mID, Object... objs) {
        super.handleObject(mID, objs);
        // objs[0] must be a Boolean, since the cast to boolean unboxes it; objs[1], when present,
        // is the AddressInfo being edited.
        isEdit = (boolean) objs[0];
        if (objs.length > 1) {
            info = (AddressInfo) objs[1];
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Binds this activity as the view model, so the bound getters supply the field text.
        mBinding.setViewModel(this);
        if (isEdit) {
            deleteAddress.setVisibility(View.VISIBLE);
            deleteAddress.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            button.setText(getResources().getString(R.string.save));
            actionBar.setTitle(getResources().getString(R.string.a_edit_address_edit));
            // Each setter runs checkLegality. Region is still empty during the first two, so the
            // button stays disabled until setReceiverDetail, which runs after region is built and
            // sees all four values.
            setReceiverName(receiverName = info.getReceive_name());
            setReceiverMobile(receiverMobile = info.getPhone());
            provinceName = info.getProvince_name();
            cityName = info.getCity_name();
            areaName = info.getArea_name();
            region = provinceName + cityName + areaName;
            setReceiverDetail(receiverDetail = info.getStreet());

            // Only 0 and 1 are handled; any other value leaves isDefault false and loads no switch
            // image.
            if (info.getIs_defult() == 0) {
                isDefault = false;
                Glide.with(this).load(R.mipmap.switch_off).into(defaultAddress);
            } else if (info.getIs_defult() == 1) {
                isDefault = true;
                Glide.with(this).load(R.mipmap.switch_on).into(defaultAddress);
            }

            // Refreshes every bound property, including region, which was assigned directly rather
            // than through a setter.
            notifyChange();
        } else {
            deleteAddress.setVisibility(View.GONE);
            button.setText(getResources().getString(R.string.a_edit_address_add));
            actionBar.setTitle(getResources().getString(R.string.a_edit_address_add));
        }
    }

    public String getReceiverName() {
        return receiverName;
    }

    /**
     * Each of the three setters stores the value and re-runs checkLegality, so the button follows
     * the fields as they change.
     */
    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
        checkLegality();
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
        checkLegality();
    }

    public String getReceiverDetail() {
        return receiverDetail;
    }

    public void setReceiverDetail(String receiverDetail) {
        this.receiverDetail = receiverDetail;
        checkLegality();
    }

    @Bindable
    public String getRegion() {
        return region;
    }

    @Override
    @OnClick({R.id.a_edit_address_btn, R.id.a_edit_address_delete, R.id.a_edit_address_receiver_region, R.id.a_edit_address_receiver_region_img, R.id.switch_default_address})
    public void onClick(View mV) {
        super.onClick(mV);
        switch (mV.getId()) {
            case R.id.a_edit_address_receiver_region:
            case R.id.a_edit_address_receiver_region_img:
                // A new picker is built on every tap; PRO_CITY_DIS asks for province, city and
                // district levels, and onSelected reads all three.
                cityPicker = new JDCityPicker();
                JDCityConfig cityConfig = new JDCityConfig.Builder().build();
                cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
                cityPicker.init(EditAddressActivity.this);
                cityPicker.setConfig(cityConfig);
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        provinceName = province.getName();
                        cityName = city.getName();
                        areaName = district.getName();
                        // Names "A", "B" and "C" give a region of "ABC".
                        region = provinceName + cityName + areaName;
                        // refresh the bound region text
                        notifyPropertyChanged(3);
                        checkLegality();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                cityPicker.showCityPicker();
                break;
            case R.id.switch_default_address:
                // The image is chosen from the old value before the flip: when isDefault is true,
                // the off image loads and the flag becomes false.
                if (isDefault) {
                    Glide.with(this).load(R.mipmap.switch_off).into(defaultAddress);
                } else {
                    Glide.with(this).load(R.mipmap.switch_on).into(defaultAddress);
                }
                isDefault = !isDefault;
                break;
            case R.id.a_edit_address_delete:
                dialog = new WarningDialog(this);
                dialog.setCancelVisibility(true);
                dialog.setCancelBtnText(getString(R.string.cancel));
                dialog.setDetermineBtnText(getResources().getString(R.string.determine));
                dialog.setTitle(getResources().getString(R.string.warning));
                dialog.setMessage(getResources().getString(R.string.determine_delete_address));
                // Only flag 1 sends the delete request with the edited address's id; any other
                // flag just closes the dialog. The delete link is visible only in edit mode, where
                // info is set.
                dialog.setOnButtonClickListener(flag -> {
                    if (flag == 1) {
                        LogicRequest.deleteAddress(ID_DELETE, info.getId(), getHttpHelper());
                    }
                    dialog.dismiss();
                });
                dialog.show();
                break;
            case R.id.a_edit_address_btn:
                try {
                    // Length is measured in GB2312 bytes: a Chinese character counts 2 and an
                    // ASCII character 1. One Chinese character passes the name check, but one
                    // letter fails. The detail needs at least 5 bytes, so three Chinese characters
                    // (6) pass and two (4) fail.
                    if (getReceiverName().getBytes("GB2312").length < 2) {
                        DisplayToast(getString(R.string.receiver_name_min_2));
                        return;
                    }
                    if (getReceiverDetail().getBytes("GB2312").length < 5) {
                        DisplayToast(getString(R.string.address_detail_min_5));
                        return;
                    }
                    // Edit sends the existing address id with the fields, and add sends the same
                    // fields without an id; both take the region from provinceName, cityName and
                    // areaName.
                    if (isEdit) {
                        LogicRequest.editAddress(ID_EDIT, info.getId(), receiverName, receiverMobile, receiverDetail, provinceName, cityName, areaName, isDefault, getHttpHelper());
                    } else {
                        LogicRequest.addAddress(ID_ADD, receiverName, receiverMobile, receiverDetail, provinceName, cityName, areaName, isDefault, getHttpHelper());
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void checkLegality() {
        // TextUtils.isEmpty treats null and "" alike, so a null value from a prefilled address
        // also keeps the button disabled.
        if (!TextUtils.isEmpty(getReceiverName()) && !TextUtils.isEmpty(getReceiverMobile()) && !TextUtils.isEmpty(getReceiverDetail()) && !TextUtils.isEmpty(getRegion())) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id) {
            case ID_ADD:
                DisplayToast(getResources().getString(R.string.add_success));
                // Result codes 100, 101 and 102 tell the caller whether an address was added,
                // edited or deleted; the Intent carries no extras.
                setResult(100, new Intent());
                break;
            case ID_EDIT:
                DisplayToast(getResources().getString(R.string.edit_success));
                setResult(101, new Intent());
                break;
            case ID_DELETE:
                DisplayToast(getResources().getString(R.string.delete_address));
                setResult(102, new Intent());
                break;
        }
        // Runs for every callback id, so the screen closes after any response delivered here.
        finish();
    }
}
