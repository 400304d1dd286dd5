package app.reminder2;

import lang.NoValue;

import palette.ColorIds;

import model.Reminder;

import functions.UnaryFunction;

import support.ConstructorMarker;
import support.NullChecks;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.work.Data;

import work.CancelIntentProvider;
import work.SingleWorkRequest;
import work.WorkConstraints;
import work.WorkStatus;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Schedules one-shot work per reminder under a shared tag and watches its status for the life of
 * the owner. Subclasses get the callbacks.
 */
public abstract class ReminderScheduler {
   /**
    * Shared by all instances. 0 means not resolved yet; see the Companion's resolve methods.
    */
   private static int primaryColor;
   private static int secondaryColor;
   public static final ReminderScheduler.Companion companion = new ReminderScheduler.Companion((ConstructorMarker)null);
   private boolean enqueued;
   private final LifecycleOwner owner;
   private boolean running;
   private final Class workerClass;
   private final String workTag;
   private final CancelIntentProvider workManager;

   public ReminderScheduler(Context context, Class workerClass, String workTag, LifecycleOwner owner) {
      NullChecks.requireParameter(context, "context");
      NullChecks.requireParameter(workerClass, "workerClass");
      NullChecks.requireParameter(workTag, "workTag");
      NullChecks.requireParameter(owner, "owner");
      this.workerClass = workerClass;
      this.workTag = workTag;
      this.owner = owner;
      CancelIntentProvider provider = CancelIntentProvider.getInstance(context.getApplicationContext());
      NullChecks.requireValue(provider, "getInstance(...)");
      this.workManager = provider;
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

   private final SingleWorkRequest enqueueReminder(Reminder reminder) {
      // The reminder's time, tone index, work tag and name are passed to the worker as input data.
      Data data = (new Data.Builder()).f("alarm_time", reminder.getTime()).e("alarm_tone_index", reminder.getToneIndex()).putString("alarm_work_tag", this.workTag).putString("alarm_name", reminder.getName()).build();
      NullChecks.requireValue(data, "build(...)");
      WorkConstraints.Builder constraints = new WorkConstraints.Builder();
      constraints.setRequiresCharging(false);
      // The device-idle constraint only exists on API 23 and up.
      if (Build.VERSION.SDK_INT >= 23) {
         constraints.setRequiresDeviceIdle(false);
      }

      SingleWorkRequest request = (SingleWorkRequest)((SingleWorkRequest.Builder)((SingleWorkRequest.Builder)((SingleWorkRequest.Builder)((SingleWorkRequest.Builder)(new SingleWorkRequest.Builder(this.workerClass)).setInputData(data)).setInitialDelay(reminder.getDelayMillis(), TimeUnit.MILLISECONDS)).setConstraints(constraints.build())).addTag(this.workTag)).build();
      // Observation starts as soon as the request is built, before schedule enqueues it.
      this.observeWork(request.getId());
      return request;
   }

   private final void observeWork(UUID id) {
      LiveData data = this.workManager.getStatusLiveData(id);
      LifecycleOwner lifecycleOwner = this.owner;
      UnaryFunction function = info -> handleWorkInfo(this, (WorkStatus)info);
      data.observe(lifecycleOwner, new FunctionObserver(function));
   }

   /**
    * Both flags are cleared before onMessage, so isActive is already false inside that callback.
    * Any exception, including one thrown by a subclass callback, is swallowed.
    */
   private static final NoValue handleWorkInfo(ReminderScheduler scheduler, WorkStatus info) {
      try {
         if (info.getState().isFinished()) {
            // Null when the finished work set no message.
            String message = info.getOutputData().getString("work_message");
            scheduler.enqueued = false;
            scheduler.running = false;
            scheduler.onMessage(message);
         } else if (info.getState() == WorkStatus.State.RUNNING) {
            scheduler.running = true;
            scheduler.onWorkRunning(info);
         }
      } catch (Exception e) {
      }

      return NoValue.INSTANCE;
   }

   /**
    * Cancels every request under this tag, including ones scheduled by other instances that share
    * it.
    */
   public final void cancelWork() {
      this.workManager.cancelAllByTag(this.workTag);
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

   public abstract void onWorkRunning(WorkStatus info);

   /**
    * Blocks on get() until the status list is ready. Enqueued items are observed until the first
    * running one is found; the scan then stops. On failure, flags set so far are kept.
    */
   public final void resumeWork() {
      try {
         Iterator iterator = ((List)this.workManager.getStatusesByTag(this.workTag).get()).iterator();

         while(iterator.hasNext()) {
            WorkStatus info = (WorkStatus)iterator.next();
            if (info.getState() == WorkStatus.State.ENQUEUED) {
               this.enqueued = true;
               this.observeWork(info.getId());
            } else if (info.getState() == WorkStatus.State.RUNNING) {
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

   public final void schedule(Reminder reminder) {
      NullChecks.requireParameter(reminder, "reminder");
      this.workManager.enqueue(this.enqueueReminder(reminder));
   }

   public static final class Companion {
      public Companion(ConstructorMarker marker) {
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
       * Only reads the resource while the cached value is 0. A colour that really is 0 is read
       * again on every call.
       */
      public final int resolvePrimaryColor(Context context) {
         NullChecks.requireParameter(context, "context");
         if (this.getPrimaryColor() == 0) {
            this.setPrimaryColor(ContextCompat.getColor(context, ColorIds.primary));
         }

         return this.getPrimaryColor();
      }

      public final int resolveSecondaryColor(Context context) {
         NullChecks.requireParameter(context, "context");
         if (this.getSecondaryColor() == 0) {
            this.setSecondaryColor(ContextCompat.getColor(context, ColorIds.secondary));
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
