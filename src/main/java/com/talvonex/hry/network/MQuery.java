package com.talvonex.hry.network;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Finds a view under an activity or a view when id is called, then acts on it; request starts a
 * backend call bound to the root's context.
 */
public class MQuery {
    private final Activity activity;
    private final View root;
    private View view;

    public MQuery(Activity activity) {
        this.activity = activity;
        this.root = null;
    }

    public MQuery(View root) {
        this.activity = null;
        this.root = root;
    }

    public MQuery id(int id) {
        view = root != null ? root.findViewById(id) : activity.findViewById(id);
        return this;
    }

    public MQuery clicked(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    public MQuery text(CharSequence text) {
        ((TextView) view).setText(text);
        return this;
    }

    public MQuery visibility(int visibility) {
        view.setVisibility(visibility);
        return this;
    }

    public String getText() {
        return ((TextView) view).getText().toString();
    }

    public NetAccess request() {
        return new NetAccess(root != null ? root.getContext() : activity);
    }
}
