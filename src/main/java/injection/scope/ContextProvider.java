/*
 * ScopedSupplier that returns, on every get, the Context given at construction, held in an
 * Object-typed field with no lookup.
 */
package injection.scope;

import android.content.Context;

public final class ContextProvider implements ScopedSupplier {
  public final Object context;

  public ContextProvider(Context context) {
    this.context = context;
  }

  @Override
  public final Object get() {
    return context;
  }
}
