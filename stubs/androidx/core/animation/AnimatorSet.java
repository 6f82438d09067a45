// Stand-in for AndroidX core-animation's AnimatorSet (core-animation is not served by the registry):
// orders its animators through the framework AnimatorSet.
package androidx.core.animation;

public final class AnimatorSet extends Animator {
    private final android.animation.AnimatorSet set = new android.animation.AnimatorSet();

    public Builder play(Animator anim) {
        return new Builder(set.play(anim.framework()));
    }

    @Override
    android.animation.Animator framework() {
        return set;
    }

    public static final class Builder {
        private final android.animation.AnimatorSet.Builder builder;

        Builder(android.animation.AnimatorSet.Builder builder) {
            this.builder = builder;
        }

        public Builder with(Animator anim) {
            builder.with(anim.framework());
            return this;
        }

        public Builder after(Animator anim) {
            builder.after(anim.framework());
            return this;
        }
    }
}
