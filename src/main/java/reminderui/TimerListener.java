package reminderui;

/**
 * Receives the ringing state the player service reports for a work tag.
 */
public interface TimerListener {
    /**
     * prepared is true when the tone for id starts ringing (PREPARED) and false when it stops (RESET).
     */
    void onTimerState(String id, boolean prepared);
}
