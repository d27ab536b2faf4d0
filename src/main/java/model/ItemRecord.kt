package model

/** A catalogue item as the app reads and writes it. */
data class ItemRecord(
    val id: String,
    val name: String,
    val price: Double,
    val unit: String,
    val lastPriceUpdatedAt: Long?,
)
