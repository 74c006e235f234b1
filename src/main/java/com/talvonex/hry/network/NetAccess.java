/*
 * Builds and sends a single POST through Volley. A caller chains setParams2, showDialog and
 * setFlag, then calls byPost once with a path that is appended to UrlConstant.getUrl(). All
 * instances share one static RequestQueue. The dialog is shown only if the context unwraps to an
 * Activity, and it is closed before the listener runs on either outcome.
 */
package com.talvonex.hry.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.talvonex.hry.R;
import com.talvonex.hry.UrlConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * One form POST to the backend. The answer, or the error, reaches the listener on the main thread
 * with the flag that was set; a loading dialog shows while it runs unless showDialog(false).
 */
public class NetAccess {
    /**
     * Shared by all instances and built on the application context, so it does not hold any one
     * screen.
     */
    private static RequestQueue queue;
    private final Context context;
    private Map<String, String> params = new HashMap<>();
    private boolean showDialog = true;
    private String flag;

    public NetAccess(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole map rather than merging into it; the map is kept by reference and read by
     * getParams when Volley builds the form body.
     */
    public NetAccess setParams2(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public NetAccess showDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public NetAccess setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public void byPost(String path, final NetAccessListener listener) {
        // Null when showDialog(false) was set or no Activity lies behind the context.
        final Dialog dialog = showDialog ? showLoading() : null;
        StringRequest request = new StringRequest(Request.Method.POST, UrlConstant.getUrl() + path,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismiss(dialog);
                        listener.onAccessComplete(true, response, null, flag);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismiss(dialog);
                        listener.onAccessComplete(false, null, error, flag);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // The first request creates the queue; later requests reuse it.
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        queue.add(request);
    }

    private Dialog showLoading() {
        Context c = context;
        // Unwraps ContextWrapper layers, such as a themed wrapper from a view's context passed in
        // by MQuery.request, until an Activity is found or the chain ends, because a Dialog needs
        // an Activity window.
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            // With no Activity there is no dialog, and byPost carries on without one.
            return null;
        }
        Dialog dialog = new Dialog(c, R.style.LoadingProgressBar);
        dialog.setContentView(R.layout.loading);
        dialog.show();
        return dialog;
    }

    private static void dismiss(Dialog dialog) {
        // Skips a null dialog and one already closed, for example one the user cancelled with
        // back.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface NetAccessListener {
        /**
         * On success the result is set and error is null; on failure result is null and error is
         * set. flag is whatever setFlag stored, or null.
         */
        void onAccessComplete(boolean isSuccess, String result, VolleyError error, String flag);
    }
}
