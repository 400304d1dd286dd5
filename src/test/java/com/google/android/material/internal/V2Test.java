/*
 * Measures "12:30" at text size 20 with v_2 and compares h with measureText and f with the
 * absolute ascent, both taken from g; f(null) has to give 0.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class V2Test {

    @Test
    public void widthOfAString() {
        v_2 helper = new v_2(null);
        helper.g().setTextSize(20f);
        float width = helper.h("12:30");
        assertTrue(width > 0);
        assertEquals(helper.g().measureText("12:30"), width, 0.01f);
    }

    @Test
    public void heightOfAString() {
        v_2 helper = new v_2(null);
        helper.g().setTextSize(20f);
        float height = helper.f("12:30");
        assertTrue(height > 0);
        assertEquals(Math.abs(helper.g().getFontMetrics().ascent), height, 0.01f);
        assertEquals(0f, new v_2(null).f(null), 0f);
    }
}
