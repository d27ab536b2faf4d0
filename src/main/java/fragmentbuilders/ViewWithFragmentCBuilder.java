/*
 * Builds the component for a view inside a fragment. The constructor receives four parent
 * components and a kind but keeps none of them. view() stores a non-null view and returns the
 * builder. build() then insists the view was set before returning a new ServiceAndViewComponent,
 * so the two calls must come in that order.
 */
package fragmentbuilders;

import android.view.View;

import app.injection.ActivityCImpl;
import app.injection.ActivityRetainedCImpl;
import app.injection.ServiceAndViewComponent;
import app.injection.SingletonComponentImpl;
import app.injection.ViewWithFragmentCImpl;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the component of a view inside a fragment; the app has no Hilt views. */
public final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    public View view;

    public ViewWithFragmentCBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl, ViewWithFragmentCImpl fragmentCImpl, int kind) {
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
        // Throws if view() was never called on this builder.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ServiceAndViewComponent();
    }
}
