/*
 * Robolectric tests of the link handler. A browsable VIEW intent must resolve to
 * SchemeUrlActivity, which finishes at once and starts the next screen with a browser extra set.
 * The tests then build that screen and read the URL its WebView loaded. A topicId link leads to
 * SecretDetailActivity and the formatted detail page, and a link with an empty topicId plus a url
 * parameter leads to the web page screen.
 */
package com.galravel.insurance.baojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galravel.insurance.appbase.AppBuildConfig;
import com.galravel.insurance.module.secret.ui.activity.SecretDetailActivity;
import com.galravel.insurance.module.web.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchemeUrlActivityTest {

    /** Opens a link as a browser would and gives the intent that SchemeUrlActivity started. */
    private Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity checks the manifest's intent filters, so a filter that stops matching
        // these links fails here before any activity runs.
        assertEquals(SchemeUrlActivity.class.getName(), resolve(view));
        // setup drives the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(SchemeUrlActivity.class, view).setup().get();
        assertTrue(activity.isFinishing());
        // Robolectric only records started activities, so the next intent is taken back here and
        // launched by hand in loadedUrl.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("browser", false));
        return next;
    }

    private static String resolve(Intent intent) {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    private static String loadedUrl(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Depends on the view tree ActivityBase builds: content holds a root whose child 0 is the
        // action bar and child 1 is the page view.
        WebView webView = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void topicLinkOpensTheTopicDetail() {
        Intent next = open("baojia://open?topicId=42");
        assertEquals(SecretDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("topicId"));
        // The expected URL comes from the same format string, so this checks that the id reaches
        // the page, not the format itself.
        assertEquals(String.format(AppBuildConfig.getComdetailUrl(), "42"), loadedUrl(SecretDetailActivity.class, next));
    }

    @Test
    public void urlLinkOpensTheWebPageScreen() {
        // The url parameter is percent-encoded in the link and must arrive decoded in the extra;
        // the empty topicId keeps the link off the topic screen.
        Intent next = open("baojia://open?topicId=&url=https%3A%2F%2Fwww.example.org%2Fpage");
        // Resolving the intent works whether it names WebViewActivity directly or reaches it
        // through an intent filter.
        assertEquals(WebViewActivity.class.getName(), resolve(next));
        assertEquals("https://www.example.org/page", next.getStringExtra("url"));
        assertEquals("https://www.example.org/page", loadedUrl(WebViewActivity.class, next));
    }
}
