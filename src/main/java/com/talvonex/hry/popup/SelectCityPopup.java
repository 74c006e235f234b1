/*
 * Bottom sheet with three linked wheels for province, city and district, loaded from the server
 * one level at a time. Creation attaches empty lists and requests provinces. Province and city
 * replies request the children of their first entry, and a district reply picks its first entry,
 * so one province reply cascades down to a district. Turning a wheel requests the next level for
 * the entry under it. Confirm hands the current district, when there is one, to the listener and
 * closes the sheet either way.
 */
package com.talvonex.hry.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.talvonex.hry.R;
import com.talvonex.hry.network.MQuery;
import com.talvonex.hry.network.NetAccess;
import com.talvonex.hry.network.NetResult;
import com.talvonex.hry.network.Urls;
import com.talvonex.hry.popup.adapter.ProvinceAdapter;
import com.talvonex.hry.ui.proxy.apply.ApplyRegionAgentBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCityPopup extends BottomPopupView implements NetAccess.NetAccessListener{

    /**
     * Bound to this view; all three loads report to onAccessComplete with flag province, city or
     * district.
     */
    MQuery mQuery = new MQuery(this);
    WheelView provinceWV;
    WheelView cityWV;
    WheelView districtWV;
    List<ApplyRegionAgentBean> mSelectProvinceAddressList;
    List<ApplyRegionAgentBean> mSelectCityAddressList;
    List<ApplyRegionAgentBean> mSelectDistrictAddressList;
    /**
     * District that Confirm reports. It is set by a district reply or by turning the district
     * wheel, and reset to null when a city or district list comes back empty.
     */
    ApplyRegionAgentBean districtBean;
    SelectCityListener selectCityListener;
    public SelectCityPopup(@NonNull Context context, SelectCityListener selectCityListener) {
        super(context);
        this.selectCityListener = selectCityListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        provinceWV = findViewById(R.id.wheelview_province);
        provinceWV.setTextColorCenter(0xFFFF253F);
        provinceWV.setCyclic(false);
        provinceWV.isLoop();
        mSelectProvinceAddressList = new ArrayList<>();
        // The wheel starts on an empty list, which getData later fills.
        provinceWV.setAdapter(new ProvinceAdapter(mSelectProvinceAddressList));
        // Turning the province wheel loads the cities of the province at that index; an
        // out-of-range index is caught and printed.
        provinceWV.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                    getCityData(mSelectProvinceAddressList.get(index).getId());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        cityWV = findViewById(R.id.wheelview_city);
        cityWV.setCyclic(false);
        mSelectCityAddressList = new ArrayList<>();
        cityWV.setTextColorCenter(0xFFFF253F);
        cityWV.setAdapter(new ProvinceAdapter(mSelectCityAddressList));
        // Loads the districts of the city under the wheel.
        cityWV.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                getDistrictData(mSelectCityAddressList.get(index).getId());
            }
        });

        districtWV = findViewById(R.id.wheelview2_district);
        districtWV.setCyclic(false);
        districtWV.setTextColorCenter(0xFFFF253F);
        mSelectDistrictAddressList = new ArrayList<>();
        districtWV.setAdapter(new ProvinceAdapter(mSelectDistrictAddressList));
        districtWV.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                districtBean = mSelectDistrictAddressList.get(index);
            }
        });


        mQuery.id(R.id.tv_chance).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With no district picked, the listener is not called, but the sheet still closes.
        mQuery.id(R.id.tv_confirm).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (districtBean != null) {
                    if (selectCityListener != null){
                        selectCityListener.OnChange(districtBean);
                    }
                }
                dismiss();
            }
        });
        getData();
    }


    /**
     * Posts the city id as id; the reply is flagged district.
     */
    private void getDistrictData(String parentId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", parentId);
        mQuery.request().setParams2(map).setFlag("district").byPost(Urls.APPLY_REGION_SELECT_COUNTY, this);
    }

    private void getData() {
        // Province load with no parameters and no progress dialog, started from onCreate.
        mQuery.request().setParams2(new HashMap<>()).setFlag("province").showDialog(false).byPost(Urls.APPLY_REGION_SELECT_PROVINCE, this);
    }

    private void getCityData(String parentId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", parentId);
        mQuery.request().setParams2(map).setFlag("city").byPost(Urls.APPLY_REGION_SELECT_CITY, this);
    }

    @Override
    public void onAccessComplete(boolean isSuccess, String result, VolleyError error, String flag) {
        Logger.wtf(result);
        if (!NetResult.isSuccess(findActivity(getContext()),isSuccess,result,error)){
            return;
        }
       switch (flag){
           case "province" :
               // clear() empties the list the old adapter still holds, and the field then points
               // at a freshly parsed list. The wheel therefore needs a new adapter over it, not a
               // refresh of the old one.
               mSelectProvinceAddressList.clear();
               mSelectProvinceAddressList = JSON.parseArray(JSON.parseObject(result).getJSONArray("data").toJSONString(),ApplyRegionAgentBean.class);
               provinceWV.setAdapter(new ProvinceAdapter(mSelectProvinceAddressList));
               // The city wheel goes back to its first row before the first province's cities are
               // requested.
               cityWV.setCurrentItem(0);
               if (mSelectProvinceAddressList.size() > 0){
                   getCityData(mSelectProvinceAddressList.get(0).getId());
               }
               break;

           case "city" :
               mSelectCityAddressList.clear();
               mSelectCityAddressList = JSON.parseArray(JSON.parseObject(result).getJSONArray("data").toJSONString(),ApplyRegionAgentBean.class);
               cityWV.setAdapter(new ProvinceAdapter(mSelectCityAddressList));
               // A non-empty city list cascades to the first city's districts. An empty one clears
               // the district wheel and the pick, so Confirm then reports nothing.
               if (mSelectCityAddressList.size() > 0){
                   cityWV.setCurrentItem(0);
                   getDistrictData(mSelectCityAddressList.get(0).getId());
               } else {
                   districtWV.setAdapter(new ProvinceAdapter(mSelectDistrictAddressList = new ArrayList<>()));
                   districtBean = null;
               }
               break;

           case "district" :
                mSelectDistrictAddressList.clear();
                mSelectDistrictAddressList = JSON.parseArray(JSON.parseObject(result).getJSONArray("data").toJSONString(),ApplyRegionAgentBean.class);
               districtWV.setAdapter(new ProvinceAdapter(mSelectDistrictAddressList));
               // On an empty district list nothing is picked, so Confirm reports no district.
               if (mSelectDistrictAddressList.size() > 0){
                   districtWV.setCurrentItem(0);
                   districtBean = mSelectDistrictAddressList.get(0);
               } else {
                   districtBean = null;
               }
               break;
       }
    }

    /**
     * Same lookup as ChangeCityPopup.findActivity: unwraps ContextWrapper base contexts down to an
     * Activity, or returns null if there is none.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_city;
    }
}
