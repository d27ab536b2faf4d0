/*
 * Wraps each snapshot body in a ComposableLambda exactly once, as static finals set in one class
 * initialiser in declaration order. The bodies come from getInstance() on an object or companion
 * (01 to 03), an object that is itself the body (05, 06), a @JvmField static (04) or a Kotlin
 * getter (07). If any of those sources fails while initialising, the whole class fails to load.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The daily snapshot's shared, untracked composable instances, initialised together on first access
 * to any field. Entries use either instance or INSTANCE, whichever singleton name each class
 * exposes.
 */
public abstract class DailySnapshotLambdas {
    public static final ComposableLambda content01 = ComposableLambdaKt.composableLambdaInstance(728139812, false, DailySnapshotHeaderContent.INSTANCE.getInstance());
    public static final ComposableLambda content02 = ComposableLambdaKt.composableLambdaInstance(73989443, false, BackIconContent.INSTANCE.getInstance());
    public static final ComposableLambda content03 = ComposableLambdaKt.composableLambdaInstance(-454880180, false, MoreOptionsIcon.Companion.getInstance());
    public static final ComposableLambda content04 = ComposableLambdaKt.composableLambdaInstance(10486694, false, ComposableContentBodies.set3Content04);
    public static final ComposableLambda content05 = ComposableLambdaKt.composableLambdaInstance(-119993934, false, DailySnapshotTipContent.INSTANCE);
    public static final ComposableLambda content06 = ComposableLambdaKt.composableLambdaInstance(1341934898, false, RetryButtonLabel.INSTANCE);
    public static final ComposableLambda content07 = ComposableLambdaKt.composableLambdaInstance(-950629029, false, WapasJaoLabelKt.getWapasJaoLabel());
}
