/*
 * Fades a MediaPlayer out and then stops it, or stops it at once. fadeOutIfPlaying schedules a
 * task on a daemon Timer that lowers a 0–100 step counter by one per tick. Each step is turned
 * into a logarithmic gain in applyVolumeDelta, and at step 0 the task stops and resets the player
 * and sets the counter back to 100. scheduleTask cancels any earlier timer, so at most one fade
 * runs, and stopAndReset cancels it before touching the player. The fade task runs on the timer's
 * thread, not the caller's.
 */
package app.playback;

import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class FadePlayer {
        private final MediaPlayer player;
        private Timer fadeTimer;
        /**
         * Step counter kept in 0..100, where 100 is full gain. A fade continues from the current
         * step, so a fade restarted at 40 needs only about 40 more ticks.
         */
        private int volume = 100;

        public FadePlayer(MediaPlayer player) {
            this.player = player;
        }

        /**
         * Splits the duration into 100 ticks, so 500 gives 5 ms. Any duration under 100 gives 0,
         * which is raised to 1 because Timer.schedule rejects a non-positive period.
         */
        private long computeFadePeriod(int duration) {
            long fadePeriod = duration / 100;
            if (fadePeriod == 0)
                fadePeriod++;
            return fadePeriod;
        }

        /**
         * The field keeps the cancelled timer until scheduleTask replaces it.
         */
        private void cancelTimer() {
            try {
                if (fadeTimer != null) {
                    fadeTimer.cancel();
                    fadeTimer.purge();
                }
            } catch (Exception e) {
                // just proceed
            }
        }
        /**
         * With 500 ms the period is 5 ms, so a fade from full gain takes about 100 ticks, roughly
         * half a second after a 5 ms start delay.
         */
        private void startFadeOut() {
            scheduleTask(new TimerTask() {
                             @Override
                             public void run() {
                                 try {
                                     applyVolumeDelta(-1);
                                     if (volume == 0) {
                                         player.pause();
                                         player.stop();
                                         player.reset();
                                         // Cancelling from inside the task makes this run the last
                                         // one, and the counter goes back to 100 for the next
                                         // playback.
                                         cancelTimer();
                                         volume = 100;
                                     }
                                 } catch (Exception e) {
                                     // Any failure, such as the player being in an illegal state,
                                     // ends the fade.
                                     cancelTimer();
                                 }
                             }
                         }
                    , 500);
        }

        private void scheduleTask(TimerTask task, int duration) {
            long fadePeriod = computeFadePeriod(duration);
            try {
                cancelTimer();
                // A daemon timer does not keep the JVM alive. schedule runs the task with a fixed
                // delay between runs, the first one after 5 ms.
                fadeTimer = new Timer(true);
                fadeTimer.schedule(task, 5, fadePeriod);
            } catch (Exception e) {
                // just proceed
            }
        }


        // Maps the linear volume step onto a logarithmic player volume.
        private void applyVolumeDelta(int delta) {
                // After clamping v, gain = 1 - ln(100 - v)/ln(100). v=90 gives 1 - ln10/ln100 =
                // 0.5, v=50 gives about 0.15, and v=0 gives 0. At v=100, ln(0) is negative
                // infinity, so the result is infinite and is clamped to 1.
                volume += delta;
                if (volume < 0) {
                        volume =0;
                } else if (volume > 100) {
                        volume = 100;
                }
                final float mult = 100;
                final float log1 = (float) Math.log(mult - volume) / (float) Math.log(mult);
                float calculatedVolume = 1 - log1;
                if (calculatedVolume < 0)
                        calculatedVolume = 0;
                else if (calculatedVolume > 1)
                        calculatedVolume = 1;
                try {
                    player.setVolume(calculatedVolume, calculatedVolume);
                } catch (Exception e) {
                    // just proceed
                }
        }

        public boolean isPlaying() {
            try {
                // Returns false instead of throwing when the player is in a state where isPlaying
                // fails.
                return player.isPlaying();
            } catch (Exception e) {
                return false;
            }
        }

        public void stopAndReset() {
            // A running fade would otherwise go on to lower and stop the next playback.
            cancelTimer();
            volume = 100;
            try {
                // reset always runs; pause and stop run only while the player is playing.
                if (isPlaying()) {
                    this.player.pause();
                    this.player.stop();
                }
                this.player.reset();
                this.player.setVolume(1f, 1f);
                this.player.setLooping(false);
            } catch (Exception e) {
                // nothing much to do here really.
            }
        }
        /**
         * A paused or idle player is neither faded nor stopped.
         */
        public void fadeOutIfPlaying() {
            try {
                if (isPlaying()) {
                    this.startFadeOut();
                }
            } catch (Exception e) {
                    // nothing much to do here really.
            }
        }
}
