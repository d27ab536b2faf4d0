/*
 * Holds three Compose lambdas as static fields. Each is built once, at class load, from a content
 * getter and a fixed integer key, with the tracked flag set to false.
 */
package app.injection;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
   public static final ComposableLambda appRootContent = ComposableLambdaKt.composableLambdaInstance(-1061853006, false, ComposableLambdaWrapperKt.getAppRootContent());
   public static final ComposableLambda appSurface = ComposableLambdaKt.composableLambdaInstance(813855575, false, MainSurfaceLambdaKt.getAppSurface());
   public static final ComposableLambda themedAppSurface = ComposableLambdaKt.composableLambdaInstance(-1230695253, false, ComposableLambdaWrapperKt.getThemedAppSurface());
}
