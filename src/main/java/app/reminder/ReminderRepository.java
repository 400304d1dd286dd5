package app.reminder;

import O.p_2;

import S1.g_2;
import S1.l_2;

import android.content.Context;

import app.model.Reminder;

import com.minolor.laclock.room.AppDatabase;

import java.util.List;

/**
 * Process-wide holder of the reminders database; work runs off the calling thread and results come
 * back through ReminderCallback.
 */
public final class ReminderRepository {
    public static final Companion Companion = new Companion(null);
    private static volatile ReminderRepository instance;

    private final AppDatabase database;
    private final u1.a_2 disposables;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reuses the stored instance while one is set; after close a new repository is built.
         */
        public final ReminderRepository getInstance(Context context) {
            l_2.e(context, "context");
            ReminderRepository instance = ReminderRepository.getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = new ReminderRepository(context, null);
                    ReminderRepository.setInstance(instance);
                }
            }
            return instance;
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }
    }

    private ReminderRepository(Context context) {
        // All reminders live in the database file "reminders.db".
        this.database = (AppDatabase) p_2.a(context, AppDatabase.class, "reminders.db").e().d();
        this.disposables = new u1.a_2();
    }

    public ReminderRepository(Context context, g_2 defaultConstructorMarker) {
        this(context);
    }

    public static final ReminderRepository getInstance() {
        return instance;
    }

    public static final void setInstance(ReminderRepository repository) {
        instance = repository;
    }

    private final r1.b_2 createSaveObservable(final Reminder reminder, final boolean delete) {
        r1.b_2 source = r1.b_2.b(() -> saveReminder(delete, this, reminder));
        l_2.d(source, "fromCallable(...)");
        return source;
    }

    // Deletes the reminder when delete is set, otherwise inserts or replaces it.
    private static final Long saveReminder(boolean delete, ReminderRepository reminderRepository, Reminder reminder) {
        if (delete) {
            return Long.valueOf(reminderRepository.database.getReminderDao().delete(reminder));
        }
        return Long.valueOf(reminderRepository.database.getReminderDao().insert(reminder));
    }

    private static final List queryAll(ReminderRepository reminderRepository) {
        return reminderRepository.database.getReminderDao().getAll();
    }

    private final C1.a_2 createLoadObserver(final ReminderCallback reminderCallback, final String str) {
        return new LoadObserver(reminderCallback, str);
    }

    public final void save(Reminder item, boolean delete, ReminderCallback callback) {
        l_2.e(item, "item");
        r1.b_2 observable = createSaveObservable(item, delete);

        disposables.b((u1.b_2) observable.e(E1.a_2.a())
                .c(t1.a_2.a())
                .f(new SaveObserver(delete, callback, item)));
    }

    /**
     * reminderTo is not used by the query; it is handed back unchanged as setReminderTo in
     * onLoaded.
     */
    public final void loadReminders(ReminderCallback callback, String reminderTo) {
        l_2.e(reminderTo, "name");
        r1.b_2 source = r1.b_2.b(() -> queryAll(this));
        C1.a_2 observer = createLoadObserver(callback, reminderTo);

        disposables.b((u1.b_2) source.e(E1.a_2.a()).c(t1.a_2.a()).f(observer));
    }

    public final void close() {
        if (!disposables.e()) {
            disposables.a();
        }

        database.f();
        // Cleared so the next getInstance call does not hand out a repository whose database was
        // just shut.
        instance = null;
    }
}
