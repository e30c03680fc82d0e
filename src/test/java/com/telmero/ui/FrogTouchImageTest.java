/*
 * Checks that FrogTouchImage loads its selected and unselected drawables from attribute values
 * given as resource file paths, and switches between them with setSelected().
 */
package com.telmero.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.util.AttributeSet;

import com.priratia.diary.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrogTouchImageTest {

    @Test
    public void imagesFromADensityFolderAndANinePatchAreFound() {
        // One path is under a density- and version-qualified folder and the other names a
        // nine-patch file. Each must resolve to its drawable's resource id; isSelected "true"
        // shows the selected image first.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.selectedImage, "res/drawable-hdpi-v4/dot_full.png")
                .addAttribute(R.attr.unselectedImage, "res/drawable/dot_empty.9.png")
                .addAttribute(R.attr.isSelected, "true").build();
        FrogTouchImage image = new FrogTouchImage(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(R.drawable.dot_full, shadowOf(image.getDrawable()).getCreatedFromResId());
        image.setSelected(false);
        assertEquals(R.drawable.dot_empty, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
