package injection.scope;

import inject.ValueProvider;

/**
 * Common supertype for objects which supply scoped instances.
 */
public interface ScopedSupplier extends ValueProvider {}
