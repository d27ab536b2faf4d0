/*
 * Caches a delegate's first result per instance. wrap installs the unset sentinel and the
 * delegate, and get calls the delegate once under a lock, then serves the cached value without
 * locking.
 */
package injection.scope;

import javax.inject.Provider;

/**
 * Caches the first value returned by the delegate and hands it out on every later call.
 */
public final class ScopedProvider implements Provider {
  /**
   * Sentinel separate from any delegate result, so even null is cached: after a delegate returns
   * null, instance is null rather than UNINITIALIZED, and later calls skip the delegate.
   */
  public static final Object UNINITIALIZED = new Object();
  
  public static Provider wrap(ScopedSupplier delegate) {
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    
    ScopedProvider provider = new ScopedProvider();
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;

    return provider;
  }

  public volatile Object instance;
  public volatile Provider delegate;

  @Override
  public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      // Double-checked locking so the delegate is asked only once.
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();

          // The value is re-read because synchronized is reentrant: if the delegate called back
          // into get on this thread, instance may already be set.
          Object old = instance;
          if (old != UNINITIALIZED && old != result) {
            // A nested call that cached a different object means two values for one scope, so get
            // fails instead of choosing one.
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                + "different results: " + old + " & " + result + ". This is likely due to a "
                + "circular dependency.");
          }
          
          instance = result;
          // The delegate is never read again because instance no longer holds the sentinel.
          delegate = null;
        }
      }
    }
    
    return result;
  }
}
