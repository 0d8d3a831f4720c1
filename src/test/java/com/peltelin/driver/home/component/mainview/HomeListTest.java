package com.peltelin.driver.home.component.mainview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.broadorder.BroadOrderConstants;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager;
import com.peltelin.driver.R;
import com.peltelin.driver.app.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home list: diff refresh, its layout manager and the refresh-order broadcast. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    private HomeFragment home;

    @Before
    public void setUp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    @Test
    public void refreshTaskSwapsListAndDispatchesChangeAtOne() {
        HomeListAdapter adapter = new HomeListAdapter();
        adapter.setMList(List.of("a", "b"));
        List<Integer> changed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { changed.add(start); }
            @Override public void onItemRangeRemoved(int start, int count) { changed.add(start); }
            @Override public void onItemRangeChanged(int start, int count) { changed.add(start); }
        });
        new RefreshTask(adapter, List.of("a", "c")).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a", "c"), adapter.getMList());
        assertFalse(changed.isEmpty());
        for (int position : changed) assertEquals(1, position);
    }

    @Test
    public void layoutManagerIsNewVerticalEachCall() {
        HomeFragmentLayoutManagerFactory factory = new HomeFragmentLayoutManagerFactory(home);
        KfLinearLayoutManager first = factory.invoke();
        assertEquals(RecyclerView.VERTICAL, first.getOrientation());
        assertFalse(first.getReverseLayout());
        assertNotSame(first, factory.invoke());
    }

    @Test
    public void refreshBroadcastReloadsOrders() {
        home.getPresenter().getOrders().add("o1");
        new HomeFragmentReceiver(home).onReceive(home.requireContext(), new Intent("other_action"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.getAdapter().getMList().contains("o1"));
        BroadcastUtil.sendBroadcast(new Intent(BroadOrderConstants.REFRESH_ORDER_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("o1", home.getAdapter().getMList().get(1));
    }
}
