/*
 * Tests the city picker against the backend server that TestSupport starts before each test and
 * stops after it. open() launches the activity, with an optional "location" extra, and waits until
 * the city list fills or a toast appears. rows() and city() lay the RecyclerView out so its rows
 * exist as child views and then read them back. The tests check group labels, the side index,
 * search filtering, the result for a tapped or located city, cancelling with back, and the toast
 * and empty list when the request path is unknown.
 */
package com.talvonex.hry.ui.community.dx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonex.hry.R;
import com.talvonex.hry.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class CitySelectActivityTest {
    /**
     * This uses the format rows() builds: each row is "[group]" followed by its cities separated
     * by commas, and rows are separated by spaces. The hot group 热门 repeats cities that also
     * appear under their own letters.
     */
    private static final String ALL = "[热门]杭州,广州,北京 [B]北京 [G]广州 [H]杭州 [S]苏州,上海";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Waits until the city request has had either outcome: rows in the adapter, or a toast from a
     * failed request.
     */
    private Activity open(String location) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class);
        if (location != null) {
            intent.putExtra("location", location);
        }
        Activity a = Robolectric.buildActivity(CitySelectActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_city);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return a;
    }

    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // An exact 1000 by 20000 pixel pass is tall enough for RecyclerView to create a child view
        // for every row. Without a layout pass it has no children to read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv;
    }

    /** The list as "[group]city,city ..." (a hidden group label is left out). */
    private static String rows(Activity a) {
        RecyclerView rv = laidOut(a, R.id.rv_city);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView tip = row.findViewById(R.id.tv_city_tip);
            // A group label is written in brackets only when it is visible, so rows whose label is
            // hidden join as bare cities. Search results therefore read "杭州,广州,苏州" with no label.
            sb.append(i > 0 ? " " : "").append(tip.getVisibility() == View.VISIBLE ? "[" + tip.getText() + "]" : "");
            ViewGroup cities = row.findViewById(R.id.rv_city_item);
            for (int j = 0; j < cities.getChildCount(); j++) {
                sb.append(j > 0 ? "," : "").append(((TextView) cities.getChildAt(j)).getText());
            }
        }
        return sb.toString();
    }

    private static TextView city(Activity a, String name) {
        RecyclerView rv = laidOut(a, R.id.rv_city);
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup cities = rv.getChildAt(i).findViewById(R.id.rv_city_item);
            for (int j = 0; j < cities.getChildCount(); j++) {
                TextView t = (TextView) cities.getChildAt(j);
                // contentEquals compares against the view's CharSequence directly, so styled text
                // also matches.
                if (name.contentEquals(t.getText())) {
                    return t;
                }
            }
        }
        // Fails the test when no laid-out row holds a city with this name.
        throw new AssertionError("no city " + name);
    }

    @Test
    public void showsGroupsAndSearches() throws Exception {
        Activity a = open(null);
        assertEquals(ALL, rows(a));
        // Before any scrolling, the floating heading shows the first group, 热门.
        assertEquals("热门", ((TextView) a.findViewById(R.id.tv_city_class)).getText().toString());
        RecyclerView index = laidOut(a, R.id.rv_city_class);
        StringBuilder groups = new StringBuilder();
        for (int i = 0; i < index.getChildCount(); i++) {
            groups.append(((TextView) index.getChildAt(i)).getText()).append(' ');
        }
        // The side index lists each group once, in list order; the trailing space comes from the
        // loop.
        assertEquals("热门 B G H S ", groups.toString());

        EditText search = a.findViewById(R.id.et_search);
        // Searching "州" keeps only the names that contain it: 杭州, 广州 and 苏州 each appear once, in
        // one unlabelled row. The copies under the hot group are gone, 北京 and 上海 drop out, and the
        // heading is hidden.
        search.setText("州");
        assertEquals("杭州,广州,苏州", rows(a));
        assertEquals(View.GONE, a.findViewById(R.id.tv_city_class).getVisibility());
        // Clearing the search restores the full grouped list and brings the heading back.
        search.setText("");
        assertEquals(ALL, rows(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_city_class).getVisibility());
    }

    @Test
    public void tappedCityIsReturned() throws Exception {
        Activity a = open(null);
        // Without a "location" extra, both the located-city view and its tip stay hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_city_location).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_city_location_tip).getVisibility());
        city(a, "苏州").performClick();
        assertTrue(a.isFinishing());
        // 210719 is the result code the picker sets. The id 3205 must match what the backend's
        // list gave for 苏州.
        assertEquals(210719, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("city_id", result.getStringExtra("type"));
        assertEquals("3205", result.getStringExtra("city_id"));
        assertEquals("苏州", result.getStringExtra("name"));
    }

    @Test
    public void locatedCityIsReturnedAndBackCloses() throws Exception {
        // With a "location" extra the tip shows, and tapping the located city returns type "name"
        // together with that name.
        Activity a = open("宁波");
        TextView located = a.findViewById(R.id.tv_city_location);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_city_location_tip).getVisibility());
        located.performClick();
        assertTrue(a.isFinishing());
        assertEquals(210719, shadowOf(a).getResultCode());
        assertEquals("name", shadowOf(a).getResultIntent().getStringExtra("type"));
        assertEquals("宁波", shadowOf(a).getResultIntent().getStringExtra("name"));

        // A second picker, opened without a location, checks that the back view closes it with
        // RESULT_CANCELED, the result an activity has when none is set.
        Activity b = open(null);
        b.findViewById(R.id.back).performClick();
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
    }

    @Test
    public void refusedRequestShowsMessageAndLeavesListEmpty() throws Exception {
        // The request then arrives at the server as "missing/api/city/select_list", which matches
        // no known path. The server answers success 0 with "接口不存在：" plus the path, and the toast
        // shows that message as it is.
        System.setProperty("hry.backend", backend.getUrl() + "missing/");
        Activity a = open(null);
        assertEquals("接口不存在：missing/api/city/select_list", ShadowToast.getTextOfLatestToast());
        // After the failure the list and the side index stay empty, and the picker stays open.
        assertEquals("", rows(a));
        assertEquals(0, laidOut(a, R.id.rv_city_class).getChildCount());
        assertFalse(a.isFinishing());
    }
}
