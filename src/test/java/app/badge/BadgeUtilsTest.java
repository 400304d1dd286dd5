/*
 * Checks setRectFromCenter: centre (10.5, 20) with 3 and 5 on either side gives 7.5, 15, 13.5 and
 * 25, which are kept as Rect(7, 15, 13, 25).
 */
package app.badge;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BadgeUtilsTest {

    @Test
    public void setRectFromCenterTruncatesTheEdges() {
        Rect rect = new Rect();
        BadgeUtils.setRectFromCenter(rect, 10.5f, 20f, 3f, 5f);
        assertEquals(new Rect(7, 15, 13, 25), rect);
    }
}
