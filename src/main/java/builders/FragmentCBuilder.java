/*
 * The activity component creates this builder with the singleton, retained and activity components
 * it shares. A caller must call fragment() before build(). build() returns a ViewWithFragmentCImpl
 * wired to those same three parents.
 */
package builders;

import androidx.fragment.app.Fragment;

import app.injection.ActivityCImpl;
import app.injection.ActivityRetainedCImpl;
import app.injection.SingletonComponentImpl;
import app.injection.ViewWithFragmentCImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builds a fragment's component under its activity's component; the app has no Hilt fragments. */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final ActivityCImpl activityCImpl;
    public Fragment fragment;

    public FragmentCBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // checkNotNull throws on a null fragment, so the field is either unset or holds a real
        // fragment.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws if fragment() was never called; the fragment itself is only checked, never handed
        // to the component that is returned.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
}
