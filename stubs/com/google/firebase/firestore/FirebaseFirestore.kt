// Stand-in for Cloud Firestore, which no registry here serves: the members the app calls, over an
// in-memory store of documents by path; set with SetOptions.merge() merges the given fields into
// the document at that path.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore private constructor() {
    /** Each stored document's fields, by its path, e.g. "shops/{uid}/transactions/{id}". */
    val documents: MutableMap<String, Map<String, Any?>> = java.util.concurrent.ConcurrentHashMap()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference(private val firestore: FirebaseFirestore, val path: String) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference(private val firestore: FirebaseFirestore, val path: String) {
    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")

    @Suppress("UNCHECKED_CAST")
    fun set(data: Any, options: SetOptions): Task<Void> {
        // Here data must be a Map, options are ignored, and fields merge only at the top level.
        // Firestore's merge() also accepts plain objects and merges nested maps field by field.
        firestore.documents.merge(path, data as Map<String, Any?>) { old, new -> old + new }
        return Tasks.forResult(null)
    }
}

class SetOptions private constructor() {
    companion object {
        private val MERGE = SetOptions()

        @JvmStatic
        fun merge(): SetOptions = MERGE
    }
}
