// Stand-in for AndroidX core-animation's ObjectAnimator (core-animation is not served by the
// registry): animates a named property of a target through the framework ObjectAnimator.
package androidx.core.animation;

public final class ObjectAnimator extends Animator {
    private final android.animation.ObjectAnimator animator;

    private ObjectAnimator(android.animation.ObjectAnimator animator) {
        this.animator = animator;
    }

    public static ObjectAnimator ofFloat(Object target, String propertyName, float... values) {
        return new ObjectAnimator(android.animation.ObjectAnimator.ofFloat(target, propertyName, values));
    }

    @Override
    android.animation.Animator framework() {
        return animator;
    }
}
