package timerui;

import S1.l_2;

import android.animation.Animator;

/**
 * Its callbacks do nothing beyond the l_2.e call on their argument.
 */
public final class EmptyAnimatorListener implements Animator.AnimatorListener {

    EmptyAnimatorListener() {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        l_2.e(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        l_2.e(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        l_2.e(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animator animation) {
        l_2.e(animation, "animation");
    }
}
