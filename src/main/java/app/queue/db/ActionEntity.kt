package app.queue.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The two indices cover lookups by status and owner, and lookups by dedupe key and owner.
 */
@Entity(tableName = "queued_action", indices = [Index(value = ["status", "owner", "notBefore", "id"]), Index(value = ["dedupeKey", "owner", "status"])])
data class ActionEntity(
  @PrimaryKey(autoGenerate = true) val id: Long,
  val type: String,
  val dedupeKey: String,
  val payload: String,
  val gapMs: Long,
  val status: WorkState,
  val attempt: Int,
  val notBefore: Long,
  val createdAt: Long,
  val lastError: String?,
  val owner: String
)
