/*
 * Robolectric tests that click through the settings menu, the about screen and the knowledge base,
 * and check which activity each control starts. The opened helper clicks a view and reads the
 * class of the next started intent. The about test also checks the name, version, link intent and
 * feedback e-mail built from device details.
 */
package com.priratia.diary.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.priratia.diary.lite.marketing.PdfActivity;
import com.priratia.diary.lite.preferences.PreferencesActivity;
import com.priratia.diary.lite.utils.MigrationPain;
import com.shared.links.LinkProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call reports only the activity
     * started by this click; screen types passed here must extend BaseActivity.
     */
    private static String opened(BaseActivity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsMenuOpensItsScreens() {
        SettingsMenu menu = Robolectric.buildActivity(SettingsMenu.class).setup().get();
        assertEquals(KnowledgeActivity.class.getName(), opened(menu, R.id.knowledgebase));
        assertEquals(AboutActivity.class.getName(), opened(menu, R.id.about));
        assertEquals(ExportActivity.class.getName(), opened(menu, R.id.export));
        assertEquals(PreferencesActivity.class.getName(), opened(menu, R.id.settings));
        assertEquals(PdfActivity.class.getName(), opened(menu, R.id.email_pdf));
        // Shown while the pain is not migrated (MigrationPainTest: gone after it).
        assertEquals(View.VISIBLE, menu.findViewById(R.id.migration).getVisibility());
        assertEquals(MigrationPain.class.getName(), opened(menu, R.id.migration));
    }

    @Test
    public void aboutShowsNameAndVersionAndOpensLinkAndFeedback() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Name and version strings are read from the screen; the feedback subject below must begin
        // with the same name and version.
        assertEquals("Headache Diary Lite", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        about.findViewById(R.id.about_link).performClick();
        // The link must be an ACTION_VIEW intent whose data string equals LinkProvider.getUrl().
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(LinkProvider.getUrl(), link.getDataString());

        about.findViewById(R.id.about_feedback).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Feedback is sent as a chooser wrapping the e-mail intent, so the subject and text come
        // from EXTRA_INTENT, not from the chooser itself.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Headache Diary Lite : 1.0"));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("\nMODEL; " + Build.MODEL));
    }

    @Test
    public void knowledgeBaseOpensItsPages() {
        KnowledgeActivity knowledge = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
        assertEquals(KnowledgeBaseHelp.class.getName(), opened(knowledge, R.id.knowledge_base_help));
        assertEquals(KnowledgeBaseHeadaches.class.getName(), opened(knowledge, R.id.knowledge_base_headache));
        assertEquals(KnowledgeBasePain.class.getName(), opened(knowledge, R.id.knowledge_base_pain));

        // The tablets page is built on its own and must show the knowledge_tablets_text string in
        // its text view.
        KnowledgeBaseTablets tablets = Robolectric.buildActivity(KnowledgeBaseTablets.class).setup().get();
        assertEquals(tablets.getString(R.string.knowledge_tablets_text),
                ((TextView) tablets.findViewById(R.id.text)).getText().toString());
    }
}
