/*
 * Lets the user pick a city from a server-provided list of groups, each with a type label and its
 * cities, and returns the choice to the caller through setResult before finishing. initData wires
 * the views and two adapters over the shared mCityList. getData then posts a request, and
 * onAccessComplete, under flag "data", fills mCityList and hands it to both adapters. The class
 * list jumps the main list to a group, and scrolling the main list updates the floating group
 * label. Typing in the search box swaps the main list for one group of matching names, and the
 * shared hasInput flag tells both adapters whether a search is active.
 */
package com.talvonex.hry.ui.community.dx;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonex.hry.R;
import com.talvonex.hry.dao.BaseActivity;
import com.talvonex.hry.network.NetAccess;
import com.talvonex.hry.network.NetResult;
import com.talvonex.hry.network.Urls;
import com.talvonex.hry.ui.community.CitySelectBean;
import com.talvonex.hry.utils.TryCatchExceptionString;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CitySelectActivity extends BaseActivity implements View.OnClickListener, NetAccess.NetAccessListener{
    private EditText mEtSearch;
    private RecyclerView mRvCity;
    private RecyclerView mRvCityClass;
    /**
     * Null until the network response arrives. Both adapters are built with it in initData and
     * receive the parsed list later through setNewData. It is also the source that setSearchList
     * filters and that the scroll listener indexes.
     */
    private List<CitySelectBean> mCityList;
    private LinearLayoutManager layoutManager;
    private TextView mTvShowClass;
    /**
     * True while the search box holds text. CityListAdapter then hides group headers and
     * CityClassAdapter ignores taps.
     */
    private boolean hasInput = false;
    private CityListAdapter cityListAdapter;
    private CityClassAdapter classAdapter;

    @Override
    public void createActivity(Bundle bundle) {
        setContentView(R.layout.activity_city_select);
    }

    @Override
    public void initData() {
        mQuery.id(R.id.back).clicked(this);
        mQuery.id(R.id.tv_title).text("所在城市");
        mTvShowClass = findViewById(R.id.tv_city_class);
        // The "location" extra is optional. When present it is shown as a tappable entry that
        // onClick returns by name; otherwise the entry and its tip are hidden.
        if (getIntent() != null && getIntent().getStringExtra("location") != null){
            Logger.wtf("所在城市："+getIntent().getStringExtra("location"));
            mQuery.id(R.id.tv_city_location).text(getIntent().getStringExtra("location")).visibility(View.VISIBLE).clicked(this);
            mQuery.id(R.id.tv_city_location_tip).visibility(View.VISIBLE);
        }else {
            mQuery.id(R.id.tv_city_location).visibility(View.GONE);
            mQuery.id(R.id.tv_city_location_tip).visibility(View.GONE);
        }
        mRvCity = findViewById(R.id.rv_city);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvCity.setLayoutManager(layoutManager);
        cityListAdapter = new CityListAdapter(R.layout.item_city_select,mCityList);
        mRvCity.setAdapter(cityListAdapter);
        // Keeps mTvShowClass set to the type of the first visible group; the text is only
        // rewritten when it differs from the current label.
        mRvCity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.wtf("滑动到："+layoutManager.findFirstVisibleItemPosition());
                if (!mTvShowClass.getText().equals(mCityList.get(layoutManager.findFirstVisibleItemPosition()).getType())){
                    mTvShowClass.setText(mCityList.get(layoutManager.findFirstVisibleItemPosition()).getType());
                }
            }
        });
        mRvCityClass = findViewById(R.id.rv_city_class);
        mRvCityClass.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        classAdapter = new CityClassAdapter(R.layout.item_city_select_class, mCityList);
        mRvCityClass.setAdapter(classAdapter);
        mEtSearch = findViewById(R.id.et_search);
        // The IME search action runs the same filter as typing; returning true consumes the
        // action, and false lets the editor handle it.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        setSearchList(mEtSearch.getText().toString());
                    } catch (Exception e) {
                        Logger.wtf(TryCatchExceptionString.getException(e));
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
        // Filters on every edit, so the list updates live without pressing search.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    setSearchList(s.toString());
                }catch (Exception e){
                    Logger.wtf(TryCatchExceptionString.getException(e));
                }
            }
        });
        // Sent after both adapters exist, because onAccessComplete pushes the parsed list straight
        // into them.
        getData();
    }

    /**
     * 设置搜索列表
     * @param input
     */
    private void setSearchList(String input) {
        try {
            if (!TextUtils.isEmpty(input)) {
                hasInput = true;
                // The floating group label is hidden during a search and shown again when the query
                // is cleared.
                mTvShowClass.setVisibility(View.GONE);
                // Matches from every group are gathered into one bean that has no type, so the
                // main list shows a single group whose header is hidden by hasInput. For example,
                // one match in the first group and one in the third both end up in this bean, in
                // group order.
                List<CitySelectBean> newList = new ArrayList<>();
                CitySelectBean bean = new CitySelectBean();
                bean.setList(new ArrayList<>());
                for (int i = 0; i < mCityList.size(); i++) {
                    for (int j = 0; j < mCityList.get(i).getList().size(); j++) {
                        // Substring match with String.contains, so any name that contains the
                        // input anywhere counts, not only names that start with it.
                        if (mCityList.get(i).getList().get(j).getName().contains(input)) {
                            Logger.wtf("搜索："+input+"\n文字："+mCityList.get(i).getList().get(j).getName());
                            // A name that appears in several groups is added once; the first
                            // occurrence in group order is kept, so its id is the one a tap
                            // returns.
                            if (!judgeHasData(bean.getList(), mCityList.get(i).getList().get(j).getName())){
                                bean.getList().add(mCityList.get(i).getList().get(j));
                            }
                        }
                    }
                }
                newList.add(bean);
                cityListAdapter.setNewData(newList);
            }else{
                // Empty input restores the full grouped list and the floating label.
                hasInput = false;
                mTvShowClass.setVisibility(View.VISIBLE);
                cityListAdapter.setNewData(mCityList);
            }
        } catch (Exception e) {
            Logger.wtf(TryCatchExceptionString.getException(e));
        }
    }

    /**
     * 判断list是否已经有相同数据
     * @param list
     * @param name
     * @return true：有相同数据
     */
    private boolean judgeHasData(List<CitySelectBean.ListEntity> list, String name) {
        // Linear scan with exact String.equals on names; an empty list gives false. Each added
        // match rescans the collected list, so the cost grows with the square of the match count.
        boolean hasSame = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                hasSame = true;
                break;
            }
        }
        return hasSame;
    }

    /**
     *  获取城市列表
     */
    private void getData() {
        // The request carries no parameters; the "data" flag routes its response in
        // onAccessComplete.
        HashMap<String, String> params2 = new HashMap<>();
        mQuery.request().setParams2(params2)
                .setFlag("data")
                .byPost(Urls.CITY_SELECT_LIST, this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_city_location:
                // Returns only the displayed location text; type "name" tells the caller that no
                // city_id comes with it.
                Intent intent = new Intent();
                intent.putExtra("type","name");
                intent.putExtra("name", mQuery.id(R.id.tv_city_location).getText());
                setResult(210719,intent);
                finish();
                break;
        }
    }

    @Override
    public void onAccessComplete(boolean isSuccess, String result, VolleyError error, String flag) {
        try {
            // Parses only when NetResult.isSuccess reports success for this response.
            if (NetResult.isSuccess(this, isSuccess, result, error)) {
                if ("data".equals(flag)) {
                    Logger.wtf(result);
                    JSONObject json = JSON.parseObject(result);
                    // The response's "data" array is re-serialized and parsed into CitySelectBean
                    // objects, replacing mCityList entirely. A missing "data" key makes
                    // getJSONArray give null, and the exception is caught and logged below.
                    mCityList = JSONArray.parseArray(json.getJSONArray("data").toJSONString(), CitySelectBean.class);
                    // The floating label starts with the first group's type; an empty or null list
                    // leaves it unchanged.
                    if (mCityList != null && mCityList.size() > 0) {
                        mTvShowClass.setText(mCityList.get(0).getType());
                    }
                    cityListAdapter.setNewData(mCityList);
                    classAdapter.setNewData(mCityList);
                }
            }
        }catch (Exception e){
            Logger.wtf(TryCatchExceptionString.getException(e));
        }
    }

    private class CityListAdapter extends BaseQuickAdapter<CitySelectBean, BaseViewHolder>{

        public CityListAdapter(int layoutResId, @Nullable List<CitySelectBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitySelectBean item) {
            // 区域名称隐藏显示
            if (hasInput){
                helper.getView(R.id.tv_city_tip).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.tv_city_tip).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_city_tip, item.getType());
            }

            // Each group row gets its own nested vertical list of cities. A new layout manager and
            // adapter are made on every bind, so a recycled row drops the nested list it showed
            // before.
            RecyclerView recyclerView = helper.getView(R.id.rv_city_item);
            recyclerView.setLayoutManager(new LinearLayoutManager(CitySelectActivity.this));
            recyclerView.setAdapter(new CityItemAdapter(R.layout.item_city_name,item.getList()));
        }
    }

    private class CityItemAdapter extends BaseQuickAdapter<CitySelectBean.ListEntity, BaseViewHolder>{

        public CityItemAdapter(int layoutResId, @Nullable List<CitySelectBean.ListEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitySelectBean.ListEntity item) {
            helper.setText(R.id.tv_city_name,item.getName());
            // The listener captures this row's item and returns type "city_id" with its id and
            // name under result code 210719.
            helper.getView(R.id.tv_city_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.wtf("返回："+ item.getId());
                    Intent intent = new Intent();
                    intent.putExtra("type","city_id");
                    intent.putExtra("city_id", item.getId());
                    intent.putExtra("name", item.getName());
                    setResult(210719,intent);
                    finish();
                }
            });
        }
    }

    private class CityClassAdapter extends BaseQuickAdapter<CitySelectBean, BaseViewHolder>{

        public CityClassAdapter(int layoutResId, @Nullable List<CitySelectBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitySelectBean item) {
            helper.setText(R.id.tv_city_class, item.getType());
            helper.getView(R.id.tv_city_class).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps are ignored during a search, since the main list then holds only the
                    // single search group.
                    if (!hasInput) {
                        Logger.wtf("点击：" + item.getType() + "  位置：" + helper.getLayoutPosition());
                        mTvShowClass.setText(item.getType());
                        // Class-list positions map one-to-one to main-list rows because both
                        // adapters were given the same list; an offset of 0 puts the group's row
                        // at the top. setStackFromEnd(true) then stays set on the main list's
                        // layout manager for later layouts.
                        layoutManager.scrollToPositionWithOffset(helper.getLayoutPosition(), 0);
                        layoutManager.setStackFromEnd(true);
                    }
                }
            });
        }
    }
}
