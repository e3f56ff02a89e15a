package com.telvarix.memory;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.security.Permission;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AtomikMemoryTest {
    private static final String PAGE = "https://localhost/index.html";
    private static final String LOAD_AD = "loadAd ca-app-pub-0000000000000000/0000000000";

    /**
     * JUnit builds a new instance per test, so these fields give every test its own activity.
     */
    private final ActivityController<AtomikMemory> controller = Robolectric.buildActivity(AtomikMemory.class);
    /**
     * setup() runs create, start, postCreate, resume and visible, so the page is already loaded
     * and the banner timer started.
     */
    private final AtomikMemory activity = controller.setup().get();
    private final WebView webView = activity.findViewById(100);
    private final Menu menu = new RoboMenu(activity);

    @Before
    public void createMenu() {
        // Filling the menu before every test is what lets select and soundIcon find their items.
        assertTrue(activity.onCreateOptionsMenu(menu));
    }

    /** What cordova.js does on a device once the page has loaded it. */
    private void enableBridge() {
        // The prompt's result is not used, so the listener does nothing.
        webView.getWebChromeClient().onJsPrompt(webView, PAGE, "", "gap_init:3", new JsPromptResult(r -> {}));
    }

    private String lastScript() {
        // Gives null while nothing has been evaluated, as the back-key test relies on.
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    private boolean select(int id) {
        // Goes through the same entry point the platform uses for options-menu clicks.
        return activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
    }

    private int soundIcon() {
        // Compares icons by the drawable resource they were created from.
        return shadowOf(menu.findItem(R.id.menu_sound).getIcon()).getCreatedFromResId();
    }

    private static List<String> adCalls() {
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).toList();
    }

    private int containerHeight() {
        return ((ViewGroup) webView.getParent()).getLayoutParams().height;
    }

    @Test
    public void startLoadsTheConfiguredPageWithCordovaJs() throws Exception {
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // open throws if the asset is missing, which fails the test.
        activity.getAssets().open("www/index.html").close();
        activity.getAssets().open("www/cordova.js").close();
    }

    @Test
    public void bannerIsAppendedUnderTheContainerAfterThreeSeconds() {
        ViewGroup parent = (ViewGroup) webView.getParent().getParent();
        ShadowLooper.idleMainLooper(2, SECONDS);
        // At two seconds the banner strip is not there yet.
        assertEquals(2, parent.getChildCount());

        ShadowLooper.idleMainLooper(1, SECONDS);
        LinearLayout strip = (LinearLayout) parent.getChildAt(2);
        assertTrue(strip.getChildAt(0) instanceof AdView);
        assertEquals(Gravity.CENTER, strip.getGravity());
        assertEquals(List.of(LOAD_AD), adCalls());
        // Robolectric's default portrait screen is 470dp high at density 1, and the banner takes
        // 50, leaving 420.
        assertEquals(470 - 50, containerHeight());
    }

    @Test
    public void rotationResizesTheContainerInPlace() {
        ShadowLooper.idleMainLooper(3, SECONDS);
        RuntimeEnvironment.setQualifiers("+land");
        // The same instance afterwards shows the change was handled without recreating the
        // activity; landscape makes the height 320, so 320 - 50 = 270.
        controller.configurationChange();
        assertSame(activity, controller.get());
        assertEquals(320 - 50, containerHeight());
    }

    @Test
    public void lifecycleIsSafeBeforeTheBannerAndReachesItAfter() {
        // Before the banner exists these calls log nothing, and stop is never forwarded to it.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(3, SECONDS);
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of(LOAD_AD, "pause", "resume", "pause", "destroy"), adCalls());
    }

    @Test
    public void destroyBeforeTheBannerIsSafe() {
        controller.pause().stop().destroy();
        assertTrue(adCalls().isEmpty());
    }

    @Test
    public void menuOffersSoundHelpAndExit() {
        assertEquals(3, menu.size());
        assertEquals("Sound", menu.findItem(R.id.menu_sound).getTitle());
        assertEquals("Help", menu.findItem(R.id.menu_help).getTitle());
        assertEquals("Exit", menu.findItem(R.id.menu_exit).getTitle());
    }

    @Test
    public void soundTellsThePageAndSwapsTheIconEachPress() {
        enableBridge();
        assertEquals(android.R.drawable.ic_lock_silent_mode_off, soundIcon());
        assertTrue(select(R.id.menu_sound));
        assertEquals("sonidoCambiar()", lastScript());
        assertEquals(android.R.drawable.ic_lock_silent_mode, soundIcon());
        assertTrue(select(R.id.menu_sound));
        assertEquals(android.R.drawable.ic_lock_silent_mode_off, soundIcon());
    }

    @Test
    public void helpAsksThePageForItsHelp() {
        enableBridge();
        assertTrue(select(R.id.menu_help));
        assertEquals("ayuda()", lastScript());
    }

    @Test
    public void exitEndsTheAppWithStatusZero() {
        // Every other permission is allowed, so the reset in finally can run, while exit throws
        // with its status in the message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> select(R.id.menu_exit)).getMessage());
        } finally {
            // Cleared in finally so later tests run without this manager.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void backKeepsTheActivityAndOffersExitToThePage() {
        activity.onBackPressed();
        // Before the handshake the back key sends the page nothing.
        assertNull(lastScript());
        enableBridge();
        activity.onBackPressed();
        // The label given to salir is the same text as the Exit menu title.
        assertEquals("salir(\"Exit\")", lastScript());
        assertFalse(activity.isFinishing());
    }
}
