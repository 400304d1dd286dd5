/*
 * Tells the data binding runtime which generated binding class to build for each of eight layouts.
 * layoutIds gives each layout an index from 1 to 8, which the switch in getDataBinder uses. There,
 * the view's tag must equal "layout/<name>_0" for that layout, or an exception is thrown.
 * InnerLayoutIdLookup maps those tags back to layout ids for getLayoutId, and InnerBrLookup names
 * binding variable ids. collectDependencies adds the base-adapters mapper so the runtime also
 * looks there.
 */
package com.minolor.laclock;

import app.binding.TabsLayoutBindingImpl;
import app.binding.ClockLayoutBindingImpl;
import app.binding.SettingsFormBindingImpl;
import app.binding.ConfigLayoutBindingImpl;
import app.binding.RecyclerBindingImpl;
import app.binding.SeekBarSpinnerBindingImpl;
import app.binding.NumberPickerBindingImpl;
import app.binding.CircleProgressBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so the indices start at 1 and 0 means the
     * layout is not handled here.
     */
    private static final SparseIntArray layoutIds;

    static  {
        SparseIntArray sparseIntArray = new SparseIntArray(8);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_main, 1);
        sparseIntArray.put(R.layout.clock_fragment_layout, 2);
        sparseIntArray.put(R.layout.edit_note_name, 3);
        sparseIntArray.put(R.layout.reminder_item, 4);
        sparseIntArray.put(R.layout.reminders_layout, 5);
        sparseIntArray.put(R.layout.settings_layout, 6);
        sparseIntArray.put(R.layout.time_picker_layout, 7);
        sparseIntArray.put(R.layout.timer_layout, 8);
    }

    @Override
    public List collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = layoutIds.get(layoutId);
        // Unmapped layouts return null instead of throwing.
        if (index <= 0) {
            return null;
        }
        // A view without a tag cannot be matched to a layout variant and is rejected before the
        // switch.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For example, R.layout.reminder_item maps to 4, so a view tagged "layout/reminder_item_0"
        // yields a ConfigLayoutBindingImpl, and any other tag throws.
        switch (index) {
            case 1:
                if ("layout/activity_main_0".equals(tag)) {
                    return new TabsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 2:
                if ("layout/clock_fragment_layout_0".equals(tag)) {
                    return new ClockLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for clock_fragment_layout is invalid. Received: " + tag);
            case 3:
                if ("layout/edit_note_name_0".equals(tag)) {
                    return new SettingsFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for edit_note_name is invalid. Received: " + tag);
            case 4:
                if ("layout/reminder_item_0".equals(tag)) {
                    return new ConfigLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for reminder_item is invalid. Received: " + tag);
            case 5:
                if ("layout/reminders_layout_0".equals(tag)) {
                    return new RecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for reminders_layout is invalid. Received: " + tag);
            case 6:
                if ("layout/settings_layout_0".equals(tag)) {
                    return new SeekBarSpinnerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_layout is invalid. Received: " + tag);
            case 7:
                if ("layout/time_picker_layout_0".equals(tag)) {
                    return new NumberPickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for time_picker_layout is invalid. Received: " + tag);
            case 8:
                if ("layout/timer_layout_0".equals(tag)) {
                    return new CircleProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for timer_layout is invalid. Received: " + tag);
            default:
                break;
        }
        // Reached only for an index that has no case. Indices 1 to 8 all return or throw first.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Never builds a binding. It returns null for empty input, for an unmapped layout, or when
        // the first view has a tag, and throws only for a mapped layout whose first view has no
        // tag.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example, "layout/timer_layout_0" gives R.layout.timer_layout, while an unknown tag
        // gives 0, the same value as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ids 0 and 2 have names. SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(2, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/clock_fragment_layout_0", R.layout.clock_fragment_layout);
            sKeys.put("layout/edit_note_name_0", R.layout.edit_note_name);
            sKeys.put("layout/reminder_item_0", R.layout.reminder_item);
            sKeys.put("layout/reminders_layout_0", R.layout.reminders_layout);
            sKeys.put("layout/settings_layout_0", R.layout.settings_layout);
            sKeys.put("layout/time_picker_layout_0", R.layout.time_picker_layout);
            sKeys.put("layout/timer_layout_0", R.layout.timer_layout);
        }
    }
}
