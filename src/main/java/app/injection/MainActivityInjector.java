/*
 * Listener registered on the activity that, on the first context callback, obtains the activity's
 * component and injects the activity's fields through it.
 */
package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mitefen.app.Hilt_MainActivity;
import com.mitefen.app.MainActivity;
import com.mitefen.app.MainActivity_GeneratedInjector;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects MainActivity's fields once its context becomes available,
 * at most once per activity instance.
 */
public final class MainActivityInjector implements OnContextAvailableListener {

  public final Hilt_MainActivity activity;

  public MainActivityInjector(Hilt_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_MainActivity host = activity;
    if (host.injected) return;
    // The flag is set before injecting, so a repeated callback returns early and an injection that
    // throws is not retried.
    host.injected = true;
    MainActivity_GeneratedInjector generatedInjector =
        (MainActivity_GeneratedInjector) host.generatedComponent();
    generatedInjector.injectMainActivity(
        (MainActivity) UnsafeCasts.unsafeCast(host));
  }
}
