/*
 * Wraps five composable bodies in ComposableLambda instances that are created once, when the class
 * loads. Two bodies are singleton objects and three are fields of ComposableBodies.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Static, untracked composable instances shared by every caller. The two ComposableBodies entries
 * make that class initialise before this one finishes.
 */
public abstract class OnboardingLambdas {
    /**
     * The arguments are a fixed integer key, the tracked flag (false for every entry here), and
     * the body that the instance calls when invoked.
     */
    public static final ComposableLambda content01 = ComposableLambdaKt.composableLambdaInstance(-537647263, false, SkipButtonLabel.INSTANCE);
    public static final ComposableLambda content02 = ComposableLambdaKt.composableLambdaInstance(-1145766150, false, ComposableBodies.set6Content02);
    public static final ComposableLambda content03 = ComposableLambdaKt.composableLambdaInstance(65191281, false, ComposableBodies.set6Content03);
    public static final ComposableLambda content04 = ComposableLambdaKt.composableLambdaInstance(234442866, false, TotalAmountRow.INSTANCE);
    public static final ComposableLambda content05 = ComposableLambdaKt.composableLambdaInstance(878227114, false, ComposableBodies.set6Content05);
}
