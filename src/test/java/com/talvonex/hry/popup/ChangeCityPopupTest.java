package com.talvonex.hry.popup;

import static com.talvonex.hry.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.talvonex.hry.MainActivity;
import com.talvonex.hry.R;
import com.talvonex.hry.TestSupport;
import com.talvonex.hry.event.WXPayEvent;
import com.talvonex.hry.ui.proxy.apply.ApplyRegionAgentBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ChangeCityPopupTest {
    private BackendStandIn backend;
    private Activity activity;
    /**
     * Popups shown by show(), dismissed after the test so none outlive it.
     */
    private final List<ChangeCityPopup> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        shown.forEach(ChangeCityPopup::dismiss);
        backend.stop();
    }

    private ChangeCityPopup show() throws Exception {
        ChangeCityPopup popup = new ChangeCityPopup(activity);
        new XPopup.Builder(activity).asCustom(popup).show();
        shown.add(popup);
        // Returns only once both the current-city row and the pay-type row have text, that is,
        // once the backend replies have been applied.
        waitUntil(() -> !value(popup, R.id.tv_now_city).isEmpty() && !value(popup, R.id.tv_select_pay_type).isEmpty());
        return popup;
    }

    /**
     * The rows are ViewGroups whose last child is the TextView holding the value.
     */
    private static String value(View root, int id) {
        ViewGroup row = root.findViewById(id);
        return ((TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString();
    }

    /**
     * Popups attach to the content view, so its last child is the most recently shown one.
     */
    private View top() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Tapping the city row attaches a SelectCityPopup on top. The wait holds until its district
     * data has loaded from the backend.
     */
    private SelectCityPopup openRegions(ChangeCityPopup popup) throws Exception {
        popup.findViewById(R.id.tv_select_city).performClick();
        SelectCityPopup regions = (SelectCityPopup) top();
        waitUntil(() -> regions.districtBean != null);
        return regions;
    }

    private static List<String> names(List<ApplyRegionAgentBean> list) {
        return list.stream().map(ApplyRegionAgentBean::getName).collect(Collectors.toList());
    }

    /**
     * Null unless a ToastDialog is the top popup, which happens only after a successful change.
     */
    private String successText() {
        return top() instanceof ToastDialog ? ((TextView) top().findViewById(R.id.tv_show_text)).getText().toString() : null;
    }

    @Test
    public void showsCurrentCityPriceAndFirstPayType() throws Exception {
        ChangeCityPopup popup = show();
        assertEquals("杭州市", value(popup, R.id.tv_now_city));
        assertEquals("¥98.00", value(popup, R.id.tv_change_price));
        assertEquals("余额支付", value(popup, R.id.tv_select_pay_type));
    }

    @Test
    public void regionWheelsLoadEachFirstChildAndConfirmHandsTheDistrictBack() throws Exception {
        ChangeCityPopup popup = show();
        SelectCityPopup regions = openRegions(popup);
        // Opening the popup loads the first province, then that province's first city, then that
        // city's districts.
        assertEquals(List.of("浙江省", "广东省"), names(regions.mSelectProvinceAddressList));
        assertEquals(List.of("杭州市", "宁波市"), names(regions.mSelectCityAddressList));
        assertEquals(List.of("西湖区", "上城区"), names(regions.mSelectDistrictAddressList));
        regions.findViewById(R.id.tv_confirm).performClick();
        assertFalse(regions.isShow());
        // Confirm writes the chosen district's name into the city row of the change popup.
        assertEquals("西湖区", value(popup, R.id.tv_select_city));

        // dragging the province wheel one row up picks 广东省 and loads its first city and district
        SelectCityPopup again = openRegions(popup);
        // One row up on the province wheel moves to 广东省. Its city and district lists reload from
        // the backend, so the test waits for the new district list.
        dragOneRow(again.findViewById(R.id.wheelview_province));
        waitUntil(() -> names(again.mSelectDistrictAddressList).equals(List.of("天河区")));
        assertEquals(List.of("广州市"), names(again.mSelectCityAddressList));
        again.findViewById(R.id.tv_confirm).performClick();
        assertEquals("天河区", value(popup, R.id.tv_select_city));
    }

    /**
     * Down at three rows and up at two rows drags the wheel up one row (at density 1.0, from y=120
     * to y=80), so it moves to the next item.
     */
    private void dragOneRow(View wheel) {
        float step = 40 * activity.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 3 * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 2 * step, 0));
    }

    @Test
    public void aCityWithoutDistrictsLeavesNoDistrictToConfirm() throws Exception {
        ChangeCityPopup popup = show();
        String before = value(popup, R.id.tv_select_city);
        SelectCityPopup regions = openRegions(popup);
        // One row on the city wheel picks the second city, whose district list comes back empty.
        // Confirm then leaves the city row unchanged.
        dragOneRow(regions.findViewById(R.id.wheelview_city));
        waitUntil(() -> regions.mSelectDistrictAddressList.isEmpty());
        regions.findViewById(R.id.tv_confirm).performClick();
        assertEquals(before, value(popup, R.id.tv_select_city));
    }

    @Test
    public void payWithBalanceAfterAPickedCityShowsSuccessAndChangesTheCity() throws Exception {
        ChangeCityPopup popup = show();
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Paying before a district is picked only toasts; no dialog opens and the popup stays
        // shown.
        popup.findViewById(R.id.iv_to_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(popup.isShow());

        // Confirming the regions popup untouched picks the default district 西湖区.
        openRegions(popup).findViewById(R.id.tv_confirm).performClick();
        popup.findViewById(R.id.iv_to_pay).performClick();
        waitUntil(() -> successText() != null);
        assertEquals("变更成功", successText());
        top().findViewById(R.id.iv_i_know).performClick();
        assertFalse(popup.isShow());
        assertEquals("西湖区", value(show(), R.id.tv_now_city));
    }

    @Test
    public void payWithAlipayChosenFromTheListIsUnpaid() throws Exception {
        ChangeCityPopup popup = show();
        RecyclerView list = openPayTypes(popup);
        // Three pay types, with the first checked by default.
        assertEquals(3, list.getChildCount());
        assertChecked(list, 0);
        // Choosing a pay type closes the window and shows its name in the row. Reopening the list
        // shows the check mark on that entry.
        list.getChildAt(1).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("支付宝支付", value(popup, R.id.tv_select_pay_type));
        openPayTypes(popup).getChildAt(1).performClick();
        assertChecked(openPayTypes(popup), 1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        openRegions(popup).findViewById(R.id.tv_confirm).performClick();
        popup.findViewById(R.id.iv_to_pay).performClick();
        // Alipay ends unpaid under test. The popup toasts, shows no success dialog and stays open.
        waitUntil(() -> "取消了支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(successText());
        assertTrue(popup.isShow());
    }

    private RecyclerView openPayTypes(ChangeCityPopup popup) {
        popup.findViewById(R.id.tv_select_pay_type).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The pay-type list must be shown in a PopupWindowUtils.
        assertTrue(window instanceof com.talvonex.hry.widget.PopupWindowUtils && window.isShowing());
        View content = window.getContentView();
        // The content is measured at an exact 900 px width and laid out by hand, so the
        // RecyclerView has bound rows before they are read.
        content.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content.findViewById(R.id.rv_payment_type);
    }

    private static void assertChecked(RecyclerView list, int checked) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView check = list.getChildAt(i).findViewById(R.id.iv_payment_type_check);
            // The check state is read from the resource id each row's drawable was created from.
            assertEquals(i == checked ? R.drawable.btn_shop_hg : R.drawable.btn_shop_nor,
                    shadowOf(check.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void weChatPayEventShowsSuccessOnlyForCodeZero() throws Exception {
        // The shown popup receives WXPayEvent through EventBus. Only code 0 brings up the success
        // dialog; -2 does nothing visible.
        show();
        EventBus.getDefault().post(new WXPayEvent(-2));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(successText());
        EventBus.getDefault().post(new WXPayEvent(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("变更成功", successText());
    }
}
