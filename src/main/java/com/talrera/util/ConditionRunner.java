package com.talrera.util;

/**
 * Runs conditionRun() once a number of conditions are met. Each add() gives a Runnable that counts
 * one condition when it runs (posted to a handler when that part is ready); when the count reaches
 * the number given, conditionRun() is called and counting starts again.
 */
public abstract class ConditionRunner {
    private final int conditions;
    private int count;

    public ConditionRunner(int conditions) {
        this.conditions = conditions;
    }

    public Runnable add() {
        return () -> {
            count++;
            if (count >= conditions) {
                count = 0;
                conditionRun();
            }
        };
    }

    public abstract void conditionRun();
}
