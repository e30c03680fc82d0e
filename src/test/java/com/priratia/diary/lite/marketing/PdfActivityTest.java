/*
 * Checks that both PDF buttons of PdfActivity show the lite-version toast instead of producing a
 * PDF.
 */
package com.priratia.diary.lite.marketing;

import static org.junit.Assert.assertEquals;

import com.priratia.diary.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    @Test
    public void bothPdfButtonsShowTheLiteMessage() {
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class).setup().get();
        String lite = pdf.getString(R.string.lite_version_message3);
        pdf.findViewById(R.id.pdf).performClick();
        assertEquals(lite, ShadowToast.getTextOfLatestToast());
        // Without this reset, the second assertion could pass on the first button's toast.
        ShadowToast.reset();
        pdf.findViewById(R.id.view_pdf).performClick();
        assertEquals(lite, ShadowToast.getTextOfLatestToast());
    }
}
