// Stand-in for AndroidX core-animation's AnimatorListenerAdapter (core-animation is not served by the
// registry): a listener whose callbacks do nothing until overridden.
package androidx.core.animation;

public abstract class AnimatorListenerAdapter implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
