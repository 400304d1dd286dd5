/*
 * Wraps one SharedPreferences file with typed getters and setters. Each setter opens its own
 * editor, writes one key and calls apply. The new value is therefore visible to reads in this
 * process at once, while the disk write happens later and reports no failure. The int and long
 * getters return zero for absent keys, which cannot be told apart from a stored zero.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
  private final SharedPreferences prefs;

  public Preferences(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.prefs = this.openPreferences(context);
  }

  private final SharedPreferences openPreferences(Context context) {
    // The "<package>_preferences" name is the same file used by PreferenceManager's default
    // preferences, so values are shared with code that uses that API. Mode 0 keeps the file
    // private to the app.
    SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
    return preferences;
  }

  public final boolean getBoolean(String key, boolean defaultValue) {
    Intrinsics.checkNotNullParameter(key, "key");
    // Reading a key that was stored with a different type throws ClassCastException.
    return this.prefs.getBoolean(key, defaultValue);
  }

  public final int getInt(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this.prefs.getInt(key, 0);
  }

  public final long getLong(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this.prefs.getLong(key, 0L);
  }

  /**
   * Exposes the underlying preferences for uses the typed wrappers don't cover, such as change
   * listeners or batched edits.
   */
  public final SharedPreferences getPrefs() {
    return this.prefs;
  }

  public final String getString(String key, String defaultValue) {
    Intrinsics.checkNotNullParameter(key, "key");
    // `defaultValue` is returned only when the key is absent and may itself be null.
    return this.prefs.getString(key, defaultValue);
  }

  public final void putBoolean(String key, boolean value) {
    Intrinsics.checkNotNullParameter(key, "key");
    SharedPreferences.Editor editor = this.prefs.edit();
    editor.putBoolean(key, value);
    // Because apply is asynchronous, a crash right after the call can lose the write.
    editor.apply();
  }

  public final void putInt(String key, int value) {
    Intrinsics.checkNotNullParameter(key, "key");
    SharedPreferences.Editor editor = this.prefs.edit();
    editor.putInt(key, value);
    editor.apply();
  }

  public final void putLong(String key, long value) {
    Intrinsics.checkNotNullParameter(key, "key");
    SharedPreferences.Editor editor = this.prefs.edit();
    editor.putLong(key, value);
    editor.apply();
  }

  public final void putString(String key, String value) {
    Intrinsics.checkNotNullParameter(key, "key");
    SharedPreferences.Editor editor = this.prefs.edit();
    // Passing a null value removes the key rather than storing null.
    editor.putString(key, value);
    editor.apply();
  }
}
