/*
 * Holds one Room database for reminders and runs its DAO calls off the main thread with RxJava.
 * Each request is wrapped in a Single that runs on the io scheduler and delivers on the Android
 * main thread. There, a LoadObserver or SaveObserver passes the result to the caller's
 * ReminderCallback. All subscriptions go into one CompositeDisposable, so close can cancel pending
 * work before it shuts the database and clears the shared instance.
 */
package app.reminder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.Room;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.model.Reminder;

import com.minolor.laclock.room.AppDatabase;

import java.util.List;

public final class ReminderRepository {
    public static final Companion Companion = new Companion(null);
    /**
     * The field is volatile so the double-checked read in getInstance sees a fully built
     * repository from any thread.
     */
    private static volatile ReminderRepository instance;

    private final AppDatabase database;
    private final CompositeDisposable disposables;

    public static final class Companion {
        private Companion() {
        }

        public final ReminderRepository getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The first check skips locking once an instance exists. The second check, inside the
            // lock, stops two threads that both saw null from each building a database.
            ReminderRepository instance = ReminderRepository.getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = ReminderRepository.getInstance();
                    if (instance == null) {
                        instance = new ReminderRepository(context, null);
                        ReminderRepository.setInstance(instance);
                    }
                }
            }
            return instance;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private ReminderRepository(Context context) {
        // With fallbackToDestructiveMigration, a schema version change that has no migration drops
        // and recreates the tables, losing stored reminders.
        this.database = (AppDatabase) Room.databaseBuilder(context, AppDatabase.class, "reminders.db").fallbackToDestructiveMigration().build();
        this.disposables = new CompositeDisposable();
    }

    /**
     * The marker argument is ignored; this constructor only delegates.
     */
    public ReminderRepository(Context context, DefaultConstructorMarker defaultConstructorMarker) {
        this(context);
    }

    public static final ReminderRepository getInstance() {
        return instance;
    }

    public static final void setInstance(ReminderRepository repository) {
        instance = repository;
    }

    private final Single createSaveObservable(final Reminder reminder, final boolean delete) {
        // The Single emits a Long: the deleted row count when deleting, the row id when inserting.
        Single source = Single.fromCallable(() -> saveReminder(delete, this, reminder));
        Intrinsics.checkNotNullExpressionValue(source, "fromCallable(...)");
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

    private final DisposableSingleObserver createLoadObserver(final ReminderCallback reminderCallback, final String str) {
        return new LoadObserver(reminderCallback, str);
    }

    public final void save(Reminder item, boolean delete, ReminderCallback callback) {
        Intrinsics.checkNotNullParameter(item, "item");
        Single observable = createSaveObservable(item, delete);

        // The DAO call runs on the io scheduler and the callback runs on the main thread. Adding
        // the subscription to disposables lets close cancel it.
        disposables.add((Disposable) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SaveObserver(delete, callback, item)));
    }

    /**
     * name is not used by the query; it is handed back unchanged in onLoaded.
     */
    public final void loadReminders(ReminderCallback callback, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // fromCallable defers the query until subscription, so it runs on the io thread chosen
        // below.
        Single source = Single.fromCallable(() -> queryAll(this));
        DisposableSingleObserver observer = createLoadObserver(callback, name);

        disposables.add((Disposable) source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    public final void close() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }

        // Disposing first stops pending callbacks before the database closes. Clearing instance
        // makes the next getInstance build a new repository and database.
        database.close();
        instance = null;
    }
}
