package com.melnolio.tallerworkout.heightincrease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnolio.tallerworkout.heightincrease.activity.MainActivity;
import com.melnolio.tallerworkout.heightincrease.network.MoreAppService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * The Profile tab: more apps from the content-server stand-in's more_app.json, and the network
 * error when the server can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestCase {

    @Test
    public void moreAppsListsFeaturesAndToolsAndOpensTheStorePage() {
        MainActivity main = openProfile();
        RecyclerView features = main.findViewById(R.id.features_recycler);
        RecyclerView tools = main.findViewById(R.id.tools_recycler);
        assertEquals(View.GONE, main.findViewById(R.id.network_error).getVisibility());
        screen(main, "profile-more-apps");
        // The inactive entry and this app are left out
        assertEquals(2, features.getAdapter().getItemCount());
        assertEquals(1, tools.getAdapter().getItemCount());
        // Once the lists are filled the ad below them loads (free user)
        assertTrue(main.findViewById(R.id.admob_view).isShown() || main.findViewById(R.id.fb_ad_container).isShown());

        assertEquals("market://details?id=com.example.standin.waterreminder", tap(main, features, 1));
        assertEquals("market://details?id=com.example.standin.sleeptimer", tap(main, tools, 0));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertTrue(logs.get(logs.size() - 1).msg.matches("logEvent more_app_clicked .*app_name=com.example.standin.sleeptimer.*"));
    }

    @Test
    public void serverDownShowsTheNetworkError() throws Exception {
        ProxySelector normal = ProxySelector.getDefault();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Every connection goes to a closed port: the content server is out of reach
        final Proxy closed = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(closed);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            // The service is built anew (it keeps its client and cache) and so meets the closed port
            resetMoreAppService();
            MainActivity main = openProfile();
            assertEquals(View.VISIBLE, main.findViewById(R.id.network_error).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.content_layout).getVisibility());
            assertShows(main, main.getString(R.string.error_no_network_message));
            screen(main, "profile-network-error");
        } finally {
            ProxySelector.setDefault(normal);
            resetMoreAppService();
        }
    }

    private static MainActivity openProfile() {
        MainActivity main = startMain("male", 17, 0);
        click(main, R.id.tab_profile);
        return main;
    }

    /** Taps a row of the list and returns the address of the page it opened. */
    private static String tap(MainActivity main, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        return page.getDataString();
    }

    private static void resetMoreAppService() throws ReflectiveOperationException {
        Field instance = MoreAppService.Provider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
