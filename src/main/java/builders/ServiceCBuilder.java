/*
 * Builds a service component in two steps: service() records the service, then build() checks it
 * was set and returns a new ServiceAndViewComponent. The singleton component given to the
 * constructor is kept in a field but is not passed to what build() returns.
 */
package builders;

import android.app.Service;

import app.injection.ServiceAndViewComponent;
import app.injection.SingletonComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/** Builds a service's component; the app declares no Hilt services. */
public final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonComponentImpl singletonCImpl;
    public Service service;

    public ServiceCBuilder(SingletonComponentImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        // Throws if service() was never called on this builder.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceAndViewComponent();
    }
}
