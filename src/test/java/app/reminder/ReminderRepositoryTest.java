/*
 * Runs ReminderRepository under Robolectric and checks save and load through one recording
 * Callback. Each helper starts a call, then await idles the main looper until the matching field
 * is set or onError fires, and fails after ten seconds. The tests cover time ordering, replacing
 * an existing id, delete counts, fresh ids for id 0, the expanded flag, and the first getInstance
 * from two threads.
 */
package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.model.Reminder;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reminder storage through ReminderRepository: Room "reminders.db", RxJava on Schedulers.io(),
 * results posted to the main looper and handed to a ReminderCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderRepositoryTest {
    /**
     * Taken from the shared instance before each test and closed after it; the race test swaps in
     * the instance it built, so tearDown closes that one.
     */
    private ReminderRepository repository;
    private final Callback callback = new Callback();

    /** Records what the repository hands back. */
    private static final class Callback implements ReminderCallback {
        List<Reminder> loaded;
        String loadedName;
        /**
         * Boxed so that null means no save has been reported yet; a reported count of 0 still ends
         * the wait.
         */
        Long savedId;
        boolean savedDeleted;
        Reminder savedItem;
        String error;

        @Override
        public void onLoaded(List<Reminder> reminders, String name) {
            loaded = reminders;
            loadedName = name;
        }

        @Override
        public void onSaved(long id, boolean isDeleted, Reminder item) {
            savedId = id;
            savedDeleted = isDeleted;
            savedItem = item;
        }

        @Override
        public void onError(String message) {
            error = message;
        }
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        repository = ReminderRepository.Companion.getInstance(context);
    }

    @After
    public void tearDown() {
        repository.close();
    }

    /** Runs the main looper until the background work has posted its result. */
    private void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        // The loop also stops on any recorded error, and the final assertion then fails showing
        // that message.
        while (!done.getAsBoolean() && callback.error == null) {
            assertTrue("no callback within 10 s", System.currentTimeMillis() < end);
            // Idling runs whatever the background work has posted to the main looper; the short
            // sleep gives that work time to post.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(null, callback.error);
    }

    private long save(Reminder reminder, boolean delete) {
        // Cleared so that an earlier save's id cannot end the wait at once.
        callback.savedId = null;
        repository.save(reminder, delete, callback);
        await(() -> callback.savedId != null);
        assertEquals(delete, callback.savedDeleted);
        assertEquals(reminder, callback.savedItem);
        return callback.savedId;
    }

    private List<Reminder> load(String name) {
        // Cleared for the same reason; the name given is expected back unchanged in onLoaded.
        callback.loaded = null;
        repository.loadReminders(callback, name);
        await(() -> callback.loaded != null);
        assertEquals(name, callback.loadedName);
        return callback.loaded;
    }

    @Test
    public void insertLoadReplaceDelete() {
        // Inserted first but later in the day, so the load order below shows sorting by time, not
        // by insertion.
        long late = save(new Reminder(0L, 8, 30, 1000L, 2, 60_000L, "Work", "Bag", true), false);
        long early = save(new Reminder(0L, 7, 5, 2000L, 1, 0L, "Run", "", false), false);

        // Loading with "Run" still returns both rows, so the name does not filter them; it only
        // comes back in onLoaded.
        List<Reminder> list = load("Run");
        assertEquals(2, list.size());
        // Sorted by hours then minutes, every column read back.
        assertEquals(new Reminder(early, 7, 5, 2000L, 1, 0L, "Run", "", false), list.get(0));
        assertEquals(new Reminder(late, 8, 30, 1000L, 2, 60_000L, "Work", "Bag", true), list.get(1));

        // An insert with an existing id replaces that row.
        assertEquals(late, save(new Reminder(late, 6, 45, 3000L, 3, 5L, "Gym", "Shoes", false), false));
        // The replaced row now reads 6:45, so it moves ahead of the 7:05 row.
        list = load("");
        assertEquals(2, list.size());
        assertEquals(new Reminder(late, 6, 45, 3000L, 3, 5L, "Gym", "Shoes", false), list.get(0));
        assertEquals(early, list.get(1).getId());

        // A delete reports the rows removed.
        assertEquals(1L, save(list.get(1), true));
        // Only the 6:45 row remains, under the id it got at its first insert.
        list = load("");
        assertEquals(1, list.size());
        assertEquals(late, list.get(0).getId());
    }

    @Test
    public void idZeroGetsFreshId() {
        // Two identical reminders with id 0 both insert, each under a new positive id.
        long first = save(new Reminder(0L, 9, 0, 0L, 0, 0L, "A", "", false), false);
        long second = save(new Reminder(0L, 9, 0, 0L, 0, 0L, "A", "", false), false);
        assertTrue(first > 0);
        assertNotEquals(first, second);
        assertEquals(2, load("").size());
    }

    @Test
    public void expandedFlagRoundTrips() {
        // The 10:00 row sorts first, so index 0 is the one saved expanded.
        save(new Reminder(0L, 10, 0, 0L, 0, 0L, "On", "", true), false);
        save(new Reminder(0L, 11, 0, 0L, 0, 0L, "Off", "", false), false);
        List<Reminder> list = load("");
        assertTrue(list.get(0).getExpanded());
        assertEquals(false, list.get(1).getExpanded());
    }

    @Test
    public void deleteOfMissingIdReportsZero() {
        save(new Reminder(0L, 12, 0, 0L, 0, 0L, "Keep", "", false), false);
        // Id 999 is not stored, so the delete removes nothing and the kept row survives.
        assertEquals(0L, save(new Reminder(999L, 12, 0, 0L, 0, 0L, "Gone", "", false), true));
        List<Reminder> list = load("");
        assertNotNull(list);
        assertEquals(1, list.size());
    }

    @Test
    public void firstCallsFromTwoThreadsShareOneRepository() throws Exception {
        // The setUp instance is closed first; the threads below then race on getInstance.
        repository.close();
        Context context = RuntimeEnvironment.getApplication();
        ReminderRepository[] built = new ReminderRepository[2];
        Thread[] threads = new Thread[2];
        // Holding the Companion's lock lets both threads find no instance and wait at the lock.
        synchronized (ReminderRepository.Companion) {
            for (int i = 0; i < 2; i++) {
                // Copied to an effectively final local so the lambda can capture it.
                int slot = i;
                threads[i] = new Thread(() -> built[slot] = ReminderRepository.Companion.getInstance(context));
                threads[i].start();
            }
            for (Thread thread : threads) {
                // Waits until both threads are stuck on the lock, so neither can finish before the
                // lock is let go.
                while (thread.getState() != Thread.State.BLOCKED) {
                    Thread.sleep(1);
                }
            }
        }
        for (Thread thread : threads) {
            thread.join();
        }
        repository = ReminderRepository.getInstance();
        // Both threads got one object, so the thread that entered second did not build another.
        assertSame(built[0], built[1]);
    }
}
