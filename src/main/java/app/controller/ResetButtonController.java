/*
 * Lets the user choose the countdown value in a dialog and applies the choice. The constructor
 * registers two listeners. A fragment result listener waits under REQUEST_KEY. A click listener
 * opens PickerDialog with the view model's current seconds and mode as arguments. The dialog's OK
 * button posts the chosen values back under the same key. The result listener then stores them in
 * the view model, hands them to the callback, clears done and stops the countdown.
 */
package app.controller;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.binding.NumberPickerBinding;
import app.circle.CircleViewModel;

import com.minolor.laclock.R;

import listeners.Callback;

/**
 * The reset button opens the time picker. Its result, a duration or in alarm-clock mode a time of
 * day in seconds, goes to the view model and the Callback, and the running countdown is reset.
 */
public final class ResetButtonController {

    public static final class Companion {

        /**
         * The marker argument is unused; it only lets the static field below reach the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Hour, minute and second of a time in milliseconds, e.g. 5400000 gives {1, 30, 0}.
         */
        public final Integer[] splitTime(long millis) {
            // Hours are not taken modulo 24, so 90000000 milliseconds gives {25, 0, 0}; only
            // minutes and seconds wrap at 60.
            long seconds = millis / 1000;
            return new Integer[]{(int) (seconds / 3600), (int) (seconds / 60 % 60), (int) (seconds % 60)};
        }
    }

    public static final Companion companion = new Companion(null);

    /**
     * Used as the dialog's tag, the result key and the listener key; the result reaches the
     * listener only when the keys match.
     */
    private static final String REQUEST_KEY = "time_picker";

    public ResetButtonController(AppCompatButton resetTimerTaskButton, CircleViewModel viewModel, FragmentManager fragmentManager, LifecycleOwner owner, Callback callback) {
        // Delivered only while the owner is started; a new view registers again under the same key.
        fragmentManager.setFragmentResultListener(REQUEST_KEY, owner, (requestKey, result) -> {
            int seconds = result.getInt("seconds");
            boolean alarmClock = result.getBoolean("alarm_clock");
            // The view model is updated before the callback runs, so a read of getAlarmSeconds
            // from the callback already gets the new value.
            viewModel.setAlarmSeconds(seconds);
            viewModel.setAlarmClockMode(alarmClock);
            callback.complete(seconds, alarmClock);
            // False marks a countdown that was reset rather than finished; the running countdown
            // is stopped after that.
            viewModel.setDone(false);
            callback.stop();
        });

        resetTimerTaskButton.setOnClickListener(view -> {
            Bundle arguments = new Bundle();
            // The dialog opens on the last chosen value and mode, e.g. 5400 seconds shows 1, 30,
            // 0.
            arguments.putInt("seconds", viewModel.getAlarmSeconds());
            arguments.putBoolean("alarm_clock", viewModel.getConfig().isAlarmClock());
            PickerDialog dialog = new PickerDialog();
            dialog.setArguments(arguments);
            dialog.show(fragmentManager, REQUEST_KEY);
        });
    }

    /**
     * time_picker_layout: hours, minutes and seconds pickers and the alarm-clock check box.
     */
    public static final class PickerDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            NumberPickerBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.time_picker_layout, null, false);
            Bundle arguments = requireArguments();
            // The long literal does the multiplication in long, so large second counts cannot
            // overflow int.
            Integer[] time = companion.splitTime(arguments.getInt("seconds") * 1000L);
            // minPicker, maxPicker and stepPicker hold hours, minutes and seconds in that order;
            // hours run 0 to 23, the others 0 to 59.
            setUp(binding.minPicker, 23, time[0]);
            setUp(binding.maxPicker, 59, time[1]);
            setUp(binding.stepPicker, 59, time[2]);
            binding.checkBox.setChecked(arguments.getBoolean("alarm_clock"));

            return new AlertDialog.Builder(requireContext())
                    .setView(binding.getRoot())
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        Bundle result = new Bundle();
                        // Back to seconds, e.g. 1, 30, 0 gives 3600 + 1800 = 5400; the largest
                        // possible value is 86399.
                        result.putInt("seconds", binding.minPicker.getValue() * 3600 + binding.maxPicker.getValue() * 60 + binding.stepPicker.getValue());
                        result.putBoolean("alarm_clock", binding.checkBox.isChecked());
                        // The result goes to the manager the dialog was shown on, where the
                        // constructor's listener waits.
                        getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }

        private static void setUp(NumberPicker picker, int max, int value) {
            // The range is set before the value, so the value is not limited by the picker's
            // earlier range.
            picker.setMinValue(0);
            picker.setMaxValue(max);
            picker.setValue(value);
        }
    }
}
