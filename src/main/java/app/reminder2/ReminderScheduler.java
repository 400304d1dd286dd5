/*
 * Schedules reminders as one-time WorkManager jobs and tracks them. schedule builds a delayed
 * request carrying the reminder's time, tone, name and tag, and observes its WorkInfo LiveData for
 * the lifecycle owner. Updates set the enqueued and running flags and call the subclass hooks
 * onWorkRunning and onMessage. resumeWork re-attaches observers to tagged work that already
 * exists. Two theme colors are cached in static fields shared by all instances and loaded on
 * construction while still 0.
 */
package app.reminder2;

import kotlin.Unit;

import com.minolor.laclock.R;

import app.model.Reminder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.work.Data;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class ReminderScheduler {
   /**
    * 0 means not yet loaded; a color whose value is 0 is loaded again on each construction.
    */
   private static int primaryColor;
   private static int secondaryColor;
   public static final ReminderScheduler.Companion companion = new ReminderScheduler.Companion((DefaultConstructorMarker)null);
   /**
    * enqueued and running feed isActive; each is cleared only by a finished state from an observed
    * request.
    */
   private boolean enqueued;
   private final LifecycleOwner owner;
   private boolean running;
   private final Class workerClass;
   private final String workTag;
   private final WorkManager workManager;

   public ReminderScheduler(Context context, Class workerClass, String workTag, LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(workerClass, "workerClass");
      Intrinsics.checkNotNullParameter(workTag, "workTag");
      Intrinsics.checkNotNullParameter(owner, "owner");
      this.workerClass = workerClass;
      this.workTag = workTag;
      this.owner = owner;
      WorkManager provider = WorkManager.getInstance(context.getApplicationContext());
      Intrinsics.checkNotNullExpressionValue(provider, "getInstance(...)");
      this.workManager = provider;
      // Runs on every construction, but each color is loaded from resources only while its cached
      // value is still 0.
      ReminderScheduler.Companion colors = companion;
      colors.resolvePrimaryColor(context);
      colors.resolveSecondaryColor(context);
   }

   public static final int getPrimaryColor() {
      return primaryColor;
   }

   public static final int getSecondaryColor() {
      return secondaryColor;
   }

   public static final void setPrimaryColor(int color) {
      primaryColor = color;
   }

   public static final void setSecondaryColor(int color) {
      secondaryColor = color;
   }

   private final OneTimeWorkRequest buildWorkRequest(Reminder reminder) {
      // The worker gets these keys as input data; its output is read back under "work_message" in
      // handleWorkInfo.
      Data data = (new Data.Builder()).putLong("alarm_time", reminder.getReminderTime()).putInt("alarm_tone_index", reminder.getReminderTone()).putString("alarm_work_tag", this.workTag).putString("alarm_name", reminder.getReminderName()).build();
      Intrinsics.checkNotNullExpressionValue(data, "build(...)");
      Constraints.Builder constraints = new Constraints.Builder();
      // Charging and device idle are explicitly not required; the idle setter is only called on
      // API 23 and later.
      constraints.setRequiresCharging(false);
      if (Build.VERSION.SDK_INT >= 23) {
         constraints.setRequiresDeviceIdle(false);
      }

      OneTimeWorkRequest request = (OneTimeWorkRequest)((OneTimeWorkRequest.Builder)((OneTimeWorkRequest.Builder)((OneTimeWorkRequest.Builder)((OneTimeWorkRequest.Builder)(new OneTimeWorkRequest.Builder(this.workerClass)).setInputData(data)).setInitialDelay(reminder.getDelay(), TimeUnit.MILLISECONDS)).setConstraints(constraints.build())).addTag(this.workTag)).build();
      // The request id exists before enqueueing, so observation starts here, before schedule hands
      // the request to WorkManager.
      this.observeWork(request.getId());
      return request;
   }

   private final void observeWork(UUID id) {
      LiveData data = this.workManager.getWorkInfoByIdLiveData(id);
      LifecycleOwner lifecycleOwner = this.owner;
      // The LiveData is tied to owner, so observation ends when that lifecycle is destroyed.
      Function1 function = info -> handleWorkInfo(this, (WorkInfo)info);
      data.observe(lifecycleOwner, new FunctionObserver(function));
   }

   /**
    * A finished state (succeeded, failed or cancelled) clears both flags and passes the output
    * message, which is null when the worker set none. Any exception, including one from the
    * subclass hooks, is caught so the observer keeps receiving updates.
    */
   private static final Unit handleWorkInfo(ReminderScheduler scheduler, WorkInfo info) {
      try {
         if (info.getState().isFinished()) {
            String message = info.getOutputData().getString("work_message");
            scheduler.enqueued = false;
            scheduler.running = false;
            scheduler.onMessage(message);
         } else if (info.getState() == WorkInfo.State.RUNNING) {
            scheduler.running = true;
            scheduler.onWorkRunning(info);
         }
      } catch (Exception e) {
      }

      return Unit.INSTANCE;
   }

   /**
    * Cancels every request with this tag, including ones from other schedulers that share it; the
    * flags are not reset here.
    */
   public final void cancelWork() {
      this.workManager.cancelAllWorkByTag(this.workTag);
   }

   public final boolean isActive() {
      boolean active;
      if (this.enqueued || this.running) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   public abstract void onMessage(String message);

   public abstract void onWorkResumed();

   public abstract void onWorkRunning(WorkInfo info);

   /**
    * Blocks on the future for the tagged work list. Each enqueued item gets an observer; the first
    * running item gets one plus onWorkResumed, and the loop stops there, so later items are not
    * examined. On any exception it returns, keeping the flags set so far.
    */
   public final void resumeWork() {
      try {
         Iterator iterator = ((List)this.workManager.getWorkInfosByTag(this.workTag).get()).iterator();

         while(iterator.hasNext()) {
            WorkInfo info = (WorkInfo)iterator.next();
            if (info.getState() == WorkInfo.State.ENQUEUED) {
               this.enqueued = true;
               this.observeWork(info.getId());
            } else if (info.getState() == WorkInfo.State.RUNNING) {
               this.running = true;
               this.observeWork(info.getId());
               this.onWorkResumed();
               break;
            }
         }
      } catch (Exception e) {
         return;
      }

   }

   /**
    * enqueued is set at once, so isActive is true before the first WorkInfo update arrives.
    */
   public final void schedule(Reminder reminder) {
      Intrinsics.checkNotNullParameter(reminder, "reminder");
      this.workManager.enqueue(this.buildWorkRequest(reminder));
      this.enqueued = true;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }

      public final int getPrimaryColor() {
         return ReminderScheduler.getPrimaryColor();
      }

      public final int getSecondaryColor() {
         return ReminderScheduler.getSecondaryColor();
      }

      /**
       * Loads the primary color from resources only while the cached value is 0, then returns the
       * cached value.
       */
      public final int resolvePrimaryColor(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         if (this.getPrimaryColor() == 0) {
            this.setPrimaryColor(ContextCompat.getColor(context, R.color.primary));
         }

         return this.getPrimaryColor();
      }

      public final int resolveSecondaryColor(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         if (this.getSecondaryColor() == 0) {
            this.setSecondaryColor(ContextCompat.getColor(context, R.color.secondary));
         }

         return this.getSecondaryColor();
      }

      public final void setPrimaryColor(int color) {
         ReminderScheduler.setPrimaryColor(color);
      }

      public final void setSecondaryColor(int color) {
         ReminderScheduler.setSecondaryColor(color);
      }
   }
}
