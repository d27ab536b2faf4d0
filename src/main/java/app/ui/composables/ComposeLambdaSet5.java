/*
 * Holds eleven shared ComposableLambda instances built once at class load; content01, content10
 * and content11 wrap bodies from ComposableBodies, while content02 through content09 wrap bodies
 * from ComposableContentBodies.
 */
package app.ui.composables;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdaSet5 {
    /**
     * Each call passes its own int key, false as the tracked flag, and the body; being static,
     * each field is one instance shared by every caller that reads it.
     */
    public static final ComposableLambda content01 = ComposableLambdaKt.composableLambdaInstance(-833026670, false, ComposableBodies.set5Content01);
    /**
     * From here through content09 the bodies come from ComposableContentBodies, so a body moved
     * between holders must be re-pointed here.
     */
    public static final ComposableLambda content02 = ComposableLambdaKt.composableLambdaInstance(1976060747, false, ComposableContentBodies.set5Content02);
    public static final ComposableLambda content03 = ComposableLambdaKt.composableLambdaInstance(993067370, false, ComposableContentBodies.set5Content03);
    public static final ComposableLambda content04 = ComposableLambdaKt.composableLambdaInstance(1966704002, false, ComposableContentBodies.set5Content04);
    public static final ComposableLambda content05 = ComposableLambdaKt.composableLambdaInstance(-2092093471, false, ComposableContentBodies.set5Content05);
    public static final ComposableLambda content06 = ComposableLambdaKt.composableLambdaInstance(2024369553, false, ComposableContentBodies.set5Content06);
    public static final ComposableLambda content07 = ComposableLambdaKt.composableLambdaInstance(1081968195, false, ComposableContentBodies.set5Content07);
    public static final ComposableLambda content08 = ComposableLambdaKt.composableLambdaInstance(1318138018, false, ComposableContentBodies.set5Content08);
    public static final ComposableLambda content09 = ComposableLambdaKt.composableLambdaInstance(1611973392, false, ComposableContentBodies.set5Content09);
    /**
     * content10 and content11 go back to ComposableBodies for their bodies.
     */
    public static final ComposableLambda content10 = ComposableLambdaKt.composableLambdaInstance(-1297159903, false, ComposableBodies.set5Content10);
    public static final ComposableLambda content11 = ComposableLambdaKt.composableLambdaInstance(611475438, false, ComposableBodies.set5Content11);
}
