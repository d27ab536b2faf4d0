package com.mitefen.data.sync

import time.Clock
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.mitefen.data.db.dao.TransactionDao
import com.mitefen.data.db.entity.TransactionEntity
import com.mitefen.data.db.entity.TransactionItemEntity
import kotlinx.coroutines.tasks.await

/**
 * Uploads transactions to Firestore.
 *
 * Firestore path: `shops/{shopOwnerUid}/transactions/{transactionId}`
 *
 * The shop owner's UID is obtained after anonymous sign-in.
 *
 * All methods are safe to call even when Firebase is unavailable — they
 * catch all exceptions internally and return whether the upload succeeded.
 */
class FirestoreTransactionUploader(
    private val transactionDao: TransactionDao,
    private val firestore: FirebaseFirestore?,
    private val auth: FirebaseAuth?,
    private val clock: Clock,
) {
    /**
     * Ensures the user is signed in (anonymously if necessary) and returns the uid.
     * Returns null if Firebase is unavailable.
     */
    suspend fun ensureSignedIn(): String? {
        return try {
            val existing = auth?.currentUser?.uid
            // An existing session is reused, so sign-in runs only when no user is present and
            // uploads stay under the same uid path.
            if (existing != null) return existing
            val result = auth?.signInAnonymously()?.await()
            result?.user?.uid
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Uploads a single transaction by ID to Firestore.
     *
     * @return true if the upload succeeded and the DB was marked as synced.
     */
    suspend fun uploadTransaction(transactionId: String): Boolean {
        val fs = firestore ?: return false
        // Both Firebase handles are required, because without auth there is no uid to build the
        // shop path.
        if (auth == null) return false

        return try {
            // A missing session or a transaction absent from the database returns false, so the
            // queue entry records a failure instead of being deleted.
            val uid = ensureSignedIn() ?: return false
            val tx = transactionDao.getById(transactionId) ?: return false
            val items = transactionDao.getItemsForTransaction(transactionId)

            val data = buildTransactionPayload(tx, items)

            fs.collection("shops")
                .document(uid)
                .collection("transactions")
                .document(transactionId)
                .set(data, SetOptions.merge())
                .await()

            // The transaction is marked synced only after the write completes. If marking throws,
            // false is returned even though the document was written.
            transactionDao.markSynced(transactionId, clock.nowMillis())
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * uploadedAt is read from the clock when the payload is built, so it can differ from the
     * synced time recorded after the write.
     */
    private fun buildTransactionPayload(
        tx: TransactionEntity,
        items: List<TransactionItemEntity>,
    ): Map<String, Any?> = mapOf(
        "id" to tx.id,
        "total" to tx.total,
        "paymentMethod" to tx.paymentMethod,
        "confirmMode" to tx.confirmationMode,
        "status" to tx.status,
        "initiatedAt" to tx.initiatedAt,
        "confirmedAt" to tx.confirmedAt,
        "durationMs" to tx.durationMs,
        "uploadedAt" to clock.nowMillis(),
        "items" to items.map { item ->
            mapOf(
                "id" to item.id,
                "itemId" to item.itemId,
                "name" to item.itemName,
                "price" to item.itemPrice,
                "quantity" to item.quantity,
                "lineTotal" to item.lineTotal,
            )
        },
    )
}
