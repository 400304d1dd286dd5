package listeners;

/**
 * Lifecycle callbacks: complete with an int and a flag, plus resume, stop and startAlarmClock.
 */
public interface Callback
{

  void complete(int i, boolean b);

  void resume();

  void stop();

  void startAlarmClock();

}
