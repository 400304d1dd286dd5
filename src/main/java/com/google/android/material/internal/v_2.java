/*
 * Keeps one anti-aliased TextPaint and caches the width of a string and the height of the paint's
 * font ascent, measuring both again only while the dirty flag e is set. k applies a TextAppearance
 * to the paint in order: measure state, then the listener's drawable state, then draw state. It
 * then marks the cache dirty and notifies the listener through a() and onStateChange. The font
 * callback also marks the cache dirty and notifies when a font fails or arrives later. The cache
 * is not keyed by text, so after measuring a different string the caller must set the flag with l
 * or m.
 */
package com.google.android.material.internal;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class v_2 {

  public interface b_2 {
    int[] getState();

    void a();

    boolean onStateChange(int[] state);
  }

  /**
   * Returned by g(), so callers draw with the same state that the measurements were taken with.
   */
  private final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  private float c;

  private float d;

  private TextAppearance g;

  /**
   * Passed to both update calls in k and to n, so late font loads report back through here.
   */
  private final TextAppearanceFontCallback b =
          new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrievalFailed(int reason) {
              // Setting the flag makes the next h or f measure again with whatever typeface the
              // paint now holds.
              v_2.this.e = true;
              b_2 callback = v_2.this.f.get();
              if (callback != null) {
                callback.a();
              }
            }

            @Override
            public void onFontRetrieved(Typeface font, boolean fontResolvedSynchronously) {
              // With the flag set, nothing is marked dirty here; k sets e itself right after its updateDrawState
              // call and then notifies.
              if (fontResolvedSynchronously) {
                return;
              }
              v_2.this.e = true;
              b_2 callback = v_2.this.f.get();
              if (callback != null) {
                callback.a();
              }
            }
          };

  private boolean e = true;

  /**
   * Held weakly so this helper does not keep the listener alive. It starts empty, so every f.get()
   * returns null until j sets a listener.
   */
  private WeakReference<b_2> f = new WeakReference<>(null);

  public v_2(b_2 callback) {
    j(callback);
  }

  /**
   * Only the null check uses the text. The result is the font's ascent, which font metrics give as
   * a negative offset, so abs turns it into a positive height.
   */
  private float c(String text) {
    if (text == null) {
      return 0;
    }
    return Math.abs(a.getFontMetrics().ascent);
  }

  private float d(CharSequence text) {
    if (text == null) {
      return 0;
    }
    return a.measureText(text, 0, text.length());
  }

  /**
   * Both cached values are refilled together and the flag is cleared, so h and f stay in step
   * after either one is called.
   */
  private void i(String text) {
    c = d(text);
    d = c(text);
    e = false;
  }

  public TextPaint g() {
    return a;
  }

  public void k(TextAppearance textAppearance, Context context) {
    // Compares by reference, so passing the same TextAppearance again does nothing: no remeasure
    // and no notification.
    if (this.g != textAppearance) {
      this.g = textAppearance;

      if (textAppearance != null) {
        textAppearance.updateMeasureState(context, a, b);
        b_2 callback = f.get();
        if (callback != null) {
          // The drawable state is copied before updateDrawState so that state-dependent text
          // colors resolve for the listener's current state.
          a.drawableState = callback.getState();
        }
        textAppearance.updateDrawState(context, a, b);
        e = true;
      }
      // Runs even when textAppearance is null, so clearing the appearance still notifies the
      // listener.
      b_2 callback = f.get();
      if (callback != null) {
        callback.a();
        callback.onStateChange(callback.getState());
      }
    }
  }

  /**
   * Returns the cached width, for example from measureText. f returns the ascent height from the
   * same cache fill.
   */
  public float h(String text) {
    if (!e) {
      return c;
    }
    i(text);
    return c;
  }

  public float f(String text) {
    if (!e) {
      return d;
    }
    i(text);
    return d;
  }

  public TextAppearance e() {
    return g;
  }

  public void l(boolean dirty) {
    this.e = dirty;
  }

  public void j(b_2 callback) {
    this.f = new WeakReference<>(callback);
  }

  public void n(Context context) {
    // Needs a TextAppearance set through k first, because g is dereferenced without a check.
    g.updateDrawState(context, a, b);
  }

  public void m(boolean dirty) {
    this.e = dirty;
  }
}
