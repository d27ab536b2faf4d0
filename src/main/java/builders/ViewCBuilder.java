/*
 * Builds a view component in two chained calls: view() stores a non-null view and returns the
 * builder, then build() insists the view was set and returns a new ServiceAndViewComponent, to
 * which the view is not passed.
 */
package builders;

import android.view.View;

import app.injection.ServiceAndViewComponent;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/** Builds a view's component; the app has no Hilt views. */
public final class ViewCBuilder implements ViewComponentBuilder {
    public View view;

    @Override
    public ViewComponentBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewComponent build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ServiceAndViewComponent();
    }
}
