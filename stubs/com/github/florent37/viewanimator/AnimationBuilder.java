/* Stand-in for ViewAnimator's AnimationBuilder (com.github.florent37.viewanimator, which no registry here serves): one
   step of a ViewAnimator, its views' animations and their duration. */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 3000;

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    /** Scales the views on both axes through the given values. */
    public AnimationBuilder scale(float... scale) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, View.SCALE_X, scale));
            animators.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, scale));
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.addStep(views);
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }

    Animator build() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        return set;
    }
}
