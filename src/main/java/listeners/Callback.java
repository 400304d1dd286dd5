package listeners;

/**
 * Lifecycle callbacks: complete with an int and a flag, plus resume, pause and cancel.
 */
public interface Callback
{

  void complete(int i, boolean b);

  void resume();

  void pause();

  void cancel();

}
