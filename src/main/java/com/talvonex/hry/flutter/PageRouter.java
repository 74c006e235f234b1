/*
 * Opens Flutter pages through FlutterBoost, either as a new activity from an Intent or as an
 * embedded FlutterFragment, each on a new engine with a url and parameter map; both paths absorb
 * errors, one returning false and the other null.
 */
package com.talvonex.hry.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.idlefish.flutterboost.containers.FlutterFragment;

import java.util.HashMap;
import java.util.Map;

public class PageRouter {
    public static final String NATIVE_PAGE_URL = "sample://nativePage";

    public static final String FLUTTER_PAGE_URL = "sample://flutterPage";

    public static final String FLUTTER_FRAGMENT_PAGE_URL = "sample://flutterFragmentPage";

    public static final Map<String, String> pageName = new HashMap<String, String>() {{
        put("pub_fadan_index", "pub_fadan_index");  //拼单首页
        put("pub_fadan_index02", "pub_fadan_index02"); //拼单首页02
        put("pub_fadan_group", "pub_fadan_group"); //拼单社群
        put("pub_fadan_helper", "pub_fadan_helper"); //拼单助手
        put("pub_fadan_mem", "pub_fadan_mem"); //发单会员
        put("sample://flutterPage", "first");

    }};

    /**
     * Passes request code 0, which is non-negative, so an Activity caller still receives
     * onActivityResult with code 0.
     */
    public static boolean openPageByUrl(Context context, String url, Map params) {
        return openPageByUrl(context, url, params, 0);
    }

    public static boolean openPageByUrl(Context context, String url, Map params, int requestCode) {
        try {
            Intent intent = MyBoostFlutterActivity.withNewEngine().url(url).params(params)
                    .backgroundMode(BoostFlutterActivity.BackgroundMode.opaque).build(context);
            // Only an Activity can start for a result; for any other context the requestCode is
            // dropped.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
            return true;
        }catch (Throwable error) {

        }
        // Reached only when something in the try threw; the error is discarded without logging, so
        // false is the only sign of failure.
        return false;

    }

    public static FlutterFragment getFragmentView(Context context, String url, Map params) {
        try {
            Map realParam;
            // A null map is swapped for an empty HashMap so the builder always receives a map.
            if (params == null) {
                realParam = new HashMap();
            }else {
                realParam = params;
            }
            return new FlutterFragment.NewEngineFragmentBuilder()
                    .params(realParam)
                    .url(url)
                    .build();
        }catch (Exception e){
            e.printStackTrace();
            // Callers must check for null, since a failed build returns null after printing the
            // stack trace.
            return null;
        }

    }

}
