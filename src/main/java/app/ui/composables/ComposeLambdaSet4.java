/*
 * Holds two shared ComposableLambda instances, created once at class load, each wrapping a
 * ComposableBodies body under its own int key with tracking off.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaSet4 {
    public static final ComposableLambda content01 = ComposableLambdaKt.composableLambdaInstance(-1794808179, false, ComposableBodies.set4Content01);
    public static final ComposableLambda content02 = ComposableLambdaKt.composableLambdaInstance(-2050296501, false, ComposableBodies.set4Content02);
}
