/*
 * Creates six shared composable lambdas in field order the first time the class is read, and
 * exposes them as public static final fields.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * As in TransactionScreenLambdas: one static, untracked composable instance per body, created when
 * the class initialises and shared by every caller. These entries wrap each class's INSTANCE
 * singleton.
 */
public abstract class UdharScreenLambdas {
    public static final ComposableLambda content01 = ComposableLambdaKt.composableLambdaInstance(-1546971127, false, UdharHeaderContent.INSTANCE);
    public static final ComposableLambda content02 = ComposableLambdaKt.composableLambdaInstance(681149672, false, BackArrowIcon.INSTANCE);
    public static final ComposableLambda content03 = ComposableLambdaKt.composableLambdaInstance(763210330, false, WapasMilaButtonLabel.INSTANCE);
    public static final ComposableLambda content04 = ComposableLambdaKt.composableLambdaInstance(-406320910, false, HaanMilaButtonLabel.INSTANCE);
    /**
     * This is the only entry that wraps a holder field instead of an INSTANCE: set2Content05 from
     * ComposableBodies. Its set2 prefix sets it apart from the set1 bodies read by
     * TransactionScreenLambdas.
     */
    public static final ComposableLambda content05 = ComposableLambdaKt.composableLambdaInstance(-1793227489, false, ComposableBodies.set2Content05);
    public static final ComposableLambda content06 = ComposableLambdaKt.composableLambdaInstance(-825501916, false, PaidCheckLabel.INSTANCE);
}
