/*
 * Suspending call that asks the activity's database initializer to seed when empty.
 */
package app.injection

import com.mitefen.app.MainActivity

class InitDatabaseCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.databaseInitializer.seedIfEmpty()
    }
}
