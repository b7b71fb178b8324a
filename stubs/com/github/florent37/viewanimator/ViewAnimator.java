/* Stand-in for ViewAnimator (com.github.florent37.viewanimator, which no registry here serves): the members the app
   calls, animating with the platform's animators. Each step (animate, then each thenAnimate) plays its animations
   together for its duration; the steps play one after the other. */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final List<AnimationBuilder> steps = new ArrayList<>();

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addStep(views);
    }

    AnimationBuilder addStep(View... views) {
        AnimationBuilder step = new AnimationBuilder(this, views);
        steps.add(step);
        return step;
    }

    public ViewAnimator start() {
        List<Animator> sets = new ArrayList<>();
        for (AnimationBuilder step : steps) {
            sets.add(step.build());
        }
        AnimatorSet all = new AnimatorSet();
        all.playSequentially(sets);
        all.start();
        return this;
    }
}
