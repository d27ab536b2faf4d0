/*
 * Turns an activity-result launcher into a no-argument action that launches it with one of two
 * fixed string inputs.
 */
package app.ui.composables

import androidx.activity.result.ActivityResultLauncher

private class LauncherAction(
    private val launcher: ActivityResultLauncher<String>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (this.kind != 0) {
            launcher.launch("image/*")
        } else {
            launcher.launch("android.permission.RECORD_AUDIO")
        }
    }
}
