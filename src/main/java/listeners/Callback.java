package listeners;

/**
 * Lifecycle callbacks: complete with an int and a flag, plus resume, stop and startAlarmClock.
 */
public interface Callback
{

  void complete(int seconds, boolean alarmClock);

  void resume();

  void stop();

  void startAlarmClock();

}
