/*
 * Launches ClockActivity on its reminders page under Robolectric and works the page the way a user
 * would. setUp prepares the test WorkManager, media info for the player shadow, the shared
 * repository, and a real PlayerService whose binder the page's bind receives. store and stored go
 * straight to the repository, launch waits for the page fragment and its cards, and card reads one
 * card's binding. Each test can then press views and check text, stored rows and work state.
 */
package app.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.minolor.laclock.MainLooper.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.binding.ConfigLayoutBinding;
import app.binding.ListLayoutBinding;
import app.model.Reminder;
import app.reminder.ReminderCallback;
import app.reminder.ReminderRepository;
import app.reminders.list.ReminderAdapter;
import app.utils.Preferences;

import com.minolor.laclock.ClockActivity;
import com.minolor.laclock.R;
import com.minolor.laclock.pages.reminders.worker.ReminderWork;
import com.minolor.laclock.pages.timer.worker.AlarmWork;
import com.minolor.laclock.services.PlayerService;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import timerui.TimerViewModel;

/**
 * The reminders page (page 2 of ClockActivity): stored reminders in time order, add, expand,
 * switch (ReminderWork), label edit, delete with undo, and the ringing mark from PlayerService.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderListFragmentTest {
    /**
     * Common prefix of the extra keys put on the intents handed to PlayerService in the ringing
     * test.
     */
    private static final String EXTRA = "com.minolor.laclock.timer.service.";

    private Application context;
    private ReminderRepository repository;
    /**
     * Created per test; the ringing test also calls its onBind and onStartCommand directly.
     */
    private PlayerService service;
    private ActivityController<ClockActivity> controller;
    private ReminderListFragment fragment;

    /** Collects what the repository hands back. */
    private static final class Results implements ReminderCallback {
        List<Reminder> loaded;
        /**
         * Boxed so that null means the save has not been reported yet.
         */
        Long savedId;

        @Override
        public void onLoaded(List<Reminder> reminders, String name) {
            loaded = reminders;
        }

        @Override
        public void onSaved(long id, boolean isDeleted, Reminder item) {
            savedId = id;
        }

        @Override
        public void onError(String message) {
            // Any repository error fails the test at once.
            throw new AssertionError(message);
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        // Every media source reports a 1000 ms duration and no preparation delay, so any tone
        // PlayerService plays has media info under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        repository = ReminderRepository.Companion.getInstance(context);
        // Binding PlayerService hands the page this service's binder.
        service = Robolectric.buildService(PlayerService.class).create().get();
        // This binder comes from onBind with an empty intent, so it holds no messenger; the
        // ringing test hands the messenger over later.
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, PlayerService.class), service.onBind(new Intent()));
        // ClockActivity reopens the saved page: the reminders page.
        new Preferences(context).putInt("page_index", 2);
    }

    @After
    public void tearDown() {
        // Set only once launch has run; the activity is taken down before the repository is
        // closed.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        repository.close();
    }


    /**
     * Saves straight through the repository, bypassing the page, and returns the new row id.
     */
    private long store(Reminder reminder) {
        Results results = new Results();
        repository.save(reminder, false, results);
        idleUntil(() -> results.savedId != null);
        return results.savedId;
    }

    /**
     * Reads back all stored rows, in hour-then-minute order.
     */
    private List<Reminder> stored() {
        Results results = new Results();
        repository.loadReminders(results, "");
        idleUntil(() -> results.loaded != null);
        return results.loaded;
    }

    /** Starts the activity on the reminders page and waits for count cards. */
    private void launch(int count) {
        controller = Robolectric.buildActivity(ClockActivity.class).setup();
        // The page fragment is looked up by tag "f2", matching the saved page index 2; the wait
        // covers the pager adding it after setup.
        idleUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("f2") != null);
        fragment = (ReminderListFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f2");
        waitForCards(count);
    }

    private ListLayoutBinding page() {
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    private void waitForCards(int count) {
        idleUntil(() -> {
            RecyclerView list = page().recyclerView;
            // All three conditions must hold, so card(i) finds a laid-out view holder for every
            // position below count.
            return list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == count
                    && list.getChildCount() == count;
        });
    }

    private ConfigLayoutBinding card(int position) {
        RecyclerView list = page().recyclerView;
        // There is no view holder for a position that is not laid out, so callers wait with
        // waitForCards first.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private String snackbarText() {
        TextView text = fragment.requireView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar text view is found under the page.
        return text == null ? null : text.getText().toString();
    }

    /** A reminder whose next time is three hours away, so its work waits an hour first. */
    private static Reminder laterToday(String name, int tone) {
        Calendar time = Calendar.getInstance();
        // Calendar.add rolls the day over, so at 22:40 this gives 01:40 and the reminder falls
        // early next morning.
        time.add(Calendar.HOUR_OF_DAY, 3);
        return new Reminder(0L, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), 0L, tone, 0L, name, "", false);
    }

    // --- list ---

    @Test
    public void storedRemindersShowInTimeOrder() {
        store(new Reminder(0L, 9, 30, 0L, 0, 0L, "Late", "", false));
        store(new Reminder(0L, 7, 5, 0L, 0, 0L, "Early", "Tea", false));
        // Stored late first, yet the early reminder must show on the first card.
        launch(2);

        assertEquals("Early", card(0).titleText.getText().toString());
        // Hours and minutes are padded to two digits, so 7 and 5 show as "07:05".
        assertEquals("07:05", card(0).footerText.getText().toString());
        assertEquals("Tea", card(0).summaryText.getText().toString());
        assertEquals("Late", card(1).titleText.getText().toString());
        assertEquals("09:30", card(1).footerText.getText().toString());
    }

    @Test
    public void addButtonInsertsReminderWithAddedSnackbar() {
        store(new Reminder(0L, 8, 0, 0L, 0, 0L, "First", "", false));
        launch(1);

        page().addButton.performClick();
        waitForCards(2);

        // With one reminder stored, the added one is expected to be named with the timer tab's
        // title followed by " 2".
        String name = context.getString(R.string.tab_timer) + " 2";
        assertEquals(2, stored().size());
        assertTrue(stored().stream().anyMatch(r -> r.getReminderName().equals(name)));
        // The snackbar shows the name in guillemets, then the reminderAdded text and a full stop.
        assertEquals("«" + name + "» " + context.getString(R.string.reminderAdded) + ".", snackbarText());
    }

    // --- card ---

    @Test
    public void tappingCardExpandsItAndSavesIt() {
        store(new Reminder(0L, 8, 0, 0L, 0, 0L, "Walk", "", false));
        launch(1);
        // Stored with expanded false, so its form starts hidden.
        assertEquals(View.GONE, card(0).formLayout.getVisibility());

        card(0).cardView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, card(0).formLayout.getVisibility());
        // The expansion is written back to storage; idleUntil waits because the save runs in the
        // background.
        idleUntil(() -> stored().get(0).getExpanded());
    }

    @Test
    public void cardReboundToReminderWithoutAlarmItemDropsEarlierListeners() {
        store(new Reminder(0L, 8, 0, 0L, 0, 0L, "First", "", false));
        store(new Reminder(0L, 9, 0, 0L, 0, 0L, "Second", "", false));
        launch(2);
        ReminderAdapter adapter = (ReminderAdapter) page().recyclerView.getAdapter();
        // Clearing the second reminder's AlarmItem makes the card rebound below point at a
        // reminder without one.
        adapter.getCurrentReminders().get(1).setAlarmItem(null);

        // The first card's holder is bound again, as on recycling, to the second reminder.
        RecyclerView.ViewHolder holder = page().recyclerView.findViewHolderForAdapterPosition(0);
        // Position 1 is bound onto the holder shown at 0; its click must not reach listeners from
        // the first binding, so the first reminder stays collapsed.
        adapter.onBindViewHolder((ReminderAdapter.ReminderCompanion.ReminderViewHolder) holder, 1);
        ConfigLayoutBinding card = DataBindingUtil.getBinding(holder.itemView);
        card.cardView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(adapter.getCurrentReminders().get(0).getExpanded());
    }

    @Test
    public void switchSchedulesReminderWorkAndCancelsIt() throws Exception {
        // The row id doubles as the work tag queried below.
        long id = store(laterToday("Pills", 1));
        launch(1);
        ConfigLayoutBinding card = card(0);

        // Pressed before checked, the state a user's touch leaves the switch in.
        card.toggleSwitch.setPressed(true);
        card.toggleSwitch.setChecked(true);

        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosByTag(String.valueOf(id)).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // The work also carries the worker's class name as a tag, which WorkManager adds on its
        // own.
        assertTrue(work.get(0).getTags().contains(ReminderWork.class.getName()));
        // WorkInfo carries no input data, so the input is read from WorkManager's own database by
        // work id.
        Data input = WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao()
                .getWorkSpec(work.get(0).getId().toString()).input;
        assertEquals("Pills", input.getString("alarm_name"));
        assertEquals(1, input.getInt("alarm_tone_index", -1));
        // alarm_time is an epoch-millisecond time, here about three hours ahead.
        assertTrue(input.getLong("alarm_time", 0) > System.currentTimeMillis());

        card.toggleSwitch.setChecked(false);

        work = WorkManager.getInstance(context).getWorkInfosByTag(String.valueOf(id)).get();
        // The cancelled work stays listed under the tag, now in state CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, work.get(0).getState());
    }

    @Test
    public void editingLabelSavesNewName() {
        store(new Reminder(0L, 8, 0, 0L, 0, 0L, "Old", "", true));
        launch(1);

        // Tapping the summary opens the label dialog, with its field prefilled with the current
        // name.
        card(0).summaryText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView field = dialog.findViewById(R.id.inputField);
        assertEquals("Old", field.getText().toString());
        field.setText("New");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The title changes only once the saved name has come back to the card.
        idleUntil(() -> "New".equals(card(0).titleText.getText().toString()));
        assertEquals("New", stored().get(0).getReminderName());
    }

    @Test
    public void deleteRemovesReminderAndUndoRestoresIt() {
        store(new Reminder(0L, 8, 0, 0L, 0, 0L, "Stay", "", false));
        long id = store(new Reminder(0L, 9, 0, 0L, 0, 0L, "Go", "", true));
        launch(2);

        // The second card's reset button deletes it, and the snackbar uses the reminderSnoozed
        // text.
        card(1).resetButton.performClick();
        waitForCards(1);
        assertEquals(1, stored().size());
        assertEquals("«Go» " + context.getString(R.string.reminderSnoozed) + ".", snackbarText());

        View undo = fragment.requireView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(undo);
        undo.performClick();
        waitForCards(2);
        // Undo stores the row again under its old id, so at 9:00 it sorts second again.
        assertEquals(id, stored().get(1).getId());
        assertEquals("Go", stored().get(1).getReminderName());
    }

    @Test
    public void recreatedPageViewCollectsTimerChangesOnce() throws Exception {
        store(new Reminder(0L, 8, 0, 0L, 0, 0L, "Walk", "", false));
        launch(1);

        FragmentManager manager = controller.get().getSupportFragmentManager();
        // Detaching and attaching rebuilds the fragment's view but keeps the fragment, so a
        // collector left from the first view would make the count 2.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // timerState is private, so reflection reads it from the TimerViewModel scoped to this
        // fragment.
        Field field = TimerViewModel.class.getDeclaredField("timerState");
        field.setAccessible(true);
        MutableStateFlow<?> timerState = (MutableStateFlow<?>) field.get(
                new ViewModelProvider(fragment).get(TimerViewModel.class));
        assertEquals(1, (int) timerState.getSubscriptionCount().getValue());
    }

    // --- ringing ---

    @Test
    public void ringingMarksCardAndItsIconSilencesPlayer() throws Exception {
        long id = store(new Reminder(0L, 8, 0, 0L, 0, 0L, "Ring", "", false));
        // The second reminder is the one renamed, which leaves the ringing one untouched.
        store(new Reminder(0L, 9, 0, 0L, 0, 0L, "Other", "", false));
        launch(2);
        // Nothing rings yet, so the mark is hidden.
        assertEquals(View.GONE, card(0).iconImage.getVisibility());
        // Renaming the other reminder reloads the list, which gives every reminder a new AlarmItem.
        card(1).summaryText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.inputField)).setText("Renamed");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Renamed".equals(card(1).titleText.getText().toString()));
        // The bind intent carries the page's messenger; here it is handed over as Android would.
        Field field = ReminderListFragment.class.getDeclaredField("messenger");
        field.setAccessible(true);
        // Calling onBind again with the messenger extra gives the service the page's messenger.
        service.onBind(new Intent().putExtra(EXTRA + "MESSENGER", (Messenger) field.get(fragment)));

        // The service rings for this reminder's work tag and reports PREPARED.
        service.onStartCommand(new Intent(context, PlayerService.class)
                .setAction("com.minolor.laclock.timer.START_ACTION")
                .setData(android.net.Uri.parse(AlarmWork.Companion.buildAlarmPath(context, 0)))
                .putExtra(EXTRA + "LOOP_MODE", true)
                .putExtra(EXTRA + "WORK_TAG", String.valueOf(id))
                .putExtra(EXTRA + "PAGE_INDEX", 2), 0, 1);
        // The PREPARED report goes through that messenger to the page, and the mark shows on card
        // 0, whose id was sent as the work tag.
        idleUntil(() -> card(0).iconImage.getVisibility() == View.VISIBLE);
        assertTrue(service.isRinging());

        // The icon goes through TimerViewModel.reset to TimerServiceConnection.reset.
        card(0).iconImage.performClick();
        // Stopping the player makes the service send RESET, which hides the mark again.
        idleUntil(() -> card(0).iconImage.getVisibility() == View.GONE);
        assertFalse(service.isRinging());
    }
}
