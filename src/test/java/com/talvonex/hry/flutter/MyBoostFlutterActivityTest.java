package com.talvonex.hry.flutter;

import static com.talvonex.hry.TestSupport.store;
import static com.talvonex.hry.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fnuoos.hairuyi_flutter_comm.HairuyiFlutterCommNativable;
import com.fnuoos.hairuyi_flutter_comm.HairuyiFlutterCommNative;
import com.fnuoos.hairuyi_flutter_comm.HairuyiFlutterCommNativeResult;
import com.talvonex.hry.MainActivity;
import com.talvonex.hry.R;
import com.talvonex.hry.TestSupport;
import com.talvonex.hry.event.WXPayEvent;
import com.talvonex.hry.ui.blockcoin.IntegralTurnOutActivity;
import com.talvonex.hry.ui.blockcoin.v3.BlockBindActivity;
import com.talvonex.hry.ui.community.dx.GroupLocationActivity;
import com.talvonex.hry.ui.connections.SetPayPwdActivity;
import com.talvonex.hry.ui.connections.v2.ConnectionsHomeActivity;
import com.talvonex.hry.ui.detail.GoodsDetailActivity;
import com.talvonex.hry.ui.dx.DxOrderActivity;
import com.talvonex.hry.ui.setting.BindAlipayActivity;
import com.talvonex.hry.ui.withdraw.WithdrawActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MyBoostFlutterActivityTest {
    /**
     * The one permission that the location and map-pick paths check or request.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every result the bridge hands to a callback, in arrival order; last() reads the newest.
     */
    private final List<HairuyiFlutterCommNativeResult> results = new ArrayList<>();
    private ActivityController<MyBoostFlutterActivity> controller;
    private MyBoostFlutterActivity activity;
    private HairuyiFlutterCommNativable flutter;
    private BackendStandIn backend;

    /**
     * Takes alternating key and value arguments. An odd count throws
     * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Lets PageRouter open the url from a throwaway MainActivity, asserts the router accepted it,
     * and returns the intent it started so a container can be built from it.
     */
    private Intent open(String url, Map params) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(PageRouter.openPageByUrl(main, url, params));
        return shadowOf(main).getNextStartedActivity();
    }

    @Before
    public void setUp() {
        // The container is built from a real router intent. The assertSame proves that creating
        // the activity registers it as the singleton's bridge, which every test relies on.
        controller = Robolectric.buildActivity(MyBoostFlutterActivity.class, open("first", map("k", "v"))).setup();
        activity = controller.get();
        flutter = HairuyiFlutterCommNative.getInstance().getNativable();
        assertSame(activity, flutter);
    }

    @After
    public void tearDown() {
        // Runs the activity through its remaining lifecycle. The backend is stopped only when a
        // test started one.
        controller.pause().stop().destroy();
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Consumes the next started intent and checks where it points. If nothing was started, this
     * throws NullPointerException.
     */
    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Throws IndexOutOfBoundsException when no result has arrived yet.
     */
    private HairuyiFlutterCommNativeResult last() {
        return results.get(results.size() - 1);
    }

    @Test
    public void containerCarriesUrlAndParams() {
        Intent intent = open("pub_fadan_mem", map("id", "5"));
        MyBoostFlutterActivity page = Robolectric.buildActivity(MyBoostFlutterActivity.class, intent).create().get();
        assertEquals("pub_fadan_mem", page.getContainerUrl());
        assertEquals(map("id", "5"), page.getContainerUrlParams());
        // getFragmentView stores the url and params in the fragment's arguments.
        Bundle args = PageRouter.getFragmentView(app, "first", map("a", "b")).getArguments();
        assertEquals("first", args.getString("url"));
        assertEquals(map("a", "b"), args.getSerializable("params"));
        // Null params are stored as an empty HashMap, not as null.
        assertEquals(new HashMap<>(), PageRouter.getFragmentView(app, "first", null).getArguments().getSerializable("params"));
    }

    @Test
    public void nativePagesAndScreensStart() {
        // Each method name starts its own screen. openVerifyByAlipay also sets the is_ali_pay
        // extra to true.
        flutter.openNativePage(map("method", "openSettingAlipay"));
        started(BindAlipayActivity.class);
        flutter.openNativePage(map("method", "openVerifyByAlipay"));
        assertTrue(started(BlockBindActivity.class).getBooleanExtra("is_ali_pay", false));
        flutter.openNativePage(map("method", "openContacts"));
        started(ConnectionsHomeActivity.class);
        flutter.openNativePage(map("method", "openModifyPayPassword"));
        started(SetPayPwdActivity.class);
        flutter.openNativePage(map("method", "openWithdrawal"));
        started(WithdrawActivity.class);
        // An unknown method name and a map with no method name both start nothing, as the null
        // check below shows.
        flutter.openNativePage(map("method", "nothing"));
        flutter.openNativePage(map("params", map()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        flutter.invokeMethod("Integral_detail", map(), results::add);
        started(DxOrderActivity.class);
        // Both names lead to the same screen, with type "duihuan".
        for (String method : new String[]{"exchange_qkb", "exchange_page"}) {
            flutter.invokeMethod(method, map(), results::add);
            assertEquals("duihuan", started(IntegralTurnOutActivity.class).getStringExtra("type"));
        }
    }

    @Test
    public void sharePopCopiesAndReportsMissingApp() throws Exception {
        backend = TestSupport.startBackend();
        // The share panel is attached to this activity once its view appears; the wait then holds
        // until all six share cells are bound.
        flutter.openNativePage(map("method", "openSharePop", "params", map("content", "看看这个")));
        waitUntil(() -> activity.findViewById(R.id.rv_share_type) != null);
        RecyclerView list = activity.findViewById(R.id.rv_share_type);
        waitUntil(() -> list.getChildCount() == 6);
        View copy = null;
        View wechat = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            String title = ((TextView) cell.findViewById(R.id.tv_share_title)).getText().toString();
            // The ternaries keep the cell found so far, so after the loop each variable holds the
            // cell whose title matched.
            copy = "复制链接".equals(title) ? cell.findViewById(R.id.ll_share) : copy;
            wechat = "微信好友".equals(title) ? cell.findViewById(R.id.ll_share) : wechat;
        }
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("看看这个", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // With no WeChat app present, tapping the WeChat cell only toasts.
        wechat.performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsDetailFlagsPickTheScreenInOrder() {
        // Every flag starts at "1". Each pass opens the goods detail, expects the first flag still
        // set (in the order wph, pdd, jd, sn, integral), then clears it to "0". So the passes
        // yield wph, pdd, jd, sn, integral, and with all cleared the type is "normal".
        Map<String, Object> params = map("fnuo_id", "7", "wph", "1", "pdd", "1", "jd", "1", "sn", "1", "integral", "1");
        for (String flag : new String[]{"wph", "pdd", "jd", "sn", "integral"}) {
            flutter.openGoodsDetail(params);
            Intent intent = started(GoodsDetailActivity.class);
            assertEquals(flag, intent.getStringExtra("goods_type"));
            assertEquals("7", intent.getStringExtra("fnuo_id"));
            params.put(flag, "0");
        }
        flutter.openGoodsDetail(params);
        assertEquals("normal", started(GoodsDetailActivity.class).getStringExtra("goods_type"));
    }

    @Test
    public void openPageOpensKnownPageOrGoods() {
        // With SkipUIIdentifier present, a new container opens with that identifier as its url and
        // the other entries as its params. The identifier itself is not among the params.
        flutter.openPage(map("SkipUIIdentifier", "pub_fadan_index", "jsonInfo", "{}"));
        Intent intent = started(MyBoostFlutterActivity.class);
        MyBoostFlutterActivity page = Robolectric.buildActivity(MyBoostFlutterActivity.class, intent).create().get();
        assertEquals("pub_fadan_index", page.getContainerUrl());
        assertEquals(map("jsonInfo", "{}"), page.getContainerUrlParams());
        // Without SkipUIIdentifier, a fnuo_id opens the goods detail for that id.
        flutter.openPage(map("fnuo_id", "9"));
        assertEquals("9", started(GoodsDetailActivity.class).getStringExtra("fnuo_id"));
    }

    @Test
    public void settingAndToken() throws Exception {
        backend = TestSupport.startBackend();
        // The token is stored in default shared preferences, and getToken reads it back from
        // there.
        store("token", "tk1");
        assertEquals("tk1", flutter.getToken());
        // The Android ID is set first and onCreate is run again, so the device value in the
        // settings comes from this ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
        app.onCreate();
        Map setting = flutter.getSetting();
        assertEquals("53", setting.get("version"));
        assertEquals("UTDID", setting.get("device_type"));
        assertEquals("dev42", setting.get("device_value"));
        assertEquals(backend.getUrl(), setting.get("domain"));
    }

    @Test
    public void cityAndAddress() {
        store("City_site_name", "杭州");
        flutter.invokeMethod("City_site_name", map(), results::add);
        assertEquals("杭州", last().getData());
        // Stored coordinates are handed back as the stored strings, with no location lookup.
        store("Lat_main", "30.1");
        store("Lng_main", "120.2");
        flutter.invokeMethod("address", map(), results::add);
        assertEquals(map("lat", "30.1", "lng", "120.2"), last().getData());
        // An empty latitude forces a live lookup. With permission granted but no last known fix,
        // the answer is failure.
        store("Lat_main", "");
        shadowOf(app).grantPermissions(FINE);
        flutter.invokeMethod("address", map(), results::add);
        assertEquals("失败", last().getMessage());
        // With a GPS fix of 30.25/120.5 the answer is success, and the numbers are handed back as
        // strings.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.5);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        flutter.invokeMethod("address", map(), results::add);
        assertTrue(last().isSuccess());
        assertEquals(map("lat", "30.25", "lng", "120.5"), last().getData());
        // Without permission, nothing is answered yet; the bridge first asks for the permission
        // with request code 200.
        shadowOf(app).denyPermissions(FINE);
        int before = results.size();
        flutter.invokeMethod("address", map(), results::add);
        assertEquals(before, results.size());
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Denial of request 200 is answered as failure.
        activity.onRequestPermissionsResult(200, new String[]{FINE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(last().isSuccess());
        assertEquals("失败", last().getMessage());
    }

    @Test
    public void mapSelectAnswersThePick() {
        shadowOf(app).grantPermissions(FINE);
        // With permission held, a map pick starts GroupLocationActivity for a result with the
        // asserted request code.
        flutter.invokeMethod("map_select", map(), results::add);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GroupLocationActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(0x724, pick.requestCode);
        Map<String, Object> place = map("lat", "30.2", "lng", "120.1", "title", "西湖", "address", "湖滨路1号",
                "province", "浙江省", "city", "杭州市", "district", "西湖区");
        Intent data = new Intent();
        place.forEach((k, v) -> data.putExtra(k, (String) v));
        // The result code is 264, not RESULT_OK, and this is what the activity takes as a pick.
        // All seven extras come back as the result's data.
        shadowOf(activity).receiveResult(pick.intent, 264, data);
        assertEquals("成功", last().getMessage());
        assertEquals(place, last().getData());
        // A result for an unrelated request code is ignored, so still only one result exists.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(1, results.size());
        flutter.invokeMethod("map_select", map(), results::add);
        // A cancelled pick is answered as failure.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertFalse(last().isSuccess());
        assertEquals("失败", last().getMessage());
        shadowOf(app).denyPermissions(FINE);
        flutter.invokeMethod("map_select", map(), results::add);
        // Without permission, the map pick requests it with code 300. Denial adds the third
        // result, a failure.
        assertEquals(300, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(300, new String[]{FINE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(3, results.size());
        assertEquals("失败", last().getMessage());
    }

    @Test
    public void alipayIsUnpaidAndWechatPayAnswersOnEvent() throws Exception {
        // Alipay answers asynchronously under test, so the main looper is run until the result
        // arrives; it reports a cancelled payment.
        flutter.openAlipay("order=1", results::add);
        waitUntil(() -> !results.isEmpty());
        assertFalse(last().isSuccess());
        assertEquals("取消支付", last().getMessage());
        // A mutable copy of the immutable Map.of is passed as the order parameters.
        flutter.openWechatpay(new HashMap<>(Map.of("appid", "wx0", "prepayid", "p1", "sign", "s")), results::add);
        // A nonzero WeChat pay code adds no result; only the Alipay result exists so far.
        EventBus.getDefault().post(new WXPayEvent(-2));
        assertEquals(1, results.size());
        // Code 0 is answered as success, with data "支付成功".
        EventBus.getDefault().post(new WXPayEvent(0));
        assertTrue(last().isSuccess());
        assertEquals("支付成功", last().getData());
    }
}
