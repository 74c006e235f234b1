// Stand-in for Flutter Boost's page fragment (a renderer): keeps the page url and params as its arguments, shows nothing.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts the url and a copy of the params into the fragment's arguments; unlike Flutter Boost's
 * fragment, which renders that page, it shows no view.
 */
public class FlutterFragment extends Fragment {

    public static class NewEngineFragmentBuilder {
        private String url;
        private Map params = new HashMap();

        public NewEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NewEngineFragmentBuilder params(Map params) {
            this.params = params;
            return this;
        }

        @SuppressWarnings("unchecked")
        public FlutterFragment build() {
            Bundle args = new Bundle();
            args.putString("url", url);
            args.putSerializable("params", new HashMap(params));
            FlutterFragment fragment = new FlutterFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
