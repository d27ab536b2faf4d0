// Stand-in for a Firebase Crashlytics continuation (not served; the app sends no crash reports):
// it holds the owner and argument that DataTaskRunner kind 5 reads, and as the next step of a
// report send it passes the previous result on.
package callback

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class CallbackHolder(val owner: Any?, val arg: Any?, val kind: Int) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(result)
}
