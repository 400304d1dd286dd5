/*
 * An Animator.AnimatorListener that TimerFabController sets on the FAB's rotation animation, so
 * any listener left on the shared view animator is replaced by one that does no work.
 */
package timerui;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

/**
 * Its callbacks do nothing beyond the null check on their argument.
 */
public final class EmptyAnimatorListener implements Animator.AnimatorListener {

    /**
     * Package-private, so only code in timerui can create it.
     */
    EmptyAnimatorListener() {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
