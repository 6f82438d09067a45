// Stand-in for AndroidX core-animation (androidx.core:core-animation), which the registry does not
// serve. Each animator drives a framework android.animation animator and reports to its listeners
// with itself.
package androidx.core.animation;

public abstract class Animator {
    abstract android.animation.Animator framework();

    public long getDuration() {
        return framework().getDuration();
    }

    public void setDuration(long duration) {
        framework().setDuration(duration);
    }

    /**
     * In this stub, listeners can be added but never removed, unlike AndroidX's Animator, which
     * also has removeListener. Each call wraps the listener in a new framework listener.
     */
    public void addListener(final AnimatorListener listener) {
        final Animator self = this;
        framework().addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                listener.onAnimationStart(self);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onAnimationEnd(self);
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                listener.onAnimationCancel(self);
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                listener.onAnimationRepeat(self);
            }
        });
    }

    public void start() {
        framework().start();
    }

    public interface AnimatorListener {
        void onAnimationStart(Animator animation);

        void onAnimationEnd(Animator animation);

        void onAnimationCancel(Animator animation);

        void onAnimationRepeat(Animator animation);
    }
}
