/*
 * Robolectric tests for small screens, popups, manifest entries and fastjson entities, each
 * checked on its own. Popups are shown on a fresh MainActivity through XPopup, and the test then
 * drives them by clicks and synthetic touch events. Callbacks are checked by collecting what they
 * hand back into lists or counters. Manifest-level checks parse the packaged APK or ask the
 * PackageManager, rather than trusting the classes alone.
 */
package com.talvonex.hry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageParser;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.solmera.MeizuTestReceiver;
import com.solmera.wxapi.WXEntryActivity;
import com.talvonex.hry.enty.CityPice;
import com.talvonex.hry.enty.CurrentCity;
import com.talvonex.hry.enty.CurrentProxyModel;
import com.talvonex.hry.enty.JsonData;
import com.talvonex.hry.enty.PayResult;
import com.talvonex.hry.popup.SelectProxyPopup;
import com.talvonex.hry.popup.SelectTipDialog;
import com.talvonex.hry.popup.ToastDialog;
import com.talvonex.hry.popup.adapter.SelectProxyAdapter;
import com.talvonex.hry.ui.detail.ReportDetailActivity;
import com.talvonex.hry.utils.AdvUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageParser;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import test.TestActivity;
import test.testModel;
import test.test_adapter;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own fully set-up
     * MainActivity to host popups.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity act = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * The popup is returned as its own type so the caller can chain findViewById on it right after
     * showing it.
     */
    private <P extends BasePopupView> P show(P popup) {
        new XPopup.Builder(act).asCustom(popup).show();
        return popup;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if no view
     * with that id is found under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void reportDetailShowsTheNoticeAndBackCloses() {
        Activity detail = Robolectric.buildActivity(ReportDetailActivity.class).setup().get();
        assertEquals("公告详情", text(detail.getWindow().getDecorView(), R.id.tv_title));
        // The headline content is trimmed because only its visible text is compared; surrounding
        // whitespace in the layout or data would otherwise fail the check.
        assertEquals("hahaha", text(detail.getWindow().getDecorView(), R.id.tv_headline_content).trim());
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void selectProxyHandsTheWheelsChoice() {
        // Three proxies whose only set field is dq_name; the wheel adapter's getItem returns that
        // name, so index 1 gives "west".
        List<CurrentProxyModel> proxies = new ArrayList<>();
        for (String name : new String[]{"east", "west", "north"}) {
            CurrentProxyModel proxy = new CurrentProxyModel();
            proxy.setDq_name(name);
            proxies.add(proxy);
        }
        assertEquals("west", new SelectProxyAdapter(proxies).getItem(1));
        List<CurrentProxyModel> handed = new ArrayList<>();
        // Confirming without touching the wheel hands back the first proxy ("east").
        show(new SelectProxyPopup(act, proxies, handed::add)).findViewById(R.id.tv_confirm).performClick();
        SelectProxyPopup popup = show(new SelectProxyPopup(act, proxies, handed::add));
        View wheel = popup.findViewById(R.id.hv_proxy_select);
        // The wheel row height in pixels; at density 1.0 it is 40 px.
        float item = 40 * act.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Down at y=300, move to 300-item, up at 300-2*item. At density 1.0 that is 300, 260,
            // 220, an upward drag of two rows, so the wheel lands on index 2 ("north").
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 10, 300 - i * item, 0));
        }
        popup.findViewById(R.id.tv_confirm).performClick();
        // With an empty list, confirm still hands something back: null.
        show(new SelectProxyPopup(act, new ArrayList<>(), handed::add)).findViewById(R.id.tv_confirm).performClick();
        popup = show(new SelectProxyPopup(act, proxies, handed::add));
        // The cancel button closes the popup without handing anything back, so the list ends as
        // east, north, null.
        popup.findViewById(R.id.tv_chance).performClick();
        assertFalse(popup.isShow());
        assertEquals(Arrays.asList(proxies.get(0), proxies.get(2), null), handed);
    }

    @Test
    public void selectTipDialogConfirmsOnceAndCancels() {
        // A one-element array serves as a counter that the lambda can change.
        int[] confirmed = {0};
        // The three-argument form takes the text (here null) and the confirm action. The title
        // falls back to the default, and a null text is shown as an empty string.
        SelectTipDialog tip = show(new SelectTipDialog(act, null, () -> confirmed[0]++));
        assertEquals("温馨提示", text(tip, R.id.tv_title));
        assertEquals("", text(tip, R.id.tv_show_text));
        tip.findViewById(R.id.btn_confirm).performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(tip.isShow());
        // In the four-argument form the text comes before the title.
        tip = show(new SelectTipDialog(act, "sure?", "Title", () -> confirmed[0]++));
        assertEquals("Title", text(tip, R.id.tv_title));
        assertEquals("sure?", text(tip, R.id.tv_show_text));
        // Cancel closes the dialog without running the confirm action, so the count stays at 1.
        tip.findViewById(R.id.btn_cancel).performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(tip.isShow());
    }

    @Test
    public void toastDialogShowsAndCloses() {
        // Argument order is text, then title, as the two assertions below show.
        ToastDialog toast = show(new ToastDialog(act, "done", "Result"));
        assertEquals("Result", text(toast, R.id.tv_title));
        assertEquals("done", text(toast, R.id.tv_show_text));
        toast.findViewById(R.id.iv_i_know).performClick();
        assertFalse(toast.isShow());
    }

    @Test
    public void advPopupStaysOnOutsideTapAndDismissesOnce() {
        // advPop is static and outlives activities, so it is cleared first to make showPop build a
        // new popup for this activity.
        AdvUtil.advPop = null;
        AdvUtil.showPop(act);
        BasePopupView pop = AdvUtil.advPop;
        // A tap on the popup itself does not detach it; it is still a child of this activity's
        // content view.
        pop.performClick();
        assertSame(act.findViewById(android.R.id.content), pop.getParent());
        AdvUtil.dismissPop(act);
        assertFalse(pop.isShow());
        // A second dismiss on an already dismissed popup does not throw, and the popup stays
        // closed.
        AdvUtil.dismissPop(act);
        assertFalse(pop.isShow());
        // Showing on another activity must attach to that activity's content view, not reuse the
        // popup attached to the first one.
        Activity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdvUtil.showPop(next);
        pop = AdvUtil.advPop;
        assertSame(next.findViewById(android.R.id.content), pop.getParent());
    }

    @Test
    public void testActivitySetsItsLayoutOnlyOnThePersistableCreate() throws Exception {
        int mode = -1;
        // Parses the packaged APK's manifest and keeps the persistableMode of the entry named
        // after TestActivity. -1 remains if no entry matches.
        for (PackageParser.Activity a : ShadowPackageParser.callParsePackage(Paths.get(app.getPackageCodePath())).activities) {
            mode = a.info.name.equals(TestActivity.class.getName()) ? a.info.persistableMode : mode;
        }
        assertEquals(ActivityInfo.PERSIST_ACROSS_REBOOTS, mode);
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class);
        // Calls the onCreate(Bundle, PersistableBundle) overload directly; only this path sets the
        // layout, whose first child shows the app name.
        InstrumentationRegistry.getInstrumentation().callActivityOnCreate(controller.get(), null, new PersistableBundle());
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertEquals(app.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
        // A plain create() goes through the one-argument onCreate, which leaves the content view
        // with no children.
        content = Robolectric.buildActivity(TestActivity.class).create().get().findViewById(android.R.id.content);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void testAdapterRowsShareViewTypeZero() {
        // Two rows; every position reports view type 0, and the holder made for type 0 wraps a
        // bare TextView.
        test_adapter adapter = new test_adapter(Arrays.asList(new testModel(), new testModel()));
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertEquals(0, adapter.getItemViewType(i));
        }
        assertTrue(adapter.onCreateViewHolder(new FrameLayout(act), 0).itemView instanceof TextView);
    }

    @Test
    public void wechatEntryAndPushReceiverAreDeclaredAndRun() throws Exception {
        PackageManager pm = app.getPackageManager();
        // Both components must be declared in the manifest, or getActivityInfo and getReceiverInfo
        // throw. The two calls after that only have to run without throwing.
        assertNotNull(pm.getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0));
        assertNotNull(pm.getReceiverInfo(new ComponentName(app, MeizuTestReceiver.class), 0));
        Robolectric.buildActivity(WXEntryActivity.class).setup();
        new MeizuTestReceiver().onReceive(app, new Intent());
    }

    @Test
    public void entitiesAreFilledByFastjson() {
        // fastjson fills fields from the JSON keys as written, including a nested object and a
        // list whose second element has only content set.
        JsonData data = JSON.parseObject("{\"city_coupon_rule\":{\"title\":\"Rule\"},\"is_agent\":1,"
                + "\"IndexNoticeTitle\":\"News\",\"list_data\":[{\"title\":\"n1\"},{\"content\":\"c2\"}]}", JsonData.class);
        assertEquals("Rule", data.getCity_coupon_rule().getTitle());
        assertEquals(1, data.getIs_agent());
        assertEquals("News", data.getIndexNoticeTitle());
        assertEquals("c2", data.getList_data().get(1).getContent());
        CityPice price = JSON.parseObject("{\"city_name\":\"Lin\",\"money\":\"9.90\"}", CityPice.class);
        // Both fields are checked in one comparison by joining them: "Lin" + "9.90" gives
        // "Lin9.90".
        assertEquals("Lin9.90", price.getCity_name() + price.getMoney());
        assertEquals("Lin", JSON.parseObject("{\"city_site_name\":\"Lin\"}", CurrentCity.class).getCity_site_name());
        assertEquals("east", JSON.parseObject("{\"dq_name\":\"east\"}", CurrentProxyModel.class).getDq_name());
        PayResult pay = JSON.parseObject("{\"code\":\"c9\",\"pay_type\":\"zfb\"}", PayResult.class);
        assertEquals("c9zfb", pay.getCode() + pay.getPay_type());
    }
}
