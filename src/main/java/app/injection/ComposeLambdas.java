package app.injection;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
   /**
    * Each lambda has its own fixed key. Changing a key makes Compose treat it as a new lambda.
    * false means untracked.
    */
   public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1061853006, false, ComposableLambdaWrapperKt.getLambda1());
   public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(813855575, false, MainSurfaceLambdaKt.getLambda2());
   public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1230695253, false, ComposableLambdaWrapperKt.getLambda3());
}
