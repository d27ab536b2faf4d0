package injection.scope;

import javax.inject.Provider;

/**
 * Common supertype for objects which supply scoped instances.
 */
public interface ScopedSupplier extends Provider {}
